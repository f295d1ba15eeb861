package com.zalrito.vouchrcommon;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with a bitmap repeated as tiles and rounds the chosen corners with the given
 * radius; the other corners stay square.
 */
public class TiledCurvedDrawable extends Drawable {

    private final Paint paint;
    private final Path path = new Path();
    private final float radius;
    private final boolean topLeft;
    private final boolean topRight;
    private final boolean bottomLeft;
    private final boolean bottomRight;

    /**
     * radius is in pixels. The four flags pick the rounded corners in the order top left, top
     * right, bottom left, bottom right.
     */
    public TiledCurvedDrawable(Bitmap bitmap, int radius, boolean topLeft, boolean topRight,
                               boolean bottomLeft, boolean bottomRight) {
        this.radius = radius;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float tl = topLeft ? radius : 0;
        float tr = topRight ? radius : 0;
        float br = bottomRight ? radius : 0;
        float bl = bottomLeft ? radius : 0;
        // Radii go clockwise from the top left corner, an x and a y value for each corner.
        float[] radii = {tl, tl, tr, tr, br, br, bl, bl};
        path.reset();
        path.addRoundRect(new RectF(bounds), radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
