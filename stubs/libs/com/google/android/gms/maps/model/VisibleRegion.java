// Stand-in for Google Maps Android API (play-services-maps) VisibleRegion: the box of the map that the
// view shows (tilt and bearing are not modelled, so it is the plain latLngBounds).
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
