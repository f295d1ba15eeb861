// Stand-in for AndEngine (org.andengine, GLES2 API): Background, keeps its colour and the per-frame onUpdate hook; draw fills the canvas.
package org.andengine.entity.scene.background;

import android.graphics.Canvas;
import android.graphics.Color;

import org.andengine.engine.camera.Camera;

public class Background {

    private final int mColor;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        mColor = Color.rgb(Math.round(pRed * 255), Math.round(pGreen * 255), Math.round(pBlue * 255));
    }

    /** Called once per engine frame while the background is enabled on its scene. */
    public void onUpdate(final float pSecondsElapsed) {
    }

    public void draw(final Canvas pCanvas, final Camera pCamera) {
        pCanvas.drawColor(mColor);
    }
}
