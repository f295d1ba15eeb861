// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, not served) CameraListener: receives the
// pictures and videos a CameraView takes, on the main thread. Both callbacks do nothing by default.
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {

    /**
     * @param jpeg the picture as JPEG bytes
     */
    public void onPictureTaken(byte[] jpeg) {
    }

    public void onVideoTaken(File video) {
    }
}
