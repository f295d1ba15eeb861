// Stand-in for Google Maps Android API (play-services-maps) UiSettings: keeps the switches the app sets;
// the stand-in map view has no such controls or gestures to switch.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean rotateGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean compassEnabled = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
