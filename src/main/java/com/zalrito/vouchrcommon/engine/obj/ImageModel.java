/*
 * Plain holder for an image's URLs, original size, search text, title and border style.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.support.annotation.Nullable;

public class ImageModel {
    public String fullImageUrl;
    public String thumbUrl;
    public int height;
    public int width;
    public String searchText;
    public String title;
    /**
     * New models have no border unless a caller sets one.
     */
    public Border border = Border.NONE;

    public ImageModel() {

    }

    public ImageModel(String fullImageUrl, String thumbUrl, int originalHeight, int originalWidth,
                      @Nullable String searchText, @Nullable String title) {
        this.fullImageUrl = fullImageUrl;
        this.thumbUrl = thumbUrl;
        this.height = originalHeight;
        this.width = originalWidth;
        this.searchText = searchText;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSearchText() {
        return searchText;
    }

    /**
     * Height over width as floats: 300 high by 600 wide gives 0.5; a width of 0 gives infinity, or
     * NaN when height is also 0.
     */
    public float getRatio() {
        return (float) height / (float) width;
    }

    public enum Border {
        NONE, PADDED_ROUNDED
    }
}
