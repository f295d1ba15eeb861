/*
 * Custom frame layout that inflates gift_card_view into itself and shows a card image together
 * with an optional amount label. Callers fill both through setCardData.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.ui.CreditCardView;

public class GiftCardView extends FrameLayout {

    @BindView(R.id.cardImageView)
    protected CreditCardView cardImageView;
    @BindView(R.id.cardAmount)
    protected TextView cardAmount;

    public GiftCardView(@NonNull Context context) {
        super(context);
        // Every constructor funnels into init, so the layout and its bound children exist right
        // after construction.
        init();
    }

    public GiftCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this layout as root attaches the children and returns this layout, so the
        // binding searches the card itself.
        View view = inflate(getContext(), R.layout.gift_card_view, this);
        ButterKnife.bind(this, view);
    }

    public void setCardData(String imageUrl, String amount) {
        // A null or empty amount hides the label with GONE so that it takes no space. Any other
        // text replaces the previous value and is shown.
        if (!TextUtils.isEmpty(amount)) {
            cardAmount.setText(amount);
            cardAmount.setVisibility(VISIBLE);
        } else {
            cardAmount.setVisibility(GONE);
        }
        // The image is loaded whatever the amount is, with the URL passed on as given.
        cardImageView.loadCreditCardImage(imageUrl);
    }
}
