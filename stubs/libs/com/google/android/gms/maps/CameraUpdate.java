// Stand-in for Google Maps Android API (play-services-maps) CameraUpdate: a change of the camera made by
// CameraUpdateFactory and applied by GoogleMap.moveCamera / animateCamera to its camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        /**
         * @param mapWidth  width in px of the map area the update may use (view minus map padding)
         * @param mapHeight height in px of that area
         */
        CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
