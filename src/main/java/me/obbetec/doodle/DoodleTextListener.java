/*
 * Callbacks for text gestures: the current scale factor while scaling and when it ends, plus
 * rotation start, rotation updates through the detector, and rotation end.
 */
package me.obbetec.doodle;

import me.obbetec.doodle.gestures.rotation.RotationGestureDetector;

public interface DoodleTextListener {
    void onScaleChange(float scaleFactor);

    void onScaleEnd();
    void OnRotation(RotationGestureDetector rotationDetector);

    void onRotationStart();
    void onRotationEnd();
}
