/*
 * Describes a touch mini-game with a sixteen-frame animation. Its preview opens the game activity
 * without waiting for a result.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;
import android.content.Intent;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.game.touch_games.tickle.TickleMeGameActivity;

public class TickleMeGameType extends GameType {

    public TickleMeGameType() {
        super(
                "tickleme01_",
                16,
                1,
                null,
                R.string.tickle_me,
                0,
                R.drawable.thumb_tickleme,
                GameInfo.MiniGameType.TICKLE);
        // Adds to the base class's mutable list. With only EASY, isDifficultySelectable is false
        // and the dialog has one label.
        difficultyLevels.add(Difficulty.EASY);
    }

    @Override
    public void runPreview(Activity context) {
        Intent i = new Intent(context, TickleMeGameActivity.class);
        context.startActivity(i);
    }
}
