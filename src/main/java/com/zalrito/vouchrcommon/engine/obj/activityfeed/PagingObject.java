package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging links of a feed or wallet page, the "pagingObject" that PagingItem also reads. prev is
 * the server-built URL of the following (older) page, carrying the "after" parameter; it is null
 * on the last page.
 */
public class PagingObject {

    @SerializedName("prev")
    @Expose
    private String prev;

    public String getPrev() {
        return prev;
    }
}
