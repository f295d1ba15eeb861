// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, not served) Gesture: a touch gesture on the preview.
package com.otaliastudios.cameraview;

public enum Gesture {
    TAP, PINCH, LONG_TAP
}
