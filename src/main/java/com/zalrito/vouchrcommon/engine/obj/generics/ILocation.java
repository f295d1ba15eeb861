/*
 * Read-only view of a place with address parts, venue name, optional description and coordinates.
 * Location's copy constructor reads every getter, so latitude and longitude must be non-null
 * there.
 */
package com.zalrito.vouchrcommon.engine.obj.generics;

import android.support.annotation.Nullable;

public interface ILocation {

    public String getLocationId();

    public String getLocationAddress();

    public String getVenueName();

    @Nullable
    public CharSequence getDescription();

    public String getLocationCity();

    public String getLocationState();

    public String getLocationCountry();

    public Double getLocationLatitude();

    public Double getLocationLongitude();

    public String getLocationCountryCode();
}
