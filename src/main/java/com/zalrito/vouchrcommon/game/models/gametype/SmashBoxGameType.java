/*
 * Describes a score-based smashing mini-game with thirteen animation frames. runPreview starts its
 * game activity in preview mode with the challenge flag and a score to win from
 * getDifficultyLevelInNumber. It expects a result back under that activity's own request code.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;
import android.content.Intent;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.game.smashbox.SmashBoxyActivity;

import java.util.Arrays;

public class SmashBoxGameType extends GameType implements ScoreGameType {

    public SmashBoxGameType() {
        // The nine-argument constructor sets challengeScore to 0.
        super(
                "smash_",
                13,
                1,
                null,
                R.string.smash_box,
                0,
                R.drawable.thumb_smashbox,
                0,
                GameInfo.MiniGameType.SMASH_BOXY);
        // All four levels are offered, so the difficulty dialog shows four labels in this order.
        difficultyLevels = Arrays.asList(
                Difficulty.EASY,
                Difficulty.MEDIUM,
                Difficulty.HARD,
                Difficulty.CHALLENGE
        );
    }

    @Override
    public void runPreview(Activity context) {
        // With HARD selected this passes 30. With CHALLENGE it passes whatever setChallengeScore
        // stored, and a null selection counts as EASY, which passes 10.
        Intent j = SmashBoxyActivity.IntentBuilder.init()
                .setIsChallengeMode(isChallengeModeEnabled)
                .setScoreToWin(getDifficultyLevelInNumber(getSelectedDifficulty()))
                .setIsPreview(true)
                .create(context);
        context.startActivityForResult(j, SmashBoxyActivity.SMASH_BOXY_ACTIVITY_RESULT);
    }

    /**
     * Get the Difficulty level in NUM to display
     *
     * @return the score needed to win at the given level
     */
    @Override
    public int getDifficultyLevelInNumber(Difficulty level) {
        int difficulty;

        switch (level) {
            case HARD:
                difficulty = 30;
                break;
            case MEDIUM:
                difficulty = 20;
                break;
            case CHALLENGE:
                // Stays 0 unless setChallengeScore has been called.
                difficulty = challengeScore;
                break;
            case EASY:
            default:
                difficulty = 10;
                break;
        }

        return difficulty;
    }
}
