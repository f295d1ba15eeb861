/*
 * Callback contract for logging a canvas along with its view and global rectangles and a scale
 * factor.
 */
package me.obbetec.doodle.draw.log;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface CanvasLogger {
    void log(Canvas c, RectF view, RectF global, float scaleFactor);
}
