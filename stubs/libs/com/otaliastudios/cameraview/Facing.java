// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, not served) Facing: which camera is used.
package com.otaliastudios.cameraview;

public enum Facing {
    BACK, FRONT
}
