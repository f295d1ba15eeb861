/*
 * Gson model for the images object of a Giphy entry, mapping four of its snake_case rendition keys
 * to GiphyRealImage fields; renditions absent from the JSON stay null and their getters return
 * null.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiphyImageType {
    @SerializedName("fixed_height_downsampled")
    @Expose
    protected GiphyRealImage fixedHeightDownsampled;
    @SerializedName("fixed_height")
    @Expose
    protected GiphyRealImage fixedHeight;
    @SerializedName("fixed_width_downsampled")
    @Expose
    protected GiphyRealImage fixedWidthDownsampled;
    /**
     * The full-size rendition, beside the three resized ones above.
     */
    @SerializedName("original")
    @Expose
    protected GiphyRealImage original;


    public GiphyRealImage getFixedHeightDownsampled() {
        return fixedHeightDownsampled;
    }

    public GiphyRealImage getFixedHeight() {
        return fixedHeight;
    }

    public GiphyRealImage getFixedWidthDownsampled() {
        return fixedWidthDownsampled;
    }

    public GiphyRealImage getOriginal() {
        return original;
    }

}
