/*
 * A VLocationManager in which every method is empty. getAccurateLocation never calls the given
 * listener, so a caller waiting for a location receives none, and stopLocationUpdates has nothing
 * to stop.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.LocationListener;

public class EmptyVLocationManager implements VLocationManager {
    @Override
    public void startup(Context context) {
        //do nothing.
    }

    @Override
    public void shutdown() {
        //do nothing.
    }

    @Override
    public void getAccurateLocation(LocationListener listener, Activity activity) {
        //do nothing.
    }

    @Override
    public void stopLocationUpdates(LocationListener listener) {
        //do nothing.
    }
}
