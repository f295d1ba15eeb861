package com.zalrito.vouchrcreate.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.zalrito.vouchrcommon.util.SULogger;

import java.lang.reflect.Field;

/**
 * There is no built in functionality to resize fonts in NumberPickerView.
 * This works around that by resizing the fonts so that they all fit the picker.
 * With the current implementation, the host screen will have to be laid out
 * in order to dynamically resize the fonts.
 */
public class AutoSizeNumberPicker extends NumberPickerView {

    private Field sizeField;
    private Field selectedSizeField;
    private Field paintField;

    public AutoSizeNumberPicker(Context context) {
        super(context);
        init();

    }

    public AutoSizeNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoSizeNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setDisplayedValuesAndPickedIndex(String[] displayedValues, int pickedIndex, boolean needRefresh) {
        super.setDisplayedValuesAndPickedIndex(displayedValues, pickedIndex, needRefresh);
        size();
    }

    @Override
    public void setDisplayedValues(String[] displayedValues, boolean needRefresh) {
        super.setDisplayedValues(displayedValues, needRefresh);
        size();
    }

    @Override
    public void setDisplayedValues(String[] displayedValues) {
        super.setDisplayedValues(displayedValues);
        size();
    }

    /**
     * getSuperclass() reaches NumberPickerView only while this class is the concrete type; a
     * subclass would search the wrong class for these fields.
     */
    private void init() {
        try {
            sizeField = getClass().getSuperclass().getDeclaredField("mTextSizeNormal");
            sizeField.setAccessible(true);

            selectedSizeField = getClass().getSuperclass().getDeclaredField("mTextSizeSelected");
            selectedSizeField.setAccessible(true);

            paintField = getClass().getSuperclass().getDeclaredField("mPaintText");
            paintField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void size() {
        // Waits for layout because the measured width is 0 before then; the listener removes
        // itself so it runs once per call.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                try {
                    int width = getMeasuredWidth();

                    // Each value shrinks the shared text size one pixel at a time until it fits,
                    // so the widest value sets the final size.
                    for (String displayedValue : getDisplayedValues()) {
                        // Sizes only ever go down; a later, shorter set of values keeps the
                        // smaller size.
                        while (getTextWidth(displayedValue) > width) {
                            decreaseWidth();
                        }
                    }

                    invalidate();
                } catch (NoSuchFieldException | IllegalAccessException | NullPointerException e) {
                    SULogger.e(AutoSizeNumberPicker.this.getClass().getSimpleName(), "Reflection failure " + e);
                }
            }
        });
    }

    /**
     * Decrease field size corresponding to number picker
     */
    private void decreaseWidth() throws NoSuchFieldException, IllegalAccessException {
        int textSizeNormal = sizeField.getInt(this);
        --textSizeNormal;

        sizeField.setInt(this, textSizeNormal);
        // Selected and normal text use the same size, so the picked value is never wider than the
        // rest.
        selectedSizeField.setInt(this, textSizeNormal);

        Paint mPaintText = (Paint) paintField.get(this);
        mPaintText.setTextSize(sizeField.getInt(this));
    }

    /**
     * @param string The string we want to measure the width of
     * @return The number of pixels wide that the given string is
     */
    private int getTextWidth(String string) throws NoSuchFieldException, IllegalAccessException {

        Paint mPaintText = (Paint) paintField.get(this);

        // Rounds to the nearest pixel: 10.4 becomes 10 and 10.6 becomes 11.
        return (int) (mPaintText.measureText(string) + .5f);
    }
}
