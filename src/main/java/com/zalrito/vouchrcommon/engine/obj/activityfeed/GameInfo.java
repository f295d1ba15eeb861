/*
 * Game details read from JSON: a type name, version, a Properties object and a game state, with
 * setters for all but the state. The state getter replaces null with UNKNOWN, so callers never
 * receive null from it.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameInfo {

    @SerializedName("gameType")
    @Expose
    private String gameType;
    @SerializedName("version")
    @Expose
    private Long version;
    @SerializedName("properties")
    @Expose
    private Properties properties;
    @SerializedName("gameState")
    @Expose
    private GameState gameState;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * A missing gameState key leaves the field null; for example, a response with only gameType
     * and version yields UNKNOWN here.
     */
    public GameState getGameState() {
        return gameState == null ? GameState.UNKNOWN : gameState;
    }

    public static enum GameState {
        ACCEPTED,
        REJECTED,
        PENDING,
        BEG_FOR_MERCY,
        NONE,
        UNKNOWN
    }
}
