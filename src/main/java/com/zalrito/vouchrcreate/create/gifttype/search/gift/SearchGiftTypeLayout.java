package com.zalrito.vouchrcreate.create.gifttype.search.gift;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.util.CurrencyUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

/**
 * Top bar of the gift type screen: the country the gifts are for with its currency flag, and a
 * cancel button. The cancel button shows only while browsing search results (BROWSE_ITEM_MODE);
 * in DEFAULT_MODE the category grid is shown and the bar only names the country.
 */
public class SearchGiftTypeLayout extends RelativeLayout {

    public enum LayoutMode {
        DEFAULT_MODE,
        BROWSE_ITEM_MODE
    }

    private TextView locationTextView;
    private ImageView currencyImageView;
    private View cancelButton;

    public SearchGiftTypeLayout(Context context) {
        super(context);
        init();
    }

    public SearchGiftTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchGiftTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.search_gift_type_layout, this);
        locationTextView = (TextView) findViewById(R.id.searchGiftTypeLocationTextView);
        currencyImageView = (ImageView) findViewById(R.id.searchGiftTypeCurrencyImageView);
        cancelButton = findViewById(R.id.searchGiftTypeCancelButton);
        switchLayoutMode(LayoutMode.DEFAULT_MODE);
    }

    public void setLocationTextView(String location) {
        locationTextView.setText(location);
    }

    public void setLocationTextView(@StringRes int location) {
        locationTextView.setText(location);
    }

    public String getLocationText() {
        return locationTextView.getText().toString();
    }

    /**
     * Unknown currencies get CurrencyUtil's error image.
     */
    public void setCurrencyImage(String currency) {
        currencyImageView.setImageResource(CurrencyUtil.getFlagForCurrency(currency));
    }

    public void switchLayoutMode(LayoutMode mode) {
        cancelButton.setVisibility(mode == LayoutMode.BROWSE_ITEM_MODE ? VISIBLE : GONE);
    }

    public void setCancelBtnOnClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void closeKeyboard() {
        Util.hideKeyboardForSearchView(this, getContext());
    }
}
