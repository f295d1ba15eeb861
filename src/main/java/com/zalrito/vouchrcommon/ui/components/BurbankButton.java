package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.zalrito.vouchrcommon.R;

/**
 * Button set in one of the bundled Burbank faces. The face is read from the same burbankFontType
 * attribute as BurbankTextView and defaults to BURBANK_SMALL_BLACK, also for buttons built in
 * code.
 */
public class BurbankButton extends AppCompatButton {

    public BurbankButton(Context context) {
        super(context);
        init(context, null);
    }

    public BurbankButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BurbankButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.BurbankTextView);
        BurbankTextView.BurbankFontType fontType = BurbankTextView.BurbankFontType.get(
                attributeArray.getInt(R.styleable.BurbankTextView_burbankFontType, 0));
        attributeArray.recycle();

        // An unmapped number keeps the default typeface; layout preview keeps it too.
        if (fontType != null && !isInEditMode()) {
            setTypeface(BurbankTextView.getTypefaceFromType(fontType, getContext().getAssets()));
        }
    }
}
