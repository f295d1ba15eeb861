package me.obbetec.doodle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import me.obbetec.doodle.OnColorChangedListener;
import me.obbetec.doodle.R;

/**
 * A strip of colour bands, one per entry of the colour list, laid out along its orientation. A
 * touch or drag picks the band under the finger and reports its colour. The picked band is marked
 * with the colour_picker_border ring.
 * <p>
 * Attributes (styleable DoodleColorPicker): orientation (horizontal or vertical, default
 * vertical), colors (an integer array resource) and selectedColorIndex.
 */
public class DoodleColorPicker extends View {

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    private int orientation = VERTICAL;
    private int[] colors = new int[0];
    private int selectedColorIndex;
    private OnColorChangedListener onColorChangedListener;

    private final Paint bandPaint = new Paint();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable selectedBorder;

    public DoodleColorPicker(Context context) {
        super(context);
        init(null);
    }

    public DoodleColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DoodleColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DoodleColorPicker);
        orientation = typedArray.getInt(R.styleable.DoodleColorPicker_orientation, VERTICAL);
        int colorsResId = typedArray.getResourceId(R.styleable.DoodleColorPicker_colors, 0);
        if (colorsResId != 0) {
            colors = getResources().getIntArray(colorsResId);
        }
        selectedColorIndex = typedArray.getInt(R.styleable.DoodleColorPicker_selectedColorIndex, 0);
        typedArray.recycle();

        selectedBorder = ContextCompat.getDrawable(getContext(), R.drawable.color_picker_border);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        if (selectedColorIndex >= colors.length) {
            selectedColorIndex = 0;
        }
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }
        float length = orientation == VERTICAL ? getHeight() : getWidth();
        float thickness = orientation == VERTICAL ? getWidth() : getHeight();
        float bandSize = length / colors.length;

        for (int i = 0; i < colors.length; i++) {
            bandPaint.setColor(colors[i]);
            float start = i * bandSize;
            // Each band overlaps the next by a pixel so no gaps show between fractional bands.
            if (orientation == VERTICAL) {
                canvas.drawRect(0, start, thickness, start + bandSize + 1, bandPaint);
            } else {
                canvas.drawRect(start, 0, start + bandSize + 1, thickness, bandPaint);
            }
        }

        // The marker is a disc of the picked colour, as wide as the strip, centred on its band and
        // kept inside the strip at both ends.
        float centre = (selectedColorIndex + 0.5f) * bandSize;
        float radius = thickness / 2;
        centre = Math.max(radius, Math.min(length - radius, centre));
        float cx = orientation == VERTICAL ? radius : centre;
        float cy = orientation == VERTICAL ? centre : radius;
        selectedPaint.setColor(colors[selectedColorIndex]);
        canvas.drawCircle(cx, cy, radius, selectedPaint);
        if (selectedBorder != null) {
            selectedBorder.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            selectedBorder.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float position = orientation == VERTICAL ? event.getY() : event.getX();
                float length = orientation == VERTICAL ? getHeight() : getWidth();
                int index = (int) (position / length * colors.length);
                index = Math.max(0, Math.min(colors.length - 1, index));
                if (index != selectedColorIndex || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    selectedColorIndex = index;
                    invalidate();
                    if (onColorChangedListener != null) {
                        onColorChangedListener.onColorChanged(colors[index]);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
