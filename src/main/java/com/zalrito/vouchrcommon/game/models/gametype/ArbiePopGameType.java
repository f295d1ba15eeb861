/*
 * Describes a mini-game type with a four-frame animation and no difficulty levels, so its dialog
 * options are empty and it is not difficulty-selectable.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;

public class ArbiePopGameType extends GameType {

    public ArbiePopGameType() {
        super(
                "93881_voucherPilotAppTest_v",
                4,
                1,
                null,
                R.string.arbie,
                0,
                R.drawable.thumb_arbie,
                GameInfo.MiniGameType.RBC_ARBIEPOP);
    }

    /**
     * Preview starts no activity and returns at once.
     */
    @Override
    public void runPreview(Activity context) {
    }
}
