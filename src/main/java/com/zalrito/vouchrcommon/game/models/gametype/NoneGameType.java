/*
 * Represents choosing no mini-game: no animation prefix, zero frames and no slow-down, with its
 * own title and thumbnail.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

import android.app.Activity;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;

public class NoneGameType extends GameType {
    public NoneGameType() {
        super(
                null,
                0,
                0,
                null,
                R.string.none,
                0,
                R.drawable.thumb_none,
                GameInfo.MiniGameType.NONE);
    }

    /**
     * There is nothing to preview.
     */
    @Override
    public void runPreview(Activity context) {
    }
}
