// Stand-in for AndEngine (org.andengine, GLES2 API): Camera, keeps its size in scene units and the per-frame onUpdate hook.
package org.andengine.engine.camera;

public class Camera {

    private final float mWidth;
    private final float mHeight;

    /** The stand-in camera does not move, so pX and pY are not kept. */
    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /** Called once per engine frame, before the scene is updated. */
    public void onUpdate(final float pSecondsElapsed) {
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
