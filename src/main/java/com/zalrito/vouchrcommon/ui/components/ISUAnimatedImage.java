/*
 * Callback interface for per-frame and playback-finished signals from an animated image.
 */
package com.zalrito.vouchrcommon.ui.components;

public interface ISUAnimatedImage {
    public void signalOnFrame();

    public void signalPlayDone();
}
