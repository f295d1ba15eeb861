// Stand-in for AndEngine (org.andengine, GLES2 API): RenderSurfaceView, a plain View (no GL) that paints the running scene on a
// Canvas, scaled from camera units to the view's size.
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

public class RenderSurfaceView extends View {

    private Scene mScene;
    private Camera mCamera;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public void setScene(final Scene pScene, final Camera pCamera) {
        mScene = pScene;
        mCamera = pCamera;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas pCanvas) {
        if (mScene == null) {
            return;
        }
        pCanvas.save();
        pCanvas.scale(getWidth() / mCamera.getWidth(), getHeight() / mCamera.getHeight());
        if (mScene.getBackground() != null && mScene.isBackgroundEnabled()) {
            mScene.getBackground().draw(pCanvas, mCamera);
        }
        mScene.draw(pCanvas);
        pCanvas.restore();
    }
}
