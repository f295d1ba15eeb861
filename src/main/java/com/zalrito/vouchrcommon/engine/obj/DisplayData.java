package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;

/**
 * The type Display data.
 */
public class DisplayData {

    @SerializedName("mediaUrl")
    @Expose
    private String mediaUrl;
    @SerializedName("type")
    @Expose
    private DataDisplayItem.DataDisplayItemType type;

    /**
     * Instantiates a new Display data.
     *
     * @param mediaUrl the media url
     * @param type     the type
     */
    public DisplayData(String mediaUrl, DataDisplayItem.DataDisplayItemType type) {
        this.mediaUrl = mediaUrl;
        this.type = type;
    }

}
