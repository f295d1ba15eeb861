/*
 * Draws one bold text string on a canvas, sized from a scale factor, centered on the first draw
 * and placed wherever it was last moved after that. Each draw measures the text again, so the
 * width, height and bounds from getTextBounds reflect the last draw. moveText positions the text
 * by its center and sets a moving flag, which stopMoving clears.
 */
package me.obbetec.doodle.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

public class TextDrawer {

    float scaleFactor = 1;
    // Sentinel meaning the text has not been positioned yet
    float textX = Integer.MIN_VALUE +1;
    float textY = Integer.MIN_VALUE +1;
    float textWidth;
    float textHeight;
    // Distance from the top of the text bounds down to the baseline
    private float textBaselineOffset;
    private boolean isMoving;
    private Paint textPaint;

    public TextDrawer() {
        initTextPaint();
    }

    public void onDraw(Canvas canvas, String text) {
        drawText(canvas, text);
    }

    public void drawText(Canvas canvas, String text) {
        // The base size of 100 px is scaled, so a factor of 1.5 gives 150 px text.
        float textSize = this.scaleFactor * 100;
        textPaint.setTextSize(textSize);

        calculateTextBounds(canvas, text);
        // Canvas.drawText takes the baseline as y, so the top edge textY is shifted down by the
        // baseline offset.
        canvas.drawText(text, textX, textY + textBaselineOffset, textPaint);
    }

    public Bitmap obtainBitmap(Bitmap createdBitmap, String text) {
        Canvas composeCanvas = new Canvas(createdBitmap);
        drawText(composeCanvas, text);
        return createdBitmap;
    }

    private void calculateTextBounds(Canvas canvas, String text) {
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textWidth = textPaint.measureText(text);
        textHeight = textBounds.height();
        // bounds.top is negative for glyphs above the baseline, so negating it gives the
        // baseline's distance below the top of the text.
        textBaselineOffset = -textBounds.top;


        // This centers the text only while the sentinel is still in place. For example, a canvas
        // 1000 wide and text 300 wide puts textX at 500 − 150 = 350.
        if(!isMoving && textX == Integer.MIN_VALUE +1)
        {
            textX = (canvas.getWidth() / 2f) - (textWidth / 2f);
            textY = (canvas.getHeight() / 2f) - (textHeight / 2f);
        }
    }

    public RectF getTextBounds()
    {
        // This returns null until the first draw or move has placed the text.
        if(textX > Integer.MIN_VALUE +1)
            return new RectF(textX,textY,textX + textWidth,textY + textHeight);
        else
            return null;
    }

    private void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        Typeface bold = Typeface.create(textPaint.getTypeface(), Typeface.BOLD);
        textPaint.setTypeface(bold);
        textPaint.setTextSize(100);

    }

    public void stopMoving() {
        this.isMoving = false;
    }

    public boolean isMoving() {
        return this.isMoving;
    }

    public void zoomText(float v) {

    }

    public void onScale(float factor) {
        this.scaleFactor = factor;
    }

    public void moveText(float x, float y) {
        this.isMoving = true;
        // x and y mark the text center, and the offsets use the width and height measured on the
        // last draw.
        this.textX = x - this.textWidth/2;
        this.textY = y - this.textHeight/2;
    }
}
