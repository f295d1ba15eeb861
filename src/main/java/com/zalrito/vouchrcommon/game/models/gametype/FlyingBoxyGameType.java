/*
 * Describes a score-based flying mini-game. runPreview builds an intent for its game activity in
 * preview mode. It passes the challenge flag and a score to win, taken from the selected
 * difficulty through getDifficultyLevelInNumber, then starts the activity expecting a result.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;
import android.content.Intent;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.game.flyingboxy.FlappyMainActivity;

import java.util.Arrays;

public class FlyingBoxyGameType extends GameType implements ScoreGameType {

    public FlyingBoxyGameType() {
        // Uses the constructor that also sets challengeScore, here to 0.
        super(
                "flying_",
                4,
                1,
                null,
                R.string.flying_boxy,
                0,
                R.drawable.thumb_flyingboxy,
                0,
                GameInfo.MiniGameType.FLAPPY_BOXY);
        difficultyLevels = Arrays.asList(
                Difficulty.EASY,
                Difficulty.MEDIUM,
                Difficulty.HARD,
                Difficulty.CHALLENGE
        );
    }

    /**
     * Returns the fully qualified class name, which serves as a string key without needing an
     * instance.
     */
    public static String getId() {
        return FlyingBoxyGameType.class
                .getName();
    }

    @Override
    public void runPreview(Activity context) {
        // Reads the difficulty through the getter, so a null selection counts as EASY and sends a
        // score to win of 1.
        Intent j = FlappyMainActivity.IntentBuilder.init()
                .setIsChallengeMode(isChallengeModeEnabled)
                .setScoreToWin(getDifficultyLevelInNumber(getSelectedDifficulty()))
                .setIsPreview(true)
                .create(context);
        context.startActivityForResult(j, FlappyMainActivity.FLAPPY_MAIN_ACTIVITY_RESULT);
    }

    @Override
    public int getDifficultyLevelInNumber(Difficulty level) {
        int difficulty;

        switch (level) {
            case HARD:
                difficulty = 7;
                break;
            case MEDIUM:
                difficulty = 4;
                break;
            case CHALLENGE:
                // Holds the value stored by setChallengeScore, or 0 if it was never set.
                difficulty = challengeScore;
                break;
            case EASY:
            default:
                difficulty = 1;
                break;
        }

        return difficulty;
    }
}
