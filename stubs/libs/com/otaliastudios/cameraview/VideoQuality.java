// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, not served) VideoQuality: the video size asked for (kept only).
package com.otaliastudios.cameraview;

public enum VideoQuality {
    MAX_720P
}
