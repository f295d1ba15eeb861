/*
 * Gson-mapped source details for a merchant: a rating plus a category name and URL, each read
 * through a getter. The rating is a boxed Double, so it is null when the JSON lacks it.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SourceInfo implements Serializable {
    @Expose
    @SerializedName("rating")
    private Double rating;

    @Expose
    @SerializedName("categoryName")
    private String categoryName;

    @Expose
    @SerializedName("categoryUrl")
    private String categoryUrl;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public Double getRating() {
        return rating;
    }
}
