/*
 * Shows a voucher's venues on a Google map together with the viewer's position, a distance
 * message, a sliding venue list and a venue detail overlay, and starts the claim flow when an
 * eligible user taps the closest venue while within the redeem distance. Loading runs in a chain:
 * onMapReady or onResume calls reloadMap, which gets one location fix in
 * moveMapToUserLocationThenLoadMerchants, moves the camera, and then calls loadMerchants.
 * loadMerchants zips a second fix with the venues inside the visible map area and hands both to
 * updateMap, which redraws the pins. The steps share mutable fields such as userLocation,
 * venueLocations, cameraPosition, currentSelectedMarker and markerData. onPause saves the camera
 * and cancels pending requests, onResume restores them, and a back press returns the camera in the
 * result intent so a caller can pass it back through IntentBuilder.setMapExtras.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.MarkerTarget;
import com.zalrito.vouchrclaim.claim.PinAndImageCompositeTransform;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.GlideRequest;
import com.zalrito.vouchrcommon.engine.ActivitySecurity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.VLocationManagerImp;
import com.zalrito.vouchrcommon.engine.obj.LocationInfo;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.TouchableWrapperRelativeLayout;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.GeocoderUtil;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The activity for Location feature inside the main details activity
 */
@ActivitySecurity(ActivitySecurity.Security.GUEST_AUTH)
public class ZalritoDetailActivityLocation extends LoadingBaseActivity
        implements TouchableWrapperRelativeLayout.UserInteraction, OnMapReadyCallback {

    /**
     * Intent extra key; when its boolean value is true, onCreate slides the venue list up straight
     * away.
     */
    public static String SHOW_LOCATION_LIST = "SHOW_LOCATION_LIST";

    /**
     * Anchor fractions of the icon bitmap. The point 45% across and 83% down a creator or claimer
     * pin sits on the coordinate, while multi-location pins are anchored at their centre (0.5,
     * 0.5).
     */
    private static final float TARGET_MARKER_ANCHOR_X = 0.45f;
    private static final float TARGET_MARKER_ANCHOR_Y = 0.83f;
    private static final float OTHER_MARKER_ANCHOR_X = 0.5f;
    private static final float OTHER_MARKER_ANCHOR_Y = 0.5f;
    /**
     * Camera extra keys, used both by getExtras to read a starting camera and by onBackPressed to
     * return the current one, so a returned bundle can be passed straight back in.
     */
    private static String CAMERA_LAT_POSITION = "CAMERA_LAT_POSITION";
    private static String CAMERA_LON_POSITION = "CAMERA_LON_POSITION";
    private static String CAMERA_ZOOM = "CAMERA_ZOOM";
    private static String CAMERA_TILT = "CAMERA_TILT";
    private static String CAMERA_BEARING = "CAMERA_BEARING";
    private ZalritoDetailLocationListAdapter adapter;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    /**
     * Holds the last camera update given to the map by animateMapToCamera.
     */
    protected CameraUpdate camera;
    @BindView(R.id.distance_msg_area_view)
    protected LinearLayout distanceMsgLayout;
    @BindView(R.id.distance_msg_sub)
    protected TextView distanceMsgSub;
    @BindView(R.id.distance_msg)
    protected TextView distanceMsgTextView;
    @BindView(R.id.mapContainer)
    protected FrameLayout mapContainer;
    @BindView(R.id.searchThisAreaButton)
    protected TextView searchThisAreaButton;
    @BindView(R.id.location_list_view)
    protected LinearLayout locationListLayout;
    @BindView(R.id.location_list_title)
    protected TextView locationListTitle;
    @BindView(R.id.location_list)
    protected ListView locationListView;
    @BindView(R.id.zalrito_detail_selected_location_view)
    protected ViewGroup selectedLocationView;
    @BindView(R.id.zalrito_detail_selected_location_text_view)
    protected TextView selectedLocationTextView;
    @BindView(R.id.zalrito_detail_selected_location_directions)
    protected ImageView selectedLocationDirectionsImage;
    ZalritoDetailController zalritoDetailController;
    /**
     * Holds the pending location and venue requests. onPause and onDestroy unsubscribe it, and
     * onResume replaces it, because an unsubscribed CompositeSubscription also unsubscribes
     * anything added to it afterwards.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Each icon kind gets one MarkerTarget, built on first use by setIconForMarker and reused
     * through fillMarker for later markers.
     */
    private MarkerTarget multiLocationMarkerTarget;
    private MarkerTarget creatorMarkerTarget;
    /**
     * The pin drawn with the creator icon as the current selection. When another pin is chosen,
     * this one is switched back to the multi-location icon.
     */
    private Marker currentSelectedMarker;
    private MarkerTarget claimerMarkerTarget;
    /**
     * Set only by addClaimerPin. Marker click listeners compare against it so that tapping the
     * claimer's own pin does not select a venue.
     */
    private Marker claimerMarker;
    private boolean showListOfLocations = false;
    private boolean isAtLocation;
    private Location userLocation;
    /**
     * Stays null until onMapReady; reloadMap and getMapCenter check for this before touching the
     * map.
     */
    private GoogleMap map;
    /**
     * Camera to restore, taken from the intent extras or saved in onPause and onBackPressed. A
     * null value makes reloadMap centre on the user and fetch venues.
     */
    private CameraPosition cameraPosition;
    private Voucher voucher;
    /**
     * Position remembered at pause, or the claim pin's position. onResume's location check
     * recentres the map only when the new fix is more than 100 metres from it.
     */
    private LatLng lastUserPosition;
    /**
     * Always the signed-in profile, loaded in setVoucher; its photo and short name are used for
     * the claimer pin.
     */
    private User claimer;
    private List<ILocation> venueLocations;
    /**
     * Maps a marker id to the venue it stands for. Claimer pins are never added, so looking one up
     * returns null.
     */
    private Map<String, ILocation> markerData = new HashMap<>();
    private long zalritoId;
    private MapFragment mapFragment;
    /**
     * Set when the intent carried a camera, so that the first reloadMap fetches venues for that
     * viewport instead of only moving the camera. onPause clears it.
     */
    private boolean needVenues = false;
    /**
     * Permission state at the last pause. onResume compares it with the current state to detect a
     * grant made in the system settings while the screen was away.
     */
    private boolean locationPermissionOnPause = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getExtras runs before the adapter is built so the voucher is loaded by then. The list
        // starts from getLocations(), which is empty until venues arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zalrito_detail_location);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        searchThisAreaButton.setOnTouchListener(new SpringTouchListener());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close_white);

        mapFragment = new MapFragment();
        // Map setup is asynchronous; onMapReady later stores the map and starts the first load.
        mapFragment.getMapAsync(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mapContainer, mapFragment)
                .commit();
        getExtras();

        adapter = new ZalritoDetailLocationListAdapter(this, R.layout.location_list_cell, getLocations());
        locationListView.setAdapter(adapter);
        // The tapped row's position indexes into getLocations(), the same list that loadMerchants
        // passes to the adapter, and opens external navigation to that venue.
        locationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ILocation loc = ZalritoDetailActivityLocation.this.getLocations().get(position);
                GeocoderUtil.launchGoogleMapForLocation(ZalritoDetailActivityLocation.this, loc);
            }
        });

        if (showListOfLocations) {
            showListOfLocations();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any location or venue request still running, so its callbacks cannot touch views
        // after destroy.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (zalritoDetailController != null) {
            zalritoDetailController.onPause();
        }

        // Clearing needVenues makes the next reloadMap(false) only restore the saved camera and
        // not refetch venues.
        needVenues = false;
        subscriptions.unsubscribe();
        // Detached while paused so map touches cannot show the search-this-area button; onResume
        // attaches it again.
        mapFragment.setAfterUserTouchListener(null);
        if (map != null) {
            cameraPosition = map.getCameraPosition();
        }
        if (claimerMarker != null) {
            lastUserPosition = claimerMarker.getPosition();
        }

        // Read here so onResume can tell whether permission was granted while the activity was in
        // the background.
        locationPermissionOnPause = locationPermissionGranted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // New container because the old one was unsubscribed in onPause.
        subscriptions = new CompositeSubscription();
        if (voucher != null) {
            // Reloads the voucher by id so that state changed while paused is reflected, then
            // restores the saved camera without a full reload.
            setVoucher(voucher.getId());
            if (zalritoDetailController == null) {
                zalritoDetailController = new ZalritoDetailController(zalritoId);
            }
            reloadMap(false);
        }

        boolean isLocationPermissionGranted = locationPermissionGranted();
        if (zalritoDetailController != null) {
            // Example: permission denied at pause and granted on return gives
            // locationPermissionOnPause false and isLocationPermissionGranted true, so the map
            // recentres on the user. A remembered position also triggers the check.
            if (lastUserPosition != null || (isLocationPermissionGranted && !locationPermissionOnPause)) {
                updateMapToUserLocation();
            }
        }
        mapFragment.setAfterUserTouchListener(this);
    }

    private void updateMapToUserLocation() {
        // Takes one location fix. With no remembered position, or a move beyond 100 metres
        // (Location.distanceTo returns metres), it drops the saved camera and forces a full
        // reload. Otherwise it only refreshes the distance text for the selected pin. Example: 150
        // m gives a reload; 40 m gives a message update.
        subscriptions.add(zalritoDetailController.getUserLocation(this)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Location>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        SULogger.e("Location", e.getMessage());
                    }

                    @Override
                    public void onNext(Location location) {
                        if (lastUserPosition == null) {
                            cameraPosition = null;
                            reloadMap(true);
                        } else {
                            // Wraps the saved LatLng in a Location so that distanceTo can be used;
                            // the provider string is only a label.
                            Location temp = new Location("gps");
                            temp.setLongitude(lastUserPosition.longitude);
                            temp.setLatitude(lastUserPosition.latitude);
                            float distance = location.distanceTo(temp);
                            if (distance > 100) {
                                cameraPosition = null;
                                reloadMap(true);
                            } else if (currentSelectedMarker != null) {
                                updateDistanceMessage(currentSelectedMarker.getPosition());
                            }
                        }
                    }
                }));
    }

    /**
     * Closes the Google Map
     */
    protected void closeMap() {
        //I don't need to repeat the logic
        onBackPressed();
    }

    @OnClick(R.id.distance_msg_area_view)
    protected void showListOfLocations() {
        // Toggles the venue list. A visible list slides down by the window height over 300 ms and
        // becomes GONE at the end. A hidden list is moved below the screen, made visible, and
        // slides up to translation 0.
        Point size = ViewUtil.getWindowSize(this);
        if (locationListLayout.getVisibility() == View.VISIBLE) {
            locationListLayout.animate()
                    .translationY(size.y)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(300)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            locationListLayout.setVisibility(View.GONE);
                            locationListTitle.setVisibility(View.GONE);
                        }
                    }).start();
        } else {
            // Places the list below the screen before it becomes visible, so it slides in rather
            // than appearing at its final spot.
            locationListLayout.setY(size.y);
            locationListLayout.animate()
                    .translationY(0)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(300)
                    .start();
            locationListLayout.setVisibility(View.VISIBLE);
            // Without location permission the list has no distances to show, so a title asking for
            // the permission is shown above it.
            if (!locationPermissionGranted()) {
                locationListTitle.setVisibility(View.VISIBLE);
                locationListTitle.setText(R.string.please_allow_location_permission_to_see_location);
            }
        }
    }

    private boolean locationPermissionGranted() {
        // Checks only fine location; coarse-only grants count as not granted everywhere in this
        // screen.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Loading the voucher here means voucher is non-null for the rest of onCreate whenever
            // the id extra is present.
            if (extras.containsKey("zalritoID")) {
                zalritoId = extras.getLong("zalritoID");
                setVoucher(zalritoId);
            }
            // Only the longitude key is tested. Any other camera value that is missing reads as 0,
            // and a bearing of 0 means north.
            if (extras.containsKey(CAMERA_LON_POSITION)) {
                double lat = extras.getDouble(CAMERA_LAT_POSITION);
                double lon = extras.getDouble(CAMERA_LON_POSITION);
                float zoom = extras.getFloat(CAMERA_ZOOM);
                float tilt = extras.getFloat(CAMERA_TILT);
                float bearing = extras.getFloat(CAMERA_BEARING);
                // Example: a camera returned earlier by onBackPressed leads here, and the first
                // load then fetches venues around that saved viewport.
                needVenues = true;
                cameraPosition = new CameraPosition(new LatLng(lat, lon), zoom, tilt, bearing);
            }
            if (extras.containsKey(SHOW_LOCATION_LIST)) {
                // Ignored unless the key exists; a key stored with a non-boolean value reads as
                // false.
                showListOfLocations = extras.getBoolean(SHOW_LOCATION_LIST, false);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this runs, reloadMap returns early, so this is the first point at which a load can
        // start; the full reload is forced.
        map = googleMap;
        map.getUiSettings().setZoomControlsEnabled(false);
        reloadMap(true);
    }

    /**
     * Get current centre of the map
     *
     * @return - LatLng of map centre
     */

    @android.support.annotation.NonNull
    protected LatLng getMapCenter() {
        // Returns (0, 0) before the map is ready; loadMerchants would then search around that
        // point.
        return map != null ? map.getCameraPosition().target : new LatLng(0, 0);
    }

    /**
     * Get the radius of the visible area in map
     *
     * @return - the radius
     */
    protected double getMapRadius() {
        // Distance from the map centre to the visible north-east corner, that is half the visible
        // diagonal, in whatever unit Util.distance returns. It is 0 when there is no map.
        LatLng center = getMapCenter();
        double distance = 0d;
        if (map != null) {
            LatLng northEast = map.getProjection().getVisibleRegion().latLngBounds.northeast;
            distance = Util.distance(northEast.latitude, northEast.longitude, center.latitude, center.longitude);
        }
        return distance;
    }

    /**
     * Opens the list of locations
     */
    protected void showMoreLocationOptionList() {
        // The list screen looks the voucher up by id, so the voucher is added to the gift engine
        // first if it is not known there.
        Intent intent = new Intent(this, ZalritoDetailLocationListActivity.class);
        //Handle not existing giftCardId at the activity level
        if (!Engine.gift().hasVoucher(voucher.getId())) {
            Engine.gift().addVoucher(voucher);
        }
        // Sent as a Serializable extra, so the List held in venueLocations must itself be
        // serializable.
        intent.putExtra("locations", (Serializable) getLocations());
        intent.putExtra("zalritoID", voucher.getId());
        startActivity(intent);
    }

    private void reloadMap(boolean force) {
        // Both the map and the fragment's view must exist; camera animations depend on the view's
        // size.
        if (map == null || mapFragment.getView() == null) {
            return;
        }
        // A full reload runs when there is no saved camera, when forced, or when the intent
        // supplied a camera. Example: onResume after a pause with a saved camera and force=false
        // only moves the camera and keeps the pins already drawn.
        if (cameraPosition == null || force || needVenues) {
            moveMapToUserLocationThenLoadMerchants(); //Gets to updateMap
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.zalrito_detail_location, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed so the camera result is set before closing; the list
        // action toggles the sliding list.
        boolean handled = true;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.listAction:
                showListOfLocations();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;

    }

    @OnClick(R.id.searchThisAreaButton)
    protected void SearchThisAreaClicked() {
        // The search-this-area button only refetches for vouchers with more locations, but it is
        // hidden in every case. onUserTouched shows it again.
        Engine.analyticsManager().track("Details_search_this_area_clicked", null);
        if (voucher != null && voucher.hasLocation() == LocationInfo.HAS_MORE_LOCATIONS) {
            loadMerchants();
        }
        searchThisAreaButton.setVisibility(View.GONE);
    }

    /**
     * Take the information from the VLocationManager and ZalritoManager and modify the UI accordingly
     */
    private void updateMap() {
        //Find out if we're at the location, i.e. within the redeem distance from the settings.
        final ILocation closestLocation = getClosestLocation(userLocation);
        // Double.MAX_VALUE stands for no venue, so without a closest location the user is never
        // counted as at the location.
        double distance = Double.MAX_VALUE;
        double userLatitude = userLocation.getLatitude();
        double userLongitude = userLocation.getLongitude();

        if (closestLocation != null) {
            distance = Util.distance(userLatitude, userLongitude, closestLocation.getLocationLatitude(), closestLocation.getLocationLongitude());
        }

        // The redeem distance setting is stored as a string and parsed here; a value that is not a
        // number throws NumberFormatException. It is compared directly with Util.distance output,
        // so both must use the same unit.
        double redemptionDistance = Double.valueOf(Engine.settings().stringForKey("num_redeem_distance"));
        isAtLocation = distance < redemptionDistance;
        // The distance message is hidden only when the user is at the location of a
        // location-locked voucher, where the pin's info window replaces it.
        if (!isAtLocation || !voucher.isLocationLocked()) {
            if (closestLocation != null) {
                updateDistanceMessage(new LatLng(closestLocation.getLocationLatitude(), closestLocation.getLocationLongitude()));
            } else {
                updateDistanceMessage(null);
            }
        } else {
            distanceMsgLayout.setVisibility(View.GONE);
        }
        initMapAnnotations();
    }

    private void displayError(Throwable err) {
        // A GPS_SETTING_MSG message triggers the GPS settings dialog. Every error also refreshes
        // the distance text, which then shows the no-location or permission state.
        SULogger.i(this, "Error on location screen", err);
        String errorMsg = err.getMessage();
        if ("GPS_SETTING_MSG".equals(errorMsg)) {
            VLocationManagerImp.showGPSErrorDialog(this);
        }
        updateDistanceMessage(null);
    }

    /**
     * Sets the map markers; shows the claimer's pin if the zalrito is claimed.
     */
    private void initMapAnnotations() {
        // Vouchers that are not location-locked, and locked ones that are still unclaimed, get the
        // full pin set. A claimed locked voucher shows only the claimer pin at the claim spot, at
        // zoom 15.
        if (mapFragment == null) {
            return;
        }
        clearMap(mapFragment);
        if (!voucher.isLocationLocked()) {
            addMapAnnotations();
        } else {
            if (voucher.isClaimed()) {
                // The caption stays empty when no profile is loaded.
                String mapCaption = "";
                if (claimer != null) {
                    mapCaption = getString(R.string.X_claimed_this_Surpriiise_at_Y, claimer.getShortUsername(), voucher.getVenue());
                }
                // Falls back to the voucher's own coordinates when no claimed location is
                // recorded.
                LatLng claimLocation = new LatLng(voucher.getLat(), voucher.getLon());

                if (voucher.getClaimedLocation() != null) {
                    claimLocation = new LatLng(voucher.getClaimedLocation().getLat(), voucher.getClaimedLocation().getLon());
                }
                addClaimerPin(claimLocation, mapCaption);
                animateCameraToLocations(null, claimLocation);
            } else {
                addMapAnnotations();
            }
        }
    }

    private void animateCameraToLocations(GoogleMap.CancelableCallback callback, LatLng... locations) {
        // A single point is centred at zoom 15. Several points are fitted into bounds with padding
        // of 40% of the map view width; for a 1000 px wide view that is 400 px. With no fragment
        // view nothing animates, and the callback never runs.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng locI : locations) {
            builder.include(locI);
        }
        if (mapFragment.getView() != null) {
            CameraUpdate cu;
            if (locations.length == 1) {
                cu = CameraUpdateFactory.newLatLngZoom(locations[0], 15);
            } else {
                cu = CameraUpdateFactory.newLatLngBounds(builder.build(), (int) (mapFragment.getView().getWidth() * 0.4));
            }
            animateMapToCamera(cu, callback);
        }
    }

    private void animateMapToCamera(CameraUpdate cu, GoogleMap.CancelableCallback callback) {
        // Keeps the update in camera and animates it over 200 ms; the callback runs on finish or
        // cancel.
        camera = cu;
        map.animateCamera(camera, 200, callback);
    }

    /**
     * Add the pins and modify the pins as necessary such as hide or show pin that the claimer is
     * able to pick up.
     */
    private void addMapAnnotations() {
        // Draws one of four pin layouts. An eligible user within redeem distance gets a single
        // claim pin. An eligible user further away gets claimer and creator pins. An ineligible
        // user of an unlocked voucher gets the same pins with the venue pre-selected. An
        // ineligible user of a locked voucher gets only the creator pin with its info window.
        // Remaining venues follow as multi-location pins.
        clearMap(mapFragment);
        // This local profile shadows the claimer field and decides eligibility and the pin caption
        // here.
        final User claimer = Engine.userManager().getMyProfile();
        boolean canClaim = voucher.canUserClaimVoucher(claimer);
        // userLocation is set before this runs, because updateMap is only called after
        // loadMerchants stores a fix.
        LatLng userLocation2d = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
        final ILocation closestLocation = getClosestLocation(userLocation);
        boolean closestLocationExists = closestLocation != null;
        LatLng giftLocation2d = null;
        if (closestLocationExists) {
            giftLocation2d = new LatLng(closestLocation.getLocationLatitude(), closestLocation.getLocationLongitude());
        }
        if (canClaim) {
            if (isAtLocation && closestLocationExists) {
                // Replaces any earlier info window adapter for the whole map, giving every
                // marker's window the go-to-merchant title and the claim prompt.
                map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        LayoutInflater inflater = getLayoutInflater();
                        View contents = inflater.inflate(R.layout.google_map_info_window, null);
                        BurbankTextView msgLabel = (BurbankTextView) contents.findViewById(R.id.title);
                        BurbankTextView msgLabelSub = (BurbankTextView) contents.findViewById(R.id.snippet);
                        String msg = "";
                        if (voucher.getMerchant() != null) {
                            msg = getString(R.string.go_to_X_to_claim, voucher.getMerchant().getName());
                        }
                        msgLabel.setText(msg);
                        msgLabelSub.setText(R.string.you_made_it_claim_your_cash);
                        return contents;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        return null;
                    }
                });
                @DrawableRes int iconResource = R.drawable.icon_claimcash;

                MarkerOptions option = new MarkerOptions()
                        .position(giftLocation2d).icon(BitmapDescriptorFactory.fromResource(iconResource));
                // The claim pin becomes the current selection; its window is shown once
                // setSelectLocation finishes animating.
                currentSelectedMarker = map.addMarker(option);
                // The claim pin's position becomes the reference for the 100-metre check in
                // onResume.
                lastUserPosition = currentSelectedMarker.getPosition();
                markerData.put(currentSelectedMarker.getId(), closestLocation);
            }
            else {
                String mapCaption = "";
                if (claimer != null) {
                    mapCaption = claimer.getShortUsername();
                }
                addClaimerPin(userLocation2d, mapCaption);
                if (closestLocationExists) {
                    Voucher v = voucher;
                    addCreatorPin(v, closestLocation);
                }
            }
        } else if (!voucher.isLocationLocked()) {
            addClaimerPin(userLocation2d, claimer != null ? claimer.getShortUsername() : "");
            if (closestLocationExists) {
                addCreatorPin(voucher, closestLocation);
                // Selects the closest venue straight away: the camera fits both the user and the
                // venue, then the dotted line and overlay appear.
                setSelectLocation(closestLocation);
            }
        } else if (closestLocationExists) {
            addCreatorPin(voucher, closestLocation);
            // Relies on addCreatorPin having just set currentSelectedMarker to the new creator
            // pin.
            currentSelectedMarker.showInfoWindow();
        }
        if (!canClaim) {
            // Installed only when the user cannot claim; the claim branch below installs its own,
            // so exactly one marker listener is set per redraw. Returning true consumes the tap,
            // so the map's default camera move and info window do not run.
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (marker != claimerMarker) {
                        if (currentSelectedMarker != null) {
                            setMultiLocationIconForMarker(currentSelectedMarker);
                        }

                        setCreatorIconForMarker(marker);
                        currentSelectedMarker = marker;

                        if (voucher.isLocationLocked()) {
                            currentSelectedMarker.showInfoWindow();
                        }

                        // Venues without an entry in markerData leave the selection overlay
                        // unchanged.
                        ILocation location = markerData.get(marker.getId());
                        if (location != null) {
                            setSelectLocation(location);
                        }

                    }
                    return true;
                }
            });
        }

        // Used only for eligible users with a known closest venue. setSelectLocation runs first,
        // so the camera moves before the listeners exist.
        if (canClaim && closestLocationExists) {
            setSelectLocation(closestLocation);
            map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    Engine.analyticsManager().track("Details_map_pin_info_window_clicked", null);
                    ILocation location = markerData.get(marker.getId());
                    // A tap on the window starts claiming only for the closest venue while within
                    // range; this screen is then closed.
                    if (location.equals(closestLocation) && isAtLocation && canClaim) {
                        ZalritoDetailActivity.startClaimingProcedure(ZalritoDetailActivityLocation.this, userLocation, voucher, closestLocation);
                        finish();
                    }
                }
            });
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // The claimer pin is ignored. Tapping the closest venue while in range starts
                    // the claim. Tapping the already-selected pin reopens its window. Any other
                    // pin becomes the new selection, and the old one reverts to the multi-location
                    // icon.
                    if (marker != claimerMarker) {
                        ILocation location = markerData.get(marker.getId());
                        if (location != null && location.equals(closestLocation) && isAtLocation && canClaim) {
                            ZalritoDetailActivity.startClaimingProcedure(ZalritoDetailActivityLocation.this, userLocation, voucher, closestLocation);
                        } else if ((currentSelectedMarker != null && currentSelectedMarker.equals(marker)) || marker.equals(claimerMarker)) {
                            currentSelectedMarker.showInfoWindow();
                        } else {
                            if (currentSelectedMarker != null) {
                                setMultiLocationIconForMarker(currentSelectedMarker);
                            }

                            setCreatorIconForMarker(marker);
                            currentSelectedMarker = marker;

                            if (location != null) {
                                setSelectLocation(location);
                            }

                        }
                    }
                    return true;
                }
            });

        }
        // Drawn last so that the creator pin placed above keeps the creator icon.
        if (venueLocations != null && venueLocations.size() > 0) {
            addMultiLocationPins(venueLocations);
        }
    }

    private void showMapLoading() {
        // Shown while venues load; the subline is hidden so a stale hint is not left under the
        // loading text.
        distanceMsgLayout.setVisibility(View.VISIBLE);
        distanceMsgSub.setVisibility(View.GONE);
        distanceMsgTextView.setGravity(Gravity.START);
        distanceMsgTextView.setText(R.string.loading___);
    }

    private void updateDistanceMessage(LatLng location) {
        // Branches in priority order: a missing permission shows the settings prompt; the creator
        // sees nothing; a user at a locked location sees nothing; no fix shows finding location;
        // no venue shows none found; otherwise the distance to the given point is shown, with a
        // hint line for unclaimed locked vouchers.
        boolean showMessage = true;
        boolean isCreator = Engine.userManager().isCreator(voucher.getCreator());
        distanceMsgSub.setVisibility(View.GONE);

        if (!locationPermissionGranted()) {
            distanceMsgTextView.setGravity(Gravity.CENTER);
            distanceMsgTextView.setText(R.string.please_allow_location_permission_to_see_location);
            showMessage = true;
            // A tap opens this app's system settings page; onResume then sees the new grant and
            // recentres.
            distanceMsgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
        } else {
            // With permission granted, the banner instead toggles the venue list.
            distanceMsgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showListOfLocations();
                }
            });
            //Are we the creator at a gift creation location?
            if (isCreator || voucher == null) {
                showMessage = false;
            } else {
                if (isAtLocation && voucher.isLocationLocked()) { //If we're at the location, no need to show a message because the info window for the pin will appear
                    showMessage = false;
                } else {
                    if (userLocation == null) {
                        distanceMsgTextView.setGravity(Gravity.START);
                        distanceMsgTextView.setText(getString(R.string.finding_location) + "...");
                    } else {
                        if (location == null) {
                            distanceMsgTextView.setGravity(Gravity.CENTER);
                            distanceMsgTextView.setText(R.string.no_locations_found_adjust_map);
                            if (voucher.isLocationLocked() && !voucher.isClaimed()) {
                                distanceMsgSub.setVisibility(View.VISIBLE);
                                distanceMsgSub.setGravity(Gravity.CENTER);
                                if (voucher != null && voucher.isRedeemableOnline()) {
                                    distanceMsgSub.setVisibility(View.VISIBLE);
                                    distanceMsgSub.setGravity(Gravity.CENTER);
                                    distanceMsgSub.setText(getString(R.string.use_your_gift_card_online));
                                }
                            }
                        } else {
                            double userLatitude = userLocation.getLatitude();
                            double userLongitude = userLocation.getLongitude();
                            // The distance is measured to the point passed in, which is the
                            // selected pin when called from setSelectLocation rather than always
                            // the closest venue.
                            double distance = Util.distance(userLatitude, userLongitude, location.latitude, location.longitude);
                            distanceMsgTextView.setGravity(Gravity.CENTER);
                            String distanceStr = Util.distanceString(distance);
                            String distanceMsg = getString(R.string.youre_X_km_from_the_nearest_location, distanceStr);
                            distanceMsgTextView.setText(distanceMsg);


                            if (voucher.isLocationLocked() && !voucher.isClaimed()) {
                                distanceMsgSub.setVisibility(View.VISIBLE);
                                distanceMsgSub.setGravity(Gravity.CENTER);
                                // For the RBC merchant type the hint line is hidden entirely.
                                if (voucher.getPaymentMerchantInfo().getType() == PaymentMerchantInfo.Type.RBC) {
                                    distanceMsgSub.setVisibility(View.GONE);
                                } else {
                                    if (voucher != null && voucher.isRedeemableOnline()) {
                                        distanceMsgSub.setText(getString(R.string.use_your_gift_card_in_store_or_online));
                                    } else {
                                        distanceMsgSub.setText(getString(R.string.use_your_gift_card_at_location));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The banner's visibility is decided here once, after every branch has set showMessage.
        distanceMsgLayout.setVisibility(showMessage ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {

        // The camera is returned only when the map exists. The caller receives it in the result
        // extras under the same keys getExtras reads.
        if (map != null) {
            Bundle bundle = new Bundle();
            cameraPosition = map.getCameraPosition();
            if (cameraPosition != null) {
                bundle.putDouble(CAMERA_LAT_POSITION, cameraPosition.target.latitude);
                bundle.putDouble(CAMERA_LON_POSITION, cameraPosition.target.longitude);
                bundle.putFloat(CAMERA_ZOOM, cameraPosition.zoom);
                bundle.putFloat(CAMERA_BEARING, cameraPosition.bearing);
                bundle.putFloat(CAMERA_TILT, cameraPosition.tilt);
            }
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(13242, intent);
        }
        super.onBackPressed();
    }

    /**
     * Handles the marker click in the map and zoom in to the marker with creator and claimer icon.
     *
     * @param location The ILocation data of the marker.
     */
    private void setSelectLocation(ILocation location) {

        // Clears the previous line first. An eligible user within range gets the camera zoomed to
        // the venue alone, followed by the custom info window and overlay. Everyone else gets the
        // camera fitted to the user and the venue, followed by a dotted line, the info window and
        // the overlay, and the distance text is updated at once.
        User claimer = Engine.userManager().getMyProfile();
        boolean canClaim = voucher.canUserClaimVoucher(claimer);
        clearCurrentDottedLine();
        final LatLng latLng = new LatLng(location.getLocationLatitude(), location.getLocationLongitude());
        if (isAtLocation && canClaim) {
            GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    mapFragment.showCustomInfoWindow(currentSelectedMarker);
                    showSelectionLocationOverlay(location);
                }

                @Override
                public void onCancel() {

                }
            };
            animateCameraToLocations(callback, latLng);
        } else {
            // Requires a location fix; this branch runs only after updateMap has set userLocation.
            final LatLng userLatLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (currentSelectedMarker != null) {
                        addDottedLine(userLatLng, latLng);
                        currentSelectedMarker.showInfoWindow();
                    }
                    showSelectionLocationOverlay(location);
                }

                @Override
                public void onCancel() {

                }
            };
            animateCameraToLocations(callback, userLatLng, latLng);
            updateDistanceMessage(latLng);
        }
    }

    private void showSelectionLocationOverlay(final ILocation location) {
        // A null location hides the overlay; otherwise it shows the venue name and address on two
        // lines.
        if (location != null) {
            selectedLocationView.setVisibility(View.VISIBLE);
            final String baseText = location.getVenueName() + "\n" + location.getLocationAddress();
            selectedLocationTextView.setText(baseText);

            selectedLocationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compares the shown text with the base text to decide the state. If they
                    // match, the description is appended; otherwise the view is reset, so each tap
                    // toggles between the two.
                    if (selectedLocationTextView.getText().toString().equalsIgnoreCase(baseText)) {  // appending the description
                        selectedLocationTextView.setText(baseText + "\n\n");
                        selectedLocationTextView.append(location.getDescription());
                    } else {
                        selectedLocationTextView.setText(baseText);
                    }
                }
            });

            // The directions icon opens external navigation to this venue.
            selectedLocationDirectionsImage.setOnTouchListener(new SpringTouchListener());
            selectedLocationDirectionsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GeocoderUtil.launchGoogleMapForLocation(ZalritoDetailActivityLocation.this, location);
                }
            });
        } else {
            selectedLocationView.setVisibility(View.GONE);
        }
    }

    private void addCreatorPin(Voucher v, final ILocation location) {
        // The new pin becomes the current selection, uses the creator icon, and is registered in
        // markerData for click lookups.
        MarkerOptions giftCreatorPin = new MarkerOptions().
                position(new LatLng(location.getLocationLatitude(), location.getLocationLongitude()));
        currentSelectedMarker = map.addMarker(giftCreatorPin);
        setCreatorIconForMarker(currentSelectedMarker);
        markerData.put(currentSelectedMarker.getId(), location);
        // The "left a Zalrito at" info window is installed only for location-locked vouchers.
        if (v.isLocationLocked()) {
            final Voucher copiedV = v;
            // The adapter is set on the map, not on the marker, so every marker's window shows the
            // creator's name and this venue's name until another adapter replaces it.
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    LayoutInflater inflater = getLayoutInflater();
                    View contents = inflater.inflate(R.layout.google_map_info_window, null);
                    BurbankTextView msgLabel = (BurbankTextView) contents.findViewById(R.id.title);
                    BurbankTextView msgLabelSub = (BurbankTextView) contents.findViewById(R.id.snippet);
                    String msg = getApplicationContext().getString(R.string.X_left_a_Zalrito_at, copiedV.getCreator().getShortUsername());
                    msgLabel.setText(msg);
                    msgLabelSub.setText(location.getVenueName());
                    return contents;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
    }

    private void addClaimerPin(LatLng location, String title) {
        // The voucher's creator gets no claimer pin, and claimerMarker then keeps whatever value
        // it had.
        if (Engine.userManager().isCreator(voucher.getCreator())) {
            return;
        }
        MarkerOptions potentialClaimerPin = new MarkerOptions()
                .position(location)
                .title(title);
        claimerMarker = map.addMarker(potentialClaimerPin);
        setClaimerIconForMarker(claimerMarker);
    }

    private void addMultiLocationPins(List<ILocation> locations) {
        // The closest location is skipped because it already has the creator pin. Example: five
        // venues with one of them closest gives four multi-location pins.
        for (ILocation location : locations) {
            // The closest location already has the creator's pin.
            if (!location.equals(getClosestLocation(userLocation))) {
                MarkerOptions giftCreatorPin = new MarkerOptions().
                        position(new LatLng(location.getLocationLatitude(), location.getLocationLongitude()));

                Marker marker = map.addMarker(giftCreatorPin);
                markerData.put(marker.getId(), location);
                setMultiLocationIconForMarker(marker);
            }

        }
    }

    private void setMultiLocationIconForMarker(Marker marker) {
        // Multi-location pins carry no photo, so the short overload is used.
        multiLocationMarkerTarget = setIconForMarker(
                marker, multiLocationMarkerTarget, R.drawable.icon_muliplelocations, OTHER_MARKER_ANCHOR_X, OTHER_MARKER_ANCHOR_Y);

    }

    private void setCreatorIconForMarker(Marker marker) {
        // Composites the merchant photo onto the creator pin, or the no-photo icon when the
        // voucher has no merchant.
        creatorMarkerTarget = setIconForMarker(
                marker,
                creatorMarkerTarget,
                R.drawable.annotation_creator,
                voucher.getMerchant() != null ? voucher.getMerchant().getPhotoUrl().toString() : null,
                R.drawable.icon_nophoto_profile,
                TARGET_MARKER_ANCHOR_X,
                TARGET_MARKER_ANCHOR_Y);

    }

    private void setClaimerIconForMarker(Marker marker) {
        // Composites the viewer's photo onto the claimer pin, or the no-photo icon when no profile
        // or photo URL is available.
        claimerMarkerTarget = setIconForMarker(
                marker,
                claimerMarkerTarget,
                R.drawable.annotation_claimer,
                claimer != null ? claimer.getPhotoUrl() : null,
                R.drawable.icon_nophoto_profile,
                TARGET_MARKER_ANCHOR_X, TARGET_MARKER_ANCHOR_Y);

    }

    private MarkerTarget setIconForMarker(Marker marker, MarkerTarget target, @DrawableRes int pinRes, float markerAnchorX, float markerAnchorY) {
        // Passes no image and a default of 0, so the target loads only the pin drawable.
        return setIconForMarker(marker, target, pinRes, null, 0, markerAnchorX, markerAnchorY);
    }

    private MarkerTarget setIconForMarker(Marker marker, MarkerTarget target, @DrawableRes int pinRes,
                                          String imageUrl, @DrawableRes int defaultIconRes,
                                          float markerAnchorX, float markerAnchorY) {

        // On the first call the target is built: the image URL, or else the default icon, is
        // loaded and combined with the pin through PinAndImageCompositeTransform. With neither
        // available, the pin alone is loaded. Later calls reuse the cached request through
        // fillMarker, so the image chosen first stays in use. A pinRes of 0 returns the target
        // unchanged.
        if (pinRes != 0) {
            if (target == null) {
                GlideRequest<Bitmap> requestCreator = null;
                if (imageUrl != null) {
                    requestCreator = GlideApp.with(ZalritoDetailActivityLocation.this).asBitmap().load(imageUrl);
                } else if (defaultIconRes != 0) {
                    requestCreator = GlideApp.with(ZalritoDetailActivityLocation.this).asBitmap().load(defaultIconRes);
                }
                GlideRequest<Bitmap> annotationRequestCreator = GlideApp.with(ZalritoDetailActivityLocation.this).asBitmap().load(pinRes);

                PinAndImageCompositeTransform compositeTransform = new PinAndImageCompositeTransform(pinRes);

                if (requestCreator == null) {
                    requestCreator = annotationRequestCreator;
                } else {
                    requestCreator = requestCreator.transform(compositeTransform);
                }
                target = new MarkerTarget(marker, requestCreator, new PointF(markerAnchorX, markerAnchorY));
            } else {
                target.fillMarker(marker);
            }
        }
        return target;
    }

    private void addDottedLine(LatLng userLoc, LatLng giftLoc) {
        // The creator gets no dotted line, matching addClaimerPin.
        if (Engine.userManager().isCreator(voucher.getCreator())) {
            return;
        }
        mapFragment.addDottedLine(userLoc, giftLoc);
    }

    private void clearCurrentDottedLine() {
        mapFragment.clearCurrentDottedLine();
    }

    private void clearMap(MapFragment mapFragment) {
        // Removes all markers and lines through the fragment.
        if (mapFragment != null) {
            mapFragment.clear();
        }
    }

    public ILocation getClosestLocation(Location userLocation) {
        // The voucher's own closest location comes first, with the loaded venue list as fallback;
        // it returns null when neither yields one.
        ILocation closestLocation = voucher.getClosestLocation(userLocation);
        if (closestLocation == null) {
            if (venueLocations != null && venueLocations.size() > 0) {
                closestLocation = Util.getClosestLocation(userLocation, venueLocations);
            } else {
                closestLocation = null;
            }
        }
        return closestLocation;
    }

    /**
     * Venue locations loaded for the map, or an empty list
     *
     * @return - list of ILocation
     */
    protected List<ILocation> getLocations() {
        // Never null, so the adapter and the list click handler can index it safely.
        return venueLocations != null ? venueLocations : Collections.<ILocation>emptyList();
    }

    private void moveMapToUserLocationThenLoadMerchants() {
        // The banner is filled in before the fix arrives, so it shows finding location while
        // userLocation is still null.
        ILocation location = getClosestLocation(userLocation);
        updateDistanceMessage(location != null ? new LatLng(location.getLocationLatitude(), location.getLocationLongitude()) : null);
        subscriptions.add(zalritoDetailController.getUserLocation(this)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Location>() {
                    @Override
                    public void onCompleted() {
                        SULogger.v("LocationActivity", "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        displayError(e);
                    }

                    @Override
                    public void onNext(final Location location) {
                        // Stores the fix and gives it to the adapter so the rows can show
                        // distances.
                        userLocation = location;
                        adapter.setUserPosition(userLocation);
                        // With a saved camera the map jumps there and searches that viewport.
                        // Otherwise it animates to the user at zoom 15 and loads only after the
                        // animation finishes, so the search radius reflects the final view. A
                        // cancelled animation loads nothing.
                        if (cameraPosition != null) {
                            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            loadMerchants();
                        } else {
                            GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    loadMerchants();
                                }

                                @Override
                                public void onCancel() {
                                }
                            };
                            animateCameraToLocations(callback, new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                    }
                })
        );
    }

    private void loadMerchants() {
        // On success it replaces userLocation and venueLocations, feeds both to the adapter, and
        // redraws through updateMap; errors go to displayError.
        Subscriber subscriber = new Subscriber<Pair<Location, List<ILocation>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                displayError(e);
            }

            @Override
            public void onNext(Pair<Location, List<ILocation>> locationListPair) {
                userLocation = locationListPair.first;
                venueLocations = locationListPair.second;
                adapter.setUserPosition(userLocation);
                adapter.updateData(venueLocations);
                updateMap();
            }
        };
        // Centre and radius are read before the request, so the search covers the viewport as it
        // is at this moment.
        LatLng center = getMapCenter();
        double radius = getMapRadius();
        showMapLoading();
        // zip waits for one location and one venue list and pairs them, so updateMap always sees a
        // fix together with matching venues.
        Observable.zip(zalritoDetailController.getUserLocation(this),
                zalritoDetailController.getLocations(center.latitude, center.longitude, radius), new Func2<Location, List<ILocation>, Pair<Location, List<ILocation>>>() {
                    @Override
                    public Pair<Location, List<ILocation>> call(Location location, List<ILocation> iLocations) {
                        return Pair.create(location, iLocations);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // Registered so that onPause or onDestroy cancels it before it can touch the map.
        subscriptions.add(subscriber);
    }

    @Override
    public void onUserTouched() {
        // Called after the user touches the map. The search button fades in only for vouchers with
        // more locations, and only when it is not already visible.
        if (voucher != null && voucher.hasLocation() == LocationInfo.HAS_MORE_LOCATIONS && searchThisAreaButton.getVisibility() != View.VISIBLE) {
            searchThisAreaButton.setVisibility(View.VISIBLE);
            searchThisAreaButton.setAlpha(0f);
            searchThisAreaButton.animate().alpha(1f);
        }
    }

    public void setVoucher(long zalritoId) {
        SULogger.i(this, "setZalrito()");
        // Refreshes the id, the voucher and the viewer's profile together; callers rely on voucher
        // being set afterwards.
        this.zalritoId = zalritoId;
        voucher = Engine.giftManager().getVoucher(this.zalritoId);
        claimer = Engine.userManager().getMyProfile();
    }

    /**
     * Fluent builder for launching this screen with a voucher id and an optional camera bundle;
     * instances come only from init().
     */
    public static class IntentBuilder {

        private Long zalritoId;
        private Bundle mapExtras;

        private IntentBuilder() {

        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setZalritoId(Long zalritoId) {
            this.zalritoId = zalritoId;

            return this;
        }

        public IntentBuilder setMapExtras(Bundle mapExtras) {
            this.mapExtras = mapExtras;

            return this;
        }

        /**
         * The value named resultCode is used as the request code, so the caller's onActivityResult
         * receives it as requestCode.
         */
        public void startForResult(Activity context, int resultCode) {
            Intent intent = getIntent(context);

            context.startActivityForResult(intent, resultCode);
            // Both start methods apply the same from_middle/to_middle transition right after
            // launching.
            context.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
        }

        public void start(Activity context) {
            Intent intent = getIntent(context);

            context.startActivity(intent);
            context.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
        }

        @NonNull
        private Intent getIntent(Activity context) {
            Intent intent = new Intent(context, ZalritoDetailActivityLocation.class);
            // Map extras are added after the id, so a "zalritoID" key inside them would replace
            // it.
            intent.putExtra("zalritoID", zalritoId);

            if (mapExtras != null) {
                // Adds the camera keys that getExtras reads, such as those returned by
                // onBackPressed.
                intent.putExtras(mapExtras);
            }
            return intent;
        }
    }
}
