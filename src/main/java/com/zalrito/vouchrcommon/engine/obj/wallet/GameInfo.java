/*
 * Gson-filled game state: a type string, a version, opaque properties, a challenge score and a
 * pending turn count. The numbers are boxed Longs, so a missing key gives null rather than 0, and
 * callers must check for null before unboxing.
 */
package com.zalrito.vouchrcommon.engine.obj.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameInfo {

    @SerializedName("gameType")
    @Expose
    private String gameType;
    @SerializedName("version")
    @Expose
    private Long version;
    /**
     * Properties declares no fields, so any JSON object that arrives here is read into an empty
     * instance and its contents are dropped.
     */
    @SerializedName("properties")
    @Expose
    private Properties properties;
    @SerializedName("challengeScore")
    @Expose
    private Long challengeScore;
    @SerializedName("pendingTurnCount")
    @Expose
    private Long pendingTurnCount;

    /**
     *
     * @return
     *     The gameType
     */
    public String getGameType() {
        return gameType;
    }

    /**
     *
     * @return
     *     The version
     */
    public Long getVersion() {
        return version;
    }

    /**
     *
     * @return
     *     The properties
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     *
     * @return
     *     The challengeScore
     */
    public Long getChallengeScore() {
        return challengeScore;
    }

    /**
     *
     * @return
     *     The pendingTurnCount
     */
    public Long getPendingTurnCount() {
        return pendingTurnCount;
    }
}
