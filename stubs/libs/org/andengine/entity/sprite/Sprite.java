// Stand-in for AndEngine (org.andengine, GLES2 API): Sprite, keeps its texture region and size; hit tests and collisions use
// axis-aligned bounds (x scale about the centre, rotation ignored); draws its region's image.
package org.andengine.entity.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {

    private final ITextureRegion mTextureRegion;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
    }

    public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion,
                  final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureRegion = pTextureRegion;
    }

    /** Bounds in scene coordinates: left, top, right, bottom. */
    private float[] getBounds() {
        // Only the x scale is applied, about the centre, and rotation and the y scale are ignored,
        // so collidesWith and contains test an axis-aligned box; AndEngine tests the sprite's
        // transformed corners.
        final float halfWidth = Math.abs(mWidth * getScaleX()) / 2;
        final float centerX = mX + mWidth / 2;
        return new float[]{centerX - halfWidth, mY, centerX + halfWidth, mY + mHeight};
    }

    public boolean collidesWith(final Sprite pOther) {
        final float[] a = getBounds();
        final float[] b = pOther.getBounds();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] bounds = getBounds();
        return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
    }

    @Override
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        // This only subtracts the position, whereas AndEngine also undoes scale and rotation.
        return new float[]{pX - mX, pY - mY};
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }

    /** The part of the region's image shown now. */
    protected Rect getSourceRect() {
        return mTextureRegion.getSourceRect();
    }

    @Override
    protected void onDraw(final Canvas pCanvas) {
        mPaint.setAlpha(Math.round(Math.max(0f, Math.min(1f, getAlpha())) * 255));
        pCanvas.drawBitmap(mTextureRegion.getBitmap(), getSourceRect(), new RectF(0, 0, mWidth, mHeight), mPaint);
    }
}
