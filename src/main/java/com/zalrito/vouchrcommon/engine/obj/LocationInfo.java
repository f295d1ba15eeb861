/*
 * Three location states: has a location, has more locations, or none.
 */
package com.zalrito.vouchrcommon.engine.obj;

public enum LocationInfo {
    HAS_LOCATION,
    HAS_MORE_LOCATIONS,
    NO_LOCATION
}
