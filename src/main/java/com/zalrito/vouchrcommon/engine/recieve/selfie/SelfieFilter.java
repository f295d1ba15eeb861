/*
 * Gson-mapped server item carrying one selfie filter image URL.
 */
package com.zalrito.vouchrcommon.engine.recieve.selfie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelfieFilter {

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
