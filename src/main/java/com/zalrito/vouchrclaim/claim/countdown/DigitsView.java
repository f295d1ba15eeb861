/*
 * Text view that changes its text with a split-flap animation. flipDown renders the old and new
 * text into bitmaps and switches onDraw from normal text drawing to drawing those bitmaps. It then
 * animates angle from 180 to 0 and rebuilds mProjectionMatrix on each frame. onDraw shows the new
 * text's top half and the old text's bottom half as fixed backgrounds, and draws one rotating leaf
 * over them with that matrix. onMeasure sizes the view for two characters whatever its content.
 */
package com.zalrito.vouchrclaim.claim.countdown;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

public class DigitsView extends AppCompatTextView {

    /**
     * True while snapshotting, so super.draw in flipDown renders plain text; false after the
     * snapshots, so onDraw uses the bitmaps from then on.
     */
    private boolean useSuperDraw = true;
    private Matrix mProjectionMatrix = new Matrix();
    private Paint dividerPaint;
    private Paint shadowPaint;
    private Bitmap currentTextBitmap;
    private Bitmap nextTextBitmap;
    /**
     * Leaf rotation in degrees, from 180 (flat on the top half) down to 0 (flat on the bottom
     * half); written by the animator and read by onDraw.
     */
    private float angle = 0;

    private RectF bottomHalf = new RectF();
    private RectF topHalf = new RectF();

    public DigitsView(Context context) {
        super(context);
        init();
    }

    public DigitsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dividerPaint.setColor(Color.WHITE);
        dividerPaint.setStrokeWidth(1);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAlpha(32);
        shadowPaint.setShadowLayer(12,0,0, Color.BLACK);

        // Software rendering lets shadowPaint's shadow layer show on the rectangle drawn in
        // onDraw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        getPaint().setAntiAlias(true);
        getPaint().setFilterBitmap(true);

        // Disable outline clipping
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            setClipToOutline(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (useSuperDraw || nextTextBitmap == null ) {
            super.onDraw(canvas);
        } else {
            int width = canvas.getWidth();
            int height = canvas.getHeight();

            // Reaches well past the view on both sides, so clipping to it limits only the vertical
            // extent: the top half, or the bottom half once offset.
            Rect area = new Rect(-width/2, 0, width * 2, height / 2);

            topHalf.set(area);
            bottomHalf.set(area);
            bottomHalf.offset(0, height / 2);

            canvas.save();
            canvas.clipRect(topHalf);
            canvas.drawBitmap(nextTextBitmap, 0, 0, getPaint());
            canvas.restore();

            canvas.save();
            canvas.clipRect(bottomHalf);
            canvas.drawBitmap(currentTextBitmap, 0, 0, getPaint());
            canvas.restore();

            canvas.save();

            // Above 90 degrees the leaf is the old text's top half folding down; at 180 the
            // mirrored projection is the identity, so it starts exactly over the top half. From 90
            // to 0 it is the new text's bottom half unfolding, edge-on at 90 and flat at 0.
            if (angle > 90) {
                canvas.clipRect(topHalf);
                canvas.concat(mProjectionMatrix);
                topHalf.set(0, 0, width, height / 2);
                canvas.drawRect(area, shadowPaint);
                canvas.drawBitmap(currentTextBitmap, 0, 0, getPaint());

            } else {
                canvas.clipRect(bottomHalf);
                canvas.concat(mProjectionMatrix);
                bottomHalf.set(0, 0, width, height / 2);
                canvas.drawRect(area, shadowPaint);
                canvas.drawBitmap(nextTextBitmap, 0, 0, getPaint());
            }

            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence content=getText();
        // Measure with two digits so the width does not depend on the current text
        setText("00");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setText(content);
    }

    public ValueAnimator flipDown(String digit) {

        ValueAnimator valueAnimator;
        int width = getWidth();
        int height = getHeight();

        // Unchanged text and a view not yet laid out both skip the animation; their zero-duration
        // animator is returned without being started.
        if ( digit.equals(getText()) ) {
            valueAnimator = ValueAnimator.ofFloat(180, 0).setDuration(0);
        } else if (height == 0 || width == 0) {
            setText(digit);
            valueAnimator = ValueAnimator.ofFloat(180, 0).setDuration(0);
        } else {
            // Snapshot the current and the next text for the flip animation
            useSuperDraw = true;
            currentTextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas currentCanvas = new Canvas(currentTextBitmap);
            super.draw(currentCanvas);
            setText(digit);
            nextTextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas nextCanvas = new Canvas(nextTextBitmap);
            super.draw(nextCanvas);
            useSuperDraw = false;

            // Runs from 180 to 0 over 900 ms, shorter than the one-second tick in CountDownView.
            valueAnimator = ValueAnimator.ofFloat(180, 0).setDuration(900);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (float)animation.getAnimatedValue();

                    final Camera camera = new Camera();

                    camera.save();

                    if ( angle > 90 ) {
                        camera.rotateX(-angle);
                        camera.getMatrix(mProjectionMatrix);
                        // Camera rotates about the origin, so the matrix is shifted to rotate
                        // about the view's center; the vertical mirror turns the back-facing leaf
                        // upright so the old text's top half reads correctly.
                        mProjectionMatrix.preTranslate(-width/2, -height/2);
                        mProjectionMatrix.postTranslate(width / 2, height / 2);
                        mProjectionMatrix.postScale(1,-1, width / 2, height / 2);

                    } else {
                        camera.rotateX(angle);
                        camera.getMatrix(mProjectionMatrix);
                        mProjectionMatrix.preTranslate(-width/2, -height/2);
                        mProjectionMatrix.postTranslate(width / 2, height / 2);
                    }

                    camera.restore();

                    invalidate();
                }
            });

            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
        }

        return valueAnimator;
    }
}
