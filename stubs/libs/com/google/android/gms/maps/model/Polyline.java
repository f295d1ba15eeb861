// Stand-in for Google Maps Android API (play-services-maps) Polyline: a line kept by the stand-in map
// (MapObjects) until remove().
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final MapObjects owner;
    final List<LatLng> points;
    final int color;
    final float width;

    Polyline(MapObjects owner, PolylineOptions options) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
    }

    public void remove() {
        owner.remove(this);
    }
}
