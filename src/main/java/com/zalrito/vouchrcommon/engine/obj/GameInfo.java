/*
 * Describes the mini-game attached to an item: its game type, a format version, two scores and a
 * string map of extra properties such as difficulty or a dare message. It is built from a GameType
 * or from JSON, and toJSON writes it back. Each constructor first fills a static registry mapping
 * MiniGameType values to GameType models, which MiniGameType.getGameTypeModel later reads.
 * Difficulty and the score needed to win are worked out on demand from the properties map and
 * challengeScore.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.game.models.gametype.ArbiePopGameType;
import com.zalrito.vouchrcommon.game.models.gametype.BoxyBallGameType;
import com.zalrito.vouchrcommon.game.models.gametype.DareGameType;
import com.zalrito.vouchrcommon.game.models.gametype.FlyingBoxyGameType;
import com.zalrito.vouchrcommon.game.models.gametype.GameType;
import com.zalrito.vouchrcommon.game.models.gametype.NoneGameType;
import com.zalrito.vouchrcommon.game.models.gametype.SmashBoxGameType;
import com.zalrito.vouchrcommon.game.models.gametype.TickleMeGameType;
import com.zalrito.vouchrcommon.game.models.gametype.UnWrapMeGameType;
import com.zalrito.vouchrcommon.util.ParseUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfo extends JSONItem<GameInfo> {

    private int challengeScore;
    private int claimerScore;
    private int version;
    private MiniGameType miniGameType;
    private HashMap<String, String> properties;
    /**
     * Shared by every instance; each constructor re-puts the same entries, so later registrations
     * of a type replace earlier ones.
     */
    private static HashMap<MiniGameType, GameType> registeredGames = new HashMap<MiniGameType, GameType>();

    public GameInfo(GameType zalrito){
        registerGame(MiniGameType.NONE, new NoneGameType());
        registerGame(MiniGameType.BOXY_BALL, new BoxyBallGameType());
        registerGame(MiniGameType.FLAPPY_BOXY, new FlyingBoxyGameType());
        registerGame(MiniGameType.SMASH_BOXY, new SmashBoxGameType());
        registerGame(MiniGameType.TICKLE, new TickleMeGameType());
        registerGame(MiniGameType.STRIP, new UnWrapMeGameType());
        registerGame(MiniGameType.RBC_ARBIEPOP, new ArbiePopGameType());
        registerGame(MiniGameType.DARE, new DareGameType());
        // DEFAULT_GAME is NONE, so this call replaces the NONE entry just added rather than adding
        // a ninth key.
        registerGame(MiniGameType.DEFAULT_GAME, new NoneGameType());

        // Only the game type is taken from the argument; version and both scores stay 0 and
        // properties stays null until setGameDifficulty creates the map.
        if (zalrito != null && zalrito.getMiniGame() != null) {
            miniGameType = zalrito.getMiniGame();
        } else {
            miniGameType = MiniGameType.DEFAULT_GAME;
        }
    }

    public GameInfo(JSONObject jsonObj) {
        registerGame(MiniGameType.NONE, new NoneGameType());
        registerGame(MiniGameType.BOXY_BALL, new BoxyBallGameType());
        registerGame(MiniGameType.FLAPPY_BOXY, new FlyingBoxyGameType());
        registerGame(MiniGameType.SMASH_BOXY, new SmashBoxGameType());
        registerGame(MiniGameType.TICKLE, new TickleMeGameType());
        registerGame(MiniGameType.STRIP, new UnWrapMeGameType());
        registerGame(MiniGameType.RBC_ARBIEPOP, new ArbiePopGameType());
        registerGame(MiniGameType.DARE, new DareGameType());
        registerGame(MiniGameType.DEFAULT_GAME, new NoneGameType());

        version = intForKeyFromJsonObj("version", jsonObj);

        // An unrecognized gameType string falls back to DEFAULT_GAME inside MiniGameType.get.
        if (jsonObj.has("gameType")) {
            miniGameType = MiniGameType.get(jsonObj.optString("gameType"));
        } else {
            miniGameType = MiniGameType.DEFAULT_GAME;
        }

        // Created even when the JSON has no properties, so this constructor leaves a map in place.
        properties = new HashMap<>();
        // Any failure while copying properties is printed and swallowed; entries copied before it
        // are kept and the score fields below are still read.
        try {
            if (jsonObj.has("properties")) {
                Iterator<String> keysItr = jsonObj.getJSONObject("properties").keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    String value = jsonObj.getJSONObject("properties").getString(key);
                    properties.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        challengeScore = intForKeyFromJsonObj("challengeScore", jsonObj);
        claimerScore = intForKeyFromJsonObj("claimerScore", jsonObj);
    }


    @Override
    public GameInfo fromJSON(JSONObject jsonObj) {
        return new GameInfo(jsonObj);
    }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("version", version);
            // Zero scores are left out of the JSON; version and gameType are always written.
            if (challengeScore != 0) {
                jsonObj.put("challengeScore", challengeScore);
            }
            if (claimerScore != 0) {
                jsonObj.put("claimerScore", claimerScore);
            }
            jsonObj.put("gameType", miniGameType.getType());
            if (properties != null) {
                jsonObj.put("properties", new JSONObject(properties));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public static void registerGame(MiniGameType miniGameType, GameType gameType) {
        registeredGames.put(miniGameType, gameType);
    }

    public MiniGameType getGameType() { return miniGameType; }

    public int getVersion() {return version; }

    /**
     * CHALLENGE needs one point more than the stored score: with challengeScore 10 the result is
     * 11 on CHALLENGE and 10 on any other difficulty.
     */
    public int getScoreToWin() { return getGameDifficulty() == GameDifficulty.CHALLENGE ? challengeScore + 1 : challengeScore; }

    public int getClaimerScore() { return claimerScore; }

    /**
     * Parses the difficulty property as an integer and passes its decimal text, in the same form
     * as the serialized names "0" to "3" on GameDifficulty, to ParseUtil.parseEnum with EASY as
     * fallback; "03" becomes "3". A non-numeric value makes Integer.parseInt throw
     * NumberFormatException, while a missing property or map gives EASY.
     */
    public GameDifficulty getGameDifficulty() {
        GameDifficulty difficulty;
        if (properties != null && properties.containsKey("difficulty")) {
            int difficulty1 = Integer.parseInt(properties.get("difficulty"));
            difficulty = ParseUtil.parseEnum(String.valueOf(difficulty1), GameDifficulty.EASY);
        } else {
            difficulty = GameDifficulty.EASY;
        }
        return difficulty;
    }
    /**
     * Stores the number as text, creating the map if this instance was built from a GameType.
     */
    public void setGameDifficulty(int difficulty) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put("difficulty", Integer.toString(difficulty));
    }

    public String getDareMessage() {
        return properties != null ? properties.get("dareMessage") : null;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }


    /**
     * Equality is identity only; the constant hashCode below is consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    @Override
    public int hashCode() {
        return -1;
    }


    public enum GameDifficulty {
        @SerializedName("0") EASY,
        @SerializedName("1") MEDIUM,
        @SerializedName("2") HARD,
        @SerializedName("3") CHALLENGE;
    }

    /**
     * Each constant carries the string used for gameType in JSON; get maps such a string back to
     * its constant.
     */
    public enum MiniGameType {
        NONE("MINI_GAME_NO_GAME"),
        TICKLE("MINI_GAME_TICKLE"),
        STRIP("MINI_GAME_STRIP"),
        FLAPPY_BOXY("MINI_GAME_FLAPPYBOXXIE"),
        BOXY_BALL("MINI_GAME_BOXY_BALL"),
        SMASH_BOXY("MINI_GAME_SMASH_BOX"),
        RBC_ARBIEPOP("MINI_GAME_RBC_ARBIEPOP"),
        DARE("MINI_GAME_DARE")
        ;

        private String _type;
        /**
         * Static, not final and set to NONE, so it is an alias for NONE rather than a separate
         * constant.
         */
        public static MiniGameType DEFAULT_GAME = NONE;

        MiniGameType(String type) {
            _type = type;
        }

        private static final Map<String, MiniGameType> _stringLookup = new HashMap<String, MiniGameType>();

        static {
            for (MiniGameType en : values()) {
                _stringLookup.put(en._type, en);
            }
        }

        /**
         * Unknown strings, including null, give DEFAULT_GAME instead of failing.
         */
        public static MiniGameType get(String type) {
            MiniGameType miniGameType = _stringLookup.get(type);
            if (miniGameType ==null) miniGameType = DEFAULT_GAME;

            return miniGameType;
        }

        public String getType() {
            return _type;
        }

        /**
         * Looks up the model registered through GameInfo.registerGame; if none is registered a
         * fresh NoneGameType is returned.
         */
        @Nullable
        public GameType getGameTypeModel() {
            GameType type = registeredGames.get(this);
            if (type == null) {
                return new NoneGameType();
            }
            return type;
        }

        /**
         * Returns the thumbnail resource id supplied by the model from getGameTypeModel.
         */
        @DrawableRes
        public int getThumbnailDrawable() {
            GameType gameTypeModel = getGameTypeModel();
            if (gameTypeModel == null) {
                return R.drawable.thumb_none;
            } else {
                return gameTypeModel.getThumbResId();
            }
        }
    }


}
