/*
 * Callbacks for gesture drawing: finished paths, in-progress path updates, and the start and end
 * of drawing.
 */
package me.obbetec.doodle.gestures.creator;

import me.obbetec.doodle.draw.SerializablePath;

public interface GestureCreatorListener {
    void onGestureCreated(SerializablePath path);
    void onCurrentGestureChanged(SerializablePath currentGesture);
    void onDrawingStart();
    void onDrawingEnd();
}
