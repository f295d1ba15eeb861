/*
 * Adapts Play services location updates to the Callback interface: each new location is passed to
 * onSuccess, and subclasses must supply both onSuccess and onError.
 */
package com.zalrito.vouchrcommon.engine;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.zalrito.vouchrcommon.engine.callback.Callback;

public abstract class ZalritoLocationListener implements LocationListener, Callback<Location> {

    @Override
    public void onLocationChanged(Location location) {
        onSuccess(location);
    }

    @Override
    public abstract void onError(Throwable err);

    @Override
    public abstract void onSuccess(Location location);


}
