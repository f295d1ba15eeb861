/*
 * Declares one no-argument callback, pictureDone, for listeners to implement.
 */
package com.zalrito.vouchrcommon.camera;

public interface SaveImageTaskListener {
    void pictureDone();
}
