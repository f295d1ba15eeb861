/*
 * Read-only record of one game turn from JSON, linking a voucher id and a user id to a turn state
 * string and a TurnMap, with creation and modification times held as Long values.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameTurn {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("dateModified")
    @Expose
    private Long dateModified;
    @SerializedName("dateCreated")
    @Expose
    private Long dateCreated;
    @SerializedName("voucherId")
    @Expose
    private Long voucherId;
    @SerializedName("userId")
    @Expose
    private Long userId;
    @SerializedName("turnState")
    @Expose
    private String turnState;
    /**
     * TurnMap declares no fields, so nothing inside the turnMap object in JSON is kept here.
     */
    @SerializedName("turnMap")
    @Expose
    private TurnMap turnMap;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public String getTurnState() {
        return turnState;
    }

    public TurnMap getTurnMap() {
        return turnMap;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public Long getDateModified() {
        return dateModified;
    }
}
