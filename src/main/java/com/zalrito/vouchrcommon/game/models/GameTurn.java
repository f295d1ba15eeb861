/*
 * Gson model of one game turn, made of a user, a voucher, a state and a string map. id and the two
 * timestamps are set only when a turn is read from JSON. The public constructor leaves them null.
 */
package com.zalrito.vouchrcommon.game.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GameTurn {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("userId")
    private Long userId;

    @Expose
    @SerializedName("voucherId")
    private Long voucherId;

    @Expose
    @SerializedName("turnState")
    private TurnState turnState;

    @Expose
    @SerializedName("turnMap")
    private HashMap<String, String> turnMap;

    @Expose
    @SerializedName("dateCreated")
    private Long dateCreated;

    @Expose
    @SerializedName("dateModified")
    private Long dateModified;

    /**
     * Gson can use this private no-argument constructor to create instances when deserializing.
     */
    private GameTurn() {
    }

    public GameTurn(Long userId, Long voucherId, TurnState turnState,
            HashMap<String, String> turnMap) {
        this.userId = userId;
        this.voucherId = voucherId;
        this.turnState = turnState;
        this.turnMap = turnMap;
    }

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public TurnState getTurnState() {
        return turnState;
    }

    public HashMap<String, String> getTurnMap() {
        return turnMap;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public Long getDateModified() {
        return dateModified;
    }

    /**
     * Gson writes and reads these constants by name, for example "PENDING", unless it is
     * configured otherwise.
     */
    public enum TurnState {
        PENDING,
        ACCEPTED,
        REJECTED
    }
}
