/*
 * A card-styled row that shows one gift history card's expiry month and balance, and reports taps
 * on its details button. ButterKnife binds the fields when inflation finishes, so setData and
 * click handling only work after onFinishInflate. setData stores the card, and openCardDetails
 * later uses it to pass the card id to the listener set through setGiftHistoryClickListener.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.gifthistory.GiftHistoryCard;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CardHistoryItemView extends CardView {

    @BindView(R.id.cardImageView)
    protected ImageView cardImageView;

    @BindView(R.id.initialAmountTextView)
    protected TextView initialAmountTextView;

    @BindView(R.id.remainingBalanceTextView)
    protected TextView remainingBalanceTextView;

    @BindView(R.id.receivedDateTextView)
    protected TextView receivedDateTextView;

    @BindView(R.id.cardDetailsButton)
    protected TextView cardDetailsButton;

    /**
     * Pixel sizes of the margin dimensions, filled in when the view is bound.
     */
    @BindDimen(R.dimen.default_half_margin) protected int halfMargin;

    @BindDimen(R.dimen.default_quarter_margin) protected int quarterMargin;

    private GiftHistoryClickListener giftHistoryClickListener;

    private GiftHistoryCard giftHistoryCard;

    /**
     * The constructors chain down to the three-argument one, passing null attributes and a default
     * style of 0.
     */
    public CardHistoryItemView(Context context) {
        this(context, null);
    }

    public CardHistoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Binding is skipped in the layout editor, so the bound views stay null there.
        if (!isInEditMode()) init();
        super.onFinishInflate();
    }

    private void init() {
        ButterKnife.bind(this);
        // Adds a spring touch effect to the details button; the click itself is still handled by
        // the @OnClick method.
        cardDetailsButton.setOnTouchListener(new SpringTouchListener());
    }

    public void setGiftHistoryClickListener(GiftHistoryClickListener giftHistoryClickListener) {
        this.giftHistoryClickListener = giftHistoryClickListener;
    }

    /**
     * The expiry value is parsed as year/month and reformatted as the full month name, a comma,
     * then the year, in the device locale. If the text cannot be parsed as a date, the date label
     * is set to empty.
     */
    public void setData(GiftHistoryCard giftHistoryCard) {
        this.giftHistoryCard = giftHistoryCard;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM", Util.getDeviceLocale(getContext()));
            Date transactionDate = sdf.parse(giftHistoryCard.getExpiryDate());
            SimpleDateFormat tdf = new SimpleDateFormat("MMMM, yyyy", Util.getDeviceLocale(getContext()));
            String transactionDateString = tdf.format(transactionDate);
            receivedDateTextView.setText(transactionDateString);

        } catch (ParseException e) {
            e.printStackTrace();
            receivedDateTextView.setText("");
        }

        // The balance is shown as a literal "$" followed by the balance's string form.
        remainingBalanceTextView.setText("$" + giftHistoryCard.getBalance());
    }

    @OnClick(R.id.cardDetailsButton)
    protected void openCardDetails() {
        // Taps before a listener is set are ignored. setData must have run first, because
        // giftHistoryCard supplies the card id.
        if (giftHistoryClickListener != null) {
            giftHistoryClickListener.onSecondaryItemClicked(giftHistoryCard.getCardId());
        }
    }
}
