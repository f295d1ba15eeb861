/*
 * Read-only model of one advertisement in the feed, filled by Gson from the JSON keys named on
 * each field, carrying display text, image and color strings and an action URI.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advertisement {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("advertisementType")
    @Expose
    private AdvertisementType advertisementType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("primaryImageUrl")
    @Expose
    private String primaryImageUrl;
    @SerializedName("bodyText")
    @Expose
    private String bodyText;
    /**
     * Boxed Long, so it is null when the key is missing; any sort by this weight has to handle
     * null before unboxing.
     */
    @SerializedName("sortWeight")
    @Expose
    private Long sortWeight;
    @SerializedName("actionUri")
    @Expose
    private String actionUri;
    @SerializedName("feedBackgroundColor")
    @Expose
    private String feedBackgroundColor;
    @SerializedName("feedImage")
    @Expose
    private String feedImage;

    public Long getId() {
        return id;
    }

    public AdvertisementType getAdvertisementType() {
        return advertisementType;
    }

    public String getTitle() {
        return title;
    }

    public String getPrimaryImageUrl() {
        return primaryImageUrl;
    }

    public String getBodyText() {
        return bodyText;
    }

    public Long getSortWeight() {
        return sortWeight;
    }

    public String getActionUri() {
        return actionUri;
    }

    public String getFeedBackgroundColor() {
        return feedBackgroundColor;
    }

    public String getFeedImage() {
        return feedImage;
    }

    /**
     * Read from the advertisementType key; APP_FEATURE is its only declared constant.
     */
    public static enum AdvertisementType {
        APP_FEATURE
    }
}
