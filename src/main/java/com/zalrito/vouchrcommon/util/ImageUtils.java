package com.zalrito.vouchrcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.util.Pair;
import android.support.v7.graphics.Palette;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;

public class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * Avoids creating the renderscript multiple times.
     */
    private static SoftReference<RenderScript> rs = new SoftReference<>(null);
    /**
     * Candidates for getClosestColor. Because the comparison is strict, a tie keeps the earlier
     * entry.
     */
    private static int[] colorList = new int[] {
            R.color.detailsGreen,
            R.color.detailsNavyBlue,
            R.color.detailsRed,
            R.color.detailsYellow,
            R.color.detailsOrange,
            R.color.detailsPurple
    };

    /**
     * first = top color, second = bottom color
     */
    private static Pair[] gradients = new Pair[] {
            Pair.create(R.color.redGradientTop,    R.color.redGradientBottom),
            Pair.create(R.color.yellowGradientTop, R.color.yellowGradientBottom),
            Pair.create(R.color.greenGradientTop,  R.color.greenGradientBottom),
            Pair.create(R.color.tealGradientTop,   R.color.tealGradientBottom),
            Pair.create(R.color.blueGradientTop,   R.color.blueGradientBottom),
            Pair.create(R.color.purpleGradientTop, R.color.purpleGradientBottom)
    };

    /**
     * Lazily creates a renderScript instance and returns it.
     */
    private static RenderScript getRenderScript() {
        // The soft reference lets the cached instance be reclaimed under memory pressure; it is
        // then recreated here on the next call.
        RenderScript renderScript = rs.get();
        if (renderScript == null) {
            renderScript = RenderScript.create(Engine.getAppContext());
            rs = new SoftReference<>(renderScript);
        }
        return renderScript;
    }

    /**
     * Creates a transform for a circular Bitmap
     */
    public static CircleTransform createCircleTransform() {
        return new CircleTransform();
    }

    /**
     * Changes the color of the bitmap
     *
     * @param bitmap - The bitmap to be colored
     * @param color - The color it will be.
     */
    public static Bitmap tintImage(Bitmap bitmap, @ColorInt int color) {
        // SRC_IN keeps the source alpha and replaces every visible pixel with color. The result is
        // always ARGB_8888, and the source bitmap is left untouched.
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }

    @ColorInt
    public static int getColorFromZalrito(Voucher voucher, Context context){
        int tintColor;
        // Any exception while reading the ribbon color, such as a missing wrapping paper, falls
        // back to the theme's primary color.
        try {
            tintColor = voucher.getWrappingPaper().getRibbonColor1();
        } catch (Exception e) {
            tintColor = ThemeUtil.getThemeColorPrimary(context);
        }

        // getRgb returns the color passed in; the population value does not affect it.
        Palette.Swatch colorSwatch = new Palette.Swatch(tintColor, 32);
        return colorSwatch.getRgb();
    }

    @ColorRes
    public static int getThemeColorFromZalrito(Voucher voucher, Context context) {
        return getClosestColor(getColorFromZalrito(voucher, context), context);
    }

    /**
     * Picks the gradient whose top color is closest in LAB space to zalritoColor. The -1
     * sentinel works because distances are never negative, and ties keep the earlier gradient.
     */
    public static GradientDrawable getGradientFromZalrito(@ColorRes int zalritoColor, Context context) {
        Pair<Integer,Integer> finalColor = ImageUtils.gradients[0];
        double[] labY = new double[3];

        ColorUtils.colorToLAB(ContextCompat.getColor(context, zalritoColor), labY);

        double[] labColor = new double[3];
        double closestColor = -1;
        for (Pair pair : ImageUtils.gradients) {
            ColorUtils.colorToLAB(ContextCompat.getColor(context, (Integer)pair.first), labColor);

            double closeness = ColorUtils.distanceEuclidean(labColor, labY);
            if (closestColor == -1 || closeness < closestColor) {
                closestColor = closeness;
                finalColor = pair;
            }
        }
        GradientDrawable gd = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{
                ContextCompat.getColor(context, finalColor.first),
                ContextCompat.getColor(context, finalColor.second)
            });
        return gd;
    }

    @ColorRes
    public static int getClosestColor(@ColorInt int hexColor, Context context) {
        int finalColor = ImageUtils.colorList[0];
        double[] labY = new double[3];

        ColorUtils.colorToLAB(hexColor, labY);

        double[] labColor = new double[3];
        double closestColor = -1;

        for (int color : ImageUtils.colorList) {
            ColorUtils.colorToLAB(ContextCompat.getColor(context, color), labColor);

            double closeness = ColorUtils.distanceEuclidean(labColor, labY);
            if (closestColor == -1 || closeness < closestColor) {
                closestColor = closeness;
                finalColor = color;
            }
        }

        Log.v(TAG, context.getResources().getString(finalColor));
        return finalColor;
    }


    /**
     * Blurs a Bitmap using {@link ScriptIntrinsicBlur}
     * This should ALWAYS be called in the background
     *
     * @param original - The original Bitmap
     * @return - Blurred Bitmap.
     */
    @WorkerThread
    public static Bitmap blurBitmap(Bitmap original) {
        // Null input returns null.
        if (original != null) {
            // scale down the bitmap to increase performance
            Bitmap inputBitmap;
            // Scales down to 1/8 width while keeping the aspect ratio, e.g. 800x600 becomes
            // 100x75. Bitmaps narrower than 8 px give width 0 and are used at full size.
            int width = original.getWidth() / 8;
            int height = (int) ((double) original.getHeight() / original.getWidth() * width);
            if (width > 0 && height > 0) {
                inputBitmap = Bitmap.createScaledBitmap(original, width, height, true);
            } else {
                inputBitmap = original;
            }

            // re-encode the bitmap as PNG and decode it again before passing it to the renderscript
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Decoding gives a fresh ARGB_8888 bitmap, which matches the U8_4 element. It also
            // means the blur never writes into the caller's original, even when no scaling
            // happened.
            inputBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bitmapdata = stream.toByteArray();
            inputBitmap = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);

            // If RenderScript fails, the scaled but unblurred copy is returned.
            try {
                RenderScript rs = ImageUtils.getRenderScript();
                Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
                Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());

                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs,
                        android.renderscript.Element.U8_4(rs));
                // ScriptIntrinsicBlur accepts radii up to 25. Because the image is 1/8 size, this
                // blurs about 80 px of the original.
                theIntrinsic.setRadius(10.0f);

                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                tmpOut.copyTo(inputBitmap);

                // the cached renderscript itself is kept for reuse
                theIntrinsic.destroy();
                tmpIn.destroy();
                tmpOut.destroy();
            } catch(Exception e) { //Potential unsupported exception
                e.printStackTrace();
                SULogger.e(TAG, "Error creating the renderscript");
            }
            return inputBitmap;
        }

        return null;
    }

    /**
     * Draws the image at 20% opacity into an alpha-only bitmap
     *
     * @param drawableRes - The drawable resource that needs to be darkened.
     * @param resources - The Resources to get the image from.
     */
    public static Bitmap darkenBitmap(@DrawableRes int drawableRes, Resources resources) {
        // Returns null when the resource cannot be decoded. Alpha 51 is 20% of 255. ALPHA_8 keeps
        // only alpha, so colors are dropped. The decoded source is recycled.
        Bitmap sourceBitmap = BitmapFactory.decodeResource(resources, drawableRes);

        if (sourceBitmap == null) {
            return null;
        } else {
            Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
                    sourceBitmap.getHeight(), Bitmap.Config.ALPHA_8);
            Canvas tempCanvas = new Canvas(resultBitmap);
            Paint paint = new Paint();
            paint.setAlpha(51);
            tempCanvas.drawBitmap(sourceBitmap, 0, 0, paint);
            sourceBitmap.recycle();
            return resultBitmap;
        }
    }

    /**
     * Uploads a wrapping paper bitmap
     *
     * @param bitmap - The bitmap to be uploaded
     * @param activity - The activity this came from, needed for displaying toast
     * @param callback - The callback with the url on success, the error on failure.
     */
    public static void uploadWrappingPaper(Bitmap bitmap, final Activity activity, final Callback<String> callback) {
        // The caller's callback always runs first; the toast appears only when logging is enabled.
        uploadPhoto("wrapping", bitmap, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
                if (SULogger.isLogEnabled()) {
                    SULogger.i(this, url);
                    Toast.makeText(activity, "wrapping paper: " + url, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
                if (SULogger.isLogEnabled()) {
                    SULogger.i(this, "Upload Error", err);
                    Toast.makeText(activity, "wrapping paper: " + err.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uploads a photo to the gifts path.
     *
     * @param bitmap - The Bitmap to be uploaded.
     * @param callback - Callback with the URL on success, the error on failure.
     */
    public static void uploadPhoto(Bitmap bitmap, final Callback<String> callback) {
        uploadPhoto("gifts", bitmap, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
                if (SULogger.isLogEnabled()) {
                    SULogger.i(this, url);
                    Toast.makeText(Engine.getAppContext(), R.string.upload_photo_complete,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
                if (SULogger.isLogEnabled()) {
                    SULogger.i(this, "Upload Error", err);
                    Toast.makeText(Engine.getAppContext(), R.string.upload_photo_failed,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uploads the Bitmap to the given path
     *
     * @param uploader - The path the photo will be uploaded to.
     * @param bitmap - The bitmap to be uploaded.
     * @param callback - The callback will get the URL on Success, the error on Failure.
     */
    @SuppressWarnings("Convert2Diamond")
    private static void uploadPhoto(String uploader, Bitmap bitmap, final Callback<String> callback) {
        // A null or empty JPEG result is reported as an IOException without a message, and no
        // upload is attempted.
        byte[] data = CameraOpsManager.getJPEGBytesFromBitmap(bitmap);

        if (data != null && data.length > 0) {
            Engine.giftManager().uploadPhoto(uploader, data, ".jpg", "image/jpeg", new Callback<String>() {
                @Override
                public void onSuccess(String imageUrl) {
                    callback.onSuccess(imageUrl);
                }

                @Override
                public void onError(Throwable err) {
                    callback.onError(err);
                }
            });
        } else {
            callback.onError(new IOException());
        }
    }

    /**
     * Checks if a URL is the Google Blue default background URL or not
     */
    public static boolean isGoogleBlueDefaultImageUrl(String url) {
        // Both fragments must appear. A null url throws NullPointerException.
        return url.contains("XdUIqdMkCWA") && url.contains("4252rscbv5M");
    }

    /**
     * Changes the background color of a specific view
     *
     * @param view - The view whose background is to be changed
     * @param color - The new background color
     */
    public static void changeBackgroundColor(View view, int color) {
        // mutate() keeps the color change from spreading to other views that share this drawable's
        // state. Drawable types not listed below are left unchanged.
        Drawable zalritoDrawable = view.getBackground();
        if (zalritoDrawable != null) {
            zalritoDrawable = zalritoDrawable.mutate();
            if (zalritoDrawable instanceof ShapeDrawable) {
                ((ShapeDrawable)zalritoDrawable).getPaint().setColor(color);
            } else if (zalritoDrawable instanceof GradientDrawable) {
                ((GradientDrawable)zalritoDrawable).setColor(color);
            } else if (zalritoDrawable instanceof ColorDrawable) {
                ((ColorDrawable)zalritoDrawable).setColor(color);
            }
        }
    }

    /**
     * @return color argb of the given color slightly darkened
     */
    public static @ColorInt int darkenColor(@ColorInt int color) {
        // Only HSV value is scaled, e.g. V 1.0 becomes 0.8. HSVToColor returns an opaque color, so
        // any input alpha is lost.
        float scale = 0.8f;

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= scale;
        return Color.HSVToColor(hsv);
    }

    /**
     * @return color argb of the given color slightly darkened
     */
    public static @ColorInt int darkenColorSlightly(@ColorInt int color) {
        // Same as darkenColor with a 0.9 scale; the result is likewise opaque.
        float scale = 0.9f;

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= scale;
        return Color.HSVToColor(hsv);
    }

    /**
     * @return color argb of the given color with increased saturation
     */
    public static @ColorInt int increaseSaturation(@ColorInt int color) {
        // Adds 25.5 (10% of 255) to each channel, and any overflow is taken off the other two
        // channels. For example, (250,100,50) becomes (275,125,75), then (255,105,55). Saturation
        // is then multiplied by 1.5.
        float scale = 1.5f;
        float brightenConst = 25.5f;

        int red = (int) (Color.red(color) + brightenConst);
        int green = (int) (Color.green(color) + brightenConst);
        int blue = (int) (Color.blue(color) + brightenConst);

        if (red > 255) {
            green -= red - 255;
            blue -= red - 255;
            red = 255;
        }
        if (green > 255) {
            red -= green - 255;
            blue -= green - 255;
            green = 255;
        }
        if (blue > 255) {
            red -= blue - 255;
            green -= blue - 255;
            blue = 255;
        }

        int newColor = Color.argb(Color.alpha(color), red, green, blue);
        float[] hsv = new float[3];
        Color.colorToHSV(newColor, hsv);
        hsv[1] *= scale;
        return Color.HSVToColor(hsv);
    }

    /**
     * The cache key is constant because the blur has no parameters. outWidth and outHeight are
     * ignored, so the output is 1/8 of the input's width.
     */
    public static class BlurTransform extends BitmapTransformation {
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update("blur".getBytes(CHARSET));
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                   int outWidth, int outHeight) {
            return blurBitmap(toTransform);
        }
    }

    public static class OutlineTransform extends BitmapTransformation {
        public int borderSize = 0;
        @ColorInt
        public int color;

        public OutlineTransform(@ColorInt int color, int borderSize) {
            this.color = color;
            this.borderSize = borderSize;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Color and border size are part of the key, so outlines that differ in either one do
            // not share disk cache entries.
            messageDigest.update(("outline"+this.color+" "+this.borderSize).getBytes(CHARSET));
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source,
                                   int outWidth, int outHeight) {
            // With no border, the source is returned as is.
            if (borderSize == 0) return source;
            // The destination is grown by borderSize on every side so the offset copies fit.
            Bitmap dest = Bitmap.createBitmap(
                source.getWidth()  + borderSize * 2,
                source.getHeight() + borderSize * 2, source.getConfig());
            Canvas canvas = new Canvas(dest);
            canvas.drawColor(Color.TRANSPARENT);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_IN));

            // Draws tinted copies at about 16 offsets of radius borderSize around a circle (step
            // π/8). Together they form a solid silhouette, and the untinted source is drawn on top
            // of it below.
            for(float i = 0; i < 2*Math.PI; i = (float) (i + Math.PI/8))
                canvas.drawBitmap(source, null,
                    new RectF(
                        (float)(borderSize + Math.sin(i) * borderSize),
                        (float)(borderSize + Math.cos(i) * borderSize),
                        (float)(source.getWidth()  + borderSize + Math.sin(i) * borderSize),
                        (float)(source.getHeight() + borderSize + Math.cos(i) * borderSize)), paint);

            canvas.drawBitmap(source, borderSize, borderSize, null);
            return dest;
        }
    }

    /**
     * Creates circular bitmaps using glide
     *
     */
    public static class CircleTransform extends BitmapTransformation {
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update("circle".getBytes(CHARSET));
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                   int outWidth, int outHeight) {
            return roundBitmap(toTransform);
        }

        @NonNull
        public Bitmap roundBitmap(@NonNull Bitmap source) {
            // Center-crops to a square, e.g. 300x200 gives size 200, x=50, y=0.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // The shader's pixels have already been drawn into bitmap, so the square copy can be
            // released. createBitmap returns the source itself when the crop covers all of it, and
            // the source stays with its owner (the image loader pools it).
            if (squaredBitmap != source) {
                squaredBitmap.recycle();
            }
            return bitmap;
        }
    }
}
