// Stand-in for AndEngine (org.andengine, GLES2 API): TextureRegion, keeps a decoded image and the rectangle of it in use.
package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TextureRegion implements ITextureRegion {

    private final Bitmap mBitmap;
    private final Rect mSourceRect;

    public TextureRegion(final Bitmap pBitmap, final Rect pSourceRect) {
        mBitmap = pBitmap;
        mSourceRect = pSourceRect;
    }

    @Override
    public float getWidth() {
        return mSourceRect.width();
    }

    @Override
    public float getHeight() {
        return mSourceRect.height();
    }

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public Rect getSourceRect() {
        return mSourceRect;
    }
}
