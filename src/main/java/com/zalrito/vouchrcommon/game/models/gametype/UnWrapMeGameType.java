/*
 * Describes a touch mini-game with a forty-frame animation. The preview opens its game activity
 * with startActivity, so no result comes back.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;
import android.content.Intent;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.game.touch_games.unwrap.UnwrapMeGameActivity;

public class UnWrapMeGameType extends GameType {

    public UnWrapMeGameType() {
        super(
                "frame_",
                40,
                1,
                null,
                R.string.unwrap_me,
                0,
                R.drawable.thumb_unwrapme,
                GameInfo.MiniGameType.STRIP);
        // A single EASY level means the player is offered no difficulty choice.
        difficultyLevels.add(Difficulty.EASY);
    }

    @Override
    public void runPreview(Activity context) {
        Intent i = new Intent(context, UnwrapMeGameActivity.class);
        context.startActivity(i);
    }
}
