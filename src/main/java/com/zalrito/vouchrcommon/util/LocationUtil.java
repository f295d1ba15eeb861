/*
 * Finds the location nearest to a target point by a linear scan using Util.distance.
 */
package com.zalrito.vouchrcommon.util;

import com.google.android.gms.maps.model.LatLng;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;

import java.util.List;

public class LocationUtil {

    /**
     * Returns null for a null or empty list. Ties keep the earlier entry because the comparison is
     * strict. targetLocation is dereferenced for every entry, so it must not be null when the list
     * has entries.
     */
    public static V3Location getClosest(final LatLng targetLocation, List<V3Location> locations) {
        V3Location closestLocation = null;
        double closestDistance = Double.MAX_VALUE;

        if (locations != null) {
            for (V3Location location : locations) {
                double distance = Util.distance(targetLocation.latitude, targetLocation.longitude,
                        location.getLocationLatitude(), location.getLocationLongitude());
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestLocation = location;
                }
            }
        }
        return closestLocation;
    }
}
