/*
 * Shows the primary action of a voucher's details header. setZalrito looks at how the signed-in
 * user relates to the voucher (creator, recipient or claimer, or none of these), its scheduled
 * claim date, wrap and claim status, location lock and promo. From these it picks one State, a
 * label and a click handler for the single button. When the claim date is still ahead it shows a
 * countdown, and the countdown's expiry runs the whole selection again, either through the
 * enclosing DetailsHeader or directly. Afterwards, empty children are hidden, and the button is
 * hidden when the chosen State is outside the allowed set; taps are reported to analytics before
 * the action runs.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.countdown.CountDownView;
import com.zalrito.vouchrclaim.claim.details.chat.header.DetailsHeader;
import com.zalrito.vouchrclaim.claim.engine.DetailsDeepLinkHandler;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.PaymentType;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.ui.components.ZalritoWebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActionButton extends FrameLayout {

    /**
     * Labels each outcome of setZalrito and is compared against allowedStates to decide whether
     * the button may show; NONE is the default when no branch picks a state.
     */
    public enum State {
        OPEN, CLAIM, FUTURE, MERCHANT_INFO, SEND_BACK, INVITE, REMINDER, TELL_FRIEND, NONE
    }

    @BindView(R.id.detailsActionButtonBackground)
    protected ZalritoWebImage background;
    @BindView(R.id.detailsHeaderButtonContainer)
    protected LinearLayout container;
    @BindView(R.id.headerButton)
    protected Button button;
    @BindView(R.id.countdownView)
    protected CountDownView countDownView;
    @BindView(R.id.headerTitleLabel)
    protected TextView title;
    @BindView(R.id.headerSubTitleLabel)
    protected TextView subTitle;

    /**
     * States the button may show; null or empty means no filtering. setZalrito replaces it with
     * its own argument on every call.
     */
    private Set<State> allowedStates;

    public ActionButton(Context context) {
        super(context);
        init();
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.details_action_button, this);
        ButterKnife.bind(this);

        background.setLockStyle(ZalritoWebImage.ZalritoWebImageLockStyle.NONE);
        background.getWebImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);

        button.setOnTouchListener(new SpringTouchListener());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses the countdown when the view leaves the window; setZalrito resumes it only for
        // vouchers whose claim date is still ahead.
        countDownView.pause();
    }

    /**
     * Only stores the set; it has no effect until the next setZalrito, which overwrites it with
     * its own argument anyway.
     */
    public void setAllowedStates(Set<State> allowedStates) {
        this.allowedStates = allowedStates;
    }

    /**
     * setZalrito hides the title when its text is empty, so text set here after that call does not
     * make a hidden title visible again.
     */
    public void setTitle(String header){
        title.setText(header);
    }

    public void setSubTitle(String subHeader){
        subTitle.setText(subHeader);
    }

    /**
     * Does nothing unless a user is logged in and a profile exists, in which case the view keeps
     * what it showed before. The branches are tried in order: future claim date, creator, claimer
     * or recipient, then promo for anyone else. Example: a wrapped voucher addressed to me whose
     * claim date has passed yields OPEN, and a tap starts the claim flow.
     */
    public void setZalrito(final Voucher v, final Location currentLocation, Set<State> allowedStates){
        this.allowedStates = allowedStates; //set the states its allowed to have
        // Stays empty when no branch sets it, which makes the later empty-text check hide the
        // button.
        String buttonText = "";
        State buttonState = State.NONE;

        final User me = Engine.userManager().getMyProfile();
        if(Engine.userManager().isLoggedIn() && me != null) {
            boolean canClaim = (Engine.userManager().isLoggedIn() && v.canUserClaimVoucher(me) && !v.isClaimed());

            //checking if I'm near the location for the redeem
            double distance = Double.valueOf(Engine.settings().stringForKey("num_redeem_distance"));
            V3Location l = v.getClosestLocation(currentLocation);

            // True when the voucher is not location-locked, or when both the current position and
            // a closest location are known and lie within the radius. An unknown position on a
            // locked voucher counts as too far.
            boolean canClaimLocation = !v.isLocationLocked() || (currentLocation != null && l != null && Util.distance(l.getLat(), l.getLon(), currentLocation.getLatitude(), currentLocation.getLongitude()) < distance);

            boolean isClaimed = v.isClaimed();
            boolean myObbetec = (Engine.userManager().isLoggedIn() && (v.isClaimer(me) || v.isVoucherToUser(me)));
            boolean hasCreatedIt = (Engine.userManager().isLoggedIn() && v.isCreator(me));
            final Voucher voucher = v;
            final Location location = currentLocation;
            // Reset to visible and enabled on every call because the view may be refreshed for the
            // same or another voucher; the branches below hide it as needed.
            button.setVisibility(View.VISIBLE);
            button.setEnabled(true);
            countDownView.setVisibility(GONE);

            //gift that can't be opened yet
            if (!v.isPastScheduledClaimDate()) {
                Pair<String, String> dateTime = Util.formatFutureDate(v.getClaimDate());
                buttonState = State.FUTURE;
                //show countdown label
                countDownView.setText(getContext().getString(R.string.dont_open_until_x_at_y, dateTime.first, dateTime.second));
                countDownView.setVisibility(View.VISIBLE);
                countDownView.resume(voucher.getClaimDate());
                // When the countdown reaches the claim date the selection runs again, so the
                // button moves on from FUTURE. Inside a DetailsHeader the whole header is
                // refreshed; elsewhere this view recomputes itself with the allowed states current
                // at that moment.
                countDownView.setExpireListener(new CountDownView.ExpireListener() {
                    @Override
                    public void onTimeExpire() {
                        //if from header button i can set voucher again
                        //otherwise refresh this button directly
                        DetailsHeader detailsHeader = getHeaderContainer(ActionButton.this);
                        if(detailsHeader != null) detailsHeader.setVoucher(v);
                        else ActionButton.this.setZalrito(v, currentLocation, ActionButton.this.allowedStates);
                    }
                });
                if (hasCreatedIt && voucher.isZalritoMode()) {//if i created it in zalrito mode, invite friends to the race
                    buttonText = getContext().getString(R.string.invite_friends_to_the_race);
                    buttonState = State.INVITE;
                    setButtonClickToShareAction(voucher);
                }
            }
            else if(hasCreatedIt){
                //if i created it open the sending screen no matter the mode
                if(!voucher.isWrapped() && isClaimed){
                    // Once the recipient has unwrapped and claimed it, the creator has nothing
                    // left to act on.
                    button.setVisibility(GONE);
                }
                else {
                    // A creator whose voucher is still wrapped or unclaimed gets a reminder share,
                    // or an invite in zalrito mode; both use the same invite-link share flow.
                    buttonText = getContext().getString(R.string.send_reminder);
                    buttonState = State.REMINDER;
                    if(voucher.isZalritoMode()){
                        buttonText = getContext().getString(R.string.invite_friends_to_the_race);
                        buttonState = State.INVITE;
                    }
                    setButtonClickToShareAction(voucher);
                }
            }
            else if (myObbetec){
                // A wrapped voucher must be opened first. OPEN and CLAIM both start the same
                // claiming procedure, using the location captured when setZalrito ran.
                if(voucher.isWrapped()){
                    buttonText = getContext().getString(R.string.open_your_zalrito).toUpperCase() + "!";
                    buttonState = State.OPEN;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            trackHeaderButtonClick(button.getText().toString(), voucher);
                            ZalritoDetailActivity.startClaimingProcedure(getContext(), location, voucher);
                        }
                    });
                }
                else if (!isClaimed) {
                    // canClaimLocation can only be false for a locked voucher, so this reduces to
                    // a locked voucher that is out of range or has no known position. Example:
                    // locked, with position null, gives MERCHANT_INFO.
                    if (!canClaimLocation && (currentLocation != null || voucher.isLocationLocked())) {
                        buttonState = State.MERCHANT_INFO; //custom message for the merchant
                        buttonText = getContext().getString(R.string.merchant_info);
                        button.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                trackHeaderButtonClick(button.getText().toString(), voucher);
                                showMoreLocationOptionList(voucher);
                            }
                        });
                    } else {
                        // CLAIM means the voucher is unwrapped, unclaimed, and either not locked
                        // or within the radius.
                        buttonText = getContext().getString(R.string.claim_your_cash).toUpperCase() + "!";
                        buttonState = State.CLAIM;
                        button.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                trackHeaderButtonClick(button.getText().toString(), voucher);
                                ZalritoDetailActivity.startClaimingProcedure(getContext(), location, voucher);
                            }
                        });
                    }
                }
                //claimed
                else {
                    //if its already claimed show promo option if any
                     if (voucher.getPromo() != null) {
                        // After a claim, an active offer promo turns the button into a promo
                        // share. Any other promo hides the button and skips the send-back options
                        // below.
                        if (voucher.getPromo().getPromoType() == Promo.PromoType.PROMO_TYPE_OFFER
                                && voucher.getPromo().getStatus() == Promo.PromoStatus.STATUS_ACTIVE) {

                            buttonText = getContext().getString(R.string.tell_a_friend);
                            buttonState = State.TELL_FRIEND;
                            button.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    trackHeaderButtonClick(button.getText().toString(), voucher);
                                    DetailsDeepLinkHandler.sharePromo(voucher.getPromo(), getContext());
                                }
                            });
                        } else {
                            button.setVisibility(GONE);
                        }
                    }
                    //check if we should allow to send a gift back
                    else if (v.isZalritoMode()) {
                        // In zalrito mode only the claimer may send a gift back, and only if the
                        // claim config allows it; a plain recipient gets no button.
                        if(v.isClaimer(me) && Engine.getClaimConfig().isAbleToSendZalritoBack()) {
                            buttonText = getContext().getString(R.string.send_a_surprise_back);
                            buttonState = State.SEND_BACK;
                            button.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    trackHeaderButtonClick(button.getText().toString(), v);
                                    // Recipients of the new gift are the creator first, then every
                                    // other addressee whose profile the user manager already
                                    // knows. Addressees without a profile are dropped.
                                    List<IContact> list = new ArrayList<>();
                                    list.add(v.getCreator()); //add the creator to send a gift back also

                                    List<Long> tos = v.getToField().getTo(); //add the rest of the users

                                    for (Long user : tos) {
                                        if (user != Engine.userManager().getMyUserId()) {
                                            User usr = Engine.userManager().getProfile(user);
                                            if (usr != null)
                                                list.add(usr);
                                        }
                                    }

                                    Engine.deepLinkManager().openGiftCreate(list, getContext());
                                }
                            });
                        }
                        else {
                            button.setVisibility(GONE);
                        }
                    }
                    else {
                        // Outside zalrito mode any claimer or recipient may send back when the
                        // config allows it. Otherwise no text is set, and the empty-text check
                        // below hides the button.
                        if(Engine.getClaimConfig().isAbleToSendZalritoBack()) {
                            buttonText = getContext().getString(R.string.send_a_surprise_back);
                            buttonState = State.SEND_BACK;
                            button.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    trackHeaderButtonClick(button.getText().toString(), v);
                                    List<IContact> list = new ArrayList<>();
                                    list.add(v.getCreator()); //add the creator to send a gift back also

                                    List<Long> tos = v.getToField().getTo(); //add the rest of the users

                                    for (Long user : tos) {
                                        if (user != Engine.userManager().getMyUserId()) {
                                            User usr = Engine.userManager().getProfile(user);
                                            if (usr != null)
                                                list.add(usr);
                                        }
                                    }

                                    Engine.deepLinkManager().openGiftCreate(list, getContext());
                                }
                            });
                        }
                    }
                }
            }
            //show promo btn if any
            else if (v.getPromo() != null) {
                // Users with no relation to the voucher see only an active offer promo, and only
                // when the claim config allows sending back.
                if (v.getPromo().getPromoType() == Promo.PromoType.PROMO_TYPE_OFFER && v.getPromo().getStatus() == Promo.PromoStatus.STATUS_ACTIVE) {

                    if (Engine.getClaimConfig().isAbleToSendZalritoBack()) {
                        buttonText = getContext().getString(R.string.get_this_free_zalrito);
                        button.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    } else {
                        button.setVisibility(GONE);
                    }
                } else {
                    button.setVisibility(GONE);
                }
            }
            else {
                button.setVisibility(GONE);
            }

            // Runs after every branch, so the background always reflects this voucher even when
            // the button is hidden.
            background.setZalrito(v, false);
            button.setText(buttonText);
            // Hidden whenever no label was chosen, which also covers the branches that only set
            // GONE.
            button.setVisibility(!TextUtils.isEmpty(button.getText()) ? VISIBLE : GONE);
            title.setVisibility(!TextUtils.isEmpty(title.getText()) ? VISIBLE : GONE);
            subTitle.setVisibility(!TextUtils.isEmpty(subTitle.getText()) ? VISIBLE : GONE);

            // Collapses the whole view when none of its four children will show.
            if(title.getVisibility() == GONE && subTitle.getVisibility() == GONE && button.getVisibility() == GONE && countDownView.getVisibility() == GONE) {
                setVisibility(GONE);
            }

            // Filtering applies only for a non-empty allowed set, and then the button is hidden
            // for NONE or any state outside the set. Example: allowed {OPEN, CLAIM} with SEND_BACK
            // chosen hides the button, while the title and countdown stay.
            if(this.allowedStates != null && !this.allowedStates.isEmpty() && (!this.allowedStates.contains(buttonState) || buttonState == State.NONE)){
                button.setVisibility(GONE);
            }
        }
    }

    /**
     * On tap, asks the gift manager for an invite link and opens the share sheet with it. On error
     * it still shares, with an empty link in the text.
     */
    private void setButtonClickToShareAction(final Voucher voucher){
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                trackHeaderButtonClick(button.getText().toString(), voucher);
                Engine.giftManager().generateGiftInviteBranchURL(voucher.getId(), new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        shareUrl(data, voucher);
                    }

                    @Override
                    public void onError(Throwable err) {
                        shareUrl(null, voucher);
                    }
                });
            }
        });
    }

    /**
     * Counts only the button and the countdown, not the title, subtitle or this view's own
     * visibility.
     */
    public boolean isVisible() {
        return button.getVisibility() == VISIBLE || countDownView.getVisibility() == VISIBLE;
    }

    public void hideBackground(){
        background.setVisibility(GONE);
    }
    /**
     * Opens the location screen with its list shown. The cast requires this view's context to be
     * an Activity, or it throws ClassCastException.
     */
    protected void showMoreLocationOptionList(Voucher v) {
        Bundle mapExtras = new Bundle();
        mapExtras.putBoolean(ZalritoDetailActivityLocation.SHOW_LOCATION_LIST, true);
        ZalritoDetailActivityLocation.IntentBuilder.init().setZalritoId(v.getId()).setMapExtras(mapExtras).start((Activity) getContext());
    }

    /**
     * Uses the gift-card wording when the payment destination is INCOMM and the generic wording
     * otherwise. A null url becomes an empty string so the formatted text never contains a null
     * argument.
     */
    private void shareUrl(String url, Voucher voucher) {

        boolean isCashCard = voucher.getPaymentInfo() != null && voucher.getPaymentInfo().getPaymentDestInfo() != null && voucher.getPaymentInfo().getPaymentDestInfo().getType() == PaymentType.INCOMM;

        if (url == null)
            url = "";
        String sharedText = getContext().getString(R.string.dont_forget_i_sent_you_something_cool_get_the_free_zalrito_app_to_open_your_gift, url);

        if (isCashCard) {
            sharedText = getContext().getString(R.string.dont_forget_i_sent_you_a_gift_card_to_buy_something_cool_get_the_free_zalrito_app_to_open_your_gift, url);
        }

        // A plain-text ACTION_SEND wrapped in a chooser titled send_to, so the user picks the
        // sharing app each time.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
        sendIntent.setType("text/plain");
        getContext().startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }
    /**
     * Sends the button's current label as the action, plus the voucher id when a voucher is given.
     */
    private void trackHeaderButtonClick(String text, Voucher voucher) {
        Map<String, String> params = new HashMap<>();
        params.put("action", text);
        if (voucher != null) {
            params.put("zalritoId", String.valueOf(voucher.getId()));
        }

        Engine.analyticsManager().track("Conversation_header_primary_btn_tapped", params);
    }

    @Nullable
    public DetailsHeader getHeaderContainer(View view){
        DetailsHeader detailsHeader;

        if(view instanceof DetailsHeader) detailsHeader = (DetailsHeader) view;
        else{
            View v = view.getParent() instanceof View ? (View) view.getParent() : null;
            detailsHeader = v == null ? null : getHeaderContainer(v);
        }

        return detailsHeader;
    }
}
