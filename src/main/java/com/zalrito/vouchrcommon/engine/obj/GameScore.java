/*
 * Gson model of a single game score with its date, user URI, zalrito URI and id, each exposed for
 * serialization under the names shown.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameScore {
    @SerializedName("score")
    @Expose
    public int score;
    @SerializedName("date")
    @Expose
    public long date;
    @SerializedName("userUri")
    @Expose
    public String userUri;
    @SerializedName("zalritoUri")
    @Expose
    public String zalritoUri;
    @SerializedName("id")
    @Expose
    public Long id;

    /**
     * Kept private; Gson can still call it reflectively when deserializing.
     */
    private GameScore() {

    }

    /**
     * Leaves date, userUri and id at 0, null and null.
     */
    public GameScore(int score, String zalritoUri) {
        this.score = score;
        this.zalritoUri = zalritoUri;
    }

    public Long getId() {
        return id;
    }

    public Integer getScore() {
        return score;
    }

    public long getDate() {
        return date;
    }

    public String getUserUri() {
        return userUri;
    }

    public String getZalritoUri() {
        return zalritoUri;
    }
}
