/*
 * Stores one venue with its network type and its own Location, built from values, from any IVenue
 * or from JSON. toJSON writes the network type as its string and nests the location under
 * "location"; the JSON constructor reverses this through LocationNetworkType.get. Equality and
 * hashing compare the serialized JSON text, so they cover exactly the fields toJSON writes.
 */
package com.zalrito.vouchrcommon.engine.obj.generics;

import com.zalrito.vouchrcommon.engine.obj.JSONItem;

import org.json.JSONException;
import org.json.JSONObject;

public class Venue extends JSONItem<Venue> implements IVenue{

    private String _venueId;
    private String _venueName;
    private LocationNetworkType _networkType;
    private String _externalNetworkId;
    private Location _location;

    public Venue(String id, String venueName,
                 LocationNetworkType networkType, String externalNetworkId,
                 Location location){
        _venueId = id;
        _venueName = venueName;
        _networkType = networkType;
        _externalNetworkId = externalNetworkId;
        _location = location;
    }

    public Venue(IVenue iVenue){
        this(iVenue.getVenueId(), iVenue.getVenueName(), iVenue.getVenueNetworkType(),
                iVenue.getVenueExternalNetworkId(), new Location(iVenue.getVenueLocation()));
    }

    public Venue(JSONObject jsonObj) {
        _venueId = stringForKeyFromJsonObj("id", jsonObj);
        _venueName = stringForKeyFromJsonObj("venue", jsonObj);
        // A missing or unknown network string leaves the type null.
        _networkType = LocationNetworkType.get(stringForKeyFromJsonObj("network", jsonObj));
        _externalNetworkId = stringForKeyFromJsonObj("networkId", jsonObj);

        // If "location" is missing or not an object, the exception is printed and the location
        // stays null, while the fields read above are kept.
        try {
            _location = new Location(jsonObj.getJSONObject("location"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getVenueId() {
        return _venueId;
    }

    @Override
    public String getVenueName() {
        return _venueName;
    }

    @Override
    public LocationNetworkType getVenueNetworkType() {
        return _networkType;
    }

    @Override
    public String getVenueExternalNetworkId() {
        return _externalNetworkId;
    }

    @Override
    public ILocation getVenueLocation() {
        return _location;
    }

    @Override
    public String getCurrency() {
        return null;
    }

    @Override
    public JSONObject toJSON() {
        final JSONObject jsonObj = new JSONObject();
        addStringWithKeyToJSON("id", _venueId, jsonObj);
        addStringWithKeyToJSON("venue", _venueName, jsonObj);
        addStringWithKeyToJSON("network", _networkType == null ? null : _networkType.getType(), jsonObj);
        addStringWithKeyToJSON("networkId", _externalNetworkId, jsonObj);
        try {
            jsonObj.put("location", _location == null ? null : _location.toJSON());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    @Override
    public Venue fromJSON(JSONObject jsonObj) {
        return new Venue(jsonObj);
    }

    @Override
    public boolean equals(Object o) {
        // Two venues are equal only if their JSON texts match character for character, so the
        // nested location's written fields count too.
        return o instanceof Venue && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return this.toJSON().toString().hashCode();
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }
}
