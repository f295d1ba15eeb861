// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, not served) GestureAction: what a mapped gesture does (kept only; the stand-in has no gestures).
package com.otaliastudios.cameraview;

public enum GestureAction {
    FOCUS_WITH_MARKER, ZOOM, EXPOSURE_CORRECTION
}
