/*
 * Models a postal location whose fields, coordinates included, are all held as strings, and
 * exposes it through the ILocation interface. It can be filled from a V3Location, from explicit
 * values or from JSON under the key constants, and toJSON writes the same keys back, so a location
 * round-trips through JSON. The ILocation methods delegate to the plain getters, return null where
 * this type holds no data, and parse the coordinate strings into doubles.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.support.annotation.Nullable;

import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.util.SULogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FSLocation extends JSONItem<FSLocation> implements ILocation {

    /**
     * Wire keys; latitude, longitude and country code use the short names lat, lng and cc.
     */
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_CROSS_STREET = "crossStreet";
    private static final String KEY_LATITUDE = "lat";
    private static final String KEY_LONGITUDE = "lng";
    private static final String KEY_POSTAL_CODE = "postalCode";
    private static final String KEY_CITY = "city";
    private static final String KEY_STATE = "state";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_COUNTRY_CODE = "cc";
    private static final String KEY_IS_FUZZED = "isFuzzed";

    /**
     * Every field starts null and stays null unless a constructor sets it.
     */
    private String address = null;
    private String crossStreet = null;
    private String latitude = null;
    private String longitude = null;
    private String postalCode = null;
    private String city = null;
    private String state = null;
    private String country = null;
    private String countryCode = null;
    private String isFuzzed = null;

    public FSLocation() {
    }

    /**
     * Copies only address, coordinates, state, country and country code; the other fields stay
     * null. Coordinates become strings by concatenation, so a latitude of 43.65 is stored as
     * "43.65".
     */
    public FSLocation(V3Location filteredLocation) {
        this.address = filteredLocation.getAddress();
        this.latitude= filteredLocation.getLat() + "";
        this.longitude = filteredLocation.getLon() + "";
        this.state = filteredLocation.getState();
        this.country = filteredLocation.getCountry();
        this.countryCode = filteredLocation.getCountryCode();
    }

    /**
     * Stores each argument as given, without any checks.
     */
    public FSLocation(
            String address,
            String crossStreet,
            String latitude,
            String longitude,
            String postalCode,
            String city,
            String state,
            String country,
            String countryCode,
            String isFuzzed) {
        this.address = address;
        this.crossStreet = crossStreet;
        this.latitude = latitude;
        this.longitude = longitude;
        this.postalCode = postalCode;
        this.city = city;
        this.state = state;
        this.country = country;
        this.countryCode = countryCode;
        this.isFuzzed = isFuzzed;
    }

    /**
     * Logs the raw JSON at info level before reading each field through the JSONItem helper.
     */
    public FSLocation(JSONObject jsonObj) {
        SULogger.i("jsonTest ", jsonObj.toString());
        address     = this.stringForKeyFromJsonObj(KEY_ADDRESS, jsonObj);
        crossStreet = this.stringForKeyFromJsonObj(KEY_CROSS_STREET, jsonObj);
        latitude    = this.stringForKeyFromJsonObj(KEY_LATITUDE, jsonObj);
        longitude   = this.stringForKeyFromJsonObj(KEY_LONGITUDE, jsonObj);
        postalCode  = this.stringForKeyFromJsonObj(KEY_POSTAL_CODE, jsonObj);
        city        = this.stringForKeyFromJsonObj(KEY_CITY, jsonObj);
        state       = this.stringForKeyFromJsonObj(KEY_STATE, jsonObj);
        country     = this.stringForKeyFromJsonObj(KEY_COUNTRY, jsonObj);
        countryCode = this.stringForKeyFromJsonObj(KEY_COUNTRY_CODE, jsonObj);
        isFuzzed    = this.stringForKeyFromJsonObj(KEY_IS_FUZZED, jsonObj);
    }

    @Override
    public JSONObject toJSON() {
        // JSONObject.put removes the key when the value is null, so unset fields are absent; if a
        // put throws, the stack trace is printed and the partly filled object is still logged and
        // returned.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_ADDRESS, address);
            json.put(KEY_CROSS_STREET, crossStreet);
            json.put(KEY_LATITUDE, latitude);
            json.put(KEY_LONGITUDE, longitude);
            json.put(KEY_POSTAL_CODE, postalCode);
            json.put(KEY_CITY, city);
            json.put(KEY_STATE, state);
            json.put(KEY_COUNTRY, country);
            json.put(KEY_COUNTRY_CODE, countryCode);
            json.put(KEY_IS_FUZZED, isFuzzed);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        SULogger.i("jsonTest2 ", json.toString());
        return json;
    }

    @Override
    public FSLocation fromJSON(JSONObject jsonObj) {
        return new FSLocation(jsonObj);
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return null;
    }

    public String getAddress() {
        return address;
    }

    public String getCrossStreet() {
        return crossStreet;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * This type holds no location id, venue name or description, so those three ILocation members
     * return null.
     */
    @Override
    public String getLocationId() {
        return null;
    }

    /**
     * The ILocation getters delegate to the plain ones, so both views read the same fields.
     */
    @Override
    public String getLocationAddress() {
        return getAddress();
    }

    @Override
    public String getVenueName() {
        return null;
    }

    @Override
    @Nullable
    public String getDescription() {
        return null;
    }

    @Override
    public String getLocationCity() {
        return getCity();
    }

    @Override
    public String getLocationState() {
        return getState();
    }

    @Override
    public String getLocationCountry() {
        return getCountry();
    }

    /**
     * Parses the stored string, so "43.65" becomes 43.65; a non-numeric string throws
     * NumberFormatException.
     */
    @Override
    public Double getLocationLatitude() {
        return Double.valueOf(getLatitude());
    }

    /**
     * Same parsing as the latitude, applied to the longitude string.
     */
    @Override
    public Double getLocationLongitude() {
        return Double.valueOf(getLongitude());
    }

    @Override
    public String getLocationCountryCode() {
        return getCountryCode();
    }
}
