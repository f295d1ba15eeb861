/*
 * A button that changes its look along with its enabled state: the blue rounded background and
 * white text when enabled, the grey rounded background and dark grey text when disabled.
 */
package com.zalrito.vouchrcommon.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;

public class RoundedBlueBurbankButton extends BurbankButton{
    /**
     * Kept from the constructor so setEnabled can load drawables and colours.
     */
    private Context context;

    public RoundedBlueBurbankButton(Context context) {
        super(context);
        this.context = context;
    }

    public RoundedBlueBurbankButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RoundedBlueBurbankButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Anything set earlier with setBackground or setTextColor is replaced on every call.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled){
            setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_blue_btn_shape));
            setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_grey_btn_shape));
            setTextColor(ContextCompat.getColor(context, R.color.zalrito_dark_clear_grey));
        }
    }
}
