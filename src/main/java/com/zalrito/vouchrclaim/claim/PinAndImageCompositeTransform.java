package com.zalrito.vouchrclaim.claim;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zalrito.vouchrcommon.engine.Engine;

import java.security.MessageDigest;

/**
 * Puts the loaded image, cropped to a circle, into the head of a map pin drawable. The result has
 * the pin's own size, so the marker anchors set for the bare pin still fit.
 */
public class PinAndImageCompositeTransform extends BitmapTransformation {

    /**
     * The head is taken as the square at the top of the pin, as wide as the pin. The image circle
     * fills this share of it and is centred in it, so the pin's rim stays visible around the image.
     */
    private static final float IMAGE_SCALE = 0.7f;

    @DrawableRes
    private int pinRes;

    public PinAndImageCompositeTransform(@DrawableRes int pinRes) {
        this.pinRes = pinRes;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The pin is part of the key, so the same photo on different pins is cached apart.
        messageDigest.update(("pinAndImage" + pinRes).getBytes(CHARSET));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        Drawable pin = ContextCompat.getDrawable(Engine.getAppContext(), pinRes);
        int width = pin.getIntrinsicWidth();
        int height = pin.getIntrinsicHeight();

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        pin.setBounds(0, 0, width, height);
        pin.draw(canvas);

        float diameter = width * IMAGE_SCALE;
        float radius = diameter / 2f;
        float centerX = width / 2f;
        float centerY = width / 2f;

        // Centre-crop: the image is scaled so its shorter side spans the circle, then centred on it.
        float scale = diameter / Math.min(toTransform.getWidth(), toTransform.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(centerX - toTransform.getWidth() * scale / 2f,
                centerY - toTransform.getHeight() * scale / 2f);

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        canvas.drawCircle(centerX, centerY, radius, paint);

        return result;
    }
}
