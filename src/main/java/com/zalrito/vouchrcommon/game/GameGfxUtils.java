/*
 * Draws a PNG from the app's assets, scaled into a given rectangle of a canvas. Every draw reuses
 * one anti-aliased, filtered and dithered Paint, held through a soft reference so it can be
 * dropped under memory pressure and rebuilt on the next call.
 */
package com.zalrito.vouchrcommon.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.io.InputStream;
import java.lang.ref.SoftReference;

public class GameGfxUtils {

    /*
     * SoftReference instance is so the same instance can be re-used,
     * but can still be garbage collected when memory runs low.
     */
    private static SoftReference<Paint> _paint;

    /**
     * Rebuilds the Paint whenever the soft reference was never set or has been cleared by the
     * garbage collector.
     */
    private static Paint getPaint() {
        Paint reusedCopy = null;
        if(_paint != null) {
            reusedCopy = _paint.get();
        }
        if(reusedCopy == null) {
            reusedCopy =  new Paint();
            reusedCopy.setAntiAlias(true);
            reusedCopy.setFilterBitmap(true);
            reusedCopy.setDither(true);
            _paint = new SoftReference<Paint>(reusedCopy);
        }
        return reusedCopy;
    }

    @DebugLog
    public static void drawImagesFromAssetFolderWaitTillDone(
            String filenamepng, Canvas canvas, Context thisContext, Rect testRect){

        InputStream is = null;
        try {
            // load image from the assets folder
            is = thisContext.getAssets().open(filenamepng);
            Bitmap  bitmap = BitmapFactory.decodeStream(is);

            if(canvas != null)
            {
                // A null source rectangle draws the whole bitmap, stretched to fill testRect.
                canvas.drawBitmap(bitmap, null, testRect, getPaint());
                if(bitmap != null && !bitmap.isRecycled())
                {
                    // Each bitmap is drawn only once, so it is recycled immediately to free its
                    // pixel memory.
                    bitmap.recycle();
                }
            }
        } catch (Exception ex) {
            // Any failure, including a missing asset, is logged and the call returns without
            // drawing.
            SULogger.e("GameGfxUtils", "Exception at input stream" + ex.getMessage());
        } finally {
            // Runs whether drawing succeeded or failed, so the asset stream is released in every
            // case.
            Util.closeQuietly(is);
        }

    }
}
