/*
 * Describes a venue: its id and name, the external network it came from with that network's id,
 * its location and a currency.
 */
package com.zalrito.vouchrcommon.engine.obj.generics;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public interface IVenue {
    public enum LocationNetworkType {
        FOURSQUARE("FOURSQUARE"),
        FACEBOOK("FACEBOOK"),
        GPLUS("GPLUS");

        private static final Map<String, LocationNetworkType> _stringLookup;

        static{
            // The static block runs after all constants exist and maps each type string to its
            // constant. So get("FACEBOOK") returns FACEBOOK, while an unknown or differently cased
            // string returns null.
            _stringLookup = new HashMap<>();
            for(LocationNetworkType l : EnumSet.allOf(LocationNetworkType.class))
                _stringLookup.put(l.getType(), l);
        }

        private String _type;

        private LocationNetworkType(){};
        private LocationNetworkType(String type) {
            _type = type;
        }

        public static LocationNetworkType get(String type){
            return _stringLookup.get(type);
        }

        public String getType() {
            return _type;
        }
    }

    public String getVenueId();
    public String getVenueName();
    public LocationNetworkType getVenueNetworkType();
    public String getVenueExternalNetworkId();
    public ILocation getVenueLocation();
    public String getCurrency();


}
