package com.zalrito.vouchrcommon.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;

/**
 * Hands a location over to the device's map app.
 */
public class GeocoderUtil {

    private GeocoderUtil() {
        // Static util class
    }

    /**
     * Opens a geo: URI with a pin at the location's coordinates, labelled with the venue name
     * (or the address when there is none), e.g. geo:43.65,-79.38?q=43.65,-79.38(Main St).
     */
    public static void launchGoogleMapForLocation(Activity activity, ILocation location) {
        String position = location.getLocationLatitude() + "," + location.getLocationLongitude();
        String label = location.getVenueName() != null ? location.getVenueName() : location.getLocationAddress();
        String query = label != null ? position + "(" + label + ")" : position;
        Uri uri = Uri.parse("geo:" + position + "?q=" + Uri.encode(query));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
