/*
 * Draws its text in uppercase along the lower half of an ellipse slightly wider than the view, so
 * the line bends upward at both ends. The font size is found once, on the first draw, from the
 * view's width and a third of its height. If the text is then wider than the view, it is split at
 * a space or cut by characters and drawn as two lines. onMeasure can cap the height at the banner
 * drawable's height scaled to the window width.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

/**
 * Displays text on a curved path. Picks a font size that fits the view,
 * wrapping onto a second line when the text is too wide.
 */

public class CurvedTextView extends View {

    private Path arc;
    private Paint paintText;

    @IdRes
    private static final int BACKGROUND_RESOURCE_ID = R.drawable.reveal_title_banner;

    private int drawHeight;
    private int calculatedMaxHeight;
    private String text = "";
    private RectF rectF = new RectF();

    Rect bounds = new Rect();

    /**
     * -1 means no size has been computed yet; onDraw computes it once, which overrides any size
     * set by setTextSize before the first draw.
     */
    private int textSize = -1;

    public CurvedTextView(Context context) {
        this(context, null);
    }

    public CurvedTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurvedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        arc = new Path();

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setStyle(Paint.Style.FILL_AND_STROKE);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setColor(Color.BLACK);
        // 178 out of 255 makes the text roughly 70% opaque.
        paintText.setAlpha(178);
        paintText.setLetterSpacing(0.1f);
        paintText.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));


        // Computed once here so onMeasure can cap the height without decoding the drawable again.
        calculatedMaxHeight = calculatedMaximumHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The raw spec, mode bits included, is compared with the window height; in that case the
        // width is limited to the window width and the height to calculatedMaxHeight.
        if (Math.abs(heightMeasureSpec) > ViewUtil.getWindowSize(getContext()).y) {
            int width = Math.min(ViewUtil.getWindowSize(getContext()).x, MeasureSpec.getSize(widthMeasureSpec));
            int height = Math.min(calculatedMaxHeight, MeasureSpec.getSize(heightMeasureSpec));
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int calculatedMaximumHeight() {
        BitmapFactory.Options dimensions = new BitmapFactory.Options();
        dimensions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), BACKGROUND_RESOURCE_ID, dimensions);
        // Scales the drawable's height by window width over drawable width; for example, a 540x200
        // image on a 1080-wide window gives 1080/540*200 = 400.
        return (int) (((float)ViewUtil.getWindowSize(getContext()).x / (float)dimensions.outWidth) * dimensions.outHeight);
    }


    public void setTextSize(int size) {
        paintText.setTextSize(Util.dpToPixel(size));
        invalidate();
    }

    public void setText(String message) {
        text = message;
        invalidate();
    }


    private int determineMaxTextSize(String str, float maxWidth, float maxHeight)
    {
        int size = 0;
        Paint paint = new Paint();
        Rect bound = new Rect();

        paint.getTextBounds(str, 0, str.length(), bound);
        // Grows the size one pixel at a time until the text reaches maxWidth or its bounds reach
        // maxHeight, then keeps 80% as margin; for example, stopping at 50 returns 40.
        while (paint.measureText(str) < maxWidth && bound.height() < maxHeight)
        {
            size++;
            paint.setTextSize(size);
            paint.getTextBounds(str, 0, str.length(), bound);
        }

        float ratio = 0.8f;
        size = (int) (size * ratio);

        return size;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            if (textSize == -1) {
                drawHeight = getHeight();
                textSize = determineMaxTextSize(text, getWidth(), drawHeight / 3);
                paintText.setTextSize(textSize);
            }
            float offset = drawHeight / 2;
            rectF.set(-getWidth() * 0.1f, 0, getWidth() * 1.1f, drawHeight);
            arc.reset();
            // Starting at the left point and sweeping -180 degrees traces the lower half from left
            // to right, and the widened rect puts both arc ends 10% outside the view.
            arc.addArc(rectF, 180, -180);
            if (TextUtils.isEmpty(text)) return;

            paintText.getTextBounds(text.toUpperCase(), 0, text.length(), bounds);
            if (bounds.width() > getWidth()) {
                String lastLetter = null;
                int space = -1;
                // Tries the text up to its last space, then each earlier space, until the prefix
                // fits the width; for example, "HAPPY NEW YEAR" tries "HAPPY NEW", then "HAPPY".
                space = text.lastIndexOf(" ");
                String firstWord = null;
                if (space >= 0) {
                    firstWord = text.substring(0, space);
                    paintText.getTextBounds(firstWord.toUpperCase(), 0, firstWord.length(), bounds);
                    int index = space - 1;

                    while (bounds.width() > getWidth() && index >= 0) {
                        space = text.lastIndexOf(" ", index);
                        if (space < 0) break;
                        index = space - 1;
                        firstWord = text.substring(0, space);
                        paintText.getTextBounds(firstWord.toUpperCase(), 0, firstWord.length(), bounds);
                    }
                } else {
                    // With no space, characters are dropped from the end one at a time until the
                    // prefix fits within the width less 48dp.
                    space = text.length();
                    firstWord = text.substring(0, space);
                    paintText.getTextBounds(firstWord.toUpperCase(), 0, firstWord.length(), bounds);

                    while (bounds.width() > getWidth() - Util.dpToPixel(48) && space >= 0) {

                        space = space - 1;
                        firstWord = text.substring(0, space);
                        paintText.getTextBounds(firstWord.toUpperCase(), 0, firstWord.length(), bounds);
                    }
                }
                if (text.equals(firstWord)) {

                    canvas.drawTextOnPath(text.toUpperCase(), arc, 0, bounds.height() / 2 - offset + paintText.descent(), paintText);
                } else {
                    // The second line is the rest of the text from the split index, so after a
                    // space split it begins with that space.
                    lastLetter = text.substring(space, text.length());
                    paintText.getTextBounds(firstWord.toUpperCase(), 0, firstWord.length(), bounds);
                    // The two lines sit half their own height plus 4dp above and below the
                    // single-line position.
                    canvas.drawTextOnPath(firstWord.toUpperCase(), arc, 0, bounds.height() / 2 - offset + paintText.descent() - bounds.height() / 2 - Util.dpToPixel(4), paintText);
                    paintText.getTextBounds(lastLetter.toUpperCase(), 0, lastLetter.length(), bounds);
                    canvas.drawTextOnPath(lastLetter.toUpperCase(), arc, 0, bounds.height() / 2 - offset + paintText.descent() + bounds.height() / 2 + Util.dpToPixel(4), paintText);
                }
            } else {
                canvas.drawTextOnPath(text.toUpperCase(), arc, 0, bounds.height() / 2 - offset + paintText.descent() / 2, paintText);
            }
        }
    }
}
