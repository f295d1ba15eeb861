// Stand-in for Scissors (com.lyft:scissors, not served) CropView: an ImageView that shows its image
// scaled to fill the view (no panning or zooming). setViewportRatio sets the width / height ratio of
// the crop; extensions().crop()...into(stream, close) writes the centred part of the image with that
// ratio (the whole image when the ratio is 0) in the chosen format and quality. The work runs in the
// calling thread inside into(), and the returned Future holds its outcome (an exception comes out of
// get() as ExecutionException).
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class CropView extends ImageView {

    private float viewportRatio;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setViewportRatio(float ratio) {
        this.viewportRatio = ratio;
    }

    public Extensions extensions() {
        return new Extensions();
    }

    public final class Extensions {

        private Extensions() {
        }

        public CropRequest crop() {
            return new CropRequest();
        }
    }

    public final class CropRequest {

        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int quality = 100;

        private CropRequest() {
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Future<Void> into(final OutputStream outputStream, final boolean closeWhenDone) {
            FutureTask<Void> task = new FutureTask<>(new Callable<Void>() {
                @Override
                public Void call() throws IOException {
                    try {
                        Bitmap cropped = crop();
                        cropped.compress(format, quality, outputStream);
                        outputStream.flush();
                    } finally {
                        if (closeWhenDone) {
                            outputStream.close();
                        }
                    }
                    return null;
                }
            });
            task.run();
            return task;
        }
    }

    private Bitmap crop() {
        Bitmap source = toBitmap(getDrawable());
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (viewportRatio > 0) {
            if (width / (float) height > viewportRatio) {
                cropWidth = Math.max(1, Math.round(height * viewportRatio));
            } else {
                cropHeight = Math.max(1, Math.round(width / viewportRatio));
            }
        }
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalStateException("no image to crop");
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
