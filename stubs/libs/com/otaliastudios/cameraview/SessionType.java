// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, not served) SessionType: whether the camera is set up for pictures or video.
package com.otaliastudios.cameraview;

public enum SessionType {
    PICTURE, VIDEO
}
