/*
 * Fills a vertical reveal layout from one Voucher. It shows an optional personal-message bubble,
 * the creator's image, a send-to-friend button only for active offer promos, a card preview, and
 * the ZalritoView summary with a background photo, title, formatted amount, card image and
 * sometimes the merchant name. setZalrito is the only entry point. It needs the views bound by the
 * constructor and a voucher whose payment merchant info is non-null.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.ZalritoView;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

public class OldRevealView extends LinearLayout {

    /**
     * Bound by OldRevealView_ViewBinding when init runs.
     */
    @BindView(R.id.chatBubbleLayout) protected RelativeLayout chatBubbleLayout;
    @BindView(R.id.bubbleView) protected ViewGroup bubbleView;
    @BindView(R.id.bubbleViewTextView) protected TextView bubbleViewTextView;
    @BindView(R.id.gameEndProfileImageID) protected ProfileWebImage bubbleUserImageView;
    @BindView(R.id.sendToFreindBtn) protected Button sendToFriendButton;
    @BindView(R.id.zalritoView) protected ZalritoView zalritoView;
    @BindView(R.id.cardPreviewView) protected WebImage cardPreviewView;

    @BindDimen(R.dimen.default_half_margin) protected int defaultHalfMargin;


    public OldRevealView(Context context) {
        this(context, null);
    }

    public OldRevealView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldRevealView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_old_reveal, this);
        ButterKnife.bind(this, view);
        // The cast to LinearLayout.LayoutParams in setZalrito only holds while chatBubbleLayout's
        // parent is a LinearLayout.
        setOrientation(VERTICAL);
    }

    public void setZalrito(Voucher voucher) {
        // A null or empty message hides the bubble with GONE, so the bubble takes no space in the
        // layout.
        boolean hasMessage = !TextUtils.isEmpty(voucher.getPersonalMessage());
        if (hasMessage) {
            bubbleViewTextView.setText(voucher.getPersonalMessage());
            bubbleView.setVisibility(View.VISIBLE);
        } else {
            bubbleView.setVisibility(View.GONE);
        }

        bubbleUserImageView.setUser(voucher.getCreator());

        // All three checks must pass. For example, an offer promo whose status is not active still
        // hides the button.
        if (voucher.getPromo() != null
                && voucher.getPromo().getPromoType() == Promo.PromoType.PROMO_TYPE_OFFER
                && voucher.getPromo().getStatus() == Promo.PromoStatus.STATUS_ACTIVE) {
            sendToFriendButton.setVisibility(View.VISIBLE);
        } else {
            sendToFriendButton.setVisibility(View.GONE);
        }

        zalritoView.setVisibility(View.VISIBLE);
        // RBC and RBC_DYNAMIC_CARD vouchers get no card image on zalritoView and may show the
        // merchant name instead. Every other type gets the card image and no merchant name.
        boolean isCardGiftCard = voucher.getPaymentMerchantInfo().getType() != PaymentMerchantInfo.Type.RBC &&
                voucher.getPaymentMerchantInfo().getType() != PaymentMerchantInfo.Type.RBC_DYNAMIC_CARD;
        // Null for the RBC types, which setCard then receives instead of a card image URL.
        String cardUrl = (isCardGiftCard) ? voucher.getGiftCardPreviewImageUrl(): null;
        cardPreviewView.setVisibility(VISIBLE);
        // The preview is shown for every voucher type, and it takes its URL from the payment
        // merchant info, not from cardUrl.
        cardPreviewView.setUrl(voucher.getPaymentMerchantInfo().getGiftCardPreviewImageUrl());

        // Leave room for the status bar above the chat bubble
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatBubbleLayout.getLayoutParams();
        // The top margin is the status bar height plus a half margin, for example 24 + 8 = 32 px.
        // The left and bottom margins get a half margin and the right margin gets none. Setting
        // the params back requests a new layout.
        params.setMargins(defaultHalfMargin, ViewUtil.getStatusBarHeight(getContext()) + defaultHalfMargin, 0, defaultHalfMargin);
        chatBubbleLayout.setLayoutParams(params);

        // Each setter returns the ZalritoView, so the calls chain. The formatted amount is turned
        // into a plain String.
        zalritoView.setBackgroundImage(voucher.getPhotoUrl())
                .setTitle(voucher.getTitle())
                .setAmount(Util.getFormattedAmount(voucher.getAmount(), voucher.getCurrency()).toString())
                .setCard(cardUrl);

        // A merchant name appears only for RBC types, and only when the merchant exists and has a
        // non-empty name.
        if (!isCardGiftCard && voucher.getMerchant() != null && !TextUtils.isEmpty(voucher.getMerchant().getName())) {
            zalritoView.setMerchant(voucher.getMerchant().getName());
        }
    }
}
