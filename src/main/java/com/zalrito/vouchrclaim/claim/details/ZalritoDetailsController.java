package com.zalrito.vouchrclaim.claim.details;

import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;

/**
 * Gives its callers the zalrito ID and the camera ops manager.
 */
public interface ZalritoDetailsController
{
    long getZalritoId();
    CameraOpsManager getCameraOpsManger();
}
