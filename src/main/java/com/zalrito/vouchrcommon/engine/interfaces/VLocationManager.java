/*
 * Contract for location services: startup and shutdown around a request for an accurate location
 * delivered to a Play Services LocationListener, and a call that stops updates to that listener.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.LocationListener;

public interface VLocationManager {
    public void startup(Context applicationContext);
    public void shutdown();

    public void getAccurateLocation(final LocationListener listener, final Activity fragmentActivity);
    public void stopLocationUpdates(LocationListener listener);
}
