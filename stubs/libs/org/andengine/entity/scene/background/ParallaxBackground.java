// Stand-in for AndEngine (org.andengine, GLES2 API): ParallaxBackground, keeps the parallax value and its layers; each layer's
// sprite is repeated across the camera width, shifted by value x factor.
package org.andengine.entity.scene.background;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;

public class ParallaxBackground extends Background {

    private final List<ParallaxEntity> mParallaxEntities = new ArrayList<>();
    private float mParallaxValue;

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void setParallaxValue(final float pParallaxValue) {
        mParallaxValue = pParallaxValue;
    }

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
    }

    @Override
    public void draw(final Canvas pCanvas, final Camera pCamera) {
        super.draw(pCanvas, pCamera);
        for (ParallaxEntity entity : mParallaxEntities) {
            // Layers are tiled by the sprite's unscaled width in this stub, while AndEngine tiles
            // them by its scaled width.
            final float width = entity.mSprite.getWidth();
            if (width <= 0) {
                continue;
            }
            float offset = (mParallaxValue * entity.mParallaxFactor) % width;
            if (offset > 0) {
                offset -= width;
            }
            for (float x = offset; x < pCamera.getWidth(); x += width) {
                pCanvas.save();
                pCanvas.translate(x, 0);
                entity.mSprite.draw(pCanvas);
                pCanvas.restore();
            }
        }
    }

    public static class ParallaxEntity {

        final float mParallaxFactor;
        final Sprite mSprite;

        public ParallaxEntity(final float pParallaxFactor, final Sprite pSprite) {
            mParallaxFactor = pParallaxFactor;
            mSprite = pSprite;
        }
    }
}
