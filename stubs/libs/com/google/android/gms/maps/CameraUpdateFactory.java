// Stand-in for Google Maps Android API (play-services-maps) CameraUpdateFactory: camera changes to a
// position, a point, a zoom level or a box fitted into the map (Web Mercator, 256 dp world tile at
// zoom 0, zoom kept within 2..21).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density) {
                return cameraPosition;
            }
        });
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density) {
                return new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        });
    }

    /**
     * Fits the box into the map's own size less padding px on each side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density) {
                return fit(bounds, mapWidth - 2 * padding, mapHeight - 2 * padding, density);
            }
        });
    }

    /**
     * Fits the box into width x height px less padding px on each side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density) {
                return fit(bounds, width - 2 * padding, height - 2 * padding, density);
            }
        });
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, float density) {
        double west = Mercator.x(bounds.southwest.longitude);
        double east = Mercator.x(bounds.northeast.longitude);
        double north = Mercator.y(bounds.northeast.latitude);
        double south = Mercator.y(bounds.southwest.latitude);
        // Spans are fractions of the world; a zero span puts no limit on that side.
        double tile = 256 * density;
        double zoomX = east > west ? log2(Math.max(1, width) / (tile * (east - west))) : Double.POSITIVE_INFINITY;
        double zoomY = south > north ? log2(Math.max(1, height) / (tile * (south - north))) : Double.POSITIVE_INFINITY;
        LatLng centre = new LatLng(Mercator.latitude((north + south) / 2), Mercator.longitude((west + east) / 2));
        return new CameraPosition(centre, clampZoom((float) Math.min(zoomX, zoomY)), 0, 0);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
