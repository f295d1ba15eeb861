/*
 * Models one difficulty option for a mini game: a numeric score, a level label and a named tier.
 * It is filled by Gson from JSON, from a parcel, or by converting a GameInfo difficulty. The
 * conversion constructor picks the tier and, for score-based game types, asks the game type model
 * for the score that tier needs. getName never returns null because it falls back to NORMAL, and
 * the parcel methods write and read the three fields in the same order.
 */
package com.zalrito.vouchrcommon.engine.obj.games;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.game.models.gametype.GameType;
import com.zalrito.vouchrcommon.game.models.gametype.ScoreGameType;

public class Difficulty implements Parcelable{

    @SerializedName("score")
    private int score;
    @SerializedName("level")
    private String level;
    @SerializedName("name")
    private Name name;

    /**
     * Instantiates a new Difficulty.
     */
    public Difficulty(){}

    /**
     * Maps each GameInfo difficulty to both the local Name and the GameType.Difficulty used for
     * scoring. An unmatched value leaves name null, so getName reports NORMAL, while diff keeps
     * its EASY default, so a ScoreGameType still gets the EASY score.
     */
    public Difficulty(GameInfo.GameDifficulty gameDifficulty, GameType gameType){
        GameType.Difficulty diff = GameType.Difficulty.EASY;
        switch (gameDifficulty){
            case EASY:
                name = Difficulty.Name.EASY;
                diff = GameType.Difficulty.EASY;
                break;
            case MEDIUM:
                diff = GameType.Difficulty.MEDIUM;
                name = Difficulty.Name.MEDIUM;
                break;
            case HARD:
                diff = GameType.Difficulty.HARD;
                name = Difficulty.Name.HARD;
                break;
            case CHALLENGE:
                diff = GameType.Difficulty.CHALLENGE;
                name = Difficulty.Name.CHALLENGE;
                break;
            default:
                break;
        }

        // For a game type that is not a ScoreGameType, score stays 0.
        if(gameType instanceof ScoreGameType){
            score = ((ScoreGameType) gameType).getDifficultyLevelInNumber(diff);
        }
    }

    /**
     * Gets score.
     *
     * @return the score
     */
    public int getScore() {
        return score;
    }

    /**
     * Sets score.
     *
     * @param score the score
     */
    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Gets level.
     *
     * @return the level
     */
    public String getLevel() {
        return level;
    }

    /**
     * Gets name.
     * Always returns a defined difficulty
     * @return the name
     */
    public Name getName() {
        // The conversion constructor never assigns NORMAL itself, so NORMAL appears only through
        // this fallback or through JSON and parcel data.
        return name == null ? Name.NORMAL : name;
    }

    @Override
    public String toString() {
        return "Difficulty{" +
                "score = '" + score + '\'' +
                ",level = '" + level + '\'' +
                ",name = '" + name + '\'' +
                "}";
    }

    /**
     * Each tier carries a string resource for display; NORMAL and MEDIUM share the same resource,
     * so they show the same label.
     */
    public enum Name {
        EASY(R.string.easy),
        NORMAL(R.string.medium),
        MEDIUM(R.string.medium),
        HARD(R.string.hard),
        CHALLENGE(R.string.challenge);

        public int stringId;

        Name(@StringRes int stringId){
            this.stringId = stringId;
        }

        public int getStringResource(){
            return stringId;
        }
    }



    /**
     * Must read in exactly the order writeToParcel writes: score, level, name. name goes through
     * writeValue and readValue, which carry a null name as well as an enum value.
     */
    protected Difficulty(Parcel in) {
        score = in.readInt();
        level = in.readString();
        name = (Name) in.readValue(Name.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
        dest.writeString(level);
        dest.writeValue(name);
    }

    /**
     * Android uses this to rebuild a Difficulty from a parcel; ZalritoGameInfo's
     * createTypedArrayList call uses it for the difficulty list.
     */
    @SuppressWarnings("unused")
    public static final Creator<Difficulty> CREATOR = new Creator<Difficulty>() {
        @Override
        public Difficulty createFromParcel(Parcel in) {
            return new Difficulty(in);
        }

        @Override
        public Difficulty[] newArray(int size) {
            return new Difficulty[size];
        }
    };
}
