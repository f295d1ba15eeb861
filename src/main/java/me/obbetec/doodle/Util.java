package me.obbetec.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class Util {

    /**
     * A Glide transformation that mirrors the image left to right, as a front camera shows it.
     */
    public static BitmapTransformation flipImageTransform() {
        return new FlipImageTransformation();
    }

    private static class FlipImageTransformation extends BitmapTransformation {

        private static final String ID = "me.obbetec.doodle.Util.FlipImageTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                    toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            Matrix matrix = new Matrix();
            // Mirror around the vertical centre line: x becomes width - x.
            matrix.setScale(-1, 1);
            matrix.postTranslate(toTransform.getWidth(), 0);
            new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        /**
         * All instances do the same thing, so they are equal for Glide's caches.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof FlipImageTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
