/*
 * Holds one "url" string that Gson fills from JSON, and getUrl returns it unchanged.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZalritoShareUrl {

    @Expose
    @SerializedName("url")
    private String url;


    public String getUrl() {
        return url;
    }

}
