/*
 * Models a venue with a name, location, categories, an optional mayor, rating and currency, and
 * exposes it through IVenue. It can be built from a Merchant, which contributes its first filtered
 * location and that location's categories, from explicit values, or from JSON, where FSLocation,
 * FSUser and FSCategory parse the nested location, mayor and categories. toJSON writes id, name,
 * categories, location and mayor back under the same keys. The IVenue methods delegate to the
 * getters, with sourceId feeding the venue id and URI.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.net.Uri;

import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;
import com.zalrito.vouchrcommon.engine.obj.merchant.Category;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FSVenue extends JSONItem<FSVenue> implements IVenue{

    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_CATEGORIES = "categories";
    public static final String KEY_MAYOR = "mayor";
    public static final String KEY_RATING = "rating";
    private String name = null;
    private List<FSCategory> categories = null;
    private FSLocation location = null;
    private String sourceId = null;
    private FSUser mayor = null;
    private double rating;
    private String currency;

    public FSVenue() {
    }

    public FSVenue(Merchant detailGiftTypeItem) {
        this.name = detailGiftTypeItem.getName();
        this.sourceId = detailGiftTypeItem.getId() + "";
        List<V3Location> filteredLocations = detailGiftTypeItem.getFilteredLocations();
        // Location and categories are taken only when at least one filtered location exists, and
        // both come from the first; otherwise they stay null.
        if (filteredLocations != null && filteredLocations.size() > 0) {
            this.location = new FSLocation(filteredLocations.get(0));
            List<Category> categoryList = filteredLocations.get(0).getCategories();
            this.categories = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); i++) {
                FSCategory fsCategory = new FSCategory(categoryList.get(i));
                this.categories.add(fsCategory);
            }
        }

        // sourceId ends up as the merchant's external id, which getVenueId, getURI and hashCode
        // then use.
        this.sourceId = detailGiftTypeItem.getExternalId();
    }

    /**
     * With this constructor the rating stays 0.0 and the currency stays null.
     */
    public FSVenue(
            String name,
            List<FSCategory> categories,
            FSLocation location,
            String sourceId,
            FSUser mayor) {
        this.name = name;
        this.location = location;
        this.categories = categories;
        this.sourceId = sourceId;
        this.mayor = mayor;
    }

    public FSVenue(JSONObject jsonObj) {
        try {
            this.sourceId = this.stringForKeyFromJsonObj(KEY_ID, jsonObj);
            this.name = this.stringForKeyFromJsonObj(KEY_NAME, jsonObj);

            // The location and mayor are built from whatever the helper returns for their keys;
            // categories start as an empty list and stay empty when no array comes back.
            JSONObject locObj = this.jsonObjForKeyFromJsonObj(KEY_LOCATION, jsonObj);
            this.location = new FSLocation(locObj);

            JSONObject mayorObj = this.jsonObjForKeyFromJsonObj(KEY_MAYOR, jsonObj);
            mayor = new FSUser(mayorObj);

            categories = new ArrayList<>();
            JSONArray jsonArray = jsonArrayForKeyFromJsonObj(KEY_CATEGORIES, jsonObj);
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    // getJSONObject throws when an element is not an object; the catch below then
                    // keeps the categories added so far and leaves the rating at 0.0.
                    JSONObject category = jsonArray.getJSONObject(i);
                    FSCategory fsCategory = new FSCategory(category);
                    categories.add(fsCategory);
                }
            }

            // optDouble returns NaN when the key is missing or not a number, so an unrated venue
            // reads NaN here rather than 0.0.
            this.rating = jsonObj.optDouble(KEY_RATING);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_ID, sourceId);
            JSONArray jsonCategoryArray = new JSONArray();

            // The categories key is written only for a non-null list and the mayor only when
            // present; rating and currency are not written.
            if (categories != null) {
                for (int i = 0; i < categories.size(); i++) {
                    FSCategory item = categories.get(i);
                    jsonCategoryArray.put(item.toJSON());
                }
                json.put(KEY_CATEGORIES, jsonCategoryArray);
            }

            json.put(KEY_NAME, name);
            JSONObject jsonLocationObj = location.toJSON();
            json.put(KEY_LOCATION, jsonLocationObj);
            if (mayor != null) {
                JSONObject mayorJSON = mayor.toJSON();
                json.put(KEY_MAYOR, mayorJSON);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public FSVenue fromJSON(JSONObject jsonObj) {
        return new FSVenue(jsonObj);
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int hashCode() {
        return sourceId.hashCode();
    }

    @Override
    public String toString() {
        // Joins name and sourceId with no separator, so Cafe and 42 give Cafe42.
        return name+ sourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FSLocation getLocation() {
        return location;
    }

    public void setLocation(FSLocation location) {
        this.location = location;
    }

    public List<FSCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<FSCategory> categories) {
        this.categories = categories;
    }

    public Uri getURI() {
        return Uri.parse("foursquare://venue/" + sourceId);
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public FSUser getMayor() {
        return mayor;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    /**
     * Appends address and city, each followed by a comma and a space, then the state, skipping any
     * that are null; for example 1 Main St, Toronto, ON, or an empty string when all three are
     * null.
     */
    public String getFormatedAddress() {
        String location = "";
        if (getLocation().getAddress() != null) {
            location = location + getLocation().getAddress();
            location = location + ", ";
        }
        if (getLocation().getCity() != null) {
            location = location + getLocation().getCity();
            location = location + ", ";
        }
        if (getLocation().getState() != null) {
            location = location + getLocation().getState();
        }
        return location;
    }


    @Override
    public String getVenueId() {
        return "zalrito://location/foursquare/"+sourceId;
    }

    @Override
    public String getVenueName() {
        return getName();
    }

    @Override
    public LocationNetworkType getVenueNetworkType() {
        return LocationNetworkType.FOURSQUARE;
    }

    @Override
    public String getVenueExternalNetworkId() {
        return getSourceId();
    }

    @Override
    public ILocation getVenueLocation() {
        return getLocation();
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
