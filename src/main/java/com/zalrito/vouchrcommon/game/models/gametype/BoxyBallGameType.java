/*
 * Describes a score-based mini-game whose preview runs as an HTML game. runPreview picks claim or
 * challenge mode from the inherited challenge flag and reads the current user's photo if a profile
 * exists. It turns the selected difficulty into a target score through getDifficultyLevelInNumber
 * and starts the game activity, expecting a result back.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;
import android.content.Intent;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;

import java.util.Arrays;

public class BoxyBallGameType extends GameType implements ScoreGameType {

    public BoxyBallGameType() {
        super(
                "boxyball_",
                14,
                1,
                null,
                R.string.boxy_ball,
                0,
                R.drawable.thumb_boxyball,
                GameInfo.MiniGameType.BOXY_BALL);
        // A fixed-size list whose order sets the order of the getDialogOptions labels.
        difficultyLevels = Arrays.asList(
                Difficulty.EASY,
                Difficulty.MEDIUM,
                Difficulty.HARD,
                Difficulty.CHALLENGE
        );
    }

    @Override
    public void runPreview(Activity context) {
        HTMLGameActivity.GameConfig.MODE mode = HTMLGameActivity.GameConfig.MODE.CLAIM;
        if (isChallengeModeEnabled) {
            mode = HTMLGameActivity.GameConfig.MODE.CHALLENGE;
        }
        // Stays null when no profile is loaded, and that null is passed into the game config.
        String myPhotoUrl = null;
        if (Engine.userManager().getMyProfile() != null) {
            myPhotoUrl = Engine.userManager()
                    .getMyProfile()
                    .getPhotoUrl();
        }
        Intent j = HTMLGameActivity.IntentBuilder.initLocalBoxyBall(
                new HTMLGameActivity.GameConfig(getDifficultyLevelInNumber(selectedDifficulty), mode, myPhotoUrl),
                321423L
        ).create(context);
        context.startActivityForResult(j, HTMLGameActivity.HTML_MAIN_ACTIVITY_RESULT);
    }

    @Override
    public int getDifficultyLevelInNumber(Difficulty level) {
        int difficulty;

        switch (level) {
            case HARD:
                difficulty = 10;
                break;
            case MEDIUM:
                difficulty = 6;
                break;
            case CHALLENGE:
                // This type's constructor sets no challenge score, so CHALLENGE yields 0 until
                // setChallengeScore is called; for example, after setChallengeScore(12) it yields
                // 12.
                difficulty = challengeScore;
                break;
            case EASY:
            default:
                difficulty = 3;
                break;
        }

        return difficulty;
    }
}
