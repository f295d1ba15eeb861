/*
 * Describes the dare mini-game, with a single-frame animation, no difficulty levels and a stamp
 * image as its thumbnail.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;

public class DareGameType extends GameType {
    public DareGameType() {
        super(
                "daregame_",
                1,
                1,
                null,
                R.string.i_dare_you,
                0,
                R.drawable.envelopestamp_dare,
                GameInfo.MiniGameType.DARE);
    }

    /**
     * Preview starts no activity and returns at once.
     */
    @Override
    public void runPreview(Activity context) {
    }
}
