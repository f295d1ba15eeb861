/*
 * Gson model of one GIF entry in a Giphy response: its id, url and the rendition sizes under
 * images.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiphyImage {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("images")
    @Expose
    private GiphyImageType images;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public GiphyImageType getImages() {
        return images;
    }
}
