/*
 * Shows the congratulations step of a claim flow once money has been received. On view creation it
 * reads the voucher id from the fragment arguments. If the voucher is still unclaimed and
 * quick-claimable, it first claims it through the hosting ClaimActivity behind a loading overlay;
 * otherwise it fills the layout right away. setVoucher then shapes the screen by payment merchant
 * type, and several types call requestClaimFlowForward at once, so the screen is passed through
 * for them. Buttons advance the flow with the same argument bundle, open a deposit URL, or go
 * back.
 */
package com.zalrito.vouchrclaim.claim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R2;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfo;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoRedeem;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.CurrencyUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.urbanairship.R;

import rx.Subscription;
import rx.functions.Action1;

public class CongratulationsFragment extends ClaimFlowFragment {

    /**
     * Key set to true in the shared argument bundle when sign-in is tapped, so later flow steps
     * can tell that the user chose to log in.
     */
    public static String LOGIN_CLICKED = "LOGIN_CLICKED";

    /**
     * Set in onCreateView, replaced by the claimed voucher, then reloaded by id in setVoucher; the
     * amount animator reads its currency on every frame.
     */
    private Voucher voucher;
    /**
     * The fragment's argument bundle. The same instance is changed by signInButtonClicked and
     * handed to every requestClaimFlowForward call.
     */
    private Bundle extraClaimData;
    /**
     * Set only in the RBC branch when redeem info carries an Interac URL; while null, the deposit
     * button advances the flow instead of opening a browser.
     */
    private String urlString;
    /**
     * Non-null only while a quick claim started in onCreateView is pending or finished;
     * onDestroyView cancels it if still active.
     */
    private Subscription claimSubscription;

    /**
     * Used as the corner radius of the gift card image's rounded outline.
     */
    @BindDimen(R.dimen.default_half_margin)
    protected int defaultHalfMargin;

    @BindView(R2.id.payment_processor_logo)
    protected ImageView paymentProcessorLogo;
    @BindView(R2.id.coin_animation)
    protected SUAnimatedImage bouncingCoinsAnimation;
    @BindView(R2.id.paypal_transfer_coins_container)
    protected LinearLayout paypalCoinsContainer;
    @BindView(R2.id.user_one_profile_web_image)
    protected ProfileWebImage userOneProfileWebImage;
    @BindView(R2.id.user_two_profile_web_image)
    protected ProfileWebImage userTwoProfileWebImage;
    @BindView(R2.id.gift_card_image_view)
    protected ImageView giftCardImageView;
    @BindView(R2.id.lets_withdraw_text)
    protected BurbankTextView bulletTextView1;
    @BindView(R2.id.amount_text_view)
    protected BurbankTextView amountTextView;
    @BindView(R2.id.add_to_money_section_text_view)
    protected BurbankTextView paypalTextView1;
    @BindView(R2.id.paypal_transfer_add_money_to_your_account)
    protected BurbankTextView paypalTextView2;

    @BindView(R2.id.scroll_view)
    protected ScrollView scrollView;
    @BindView(R2.id.done_button)
    protected BottomBarButton doneButton;
    @BindView(R2.id.secondary_later_button)
    protected BurbankButton secondaryLaterButton;
    @BindView(R2.id.close_x_button)
    protected ImageView closeXButton;
    @BindView(R2.id.deposit_layout)
    protected RelativeLayout depositLayout;
    @BindView(R2.id.deposit_interac_button)
    protected BurbankButton depositButton;
    @BindView(R2.id.sign_in_button)
    protected TextView signInButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the arguments are already held when the voucher id
        // is read from them.
        extraClaimData = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.zalrito.vouchrclaim.R.layout.fragment_paypal_xfer, container, false);
        // Binding must happen before any bound view is touched below.
        ButterKnife.bind(this, view);

        Engine.analyticsManager().track("Claim_Money_Transfer_opened", null);
        Engine.analyticsManager().stopTimedEvent("Claim_Timer", null);

        // Set up here; onResume plays the animation and onPause stops it.
        bouncingCoinsAnimation.setupAnimation("coins/acting_12_coins_", 44, 1.0, getActivity());
        userOneProfileWebImage.setBorderStyle(ProfileWebImage.BorderStyle.GreenBorderThick);
        userTwoProfileWebImage.setBorderStyle(ProfileWebImage.BorderStyle.GreenBorderThick);

        // Hides every type-specific view by default; each merchant branch in setVoucher reveals
        // only what its message needs.
        paymentProcessorLogo.setVisibility(View.GONE);
        bulletTextView1.setVisibility(View.GONE);
        paypalTextView1.setVisibility(View.GONE);
        paypalTextView2.setVisibility(View.GONE);
        depositLayout.setVisibility(View.GONE);

        // Adds the status bar height to the existing top padding so the close button clears the
        // status bar. The scroll view also gets 64dp of bottom room, which the RBC branches reset
        // to zero.
        closeXButton.setPadding(closeXButton.getPaddingLeft(), ViewUtil.getStatusBarHeight(getActivity()) + closeXButton.getPaddingTop(), closeXButton.getPaddingRight(), closeXButton.getPaddingBottom());
        scrollView.setPadding(0, ViewUtil.getStatusBarHeight(getActivity()), 0, Util.dpToPixel(64));

        // Spring touch feedback on the tappable views; the sign-in link gets its own only when it
        // is shown.
        closeXButton.setOnTouchListener(new SpringTouchListener());
        secondaryLaterButton.setOnTouchListener(new SpringTouchListener());
        depositButton.setOnTouchListener(new SpringTouchListener());

        // With no next fragment in ClaimActivity this is the final step, so the main button reads
        // Done; otherwise Next. Some merchant branches later relabel or hide it.
        boolean isLast = (((ClaimActivity)getActivity()).getNextFragment() == null);
        if(isLast) {
            doneButton.setText(com.zalrito.vouchrclaim.R.string.done);
        }else {
            doneButton.setText(com.zalrito.vouchrclaim.R.string.next);
        }
        // The voucher is first fetched here only to decide whether it must be claimed before
        // display.
        long voucherId = ClaimDataBundleFactory.getLong(extraClaimData, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);
        voucher = Engine.giftManager().getVoucher(voucherId);

        // we need to claim and then display the congrats page.
        if(voucher != null && !voucher.isClaimed() && voucher.canQuickClaim()) {
            ((LoadingBaseActivity) getActivity()).showLoadingActivityOnTop(-1);
            // Reached only for a non-null, unclaimed, quick-claimable voucher. The loading overlay
            // is shown first, and both callbacks dismiss it once the claim settles.
            claimSubscription = ((ClaimActivity) getContext()).claim().subscribe(new Action1<Voucher>() {
                @Override
                public void call(Voucher v) {
                    // The result can arrive after the fragment has begun leaving, so views are
                    // touched only while it is attached and still has a view.
                    if (!isRemoving() && !isDetached() && getView() != null) {
                        voucher = v;
                        // setVoucher looks the voucher up again by id in the gift manager, so the
                        // screen shows the manager's copy rather than the emitted object itself.
                        setVoucher(voucher.getId());
                        ((LoadingBaseActivity) getActivity()).dismissLoadingActivityOnTop();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (!isRemoving() && !isDetached() && getView() != null) {
                        // On a failed claim the whole content is hidden rather than showing a
                        // half-filled screen.
                        getView().setVisibility(View.GONE);
                        ((LoadingBaseActivity) getActivity()).dismissLoadingActivityOnTop();
                    }
                }
            });
        }else {
            // Covers vouchers already claimed, not quick-claimable, or not found. With a null
            // voucher, setVoucher changes nothing and the default hidden layout stays.
            setVoucher(voucherId);
        }

        return view;
    }

    @Override
    public void onResume() {
        // The coin animation runs only while the fragment is resumed, started before super here
        // and stopped after super in onPause.
        bouncingCoinsAnimation.playAnimation();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bouncingCoinsAnimation.stopAnimation();
    }

    @Override
    public void onDestroyView() {
        // If the claim is still pending when the view goes away, its callbacks will never dismiss
        // the overlay, so it is cancelled and the overlay dismissed here.
        if (claimSubscription != null && !claimSubscription.isUnsubscribed()) {
            claimSubscription.unsubscribe();
            ((LoadingBaseActivity) getActivity()).dismissLoadingActivityOnTop();
        }
        // Cleared so a recreated view starts with no stale subscription.
        claimSubscription = null;
        super.onDestroyView();
    }

    @OnClick(R2.id.sign_in_button)
    protected void signInButtonClicked() {
        // Writes into the shared arguments bundle, so the flag stays set for every later forward
        // from this fragment.
        extraClaimData.putBoolean(LOGIN_CLICKED, true);
        requestClaimFlowForward(extraClaimData);
    }

    @OnClick({R2.id.done_button, R2.id.secondary_later_button})
    protected void onDoneClicked() {
        // The done and secondary later buttons share this handler and both advance with unchanged
        // data.
        Engine.analyticsManager().track("Claimed_Money_Transfer_done_clicked", null);
        requestClaimFlowForward(extraClaimData);
    }

    @OnClick(R2.id.close_x_button)
    protected void closeClicked() {
        // Leaves through the activity's own back handling rather than advancing the flow.
        getActivity().onBackPressed();
    }

    @OnClick(R2.id.deposit_interac_button)
    protected void onDepositClicked() {

        // Only the RBC branch can set urlString; for other types, for example RBC_DYNAMIC_CARD,
        // whose button reads register or next, a tap advances the flow.
        if(urlString != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(urlString));
            startActivity(browserIntent);
        }else {
            requestClaimFlowForward(extraClaimData);
        }
    }

    /**
     * Reloads the voucher, shows claimer details if claimed, starts the amount count-up, sets
     * avatars and the card outline, then configures the views per merchant type.
     */
    private void setVoucher(long voucherId) {
        voucher = Engine.giftManager().getVoucher(voucherId);
        String creatorName, merchantName;

        if(voucher != null) {
            // The claimer email message goes into paypalTextView1, which only the default branch
            // makes visible.
            if(voucher.isClaimed()) {
                String email = voucher.getClaimer().getEmail();
                String payPalMoneyHasBeenSentToYourPayPalAccount = getContext().getString(com.zalrito.vouchrclaim.R.string.payment_details_have_been_sent_to_X, email);
                paypalTextView1.setText(payPalMoneyHasBeenSentToYourPayPalAccount);
                userTwoProfileWebImage.setUser(voucher.getClaimer());
                userTwoProfileWebImage.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThick);
            }

            // Counts the amount up from zero over 1500 ms after a 200 ms delay; the returned
            // animator is not started, so the delay must be set before start.
            ValueAnimator amountAnimator = animateTextView(0.0f, (float) voucher.getAmount(), amountTextView);
            amountAnimator.setStartDelay(200);
            amountAnimator.start();

            userOneProfileWebImage.setUser(voucher.getCreator());
            userOneProfileWebImage.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThick);

            PaymentInfo paymentInfo = voucher.getPaymentInfo();
            // redeem may be null; the branches that use it check it and its voucher info first.
            PaymentInfoRedeem redeem = paymentInfo.getRedeemInfo();

            // Formatted once for the message strings, unlike the animated amount, which is
            // reformatted each frame.
            String amountSent = CurrencyUtil.formatCurrency(voucher.getCurrency(), voucher.getAmount(), false, false);

            // Elevation and outline providers exist only from Lollipop; older devices show the
            // card image flat with square corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                giftCardImageView.setElevation(getResources().getDimensionPixelOffset(com.zalrito.vouchrclaim.R.dimen.default_half_margin));
                giftCardImageView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Rounded rectangle inset by the view's padding, so the shadow follows the
                        // visible image and not the padded bounds.
                        outline.setRoundRect(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom(), defaultHalfMargin);
                    }
                });
            }

            // Each case reveals the views its message needs. VANILLA_VISA, INCOMM, WESTERN_UNION
            // and CASHLESS also advance the flow at once.
            switch (voucher.getPaymentMerchantInfo().getType()) {
                // Interac e-transfer: shows the transfer logo and deposit area and captures the
                // deposit URL when redeem info has one.
                case RBC:
                    paymentProcessorLogo.setVisibility(View.VISIBLE);
                    paymentProcessorLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), com.zalrito.vouchrclaim.R.drawable.icon_etransfer));
                    String bulletTextString = getContext().getString(com.zalrito.vouchrclaim.R.string.X_has_sent_you_an_Y, voucher.getCreator().getFirstName(), voucher.getMerchant().getName());
                    bulletTextView1.setText(bulletTextString);
                    bulletTextView1.setVisibility(View.VISIBLE);
                    depositLayout.setVisibility(View.VISIBLE);
                    if (redeem != null && redeem.getVoucherInfo() != null) {
                        urlString = redeem.getVoucherInfo().getInteracUrl();
                    }

                    // Guests lose both the done and secondary later buttons and keep the close
                    // button. Signed-in users get a later label, but the done button is hidden
                    // just after in both cases, leaving the secondary later button.
                    if (Engine.userManager().hasGuestToken()) {
                        doneButton.setVisibility(View.GONE);
                        secondaryLaterButton.setVisibility(View.GONE);
                        closeXButton.setVisibility(View.VISIBLE);
                    } else {
                        doneButton.setText(getString(com.zalrito.vouchrclaim.R.string.later));
                    }
                    // Zero padding drops the status bar and bottom space added in onCreateView for
                    // this layout.
                    scrollView.setPadding(0, 0, 0, 0);
                    doneButton.setVisibility(View.GONE);

                    break;

                // Shows a placeholder card image and no coins. Guests see a register label plus
                // the sign-in link, while signed-in users see next; either way a deposit tap
                // advances the flow, since urlString stays null here.
                case RBC_DYNAMIC_CARD:
                    paymentProcessorLogo.setVisibility(View.GONE);
                    doneButton.setVisibility(View.GONE);

                    String bulletTextStringCard = getContext().getString(com.zalrito.vouchrclaim.R.string.X_put_Y_on_your_card, voucher.getCreator().getFirstName(), amountSent, voucher.getMerchant().getName());
                    bulletTextView1.setText(bulletTextStringCard);
                    bulletTextView1.setVisibility(View.VISIBLE);
                    depositLayout.setVisibility(View.VISIBLE);
                    closeXButton.setVisibility(View.VISIBLE);

                    bulletTextView1.setVisibility(View.VISIBLE);
                    bouncingCoinsAnimation.setVisibility(View.GONE);
                    paypalTextView1.setVisibility(View.GONE);
                    paymentProcessorLogo.setVisibility(View.GONE);
                    paypalCoinsContainer.setVisibility(View.GONE);
                    giftCardImageView.setVisibility(View.VISIBLE);
                    secondaryLaterButton.setVisibility(View.GONE);

                    GlideApp.with(getContext()).load(com.zalrito.vouchrclaim.R.drawable.rbc_visa_dynamic_card_placeholder).into(giftCardImageView);
                    if(Engine.userManager().hasGuestToken()) {
                        depositButton.setText(getString(com.zalrito.vouchrclaim.R.string.register_to_use_card).toUpperCase());
                        signInButton.setVisibility(View.VISIBLE);
                        signInButton.setOnTouchListener(new SpringTouchListener());
                    }else {
                        depositButton.setText(getString(com.zalrito.vouchrclaim.R.string.next));
                    }
                    scrollView.setPadding(0, 0, 0, 0);

                    break;

                // Shows the card image from the redeem image URL and tilts the coins 30 degrees,
                // shifted down by twice the double margin, then advances the flow straight away.
                case VANILLA_VISA:
                    String bulletTextStringVannila = getString(com.zalrito.vouchrclaim.R.string.X_put_Y_on_a_vanilla_card_to_spend, voucher.getCreator().getFirstName(), amountSent);
                    bulletTextView1.setText(bulletTextStringVannila);
                    bulletTextView1.setVisibility(View.VISIBLE);
                    paypalTextView1.setVisibility(View.GONE);
                    giftCardImageView.setVisibility(View.VISIBLE);
                    userTwoProfileWebImage.setVisibility(View.GONE);
                    paymentProcessorLogo.setVisibility(View.GONE);
                    if(redeem != null && redeem.getVoucherInfo() != null) {
                        String url = redeem.getVoucherInfo().getImageUrl();
                        GlideApp.with(getContext()).load(url).into(giftCardImageView);
                    }
                    bouncingCoinsAnimation.setRotation(30);
                    bouncingCoinsAnimation.setTranslationY(bouncingCoinsAnimation.getTranslationY() + getResources().getDimensionPixelOffset(com.zalrito.vouchrclaim.R.dimen.default_double_margin) * 2);
                    requestClaimFlowForward(extraClaimData);

                    break;

                // Same layout as VANILLA_VISA, but the message names the merchant's payment name.
                case INCOMM:
                    merchantName = voucher.getMerchant().getPaymentName();
                    String bulletTextStringIncomm = getString(com.zalrito.vouchrclaim.R.string.X_put_Y_on_a_Z_gift_card_for_you, voucher.getCreator().getFirstName(), amountSent, merchantName);
                    bulletTextView1.setText(bulletTextStringIncomm);
                    bulletTextView1.setVisibility(View.VISIBLE);
                    paypalTextView1.setVisibility(View.GONE);
                    giftCardImageView.setVisibility(View.VISIBLE);
                    userTwoProfileWebImage.setVisibility(View.GONE);
                    paymentProcessorLogo.setVisibility(View.GONE);
                    if(redeem != null && redeem.getVoucherInfo() != null) {
                        String url = redeem.getVoucherInfo().getImageUrl();
                        GlideApp.with(getContext()).load(url).into(giftCardImageView);
                    }
                    bouncingCoinsAnimation.setRotation(30);
                    bouncingCoinsAnimation.setTranslationY(bouncingCoinsAnimation.getTranslationY() + getResources().getDimensionPixelOffset(com.zalrito.vouchrclaim.R.dimen.default_double_margin) * 2);
                    requestClaimFlowForward(extraClaimData);

                    break;

                // No view setup at all; the flow moves on at once.
                case WESTERN_UNION:
                    requestClaimFlowForward(extraClaimData);
                    break;

                // The card image comes from the merchant info's gift card preview URL, and the
                // coins and second avatar are hidden before the flow advances.
                case CASHLESS:
                    creatorName = voucher.getCreator().getFirstName();
                    String bulletTextStringCashless = getContext().getString(com.zalrito.vouchrclaim.R.string.X_has_sent_you_an_cashless_zalrito, creatorName);
                    userTwoProfileWebImage.setVisibility(View.GONE);
                    bulletTextView1.setText(bulletTextStringCashless);
                    bouncingCoinsAnimation.setVisibility(View.GONE);
                    giftCardImageView.setVisibility(View.VISIBLE);
                    if(voucher.getPaymentMerchantInfo() != null) {
                        GlideApp.with(getContext()).load(voucher.getPaymentMerchantInfo().getGiftCardPreviewImageUrl()).into(giftCardImageView);
                    }
                    bulletTextView1.setVisibility(View.VISIBLE);
                    requestClaimFlowForward(extraClaimData);
                    break;

                // Any other type gets the PayPal layout: logo, transfer message and both PayPal
                // text lines.
                default:
                    paymentProcessorLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), com.zalrito.vouchrclaim.R.drawable.icon_paypal_white));
                    paymentProcessorLogo.setVisibility(View.VISIBLE);

                    creatorName = voucher.getCreator().getFirstName();
                    String paypalTransferString = getString(com.zalrito.vouchrclaim.R.string.X_sent_you_a_paypal_money_transfer_for_Y, creatorName, amountSent);
                    // merchantName is null without a merchant, but it is only used in the
                    // location-locked message, which also requires a merchant.
                    merchantName = voucher.getMerchant() != null ? voucher.getMerchant().getPaymentName() : null;

                    if (voucher.isLocationLocked() && voucher.getMerchant() != null) {
                        paypalTransferString = getString(com.zalrito.vouchrclaim.R.string.X_sent_you_a_paypal_money_transfer_for_Y_to_spend_at_Z, creatorName, amountSent, merchantName);
                    }
                    bulletTextView1.setText(paypalTransferString );
                    bulletTextView1.setVisibility(View.VISIBLE);

                    depositLayout.setVisibility(View.GONE);
                    paypalTextView1.setVisibility(View.VISIBLE);
                    paypalTextView2.setVisibility(View.VISIBLE);

                    break;
            }
        }
    }

    /**
     * Builds an unstarted float animator and reformats the currency on each frame. hasDecimals is
     * fixed from the final value: 25.50 has a fraction of 0.5, which is at least 0.01, so cents
     * show throughout; 25.00 has a fraction of 0, so whole amounts show. The (int) cast truncates
     * toward zero and abs keeps the test valid for negative values.
     */
    public ValueAnimator animateTextView(float initialValue, float finalValue, final TextView textview) {
        final boolean hasDecimals = Math.abs(finalValue - (int) finalValue) >= 0.01;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(initialValue, finalValue);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float num = (Float) valueAnimator.getAnimatedValue();
                // Reads the voucher field on each frame, so voucher must stay non-null while the
                // animation runs.
                String displayString = CurrencyUtil.formatCurrency(voucher.getCurrency(), num.doubleValue(), hasDecimals, false);
                textview.setText(displayString);
            }
        });
        return valueAnimator;
    }

    @Override
    public boolean canAdvance() {
        // This step never blocks advancing.
        return true;
    }

    @Override
    public String getType() {
        // Reports the PayPal transfer type for every merchant branch this fragment renders.
        return ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_PAYPAL_TRANSFER;
    }
}
