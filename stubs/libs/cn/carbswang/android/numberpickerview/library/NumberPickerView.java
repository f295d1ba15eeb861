// Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView, not served): a picker of a value
// between min and max, shown as the displayed value at (value - min) (or the number itself when there
// are no displayed values) with its neighbours above and below in a lighter, smaller text. A tap in the
// upper third picks the previous value, in the lower third the next one (wrapping around only when the
// selector wheel wraps). The text sizes and paint are the private fields mTextSizeNormal,
// mTextSizeSelected (px) and mPaintText, which subclasses reach by reflection.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = Color.BLACK;

    private int mTextSizeNormal;
    private int mTextSizeSelected;
    private Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styled attributes are not read here: the text sizes are fixed at 14 and 16 scaled px,
        // whereas the real picker takes its text sizes and colours from its XML attributes.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mTextSizeNormal = Math.round(14 * scaledDensity);
        mTextSizeSelected = Math.round(16 * scaledDensity);
        mPaintText.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values become 0 .. length - 1, with pickedIndex picked.
     */
    public void setDisplayedValuesAndPickedIndex(String[] newDisplayedValues, int pickedIndex, boolean needRefresh) {
        displayedValues = newDisplayedValues;
        minValue = 0;
        maxValue = newDisplayedValues != null ? newDisplayedValues.length - 1 : 0;
        value = clamp(pickedIndex);
        refresh(needRefresh);
    }

    public void setDisplayedValues(String[] newDisplayedValues, boolean needRefresh) {
        displayedValues = newDisplayedValues;
        refresh(needRefresh);
    }

    public void setDisplayedValues(String[] newDisplayedValues) {
        setDisplayedValues(newDisplayedValues, true);
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        this.value = clamp(value);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        this.value = clamp(value);
        invalidate();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaintText.setTextSize(mTextSizeSelected);
        float widest = 0;
        for (int v = minValue; v <= maxValue; v++) {
            widest = Math.max(widest, mPaintText.measureText(textFor(v)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = 3 * Math.round(mTextSizeSelected * 2f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / 3f;
        float x = getWidth() / 2f;
        for (int row = -1; row <= 1; row++) {
            Integer shown = neighbour(value, row);
            if (shown == null) {
                continue;
            }
            boolean selected = row == 0;
            mPaintText.setTextSize(selected ? mTextSizeSelected : mTextSizeNormal);
            mPaintText.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            Paint.FontMetrics metrics = mPaintText.getFontMetrics();
            float centreY = rowHeight * (row + 1) + rowHeight / 2f;
            canvas.drawText(textFor(shown), x, centreY - (metrics.ascent + metrics.descent) / 2f, mPaintText);
        }
    }

    /**
     * Only a finger lifted in the top or bottom third moves the value, and by one step; the real
     * picker also scrolls and flings through values while it is dragged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float third = getHeight() / 3f;
            Integer picked = null;
            if (event.getY() < third) {
                picked = neighbour(value, -1);
            } else if (event.getY() > 2 * third) {
                picked = neighbour(value, 1);
            }
            if (picked != null) {
                value = picked;
                invalidate();
            }
        }
        return true;
    }

    /**
     * The value step rows away from current, or null past an end when the wheel does not wrap.
     */
    private Integer neighbour(int current, int step) {
        int next = current + step;
        if (next < minValue || next > maxValue) {
            if (!wrapSelectorWheel || maxValue <= minValue) {
                return step == 0 ? current : null;
            }
            int range = maxValue - minValue + 1;
            next = minValue + ((next - minValue) % range + range) % range;
        }
        return next;
    }

    private String textFor(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private void refresh(boolean needRefresh) {
        if (needRefresh) {
            requestLayout();
            invalidate();
        }
    }
}
