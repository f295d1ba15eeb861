// Stand-in for Google Maps Android API (play-services-maps) OnMapReadyCallback: receives the GoogleMap
// from SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
