/*
 * A date option button that shows a month label and a day number in two text views. init looks up
 * these views and the image view after the base inflation, then applies the styled attributes, so
 * a default image attribute reaches the image view. After inflation finishes, it shows today's
 * date until setDate is called.
 */
package com.zalrito.vouchrcreate.create.component;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.Calendar;

public class GiftDateOptionButton extends BaseOptionButton {
    protected BurbankTextView _month_date_textView;
    protected BurbankTextView _date_textView;

    public GiftDateOptionButton(Context context) {
        super(context);
        init(context, null);
    }

    public GiftDateOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        _btnImageView = _mainView.findViewById(R.id.btnImageView);
        _month_date_textView = _mainView.findViewById(R.id.month_date_textView);
        _date_textView = _mainView.findViewById(R.id.date_textView);

        initializeStyleableAttr(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.gift_date_option_button;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setDate(Calendar.getInstance());
    }

    /**
     * The month and the day are formatted separately with the patterns MMM and d into their own
     * views, so a caller passes only a Calendar.
     */
    public void setDate(Calendar cal) {
        String mmm = Util.getFormattedDateString(cal, "MMM");
        _month_date_textView.setText(mmm);

        String dd = Util.getFormattedDateString(cal, "d");
        _date_textView.setText(dd);
    }
}
