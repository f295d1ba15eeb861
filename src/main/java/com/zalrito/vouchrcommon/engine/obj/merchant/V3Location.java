/*
 * A Gson-mapped store location that serves as both an ILocation and an IVenue. Its own getters
 * return the JSON fields, and each interface method delegates to one of them, so the same fields
 * answer under two naming schemes. The external id serves as the location id and as the venue's
 * external network id, while the uri serves as the venue id. getVenueLocation returns the object
 * itself, and getDescription and getCurrency always return null.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V3Location implements Serializable, ILocation, IVenue {
    @Expose
    @SerializedName("uri")
    private String uri;

    @Expose
    @SerializedName("venue")
    private String venue;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Starts as an empty list. Merchant.getCategoryIconUrl reads only the first entry, and only
     * for a merchant's first filtered location.
     */
    @Expose
    @SerializedName("categories")
    private List<Category> categories = new ArrayList<>();

    @Expose
    @SerializedName("externalId")
    private String externalId;

    @Expose
    @SerializedName("network")
    private String network;

    /**
     * Latitude and longitude are boxed, so missing coordinates stay null rather than 0.
     */
    @Expose
    @SerializedName("lat")
    private Double lat;

    @Expose
    @SerializedName("lon")
    private Double lon;

    @Expose
    @SerializedName("neighbourhood")
    private String neighbourhood;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("sourceId")
    private String sourceId;

    @Expose
    @SerializedName("cat1")
    private String cat1;

    /*
        Getters
    */

    public String getUri() {
        return uri;
    }

    public String getVenue() {
        return venue;
    }

    public String getAddress() {
        return address;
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

    public List<Category> getCategories() {
        return categories;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getNetwork() {
        return network;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getNeighbourhood() {
        return neighbourhood;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getCat1() {
        return cat1;
    }

    /*
        ILocation
    */

    @Override
    public String getLocationId() {
        // The external id doubles as the location id, and getVenueExternalNetworkId returns the
        // same value.
        return getExternalId();
    }

    @Override
    public String getLocationAddress() {
        return getAddress();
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

    @Override
    public Double getLocationLatitude() {
        // These are passed through as boxed Doubles, null when absent.
        return getLat();
    }

    @Override
    public Double getLocationLongitude() {
        return getLon();
    }

    @Override
    public String getLocationCountryCode() {
        return getCountryCode();
    }

    /*
        IVenue
    */

    @Override
    public String getVenueId() {
        // The venue id is the uri, not the external id that the location id uses.
        return getUri();
    }

    @Override
    public String getVenueName() {
        return getVenue();
    }

    @Nullable
    @Override
    public String getDescription() {
        // No description field exists, so this always returns null.
        return null;
    }

    @Override
    public IVenue.LocationNetworkType getVenueNetworkType() {
        // The raw network string is passed on, and LocationNetworkType.get decides the mapping,
        // including when the network is missing.
        return IVenue.LocationNetworkType.get(getNetwork());
    }

    @Override
    public String getVenueExternalNetworkId() {
        return getExternalId();
    }

    @Override
    public ILocation getVenueLocation() {
        // One object plays both roles, so the venue's location is this same instance.
        return this;
    }

    @Override
    public String getCurrency() {
        // No currency field exists here, so this always returns null.
        return null;
    }
}
