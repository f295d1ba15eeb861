/*
 * Wrapper for the advertisements array under its own JSON key; the list stays null, not empty,
 * when that key is absent.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertisementList {

    @SerializedName("advertisements")
    @Expose
    private List<Advertisement> advertisements = null;

    public List<Advertisement> getAdvertisements() {
        return advertisements;
    }

}
