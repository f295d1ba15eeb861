package com.zalrito.vouchrcommon.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * A filled circle with a short text centred on it, used for initials in place of a profile photo.
 * Create it through Builder.
 */
public class TextDrawable extends Drawable {

    /**
     * Size reported to image views that turn drawables into bitmaps of their intrinsic size (the
     * rounded image views do), so the text keeps a readable resolution there.
     */
    private static final int DEFAULT_SIZE_DP = 96;

    /**
     * The text height as a share of the circle's diameter.
     */
    private static final float TEXT_SIZE_RATIO = 0.4f;

    private final String text;
    private final Paint circlePaint;
    private final Paint textPaint;
    private final int intrinsicSize;

    private TextDrawable(String text, int backgroundColor, int textColor, Typeface font) {
        this.text = text != null ? text : "";

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(backgroundColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (font != null) {
            textPaint.setTypeface(font);
        }

        intrinsicSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP,
                Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float diameter = Math.min(bounds.width(), bounds.height());
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();

        canvas.drawCircle(cx, cy, diameter / 2f, circlePaint);

        textPaint.setTextSize(diameter * TEXT_SIZE_RATIO);
        // The baseline is moved down by half the glyph box so the text is centred vertically.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, cx, baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicSize;
    }

    public static class Builder {

        private Typeface font;

        private Builder() {}

        public static Builder init() {
            return new Builder();
        }

        /**
         * A null font keeps the default typeface.
         */
        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        /**
         * The background colour comes before the text colour.
         */
        public TextDrawable buildRound(String text, int backgroundColor, int textColor) {
            return new TextDrawable(text, backgroundColor, textColor, font);
        }
    }
}
