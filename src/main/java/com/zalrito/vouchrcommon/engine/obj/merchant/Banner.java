/*
 * A Gson-mapped promotional banner with a heading, two image URLs and an action string. Each field
 * is bound to the JSON key of the same name and read through a getter.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {
    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("buttonImageUrl")
    private String buttonImageUrl;

    @Expose
    @SerializedName("backgroundImageUrl")
    private String backgroundImageUrl;

    @Expose
    @SerializedName("action")
    private String action;

    public String getHeading() {
        return heading;
    }

    public String getButtonImageUrl() {
        return buttonImageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public Uri getAction() {
        // No Uri is stored. Each call parses the raw action string again.
        return Uri.parse(action);
    }
}
