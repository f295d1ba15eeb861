/*
 * Read-only merchant profile from JSON: id, name, photo and preview photo URLs, background colour,
 * website, and featured heading, subheading and images. Every field is boxed or a String, so each
 * getter returns null when its key is absent, and none of them substitutes a default.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Merchant {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;
    @SerializedName("previewPhotoUrl")
    @Expose
    private String previewPhotoUrl;
    /**
     * The JSON key is spelled backgroundColour, unlike the feedBackgroundColor key used by the
     * other feed models, so the two names cannot be swapped.
     */
    @SerializedName("backgroundColour")
    @Expose
    private String backgroundColour;
    @SerializedName("websiteUrl")
    @Expose
    private String websiteUrl;
    @SerializedName("featuredButtonImageUrl")
    @Expose
    private String featuredButtonImageUrl;
    @SerializedName("featuredBackgroundImageUrl")
    @Expose
    private String featuredBackgroundImageUrl;
    @SerializedName("featuredHeading")
    @Expose
    private String featuredHeading;
    @SerializedName("featuredSubheading")
    @Expose
    private String featuredSubheading;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPreviewPhotoUrl() {
        return previewPhotoUrl;
    }

    public String getBackgroundColour() {
        return backgroundColour;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getFeaturedButtonImageUrl() {
        return featuredButtonImageUrl;
    }

    public String getFeaturedBackgroundImageUrl() {
        return featuredBackgroundImageUrl;
    }

    public String getFeaturedHeading() {
        return featuredHeading;
    }

    public String getFeaturedSubheading() {
        return featuredSubheading;
    }
}
