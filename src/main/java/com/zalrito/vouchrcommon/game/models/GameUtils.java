/*
 * Tests whether a touch falls inside the sprite's hit area, which is the animation rectangle
 * shrunk by the game type's margin ratios.
 */
package com.zalrito.vouchrcommon.game.models;

import android.graphics.Rect;
import android.view.MotionEvent;

public class GameUtils {

    public static boolean isEventInsideSprite(MotionEvent event, Rect animationRectangle, GameData gameData) {
        float eventX = event.getX();
        float eventY = event.getY();

        // Example: top 100, height 200 and STRIP ratios 0.40 and 0.20 give bounds 180 and 260. The
        // comparisons are strict, so a touch exactly on a bound counts as outside.
        double topBound = animationRectangle.top + (animationRectangle.height() * gameData.getTopSpaceRatio());
        double bottomBound = animationRectangle.top + (animationRectangle.height() * (1 - gameData.getBottomSpaceRatio()));

        double leftBound = animationRectangle.left + (animationRectangle.width() * gameData.getLeftSpaceRatio());
        double rightBound = animationRectangle.left + (animationRectangle.width() * (1 - gameData.getRightSpaceRatio()));

        return eventX > leftBound && eventX < rightBound && eventY > topBound && eventY < bottomBound;
    }
}
