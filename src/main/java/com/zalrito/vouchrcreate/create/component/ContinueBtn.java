/*
 * A text button that starts disabled after XML inflation. Enabled, it shows the bound drawable
 * with medium grey text; disabled, it shows no background and lighter grey text. ButterKnife.bind
 * in onFinishInflate fills the margin and drawable fields, so setEnabled(true) has no drawable to
 * show before that bind runs.
 */
package com.zalrito.vouchrcreate.create.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.urbanairship.R;

public class ContinueBtn extends BurbankTextView {
    @BindDimen(R.dimen.default_margin)
    protected int _defaultMargin;

    @BindDrawable(R.drawable.rounded_corner_blue_btn_shape)
    protected Drawable _enabledDrawable;

    public ContinueBtn(Context context) {
        super(context);
    }

    public ContinueBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ContinueBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
        // Horizontal padding is the full margin and vertical padding is half of it; a 16px margin
        // gives 16, 8, 16, 8.
        setPadding(_defaultMargin, _defaultMargin / 2, _defaultMargin, _defaultMargin / 2);

        // Starts disabled and unclickable until the owner enables it.
        setEnabled(false);
        setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            setBackground(_enabledDrawable);
            setTextColor(ContextCompat.getColor(getContext(), com.zalrito.vouchrcreate.R.color.zalrito_medium_grey));
        } else {
            setBackground(null);
            setTextColor(ContextCompat.getColor(getContext(), com.zalrito.vouchrcreate.R.color.zalrito_lightest_grey));
        }

        // Clickability follows the enabled state, so a disabled button also takes no clicks.
        setClickable(enabled);
    }
}
