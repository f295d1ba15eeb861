/*
 * One turn record read by Gson: its id, the user and voucher ids, a state string, a turn map, and
 * created and modified stamps. All the numbers are boxed Longs that stay null when absent. The
 * getters return the fields unchanged, and nothing sets them after parsing.
 */
package com.zalrito.vouchrcommon.engine.obj.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameTurn {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("userId")
    @Expose
    private Long userId;
    @SerializedName("voucherId")
    @Expose
    private Long voucherId;
    @SerializedName("turnState")
    @Expose
    private String turnState;
    /**
     * TurnMap has no fields, so the JSON under turnMap is parsed but none of its content is kept.
     */
    @SerializedName("turnMap")
    @Expose
    private TurnMap turnMap;
    /**
     * Both dates are kept as raw Long numbers and are never converted to a date type here.
     */
    @SerializedName("dateCreated")
    @Expose
    private Long dateCreated;
    @SerializedName("dateModified")
    @Expose
    private Long dateModified;

    /**
     *
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @return
     *     The userId
     */
    public Long getUserId() {
        return userId;
    }

    /**
     *
     * @return
     *     The voucherId
     */
    public Long getVoucherId() {
        return voucherId;
    }

    /**
     *
     * @return
     *     The turnState
     */
    public String getTurnState() {
        return turnState;
    }

    /**
     *
     * @return
     *     The turnMap
     */
    public TurnMap getTurnMap() {
        return turnMap;
    }

    /**
     *
     * @return
     *     The dateCreated
     */
    public Long getDateCreated() {
        return dateCreated;
    }

    /**
     *
     * @return
     *     The dateModified
     */
    public Long getDateModified() {
        return dateModified;
    }

}
