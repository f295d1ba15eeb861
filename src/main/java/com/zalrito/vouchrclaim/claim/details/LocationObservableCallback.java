/*
 * Turns a single Play Services location fix into an ObservableCallback result: the first
 * onLocationChanged passes the location to onSuccess and then unregisters this listener.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;

public class LocationObservableCallback extends ObservableCallback<Location> implements LocationListener{

    @Override
    public void onLocationChanged(Location location) {
        onSuccess(location);
        //removing the location updates after getting the a location.
        Engine.locationManager().stopLocationUpdates(this);
    }
}
