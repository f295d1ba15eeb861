/*
 * Requests high-accuracy location updates through the Play Services fused location API, after
 * checking that location services are on and that fine-location permission is held or granted.
 * startup builds a GoogleApiClient and starts connecting it. Because the connection completes
 * later, getAccurateLocation either registers the listener at once or parks it in
 * pendingLocationListener until onConnected registers it. The answer to the permission prompt is
 * persisted, so a recorded refusal makes later calls fail without prompting. Failures reach the
 * caller only through a ZalritoLocationListener's onError.
 */
package com.zalrito.vouchrcommon.engine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.interfaces.VLocationManager;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

public class VLocationManagerImp implements
        com.google.android.gms.location.LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        VLocationManager
{
    private static final String TAG                            = VLocationManagerImp.class.getSimpleName();
    /**
     * Message of the Throwable passed to onError when location services are off.
     */
    public static final String GPS_SETTING_MSG                 = "GPS_SETTING_MSG";
    /**
     * Persisted key holding the last answer to the permission prompt. It is read with a default of
     * true, so a user who was never asked gets the prompt.
     */
    private static final String LOCATION_PERMISSION_GRANTED    = "LOCATION_PERMISSION_GRANTED";
    private static final String PERMISSION_DENIED              = "PERMISSION_DENIED";
    /**
     * The fused request asks for an interval of 500 ms, and ONE_MINUTE, 60000 ms, is used as its
     * fastest interval.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS  = 500;   // in milli seconds
    private static final long ONE_MINUTE                       = 1000 * 60; // one minute
    private static final long MAX_TIME_SPAN                    = 1000 * 60 * 2; // two minutes
    private GoogleApiClient   locationGoogleApiClient;
    private LocationRequest   mHighPriorityLocationRequest;
    private Context           appContext;
    /**
     * Single slot for a listener waiting on the client connection; a second request made before
     * the client connects replaces the first.
     */
    private LocationListener  pendingLocationListener;


    /**
     * Shown when location services are off. The positive button opens the system location
     * settings; the negative one closes the dialog, finishes the activity and shows a short toast.
     */
    public static void showGPSErrorDialog( final Activity activity )
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        // set title
        alertDialogBuilder.setTitle(R.string.location_services_off);

        // set dialog message
        alertDialogBuilder
                .setMessage ( R.string.zalrito_needs_to_know_your_location_to_create_or_claim_gifts )
                .setPositiveButton( R.string.turn_on_location_services, new DialogInterface.OnClickListener()
                        {
                         public void onClick(DialogInterface dialog,int id)
                         {
                             Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                             activity.startActivity(myIntent);
                             dialog.cancel();
                         }
                        }
                                )
                .setNegativeButton(android.R.string.cancel,new DialogInterface.OnClickListener()
                {
                 public void onClick(DialogInterface dialog,int id)
                 {
                     dialog.cancel();
                     activity.finish();
                     showGPSErrorToast( activity );
                 }
                }
                );

        alertDialogBuilder.show();
    }

    private static void showGPSErrorToast( Activity activity )
    {
        Toast.makeText ( activity, R.string.location_services_off, Toast.LENGTH_SHORT ).show();
    }

    @DebugLog
    public void startup(final Context context)
    {
        appContext = context;

        locationGoogleApiClient = new GoogleApiClient.Builder( Engine.getAppContext() )
                .addApi( LocationServices.API )
                .addConnectionCallbacks( this )
                .addOnConnectionFailedListener( this )
                .build();
            // connect returns before the connection is ready, and onConnected runs later to
            // register any parked listener.
            locationGoogleApiClient.connect();
    }

    public void shutdown ()
    {
        // Requires startup to have run, since the client is created there.
        locationGoogleApiClient.disconnect();
    }

    private boolean isGPSEnabled()
    {
        // Asks the system location service whether its GPS provider is on;
        // checkNetworkProviderEnabled does the same for the network provider.
        LocationManager service = (LocationManager) Engine.getAppContext().getSystemService( Context.LOCATION_SERVICE );

        return service.isProviderEnabled( LocationManager.GPS_PROVIDER );
    }

    private boolean checkNetworkProviderEnabled()
    {
        LocationManager service = (LocationManager) Engine.getAppContext().getSystemService( Context.LOCATION_SERVICE );

        return service.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
    }

    /**
     * Permission is checked first, and the request is built only on success. Updates are
     * registered at once if the client is already connected; otherwise they are registered
     * when the connection completes.
     */
    @Override
    public void getAccurateLocation(final LocationListener aLocationListener, final Activity activity )
    {
        requestLocationPermission( new Callback<String>()
        {
            @Override
            public void onSuccess(String aStr)
            {
                // The request is rebuilt on each successful call and kept in a field, because
                // requestLocationUpdates reads it both here and later from onConnected.
                mHighPriorityLocationRequest = LocationRequest.create();
                mHighPriorityLocationRequest.setInterval( UPDATE_INTERVAL_IN_MILLISECONDS );
                mHighPriorityLocationRequest.setPriority( LocationRequest.PRIORITY_HIGH_ACCURACY);
                mHighPriorityLocationRequest.setFastestInterval(ONE_MINUTE);

                if ( locationGoogleApiClient.isConnected() )
                {
                    requestLocationUpdates(aLocationListener);
                }
                else
                {
                    pendingLocationListener = aLocationListener;
                }
            }

            @Override
            public void onError(Throwable aError)
            {
                // Only a ZalritoLocationListener is told about errors. Other listeners get
                // nothing.
                if ( aLocationListener instanceof ZalritoLocationListener )
                {
                    ZalritoLocationListener listener = (ZalritoLocationListener) aLocationListener;

                    listener.onError(aError);
                }
            }
        }, activity );
    }

    private void requestLocationUpdates( LocationListener aLocationListener )
    {
        // Registers the listener with the shared request. mHighPriorityLocationRequest must
        // already be set, and getAccurateLocation sets it before any path leads here.
        LocationServices.FusedLocationApi.requestLocationUpdates( locationGoogleApiClient, mHighPriorityLocationRequest, aLocationListener );
    }

    @Override
    public void stopLocationUpdates( LocationListener aLocationListener )
    {
        // Clearing the parked listener stops onConnected from registering a listener the caller
        // has already stopped.
        if ( pendingLocationListener == aLocationListener )
        {
            pendingLocationListener = null;
        }
        // Removal is sent even when the listener was only parked and never registered.
        LocationServices.FusedLocationApi.removeLocationUpdates( locationGoogleApiClient, aLocationListener );
    }

    @Override
    public void onLocationChanged(Location location)
    {

    }

    @Override
    public void onConnected(Bundle bundle)
    {
        // Once the client is connected, this registers the parked listener, if any, then clears
        // the slot so it is registered only once.
        if ( pendingLocationListener != null )
        {
            requestLocationUpdates( pendingLocationListener );
            pendingLocationListener = null;
        }
    }

    @Override
    public void onConnectionSuspended(int i)
    {

    }

    @Override
    public void onConnectionFailed( ConnectionResult connectionResult )
    {
        if ( connectionResult != null )
        {
            // Failures are only logged, so a parked listener stays parked and gets nothing.
            SULogger.e( TAG, "Error: " + connectionResult.getErrorMessage() );
        }
    }

    private void requestLocationPermission(@NonNull final Callback<String> aCallback, final Activity activity)
    {
        // Checks run in this order: location services off, then permission denied after a recorded
        // refusal, then permission already granted; only if none applies is the runtime prompt
        // shown.
        if (!Util.isLocationEnabled(activity))
        {
            // The caller is told through the error callback on this path.
            showGPSErrorDialog( activity );
            aCallback.onError( new Throwable( GPS_SETTING_MSG ) );
            return;
        }
        else if( ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
                && Engine.persistManager().getBoolean(LOCATION_PERMISSION_GRANTED, true) == false )
        {
            Throwable error = new Throwable(PERMISSION_DENIED );

            aCallback.onError(error);
            return;
        }
        else if( ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED )
        {
            // We already have permission from the user
            aCallback.onSuccess("");
            return;
        }

        // Dexter shows the system prompt, and onSameThread delivers the listener calls on the
        // thread that calls check.
        Dexter.withActivity( activity ).withPermission( Manifest.permission.ACCESS_FINE_LOCATION ).withListener( new PermissionListener()
        {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response)
            {
                // Recording true means a later denied check goes on to prompt instead of failing
                // at once.
                Engine.persistManager().saveBoolean( LOCATION_PERMISSION_GRANTED, true );

                aCallback.onSuccess( "" );
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response)
            {
                // Recording false makes later calls fail at once, without the prompt, for as long
                // as the permission stays denied.
                Engine.persistManager().saveBoolean( LOCATION_PERMISSION_GRANTED, false);

                Throwable error = new Throwable(PERMISSION_DENIED );

                aCallback.onError( error );
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token)
            {
                // The request goes on without showing any rationale to the user.
                token.continuePermissionRequest();
            }
        } ).onSameThread().check();
    }
}
