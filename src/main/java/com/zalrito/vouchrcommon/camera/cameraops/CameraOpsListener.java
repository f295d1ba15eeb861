/*
 * Callback for camera results: a bitmap, an image URI, a GIF as SimpleMedia, or a cancellation.
 */
package com.zalrito.vouchrcommon.camera.cameraops;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;

public interface CameraOpsListener {
    void onBitmapReceived(Bitmap bitmap);
    void onImageReceived(Uri uri);
    void onGifReceived(SimpleMedia media);
    void onCancel();
}
