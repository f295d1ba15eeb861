/*
 * Shows a modal overlay by inflating the dialog_zalrito layout and adding it to the host window's
 * content view, taken from an Activity or a Dialog. Each constructor inflates the layout, binds
 * its views with ButterKnife and installs default listeners that dismiss the overlay. Callers then
 * chain setters, each returning this, and call show(). showError and setupPromo are presets that
 * fill the title, description and buttons from an Error or a Promo. The isShowing flag is set by
 * show() and cleared only after the fade-out has ended and the view has been removed.
 */
package com.zalrito.vouchrcommon.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.R2;
import com.zalrito.vouchrcommon.engine.EngineGlobal;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.HowItWorksDropDownAnimationListener;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.CurrencyUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ZalritoDialog implements ObbetecDialog {

    /**
     * Milliseconds used for the show animation and for the no-argument dismiss().
     */
    private static final int ANIMATION_DURATION = 500;
    /**
     * Held weakly so the overlay does not keep the Activity or Dialog context alive; every
     * context.get() reads the current referent.
     */
    protected WeakReference<Context> context;

    /**
     * The card area that receives the show and dismiss animations; initUI makes it consume touches
     * its children do not take.
     */
    @BindView(R2.id.frame)
    protected ViewGroup        frame;
    @BindView(R2.id.dialog_layout_container)
    protected LinearLayout     dialogContent;
    @BindView(R2.id.profile_image)
    protected ProfileWebImage  profileImageView;
    @BindView(R2.id.surpriisebox_card)
    protected WebImage         dialogCardImageView;
    @BindView(R2.id.dialog_title_textview)
    protected BurbankTextView  titleTextView;
    @BindView(R2.id.dialog_description_textview)
    protected BurbankTextView  dialogDescriptionTextView;
    @BindView(R2.id.dialog_secondary_description_textview)
    protected BurbankTextView  titleTextView2;
    @BindView(R2.id.how_does_this_work_description2)
    protected BurbankTextView  descriptionTextView2;
    @BindView(R2.id.button_layout)
    protected LinearLayout     buttonLayout;
    @BindView(R2.id.secondary_button)
    protected Button           secondaryButton;
    @BindView(R2.id.primary_button)
    protected Button           primaryButton;

    /**
     * Calls dismiss(); initUI attaches it to the background and both buttons, and the
     * setOn...Listener methods replace it on a single view.
     */
    private View.OnClickListener dismissDialogListener;

    /**
     * The host's content container; show() appends the overlay to it and the dismiss timer removes
     * it from its parent.
     */
    private ViewGroup      contentViewGroup;
    /**
     * Root of the inflated overlay; its own click listener acts as the background tap.
     */
    private RelativeLayout contentView;

    /**
     * True from show() until the delayed removal in dismiss(int) runs.
     */
    private boolean isShowing = false;
    private Promo promo;

    /**
     * Inflates with attachToRoot false so the overlay stays detached until show(); the parent is
     * passed so the root's LayoutParams suit that container. Binding has to come before initUI,
     * which uses the bound buttons and frame.
     */
    public ZalritoDialog(Activity activity) {
        this.context = new WeakReference<>(activity);
        contentViewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_zalrito, contentViewGroup, false);
        ButterKnife.bind(this, contentView);
        initUI();
    }

    /**
     * Same as the Activity constructor, but inflates through LayoutInflater.from on the stored
     * context and keeps the promo; applying a promo is left to setupPromo.
     */
    public ZalritoDialog(Activity activity, Promo promo) {
        this.context = new WeakReference<>(activity);
        contentViewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        LayoutInflater layoutInflater = LayoutInflater.from(context.get());
        contentView = (RelativeLayout) layoutInflater.inflate(R.layout.dialog_zalrito, contentViewGroup, false);
        ButterKnife.bind(this, contentView);
        this.promo = promo;
        initUI();
    }

    /**
     * Uses the Dialog's own content view and context, so the overlay is drawn inside that dialog's
     * window.
     */
    public ZalritoDialog(Dialog dialog) {
        this.context = new WeakReference<>(dialog.getContext());
        contentViewGroup = (ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView = (RelativeLayout) dialog.getLayoutInflater().inflate(R.layout.dialog_zalrito, contentViewGroup, false);
        ButterKnife.bind(this, contentView);
        initUI();
    }

    /**
     * Picks the title, description and button text for an error, then returns this with the
     * single-button layout. Defaults are the generic error strings with the got_it label. Example:
     * code ERROR_VOUCHER_STATUS_CLAIMED with both display title and detail shows that server text
     * with the done label, while the same code without them uses the you_just_missed_it strings.
     */
    public ZalritoDialog showError(Error error) {
        String userErrorMsgTitle = context.get().getString(R.string.error);
        String userErrorMsg = context.get().getString(R.string.uh_oh_something_went_wrong);
        String buttonText = context.get().getString(R.string.got_it);

        // Server-supplied text is used only when both title and detail are non-empty; if either is
        // missing, the code switch below decides the text.
        if (!TextUtils.isEmpty(error.getDisplayDetail())
                && !TextUtils.isEmpty(error.getDisplayTitle())) {
            userErrorMsg = error.getDisplayDetail();
            userErrorMsgTitle = error.getDisplayTitle();
            if (error.getCode() == EngineGlobal.ERROR_VOUCHER_STATUS_CLAIMED) {
                buttonText = context.get().getString(R.string.done);
            }
        } else {
            // Cases that set no buttonText keep got_it, and cases that set nothing keep all three
            // defaults.
            switch (error.getCode()) {
                case EngineGlobal.ERROR_VOUCHER_STATUS_CLAIMED:
                    userErrorMsgTitle = context.get().getString(R.string.you_just_missed_it);
                    userErrorMsg = context.get().getString(R.string.sorry_the_race_has_already_been_won_better_luck_next_time);
                    buttonText = context.get().getString(R.string.done);
                    break;
                case EngineGlobal.ERROR_VOUCHER_STATUS_REMOVED:
                    userErrorMsgTitle = context.get().getString(R.string.gift_unavailable);
                    userErrorMsg = context.get().getString(R.string.the_gift_has_been_removed_by_the_sender);
                    buttonText = context.get().getString(R.string.done);
                    break;
                case EngineGlobal.ERROR_VOUCHER_ACCESS_DENIED:
                    userErrorMsgTitle = context.get().getString(R.string.wrong_person);
                    userErrorMsg = context.get().getString(R.string.gift_not_for_you);
                    buttonText = context.get().getString(R.string.got_it);
                    break;
                case 1009:
                    userErrorMsgTitle = context.get().getString(R.string.send_yourself_error_title);
                    userErrorMsg = context.get().getString(R.string.you_can_send_free_gift);
                    break;
                case 1012:
                    userErrorMsg = context.get().getString(R.string.were_still_processing_the_payment_for_your_gift);
                    userErrorMsgTitle = context.get().getString(R.string.your_gift_isnt_ready_yet);
                    buttonText = context.get().getString(R.string.done);
                    break;
                case 3004:
                    userErrorMsgTitle = context.get().getString(R.string.update_supriise);
                    userErrorMsg = context.get().getString(R.string.you_need_to_update_the_latest_version);
                    break;
                case 6001:
                case 6002:
                    userErrorMsgTitle = context.get().getString(R.string.gift_link_has_expired);
                    userErrorMsg = context.get().getString(R.string.please_contact_the_zalrito_sender);
                    break;
                case 6003:
                    userErrorMsgTitle = context.get().getString(R.string.cant_claim_your_own_gift);
                    userErrorMsg = context.get().getString(R.string.this_is_a_gift_you_sent_to_a_friend);
                    break;
                case 6004:
                    break;
                case 6005:
                    userErrorMsgTitle = context.get().getString(R.string.oops);
                    userErrorMsg = context.get().getString(R.string.youve_already_claimed_this_gift);
                    break;
                case 6006:
                    userErrorMsgTitle = context.get().getString(R.string.we_cant_find_your_gift);
                    userErrorMsg = context.get().getString(R.string.please_contact_the_zalrito_sender);
                    break;
                case 6007:
                    userErrorMsgTitle = "";
                    userErrorMsg = context.get().getString(R.string.the_gift_was_not_sent_to_this_account);
                    break;
                case 7000:
                    userErrorMsgTitle = context.get().getString(R.string.limit_1_per_customer);
                    userErrorMsg = context.get().getString(R.string.you_already_a_free_gift_with_this_promo);
                    break;
                case 7001:
                case 7003:
                    userErrorMsgTitle = context.get().getString(R.string.promo_expired);
                    userErrorMsg = context.get().getString(R.string.sorry_all_the_gifts_in_this_promo_have_been_claimed);
                    break;
                case 7002:
                    userErrorMsgTitle = context.get().getString(R.string.opening_soon);
                    userErrorMsg = context.get().getString(R.string.this_gift_promo_has_not_started);
                    break;
                case 7004:
                    userErrorMsgTitle = context.get().getString(R.string.gift_unavail);
                    userErrorMsg = context.get().getString(R.string.this_gift_promo_does_not_exist);
                    break;
                case 9100:
                    userErrorMsgTitle = context.get().getString(R.string.cant_complete_your_purchase);
                    userErrorMsg = context.get().getString(R.string.to_resolve_issue_please_contact_email);
                    buttonText = context.get().getString(R.string.done);
                    break;
                // An unlisted code shows the generic title with the error's own message, falling
                // back to the generic description when that message is empty.
                default:
                    userErrorMsgTitle = context.get().getString(R.string.error);
                    if (TextUtils.isEmpty(error.getMessage())) {
                        userErrorMsg = context.get().getString(R.string.uh_oh_something_went_wrong);
                    } else {
                        userErrorMsg = error.getMessage();
                    }
                    break;
            }
        }
        // setSingleButton resizes only the primary button; the secondary button's visibility is
        // left as it was.
        return this.setTitle(userErrorMsgTitle)
                .setDescription(userErrorMsg)
                .setSingleButton()
                .setPrimaryButtonText(buttonText);
    }

    /**
     * By default a tap on the background, the primary button or the secondary button dismisses, so
     * an overlay shown without custom listeners can still be closed.
     */
    private void initUI() {
        dismissDialogListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        // background
        contentView.setOnClickListener(dismissDialogListener);
        // secondary button
        secondaryButton.setOnClickListener(dismissDialogListener);
        // primary button
        primaryButton.setOnClickListener(dismissDialogListener);
        // prevent touch listener from bubbling up or down when tapped on background
        frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each event that reaches the frame itself, so taps on the
                // card do not fall through to contentView's dismiss listener.
                return true;
            }
        });
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Sets the flag directly; because show() returns early while it is true, setting it true
     * without a show() blocks later show() calls.
     */
    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    /**
     * Uses the standard 500 ms fade-out through dismiss(int).
     */
    @Override
    public void dismiss() {
        dismiss(ANIMATION_DURATION);
    }

    @Override
    public void show() {
        // Repeat calls do nothing while the overlay is shown or still fading out, because
        // isShowing stays true until the view is removed.
        if (isShowing) {
            return;
        }
        isShowing = true;
        Animation fadeInAnimation = AnimationUtils.loadAnimation(context.get(),
                R.anim.howdoesthisworkanim);
        fadeInAnimation.setDuration(ANIMATION_DURATION);
        // Overshoot carries the card slightly past its end state before it settles.
        fadeInAnimation.setInterpolator(new OvershootInterpolator());
        contentView.setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.frame).startAnimation(fadeInAnimation);
        // Appended as the last child of the content view, so it is drawn after the host's existing
        // children.
        contentViewGroup.addView(contentView);
    }

    /**
     * Setters for optional views make them VISIBLE, and no method in this class hides them again,
     * so a view set once stays shown on this instance.
     */
    public ZalritoDialog setProfileImage(String imageUrl) {
        profileImageView.setVisibility(View.VISIBLE);
        profileImageView.setUrl(imageUrl);
        return this;
    }

    public ZalritoDialog setCardImageUrl(String imageUrl) {
        dialogCardImageView.setVisibility(View.VISIBLE);
        dialogCardImageView.setWebImageMediaScale(WebImage.WebImageMediaScale.FULLWIDTH_SCALE);
        dialogCardImageView.setUrl(imageUrl);
        return this;
    }

    public ZalritoDialog setCardImageResource(int cardImageResource) {
        dialogCardImageView.setVisibility(View.VISIBLE);
        dialogCardImageView.setWebImageMediaScale(WebImage.WebImageMediaScale.FULLWIDTH_SCALE);
        dialogCardImageView.setImageResource(cardImageResource);
        return this;
    }

    public ZalritoDialog setTitle(String title) {
        titleTextView.setText(title);
        return this;
    }

    /**
     * Takes a CharSequence, unlike the other text setters, so already formatted text can be
     * passed.
     */
    public ZalritoDialog setDescription(CharSequence description) {
        dialogDescriptionTextView.setText(description);
        return this;
    }

    public ZalritoDialog setDescription2(String description) {
        descriptionTextView2.setVisibility(View.VISIBLE);
        descriptionTextView2.setText(description);
        return this;
    }

    public ZalritoDialog setTitle2(String description) {
        titleTextView2.setVisibility(View.VISIBLE);
        titleTextView2.setText(description);
        return this;
    }

    /**
     * The two button text setters are the only calls here that make a button visible.
     */
    public ZalritoDialog setPrimaryButtonText(String text) {
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(text);
        return this;
    }

    public ZalritoDialog setSecondaryButtonText(String text) {
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setText(text);
        return this;
    }

    /**
     * Replaces the default dismiss listener, so a custom listener must call dismiss() itself if
     * the overlay should close.
     */
    public ZalritoDialog setOnPrimaryButtonClickedListener(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
        return this;
    }

    public ZalritoDialog setOnSecondaryButtonClickedListener(View.OnClickListener listener) {
        secondaryButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces the background's dismiss listener; taps on the frame still never reach it.
     */
    public ZalritoDialog setOnBackgroundClickedListener(View.OnClickListener listener) {
        contentView.setOnClickListener(listener);
        return this;
    }

    /**
     * Stacks the buttons; both get full width and the half margin on all four sides, sharing one
     * LayoutParams object.
     */
    public ZalritoDialog setVerticalButtonLayout() {
        buttonLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int half = buttonLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.default_half_margin);
        layoutParams.setMargins(half, half, half, half);
        secondaryButton.setLayoutParams(layoutParams);
        primaryButton.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Only the primary button gets full width, with the double margin left and right and the
     * single margin above and below.
     */
    public ZalritoDialog setSingleButton() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int horizontalMargin = context.get().getResources().getDimensionPixelOffset(R.dimen.default_double_margin);
        int verticalMargin = context.get().getResources().getDimensionPixelOffset(R.dimen.default_margin);
        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        primaryButton.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * A null promo or a type other than the two handled leaves the dialog unchanged; the caller
     * still has to call show().
     */
    public ZalritoDialog setupPromo(Promo promo) {
        if (promo == null) {
            return this;
        }
        switch (promo.getPromoType()) {
            case PROMO_TYPE_OFFER:
                // Offer promos get cancel and lets_go buttons with the merchant name formatted
                // into the description, and both buttons keep whatever listeners are already set.
                setTitle(context.get().getString(R.string.free_zalrito))
                        .setDescription(String.format(context.get().getString(R.string.youre_about_to_add_a_reward_from), promo.getMerchant().getName()))
                        .setSecondaryButtonText(context.get().getString(R.string.cancel_lower_case))
                        .setPrimaryButtonText(context.get().getString(R.string.lets_go_lowercase));
                break;
            case PROMO_TYPE_SPONSORED:
                String formattedAmount = CurrencyUtil.formatCurrency(promo.getCurrency(), promo.getAmount(), false, false);
                setTitle(context.get().getString(R.string.send_a_free_gift));

                // Only really need first one, since we're showing the name of gift card
                String giftMerchant = "";
                // Only the first payment merchant is read; with no merchant or an empty list, the
                // name stays empty and the type check is skipped.
                boolean isPayPalMerchant = false;
                if (promo.getMerchant() != null && promo.getMerchant().getPaymentMerchantInfoList() != null
                        && promo.getMerchant().getPaymentMerchantInfoList().size() > 0) {
                    giftMerchant = promo.getMerchant().getPaymentMerchantInfoList().get(0).getName();
                    if (promo.getMerchant().getPaymentMerchantInfoList().get(0).getType().equals(PaymentMerchantInfo.Type.PAYPAL)) {
                        isPayPalMerchant = true;
                    }
                }

                // The gift card text is built first and is replaced by a string that takes only
                // the amount when the first merchant's type check above matched.
                String description = context.get().getString(R.string.send_a_free_amount_name_gift_card_to_a_friend, formattedAmount, giftMerchant);
                if (isPayPalMerchant) {
                    description = context.get().getString(R.string.send_a_free_amount_paypal_money_transfer_to_a_friend, formattedAmount);
                }
                setDescription(description)
                        .setSingleButton()
                        .setPrimaryButtonText(context.get().getString(R.string.lets_go_lowercase))
                        .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Ends with the overlay removed and isShowing false, but only after the fade-out plus a 100 ms
     * delay. When contentView is not attached, nothing happens and isShowing keeps its value.
     */
    public void dismiss(int dismissAnimationDuration) {
        if (contentView == null || !contentView.isAttachedToWindow()) {
            return;
        }
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(context.get(),
                R.anim.howdoesthisworkdismiss);
        fadeOutAnimation.setDuration(dismissAnimationDuration);
        HowItWorksDropDownAnimationListener animationListener = new HowItWorksDropDownAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Observable.timer emits on RxJava's computation scheduler by default, so
                // observeOn moves the removal back to the main thread, where views must be
                // changed.
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long timer) {
                                ViewGroup parent = (ViewGroup) contentView.getParent();
                                // Removal is skipped when the overlay has no parent or the parent
                                // has left the window, but isShowing is still cleared so show()
                                // can run again.
                                if (parent != null
                                        && parent.isAttachedToWindow()) {
                                    parent.removeView(contentView);
                                }
                                isShowing = false;
                            }
                        });
            }
        };
        // The listener is given the context and the animated view through its fields before it is
        // set on the animation.
        animationListener.currentContext = context.get();
        animationListener.viewToAnimate = contentView;
        fadeOutAnimation.setAnimationListener(animationListener);
        // Only the frame animates; the rest of the overlay stays until the view is removed.
        contentView.findViewById(R.id.frame).startAnimation(fadeOutAnimation);
    }
}
