/*
 * No-op CanvasLogger that ignores every log call.
 */
package me.obbetec.doodle.draw.log;

import android.graphics.Canvas;
import android.graphics.RectF;

public class NullCanvasLogger implements CanvasLogger {
    @Override
    public void log(Canvas c, RectF view, RectF global, float scaleFactor) {}
}
