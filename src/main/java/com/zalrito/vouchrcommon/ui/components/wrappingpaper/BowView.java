/*
 * Draws a circular badge as two filled circles, an outer ring in the edge colour and an inner disc
 * in the fill colour, with the image drawn on top. onSizeChanged pads the view by the same
 * fraction that shrinks the inner circle, so the image sits inside the disc. The loadBadge methods
 * circle-crop the image with Glide, and on API 21 and above an oval outline plus elevation gives
 * the view a round shadow.
 */
package com.zalrito.vouchrcommon.ui.components.wrappingpaper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;

public class BowView extends AppCompatImageView {

    /**
     * Ring thickness as a fraction of the half-width, used both for the padding and for the inner
     * radius.
     */
    private float         outlinePercent = .10f;
    private Paint         paint          = new Paint();
    private Paint         paintEdge      = new Paint();

    public BowView(Context context) {
        super(context);
        init();
    }

    public BowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paintEdge.setColor(Color.WHITE);
        paintEdge.setAntiAlias(true);
        // Outline and elevation exist only from API 21; an oval matching the view bounds makes the
        // shadow round instead of rectangular.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(new Rect(0, 0, view.getWidth(), view.getHeight()));
                }
            });
            float shadowSize = getResources().getDimension(R.dimen.wrapping_paper_shadow);
            setElevation(shadowSize * 5);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w = 200 gives (200 / 2) * 0.10 = 10 px on each side, and because of integer
        // division w = 201 also gives 10.
        int padding = (int) ((w / 2) * outlinePercent);
        // setPadding is called only when the value changes, so a resize to the same padding does
        // not request layout again.
        if (getPaddingTop() != padding) {
            setPadding(padding, padding, padding, padding);
        }
    }

    public void loadBadge(@DrawableRes int resourceId) {
        GlideApp.with(getContext())
                .load(resourceId)
                .circleCrop()
                .into(this);
    }

    public void loadBadge(String url) {
        GlideApp.with(getContext())
                .load(url)
                .circleCrop()
                .into(this);
    }

    public void setColors(@ColorInt int colorFill, @ColorInt int colorOutline) {
        paint.setColor(colorFill);
        paintEdge.setColor(colorOutline);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerFloatWidth = (float) canvas.getWidth() / 2f;
        float centerFloatHeight = (float) canvas.getHeight() / 2f;
        // Both radii use the smaller half-dimension so the circles fit a non-square view; at 200 x
        // 200 the outer radius is 100 and the inner 90, leaving a 10 px ring.
        canvas.drawCircle(centerFloatWidth, centerFloatHeight, Math.min(centerFloatHeight, centerFloatWidth), paintEdge);
        canvas.drawCircle(centerFloatWidth, centerFloatHeight, Math.min(centerFloatHeight * (1 - outlinePercent), centerFloatWidth * (1 - outlinePercent)), paint);
        // The image is drawn after the circles so it covers them.
        super.onDraw(canvas);
    }
}
