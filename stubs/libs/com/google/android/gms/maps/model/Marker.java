// Stand-in for Google Maps Android API (play-services-maps) Marker: a pin kept by the stand-in map
// (MapObjects) with its position, icon, anchors and title; remove() and showInfoWindow() go to that map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MapObjects owner;
    private final String id;
    final LatLng position;
    final String title;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    float infoWindowAnchorU = 0.5f;
    float infoWindowAnchorV = 0f;

    Marker(MapObjects owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.changed();
    }

    /**
     * Anchor of the icon on the position, as fractions of the icon's width and height.
     */
    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        owner.changed();
    }

    /**
     * Point of the icon where the info window's bottom centre sits, as fractions of the icon.
     */
    public void setInfoWindowAnchor(float anchorU, float anchorV) {
        this.infoWindowAnchorU = anchorU;
        this.infoWindowAnchorV = anchorV;
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void remove() {
        owner.remove(this);
    }
}
