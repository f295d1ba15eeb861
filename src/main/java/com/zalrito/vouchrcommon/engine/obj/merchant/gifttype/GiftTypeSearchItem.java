package com.zalrito.vouchrcommon.engine.obj.merchant.gifttype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * The place a gift type search runs for: the shown location name, its coordinates and the
 * currency chosen there. Passed between the gift type screens under "SEARCH_ITEM".
 */
public class GiftTypeSearchItem implements Parcelable {

    private String name;
    /**
     * Null when no location was known when the search was set up.
     */
    private LatLng location;
    private String currency;

    public GiftTypeSearchItem(String name, LatLng location, String currency) {
        this.name = name;
        this.location = location;
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The location goes in as a presence flag and its two coordinates. Field order must match the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte((byte) (this.location != null ? 1 : 0));
        if (this.location != null) {
            dest.writeDouble(this.location.latitude);
            dest.writeDouble(this.location.longitude);
        }
        dest.writeString(this.currency);
    }

    protected GiftTypeSearchItem(Parcel in) {
        this.name = in.readString();
        if (in.readByte() != 0) {
            double latitude = in.readDouble();
            double longitude = in.readDouble();
            this.location = new LatLng(latitude, longitude);
        }
        this.currency = in.readString();
    }

    public static final Parcelable.Creator<GiftTypeSearchItem> CREATOR = new Parcelable.Creator<GiftTypeSearchItem>() {
        @Override
        public GiftTypeSearchItem createFromParcel(Parcel source) {
            return new GiftTypeSearchItem(source);
        }

        @Override
        public GiftTypeSearchItem[] newArray(int size) {
            return new GiftTypeSearchItem[size];
        }
    };
}
