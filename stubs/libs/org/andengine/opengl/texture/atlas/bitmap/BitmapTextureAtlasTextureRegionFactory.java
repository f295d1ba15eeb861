// Stand-in for AndEngine (org.andengine, GLES2 API): BitmapTextureAtlasTextureRegionFactory, keeps the asset base path and decodes each
// asset into a region (a missing or undecodable asset throws, and so does one that does not fit its atlas).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager,
                                                final String pAssetPath, final int pTextureX, final int pTextureY) {
        // The whole image is decoded now and kept in the region, whereas AndEngine copies it into
        // the atlas texture when the atlas loads.
        final Bitmap bitmap = decode(pAssetManager, pAssetPath);
        if (pTextureX + bitmap.getWidth() > pBitmapTextureAtlas.getWidth() || pTextureY + bitmap.getHeight() > pBitmapTextureAtlas.getHeight()) {
            throw new IllegalArgumentException("Asset '" + sAssetBasePath + pAssetPath + "' (" + bitmap.getWidth() + "x" + bitmap.getHeight()
                    + ") does not fit the " + pBitmapTextureAtlas.getWidth() + "x" + pBitmapTextureAtlas.getHeight() + " atlas at " + pTextureX + "," + pTextureY);
        }
        return new TextureRegion(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext,
                                                          final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final Bitmap bitmap = decode(pContext.getAssets(), pAssetPath);
        // Only the size is recorded and no position is chosen, so tiles are cut from the separate
        // bitmap and not from the atlas.
        pBuildableBitmapTextureAtlas.addSource(bitmap.getWidth(), bitmap.getHeight());
        return new TiledTextureRegion(bitmap, pTileColumns, pTileRows);
    }

    private static Bitmap decode(final AssetManager pAssetManager, final String pAssetPath) {
        final String path = sAssetBasePath + pAssetPath;
        try (InputStream in = pAssetManager.open(path)) {
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("Asset '" + path + "' is not a decodable image.");
            }
            return bitmap;
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading bitmap asset '" + path + "'.", e);
        }
    }
}
