package com.zalrito.vouchrcommon.game.flyingboxy;

import android.app.Activity;
import android.graphics.Point;

import com.zalrito.vouchrcommon.util.ViewUtil;

/**
 * The games use a camera of fixed height and let its width follow the screen, so the scene fills
 * the screen without stretching.
 */
public class ScreenSizeHelper {

    /**
     * Camera width that keeps the window's aspect ratio for the given camera height. For example a
     * 1080x1920 window and a height of 800 give 450.
     */
    public static float calculateScreenWidth(Activity activity, float cameraHeight) {
        Point windowSize = ViewUtil.getWindowSize(activity);
        return cameraHeight * windowSize.x / windowSize.y;
    }
}
