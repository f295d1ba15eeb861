/*
 * Callback pair announcing when a drawing begins and when it ends.
 */
package me.obbetec.doodle.gestures.creator;

public interface DoodleDrawingListener {
    void onDrawingStarted();
    void onDrawingEnded();
}
