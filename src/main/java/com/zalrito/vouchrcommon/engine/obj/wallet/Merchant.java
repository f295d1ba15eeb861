/*
 * Merchant display data read by Gson: an id, a name, a website URL, several image URLs, a
 * background colour string and featured heading texts. Every field is private and has only a
 * getter, so an instance is fixed once parsed, and any key absent from the JSON leaves its field
 * null. No URL or colour value is checked or parsed here; callers get the raw strings.
 */
package com.zalrito.vouchrcommon.engine.obj.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Merchant {

    /**
     * The id is a boxed Long that is null when missing, so comparing merchants by getId() needs a
     * null check.
     */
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
     * Kept as the raw string from the JSON; converting it to a colour, and handling a bad or empty
     * value, is left to the caller.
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
    /**
     * The featured image, heading and subheading fields are filled only when the JSON carries
     * those keys; otherwise they stay null.
     */
    @SerializedName("featuredBackgroundImageUrl")
    @Expose
    private String featuredBackgroundImageUrl;
    @SerializedName("featuredHeading")
    @Expose
    private String featuredHeading;
    @SerializedName("featuredSubheading")
    @Expose
    private String featuredSubheading;

    /**
     *
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return
     *     The photoUrl
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     *
     * @return
     *     The previewPhotoUrl
     */
    public String getPreviewPhotoUrl() {
        return previewPhotoUrl;
    }

    /**
     *
     * @return
     *     The backgroundColour
     */
    public String getBackgroundColour() {
        return backgroundColour;
    }

    /**
     *
     * @return
     *     The websiteUrl
     */
    public String getWebsiteUrl() {
        return websiteUrl;
    }

    /**
     *
     * @return
     *     The featuredButtonImageUrl
     */
    public String getFeaturedButtonImageUrl() {
        return featuredButtonImageUrl;
    }

    /**
     *
     * @return
     *     The featuredBackgroundImageUrl
     */
    public String getFeaturedBackgroundImageUrl() {
        return featuredBackgroundImageUrl;
    }

    /**
     *
     * @return
     *     The featuredHeading
     */
    public String getFeaturedHeading() {
        return featuredHeading;
    }

    /**
     *
     * @return
     *     The featuredSubheading
     */
    public String getFeaturedSubheading() {
        return featuredSubheading;
    }

}
