/*
 * An ImageButton that previews a stroke width as a white filled circle of radius size, centred in
 * the button. Every constructor runs init, which sets a bordered background and fixed 32 by 32 dp
 * layout params. setSize stores the radius and requests layout, and onDraw draws the circle over
 * the normal button drawing. setSelected swaps between the two stroke-width backgrounds to mark
 * the chosen button.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.zalrito.vouchrclaim.R;

public class StrokeWidthButton extends ImageButton {

    private Paint paint;

    /**
     * Circle radius in pixels; it starts at 0 until setSize is called.
     */
    private float size;

    public StrokeWidthButton(Context context) {
        super(context);
        init();
    }

    public StrokeWidthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeWidthButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        paint = new Paint();

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selfie_button_border));

        // The dp value becomes pixels for the current screen; at density 2.0 this gives 64.0,
        // which the int cast below turns into 64 px.
        float width = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        float height = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

        setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));
    }

    public float getSize() {
        return this.size;
    }

    public void setSize(float size) {
        this.size = size;
        requestLayout();
    }

    @Override
    public void setSelected(boolean selected) {
        getBackground().mutate();

        // This only picks the background drawable: true shows the selected style and false shows
        // the plain one.
        if (selected) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selfie_stroke_width_selected));
        } else {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selfie_stroke_width));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // The centre uses integer division, so an odd size is rounded down; a width of 63 px puts
        // the centre at x = 31.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getSize(), paint);
    }
}
