/*
 * Enum of supported countries, each pairing a two-letter code with its region list from Region,
 * plus a case-insensitive lookup by code.
 */
package com.zalrito.vouchrcommon.engine.obj.payment;

import java.util.List;

public enum Country {
    USA("US", Region.getUSStates()), Canada("CA", Region.getCanadianProvinces());

    String countryCode;
    List<Region> regions;

    Country(String countryCode, List<Region> regions) {
        this.countryCode = countryCode;
        this.regions = regions;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<Region> getRegions() {
        return regions;
    }

    /**
     * Convert country code to Country object, or null if none matches.
     */
    public static Country fromCountryCode(String countryCode) {
        // Scans the constants in declaration order, so "us" matches USA. A null or unknown code
        // matches nothing, since equalsIgnoreCase(null) is false, and the method returns null.
        for (Country c : values()) {
            if (c.getCountryCode().equalsIgnoreCase(countryCode)) {
                return c;
            }
        }
        return null;
    }
}
