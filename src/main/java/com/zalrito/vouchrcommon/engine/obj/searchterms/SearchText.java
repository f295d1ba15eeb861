/*
 * Gson-filled search keyword with its numeric id; the id is a primitive long, so it stays 0 when
 * the JSON omits it.
 */
package com.zalrito.vouchrcommon.engine.obj.searchterms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchText {

    @SerializedName("id")
    @Expose
    private long id;

    public long getId() {
        return id;
    }

    @SerializedName("keyword")
    @Expose
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
