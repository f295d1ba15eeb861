// Stand-in for AndEngine (org.andengine, GLES2 API): EngineOptions, keeps orientation, camera and audio options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    /**
     * pFullscreen and pResolutionPolicy are dropped in this stub; AndEngine keeps both.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
