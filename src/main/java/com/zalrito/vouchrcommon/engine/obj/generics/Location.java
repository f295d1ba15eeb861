/*
 * Stores one place and converts between plain values, any ILocation and a JSON object. The JSON
 * form holds id, address parts and coordinates under "lat" and "lon". Venue name and description
 * are set only by the two non-JSON constructors and are never written by toJSON, so they do not
 * survive a round trip. equals and hashCode cover every field except the description.
 */
package com.zalrito.vouchrcommon.engine.obj.generics;

import android.support.annotation.Nullable;

import com.zalrito.vouchrcommon.engine.obj.JSONItem;

import org.json.JSONException;
import org.json.JSONObject;

public class Location extends JSONItem<Location> implements ILocation {

    private String _locationId;
    private String _address;
    private String _city;
    private String _state;
    private String _country;
    private String _countryCode;
    /**
     * The coordinates are primitives, so they are never null; the Double getters box them.
     */
    private double _latitude;
    private double _longitude;
    private String _venue; //Venue name
    private CharSequence _description;

    public Location(final String locationId, final String address,
                    final String city, final String state,
                    final String country, final String countryCode, final double latitude,
                    final double longitude, String venueName, CharSequence description){
        _locationId = locationId;
        _address = address;
        _city = city;
        _state = state;
        _country = country;
        _countryCode = countryCode;
        _latitude = latitude;
        _longitude = longitude;
        _venue = venueName;
        _description = description;
    }

    /**
     * The interface's latitude and longitude are unboxed into doubles here, so both must be
     * non-null.
     */
    public Location(ILocation iLocation){
        this(iLocation.getLocationId(), iLocation.getLocationAddress(), iLocation.getLocationCity(),
                iLocation.getLocationState(), iLocation.getLocationCountry(), iLocation.getLocationCountryCode(),
                iLocation.getLocationLatitude(), iLocation.getLocationLongitude(), iLocation.getVenueName(),
                iLocation.getDescription());
    }

    /**
     * Reads only the keys that toJSON writes, so venue name and description stay null.
     */
    public Location(JSONObject jsonObj){
        _locationId = stringForKeyFromJsonObj("id", jsonObj);
        _address = stringForKeyFromJsonObj("address", jsonObj);
        _city = stringForKeyFromJsonObj("city", jsonObj);
        _state = stringForKeyFromJsonObj("state", jsonObj);
        _country = stringForKeyFromJsonObj("country", jsonObj);
        _countryCode = stringForKeyFromJsonObj("countryCode", jsonObj);
        _latitude = doubleForKeyFromJsonObj("lat", jsonObj);
        _longitude = doubleForKeyFromJsonObj("lon", jsonObj);
    }

    public String getLocationId(){
        return _locationId;
    }

    public String getLocationAddress(){
        return _address;
    }

    public String getVenueName(){
        return _venue;
    }

    @Nullable
    @Override
    public CharSequence getDescription() {
        return _description;
    }

    public String getLocationCity() {
        return _city;
    }

    public String getLocationState() {
        return _state;
    }

    public String getLocationCountry() {
        return _country;
    }

    public Double getLocationLatitude() {
        return _latitude;
    }

    public Double getLocationLongitude() {
        return _longitude;
    }

    @Override
    public String getLocationCountryCode() {
        return _countryCode;
    }

    @Override
    public JSONObject toJSON() {
        final JSONObject jsonObj = new JSONObject();

        addStringWithKeyToJSON("id", _locationId, jsonObj);
        addStringWithKeyToJSON("address", _address, jsonObj);
        addStringWithKeyToJSON("city", _city, jsonObj);
        addStringWithKeyToJSON("state", _state, jsonObj);
        addStringWithKeyToJSON("country", _country, jsonObj);
        addStringWithKeyToJSON("countryCode", _countryCode, jsonObj);
        // put throws JSONException for non-finite doubles such as NaN. The exception is caught and
        // printed, and the object is returned with whatever was added before the failure.
        try {
            jsonObj.put("lat", _latitude);
            jsonObj.put("lon", _longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    @Override
    public Location fromJSON(JSONObject jsonObj) {
        return new Location(jsonObj);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location = (Location) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-level hashing in hashCode.
        if (Double.compare(location._latitude, _latitude) != 0) return false;
        if (Double.compare(location._longitude, _longitude) != 0) return false;
        // Each string field must be either null on both sides or equal; the description is not
        // compared.
        if (_locationId != null ? !_locationId.equals(location._locationId) : location._locationId != null)
            return false;
        if (_address != null ? !_address.equals(location._address) : location._address != null)
            return false;
        if (_city != null ? !_city.equals(location._city) : location._city != null) return false;
        if (_state != null ? !_state.equals(location._state) : location._state != null) return false;
        if (_country != null ? !_country.equals(location._country) : location._country != null)
            return false;
        if (_countryCode != null ? !_countryCode.equals(location._countryCode) : location._countryCode != null)
            return false;
        // The venue name is compared last, with the same null rule.
        return !(_venue != null ? !_venue.equals(location._venue) : location._venue != null);

    }

    /**
     * Combines the fields that equals compares using the usual multiply-by-31 pattern. Each double
     * is folded to an int by XORing the high and low halves of its bit pattern.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = _locationId != null ? _locationId.hashCode() : 0;
        result = 31 * result + (_address != null ? _address.hashCode() : 0);
        result = 31 * result + (_city != null ? _city.hashCode() : 0);
        result = 31 * result + (_state != null ? _state.hashCode() : 0);
        result = 31 * result + (_country != null ? _country.hashCode() : 0);
        result = 31 * result + (_countryCode != null ? _countryCode.hashCode() : 0);
        result = 31 * result + (_venue != null ? _venue.hashCode() : 0);
        temp = Double.doubleToLongBits(_latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(_longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The text form is the JSON form, so venue name and description do not appear in it.
        return toJSON().toString();
    }
}
