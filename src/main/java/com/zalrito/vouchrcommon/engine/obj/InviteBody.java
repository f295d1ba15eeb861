/*
 * Gson body that serializes the given list of ids under the key "ids".
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteBody {

    @SerializedName("ids")
    @Expose
    private List<Long> ids;

    public InviteBody(List<Long> ids) {
        this.ids = ids;
    }
}
