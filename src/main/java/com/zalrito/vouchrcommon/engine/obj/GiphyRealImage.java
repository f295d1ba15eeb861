package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one Giphy rendition (original, fixed_height, ...): the GIF URL and its size in
 * pixels. Giphy sends width and height as numeric strings, which Gson reads into the ints; they
 * are 0 when absent.
 */
public class GiphyRealImage {
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("width")
    @Expose
    private int width;
    @SerializedName("height")
    @Expose
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
