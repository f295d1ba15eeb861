/*
 * Top-level Gson model of a Giphy response, exposing the data array as a list of GiphyImage
 * entries; null if data is absent.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiphyResponse {
    @SerializedName("data")
    @Expose
    private List<GiphyImage> giphyImagesList;

    public List<GiphyImage> getGiphyImagesList() {
        return giphyImagesList;
    }
}
