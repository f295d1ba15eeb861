/*
 * Holds the shared model for a selectable mini-game: animation frame info, title and thumbnail
 * resources, the mini-game kind, the difficulty levels it offers and the player's current choice.
 * Subclasses fill these fields through one of the two constructors, may replace difficultyLevels,
 * and implement runPreview to launch their game. getDialogOptions turns the offered levels into
 * localized labels, and setSelectedDifficulty(String) maps such a label back to a level. Equality
 * and hashing use only the title resource.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * A base type that all GameTypes should inherit from.
 * <p>
 * To create a new GameType,
 * step 1: create a new class that extends com.zalrito.vouchrcommon.game.models.gametype.GameType
 * step 2: assign values to the super() constructor
 * step 3: Implement the runPreview function
 */
@Deprecated
public abstract class GameType implements Serializable {

    public static final int ACTIVITY_RESULT_WON = 100;
    public static final int ACTIVITY_RESULT_BEGGED = 101;
    @DrawableRes
    protected int cardImageRes;
    protected String animationFilePrefix;
    protected int numberOfFrames;
    protected double slowDownPercentage;
    protected String selectedDifficultyLevel;
    @StringRes
    protected int cardTitleResId;
    @DrawableRes
    protected int thumbResId;
    protected long seed;
    protected GameInfo.MiniGameType miniGame;
    /**
     * Starts empty and mutable. Subclasses either add to it or swap in a fixed-size list, and an
     * empty list gives no dialog options.
     */
    protected List<Difficulty> difficultyLevels = new ArrayList();
    /**
     * EASY is the default when nothing else is chosen.
     */
    protected Difficulty selectedDifficulty = Difficulty.EASY;
    /**
     * Target score used by score-based types for the CHALLENGE level; the eight-argument
     * constructor leaves it at 0.
     */
    protected int challengeScore;
    /**
     * Read by subclass previews to start the game in challenge mode.
     */
    protected boolean isChallengeModeEnabled;

    public GameType() {
    }

    public GameType(String prefix, int nFrames, double slow, String difficulty, @StringRes int titleResourceId, @DrawableRes int cardImageRes, @DrawableRes int thumbResourceId, int challengeScore, GameInfo.MiniGameType miniGame) {
        animationFilePrefix = prefix;
        numberOfFrames = nFrames;
        slowDownPercentage = slow;
        selectedDifficultyLevel = difficulty;
        cardTitleResId = titleResourceId;
        this.cardImageRes = cardImageRes;
        thumbResId = thumbResourceId;
        this.miniGame = miniGame;
        this.challengeScore = challengeScore;
    }

    /**
     * Same as the other constructor, except that challengeScore keeps its default of 0.
     */
    public GameType(String prefix, int nFrames, double slow, String difficulty, @StringRes int titleResourceId, @DrawableRes int cardImageRes, @DrawableRes int thumbResourceId, GameInfo.MiniGameType miniGame) {
        animationFilePrefix = prefix;
        numberOfFrames = nFrames;
        slowDownPercentage = slow;
        selectedDifficultyLevel = difficulty;
        cardTitleResId = titleResourceId;
        this.cardImageRes = cardImageRes;
        thumbResId = thumbResourceId;
        this.miniGame = miniGame;
    }

    /**
     * Maps each offered level, in list order, to its string resource and collects the labels into
     * an array of the same size. For example, [EASY, MEDIUM] gives two labels. The blocking call
     * runs synchronously over the in-memory list.
     */
    public String[] getDialogOptions(Resources res) {
        // map maps a GameType.Difficulty into a String by getting the string from the strings.xml file
        return Observable.from(difficultyLevels).map(new Func1<Difficulty, String>() {
            @Override
            public String call(Difficulty s) {
                return res.getString(s.stringId);
            }
        }).toList() // from enum list to string list
                .toBlocking()
                .first()
                .toArray(new String[difficultyLevels.size()]);
    }

    public String getAnimationFilePrefix() {
        return animationFilePrefix;
    }

    public int getNumberOfFrames() {
        return numberOfFrames;
    }

    public abstract void runPreview(Activity context);

    public double getSlowDownPercentage() {
        return slowDownPercentage;
    }

    @StringRes
    public int getCardTitleResId() {
        return cardTitleResId;
    }

    public Difficulty getSelectedDifficulty() {
        // setSelectedDifficulty(Difficulty) accepts null, so the getter restores EASY and stores
        // it.
        if (selectedDifficulty == null) {
            selectedDifficulty = Difficulty.EASY;
        }

        return selectedDifficulty;
    }

    public void setSelectedDifficulty(Difficulty selectedDifficulty) {
        this.selectedDifficulty = selectedDifficulty;
    }

    /**
     * Compares the label, ignoring case, against every level's string from the app context, not
     * only the offered ones. If several levels match, the last one wins; if none match, the
     * selection is left unchanged.
     */
    public void setSelectedDifficulty(String selectedDifficulty) {
        for (GameType.Difficulty d : GameType.Difficulty.values()) {
            if (selectedDifficulty.equalsIgnoreCase(Engine.getAppContext().getString(d.stringId))) {
                this.selectedDifficulty = d;
            }
        }
    }

    /**
     * With one level or none, the player has nothing to choose.
     */
    public boolean isDifficultySelectable() {
        return difficultyLevels.size() > 1;
    }

    @DrawableRes
    public int getThumbResId() {
        return thumbResId;
    }

    public int getCardImageRes() {
        return cardImageRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameType gameType = (GameType) o;

        return cardTitleResId == gameType.cardTitleResId;

    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only the title resource.
        return cardTitleResId;
    }

    public int getChallengeScore() {
        return challengeScore;
    }

    public void setChallengeScore(int challengeScore) {
        this.challengeScore = challengeScore;
    }

    public GameInfo.MiniGameType getMiniGame() {
        return miniGame;
    }

    public List<Difficulty> getDifficultyLevels() {
        return difficultyLevels;
    }

    public boolean isChallengeModeEnabled() {
        return isChallengeModeEnabled;
    }

    public void setChallengeModeEnabled(boolean challengeModeEnabled) {
        isChallengeModeEnabled = challengeModeEnabled;
    }

    public enum Difficulty {
        EASY(R.string.easy, 0),
        MEDIUM(R.string.medium, 1),
        HARD(R.string.hard, 2),
        CHALLENGE(R.string.challenge, 3);

        public int stringId;
        /**
         * Numeric code for each level, 0 to 3 in declaration order, kept separate from the dialog
         * strings.
         */
        public int serverValue;

        Difficulty(@StringRes int stringId, int serverValue) {
            this.stringId = stringId;
            this.serverValue = serverValue;
        }

        public int getStringResource() {
            return stringId;
        }
    }
}
