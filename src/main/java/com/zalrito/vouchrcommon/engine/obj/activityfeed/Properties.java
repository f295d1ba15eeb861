/*
 * Game properties read from JSON, holding only a difficulty string that is null when absent.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Properties {

    @SerializedName("difficulty")
    @Expose
    private String difficulty;


    public String getDifficulty() {
        return difficulty;
    }
}
