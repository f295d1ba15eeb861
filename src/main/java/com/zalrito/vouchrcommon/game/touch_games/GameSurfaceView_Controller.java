/*
 * Per-game logic the surface view drives each frame and shuts down on detach.
 */
package com.zalrito.vouchrcommon.game.touch_games;

import android.graphics.Canvas;

public interface GameSurfaceView_Controller {
    void shutDown();

    void updateCanvas(Canvas canvas);

    void updateAnimationGameState(long currentTimeMillis);
}
