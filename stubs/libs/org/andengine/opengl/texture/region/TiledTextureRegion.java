// Stand-in for AndEngine (org.andengine, GLES2 API): TiledTextureRegion, keeps a decoded sheet cut into equal tiles, row by row.
package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TiledTextureRegion implements ITextureRegion {

    private final Bitmap mBitmap;
    private final int mTileColumns;
    private final int mTileRows;
    private final int mTileWidth;
    private final int mTileHeight;

    public TiledTextureRegion(final Bitmap pBitmap, final int pTileColumns, final int pTileRows) {
        mBitmap = pBitmap;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
        mTileWidth = pBitmap.getWidth() / pTileColumns;
        mTileHeight = pBitmap.getHeight() / pTileRows;
    }

    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    /** Tile size. */
    @Override
    public float getWidth() {
        return mTileWidth;
    }

    @Override
    public float getHeight() {
        return mTileHeight;
    }

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** The first tile. */
    @Override
    public Rect getSourceRect() {
        // This is always tile 0, because unlike AndEngine's tiled region this one keeps no current
        // tile index to switch.
        return getTileRect(0);
    }

    public Rect getTileRect(final int pTileIndex) {
        final int left = (pTileIndex % mTileColumns) * mTileWidth;
        final int top = (pTileIndex / mTileColumns) * mTileHeight;
        return new Rect(left, top, left + mTileWidth, top + mTileHeight);
    }
}
