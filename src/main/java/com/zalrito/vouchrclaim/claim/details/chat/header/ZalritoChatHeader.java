/*
 * A collapsible header for a voucher conversation: it inflates its layout, binds the views with
 * ButterKnife, and waits for setVoucher, which runs loadData and then populateTitle. loadData
 * builds the labelled participant list, configures the action button, and measures the layout once
 * so the expansion listener can shrink the coloured background and slide the title as the header
 * collapses. Taps on the toolbar expand or collapse the header; a title tap while expanded opens
 * an editor whose Done action renames the conversation. voucher must be set before any click
 * handler that reads it runs, and setZalritoMainColor must run before editTitle. onDestroy
 * releases the share-URL subscriptions and the location listener.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.gms.location.LocationListener;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.details.ActionButton;
import com.zalrito.vouchrclaim.claim.engine.DetailsDeepLinkHandler;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.ZalritoShareUrl;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.invitefriends.DetailsHeaderController;
import com.zalrito.vouchrcommon.invitefriends.GuestListActivity;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ActivityUtil;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.cachapa.expandablelayout.ExpandableLayout;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the DetailsHeader hooks; most state lives in the fields below and is filled by
 * setVoucher and setZalritoMainColor.
 */
public class ZalritoChatHeader extends DetailsHeader {

    @BindView(R.id.editConversationName)
    protected EditText editConversationName;
    @BindView(R.id.actionButtonExpandableLayout)
    protected ExpandableLayout actionButtonExpandableLayout;
    @BindView(R.id.tvTitle)
    protected TextView titleTextView;
    @BindView(R.id.toggleActionButton)
    protected ImageView toggleActionButton;
    @BindView(R.id.expandableLayout)
    protected ExpandableLayout expandableLayout;
    @BindView(R.id.editTitleButton)
    protected ImageView editTitleButton;
    @BindView(R.id.titleContainer)
    protected ViewGroup titleContainer;
    @BindView(R.id.toolbarBackgroundView)
    protected ViewGroup toolbarBackgroundView;
    @BindView(R.id.headerToolbar)
    protected Toolbar headerToolbar;
    @BindView(R.id.editTitleLoadingSpinner)
    protected ProgressBar editTitleLoadingSpinner;
    @BindView(R.id.revealButton)
    protected ImageView revealButton;
    @BindView(R.id.backgroundColorView)
    protected FrameLayout backgroundColorView;
    @BindView(R.id.headerStarterView)
    protected LinearLayout headerStarterView;
    @BindView(R.id.participantsView)
    protected ParticipantsView participantsView;
    @BindView(R.id.actionButton)
    protected ActionButton actionButton;
    @BindView(R.id.actionDropDownLayout)
    protected LinearLayout actionDropDownLayout;
    @BindView(R.id.realTitleContainer)
    protected ViewGroup realTitleContainer;

    private int closestColor; // color resource set through setZalritoMainColor
    private DetailsHeaderController detailsHeaderController;
    private Voucher voucher;
    /**
     * Filled by a share-URL request from loadData or showInviteList; it is still null if
     * GuestListActivity starts before either request has delivered.
     */
    private String shareUrl;
    /**
     * Kept so onDestroy can stop location updates that are still pending when the view goes away.
     */
    private LocationListener locationListener;

    /**
     * Holds the share-URL requests so that onDestroy can cancel them together.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Set by editTitle and cleared by showEditingView(false); toggleBar reads it to close the
     * editor before collapsing.
     */
    private boolean isEdittingTitle;
    /**
     * Only loadData sets this to true, and only when the action button is visible; nothing sets it
     * back to false.
     */
    private boolean isActionButtonShowing = false;
    /**
     * Height of headerStarterView, without the status bar, measured at the first layout; the
     * expansion listener scales it.
     */
    private int startHeight;
    /**
     * Start rotation for the toggle arrow; its sign sets the direction of the spin and the
     * rotation reaches 0 at full expansion.
     */
    private float angle;
    /**
     * Title x at full expansion and its lower limit while collapsing; both are captured at the
     * first layout and stay 0 if the header was collapsed then.
     */
    private float startingTitleX;
    private float finalTitleX;

    /**
     * These states are passed to ActionButton.setZalrito each time the button is configured.
     */
    private Set<ActionButton.State> allowedStates = new HashSet<>();

    public ZalritoChatHeader(@NonNull Context context) {
        super(context);
        init();
    }

    public ZalritoChatHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout directly, so the bind calls resolve the
     * view ids inside this header.
     */
    private void init(){
        View view = inflate(getContext(), R.layout.zalrito_chat_header, this);
        ButterKnife.bind(this, view);
        revealButton.setOnTouchListener(new SpringTouchListener());
        detailsHeaderController = new DetailsHeaderController();
        allowedStates.addAll(Arrays.asList(ActionButton.State.OPEN, ActionButton.State.CLAIM, ActionButton.State.FUTURE, ActionButton.State.REMINDER));
    }

    /**
     * On collapse the views fade out quickly, in 300 ms with no delay. On expand they fade in
     * after a 500 ms delay, once the layout has begun to open. The title container takes clicks
     * only while the header is expanded.
     */
    @OnClick({R.id.headerToolbar, R.id.expandableLayout})
    protected void toggleBar() {
        Engine.analyticsManager().track("Conversation_header_tapped", null);
        if (expandableLayout.isExpanded()) {
            if (isEdittingTitle) {
                showEditingView(false);
            }
            expandableLayout.collapse();
            participantsView.animate().alpha(0).setStartDelay(0).setDuration(300);
            editTitleButton.animate().alpha(0).setStartDelay(0).setDuration(300);
            if(isActionButtonShowing) {
                actionDropDownLayout.animate().alpha(0).setStartDelay(0).setDuration(100);
            }
            realTitleContainer.setClickable(false);
        } else {
            if(!isEdittingTitle) {
                editTitleButton.setVisibility(VISIBLE);
            }
            expandableLayout.expand();
            participantsView.animate().alpha(1).setStartDelay(500).setDuration(500);
            editTitleButton.animate().alpha(1).setStartDelay(500).setDuration(500);
            if(isActionButtonShowing) {
                // A duration of 0 makes the drop-down appear at once, 600 ms after the expansion
                // starts.
                actionDropDownLayout.animate().alpha(1).setStartDelay(600).setDuration(0);
            }
            realTitleContainer.setClickable(true);
        }

    }

    /**
     * angle is -180 when the layout was collapsed before the toggle and 180 when it was expanded.
     * Rotation is angle × (1 − fraction). Opening runs the fraction from 0 to 1, so the arrow
     * turns from -180 to 0; closing runs it from 1 to 0, so the arrow turns from 0 to 180. The
     * listener is replaced on every click and reads the angle field.
     */
    @OnClick({R.id.actionDropDownLayout, R.id.toggleActionButton})
    protected void toggleActionButtonClicked() {
        Engine.analyticsManager().track("Conversation_header_collapse_btn_tapped", null);
        angle = -180f;
        if (actionButtonExpandableLayout.isExpanded()) {
            angle = 180f;
        }
        actionButtonExpandableLayout.toggle();
        actionButtonExpandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction) {
                float finalAngle = angle * (1f - expansionFraction);
                toggleActionButton.setRotation(finalAngle);
            }
        });
    }

    /**
     * There are three paths. An unclaimed reward requests a fresh share URL behind a loading
     * overlay and then opens the invite panel. A claimed reward only shows a dialog. Any other
     * voucher shares its promo, or opens the guest list with whatever shareUrl is already stored.
     */
    @OnClick(R.id.participantsView)
    protected void showInviteList() {
        Engine.analyticsManager().track("Conversation_header_invite_tapped", null);
        if(voucher.isReward()) {
            if(!voucher.isClaimed()) {

                // The overlay is shown only when the hosting activity is a LoadingBaseActivity;
                // both callbacks below dismiss it under the same check.
                if (ActivityUtil.getActivity(getContext()) instanceof LoadingBaseActivity) {
                    ((LoadingBaseActivity) ActivityUtil.getActivity(getContext())).showLoadingActivityOnTop();
                }

                // observeOn moves the callbacks to the main thread, because onNext opens UI.
                compositeSubscription.add(detailsHeaderController.createShareUrl(voucher)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ZalritoShareUrl>() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();

                                if (ActivityUtil.getActivity(getContext()) instanceof LoadingBaseActivity) {
                                    ((LoadingBaseActivity) ActivityUtil.getActivity(getContext())).dismissLoadingActivityOnTop();
                                }
                            }

                            @Override
                            public void onNext(ZalritoShareUrl zalritoShareUrl) {
                                shareUrl = zalritoShareUrl.getUrl();
                                detailsHeaderController.displayInvitePanel(ActivityUtil.getActivity(getContext()), voucher, shareUrl);

                                if (ActivityUtil.getActivity(getContext()) instanceof LoadingBaseActivity) {
                                    ((LoadingBaseActivity) ActivityUtil.getActivity(getContext())).dismissLoadingActivityOnTop();
                                }
                            }
                        }));
            } else {
                new ZalritoDialog(ActivityUtil.getActivity(getContext()))
                        .setTitle(getContext().getString(R.string.this_promo_is_already_claimed))
                        .setDescription(getContext().getString(R.string.sharing_this_link_would_just_give_people_false_hope))
                        .setPrimaryButtonText(getContext().getString(R.string.got_it))
                        .show();
            }
        } else {
            if(voucher.getPromo() != null) {
                DetailsDeepLinkHandler.sharePromo(voucher.getPromo(), getContext());
            } else {
                GuestListActivity.IntentBuilder.init()
                    .zalritoId(voucher.getId())
                    .addShareUrl(shareUrl)
                    .start(getContext());
            }
        }
    }

    /**
     * Opens ClaimActivity at the reveal stage in preview mode, with details turned off.
     */
    @OnClick(R.id.revealButton)
    protected void revealZalrito() {
        Engine.analyticsManager().track("Conversation_Reveal_Tapped", null);
        ClaimActivity.IntentBuilder.init()
                .setZalritoId(voucher.getId())
                .setClaimStages(ClaimActivity.CLAIM_REVEAL_STAGE)
                .previewMode()
                .setShouldShowDetails(false)
                .start(getContext());
    }

    /**
     * Called from setVoucher. Besides filling the views, it registers a one-shot layout listener
     * and an expansion listener on every call.
     */
    private void loadData() {
        if (voucher.isClaimed()) {
            GlideApp.with(getContext()).load(R.drawable.gift_icon_claimed).into(revealButton);
        }

        // The URL is requested only when none is stored, so a URL from an earlier request is kept.
        // This subscriber has no observeOn because onNext only stores the string.
        if(TextUtils.isEmpty(shareUrl)) {
            compositeSubscription.add(detailsHeaderController.createShareUrl(voucher)
                    .subscribe(new Subscriber<ZalritoShareUrl>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ZalritoShareUrl zalritoShareUrl) {
                            shareUrl = zalritoShareUrl.getUrl();
                        }
                    }));
        }

        List<Viewer> viewerList = new ArrayList<>();
        Viewer creator = null;
        Viewer to = null;
        Viewer zalritoModeClaimer = null;
        // The checks run in order, so a creator who is also the recipient is labelled "from". "to"
        // requires a realm other than ZALRITO_MODE and a match with the first id in the To list.
        // Every other user keeps the order of getViewers.
        for (User user : voucher.getViewers()) {
            // Creator, single recipient and zalrito-mode winner get a label and are put in front later
            if (user.getId() == voucher.getCreator().getId()) {
                creator = new Viewer(user, getContext().getString(R.string.from_string));
            } else if (voucher.getToField().getRealm() != Realm.ZALRITO_MODE && voucher.getToField().getTo().get(0) == user.getId()) { // single delivery
                to = new Viewer(user, getContext().getString(R.string.to_string));
            } else if(voucher.isZalritoMode() && voucher.getClaimer() != null && voucher.getClaimer().getId() == user.getId()) {
                zalritoModeClaimer = new Viewer(user, getContext().getString(R.string.winner));
            } else {
                Viewer viewer = new Viewer(user);
                viewerList.add(viewer);
            }
        }
        // Each front insert pushes the earlier ones back, so the final order is winner, to, from,
        // then the rest. For example, with creator A, recipient B and others C and D outside
        // zalrito mode: [C, D] becomes [A, C, D], then [B, A, C, D].
        if (creator != null) {
            viewerList.add(0, creator);
        }
        if (to != null) {
            viewerList.add(0, to);
        }
        if(zalritoModeClaimer != null) {
            viewerList.add(0, zalritoModeClaimer);
        } else {
            // In zalrito mode with no claimer yet, an unnamed "winner" placeholder holds the
            // front slot.
            if(voucher.isZalritoMode() && voucher.getClaimer() == null) {
                viewerList.add(0, new Viewer(getContext().getString(R.string.winner)));
            }
        }

        revealButton.setVisibility(VISIBLE);
        participantsView.setVisibility(VISIBLE);
        // The second argument decides whether the current user may invite; the third reports
        // whether the voucher has a promo.
        participantsView.setViewers(viewerList, voucher.canInvite(Engine.userManager().getMyProfile()), voucher.getPromo() != null);
        // First configured with no location; a location-locked voucher is configured again once a
        // fix arrives.
        actionButton.setZalrito(voucher, null, allowedStates);

        // The button stays disabled until the first accurate fix. The listener then reconfigures
        // and enables the button and unregisters itself, so only one fix is used. getContext() is
        // cast to Activity, so a non-Activity context throws ClassCastException here.
        if (voucher.isLocationLocked()) {
            actionButton.setEnabled(false);
            Engine.locationManager().getAccurateLocation(locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location newLocation) {
                    actionButton.setZalrito(voucher, newLocation, allowedStates);
                    actionButton.setEnabled(true);
                    Engine.locationManager().stopLocationUpdates(this);
                }
            }, (Activity) getContext());
        }

        actionButton.hideBackground();

        // Records whether the drop-down exists, so toggleBar animates it only in that case.
        if(!actionButton.isVisible()) {
            actionDropDownLayout.setVisibility(View.GONE);
        } else {
            isActionButtonShowing = true;
            actionDropDownLayout.setVisibility(VISIBLE);
        }

        // The listener removes itself on its first call, so the measurement and margin changes
        // happen once per registration.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(expandableLayout.isExpanded()) {
                    startingTitleX = realTitleContainer.getX();
                    finalTitleX = Util.dpToPixel(80);

                    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
                    // The title container, toolbar and expandable layout are each pushed below the
                    // status bar by a top margin of its height.
                    containerParams.setMargins(0, ViewUtil.getStatusBarHeight(getContext()), 0, 0);
                    titleContainer.setLayoutParams(containerParams);

                    FrameLayout.LayoutParams toolBarParams = (FrameLayout.LayoutParams) headerToolbar.getLayoutParams();
                    toolBarParams.setMargins(0, ViewUtil.getStatusBarHeight(getContext()), 0, 0);
                    headerToolbar.setLayoutParams(toolBarParams);

                    FrameLayout.LayoutParams exParams = (FrameLayout.LayoutParams) expandableLayout.getLayoutParams();
                    exParams.setMargins(0, ViewUtil.getStatusBarHeight(getContext()), 0, 0);
                    expandableLayout.setLayoutParams(exParams);

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)backgroundColorView.getLayoutParams();
                    // The background covers the starter view plus the status bar; startHeight
                    // keeps the starter height alone, for scaling.
                    layoutParams.height = headerStarterView.getHeight() + ViewUtil.getStatusBarHeight(getContext());
                    backgroundColorView.setLayoutParams(layoutParams);
                    startHeight = headerStarterView.getHeight();
                }
            }
        });

        final int statusBarHeight = ViewUtil.getStatusBarHeight(getContext());
        // The title x is max(startingTitleX × f, finalTitleX). For example, with a start x of 300
        // px and 80 dp equal to 240 px, f = 0.5 gives max(150, 240) = 240, so the title stops at
        // the final x. The background height is the scaled start height, never less than the title
        // container, plus the status bar.
        expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction) {
                realTitleContainer.setX(Math.max(startingTitleX * expansionFraction, finalTitleX));
                backgroundColorView.getLayoutParams().height = Math.max((int)(startHeight * expansionFraction), titleContainer.getHeight()) + statusBarHeight;
            }
        });
    }

    private void populateTitle() {
        titleTextView.setText(voucher.getConversationTitle());
    }

    /**
     * Showing the editor swaps the title for the edit field and fades it in over 300 ms. Hiding it
     * makes the title visible at once but fades the field out, and sets the field to GONE only
     * when the animation ends, so the fade stays visible.
     */
    private void showEditingView(boolean show) {
        if (show) {
            editConversationName.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.INVISIBLE);
            editTitleButton.setVisibility(View.INVISIBLE);

            // The keyboard opens only when the field actually gains focus.
            if(editConversationName.requestFocus()) {
                Util.showKeyboard(editConversationName);
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            editConversationName.startAnimation(alphaAnimation);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            // The edit button comes back only while the header is expanded.
            if(expandableLayout.isExpanded()) {
                editTitleButton.setVisibility(VISIBLE);
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0.f);
            alphaAnimation.setDuration(300);
            editConversationName.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    editConversationName.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            // The flag clears at once, before the fade-out ends.
            isEdittingTitle = false;
        }
    }

    /**
     * Only IME_ACTION_DONE is handled. Other actions return false, which leaves them to the
     * default editor handling.
     */
    @OnEditorAction(R.id.editConversationName)
    protected boolean onEdited(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Util.hideKeyboardForSearchView(v, getContext());
            String newConvoName = v.getText().toString();
            // An unchanged name sends no rename request. A changed name is shown locally straight
            // away, and the previous name is put back if the rename fails.
            if (!newConvoName.equals(titleTextView.getText())) {
                final String previousConvoName = titleTextView.getText().toString();
                titleTextView.setText(newConvoName);

                // The toolbar is made visible again after a rename is sent.
                showToolbar(true);

                // onNext ignores the returned voucher; only onError acts, restoring the captured
                // old name.
                Engine.zalritoConversation().getRenameConversationObservable(voucher.getId(), newConvoName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Voucher>() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                titleTextView.setText(previousConvoName);
                            }

                            @Override
                            public void onNext(Voucher voucher) {}
                        });
            }
            handled = true;

            // The editor closes on Done whether or not the name changed.
            showEditingView(false);
        }
        return handled;
    }

    /**
     * On a collapsed header, a tap on the title or edit button only expands it; editing needs a
     * second tap.
     */
    @OnClick({R.id.tvTitle, R.id.editTitleButton})
    protected void onClick() {
        if(expandableLayout.isExpanded()) {
            editTitle();
        } else {
            toggleBar();
        }
    }

    /**
     * The resource id is stored for editTitle, which darkens the color for the edit field's
     * background.
     */
    @Override
    public void setZalritoMainColor(@ColorRes int color) {
        closestColor = color;
        backgroundColorView.setBackground(ImageUtils.getGradientFromZalrito(closestColor, getContext()));
    }

    /**
     * Returns false, so this header never consumes the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * loadData runs before the title is set. Calling this again runs loadData again and registers
     * new listeners and requests.
     */
    @Override
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
        loadData();
        populateTitle();
    }

    @Override
    public void editTitle() {
        Engine.analyticsManager().track("Conversation_header_edit_title_tapped", null);
        // If the header is collapsed, this only expands it and does not open the editor.
        isEdittingTitle = true;
        if(!expandableLayout.isExpanded()) {
            expandableLayout.expand();
        } else {
            showEditingView(true);
        }
        // Relies on setZalritoMainColor having stored a color resource. With the default 0,
        // ContextCompat.getColor throws Resources.NotFoundException.
        editConversationName.setBackgroundColor(ImageUtils.darkenColor(ContextCompat.getColor(getContext(), closestColor)));
        // Prefills the field with the current title and places the cursor at its end.
        editConversationName.setText(titleTextView.getText());
        editConversationName.setSelection(titleTextView.getText().length());
    }

    @Override
    public void showToolbar(boolean showToolbar) {
        if(showToolbar) {
            headerToolbar.setVisibility(VISIBLE);
        } else {
            headerToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return headerToolbar;
    }

    /**
     * A CompositeSubscription that has been unsubscribed also cancels anything added later, so
     * share-URL requests made after this are cancelled at once.
     */
    @Override
    public void onDestroy() {
        compositeSubscription.unsubscribe();
        if (locationListener != null) {
            Engine.locationManager().stopLocationUpdates(locationListener);
        }
    }

    /**
     * Placeholder state before setVoucher. It hides the reveal button, drop-down and participants,
     * which loadData later shows again. Color.parseColor throws IllegalArgumentException on an
     * unparsable string. The mapped color is not stored in closestColor, so editTitle still
     * depends on setZalritoMainColor.
     */
    @Override
    public void setInitialData(String title, String profileImageUrl, String wrappingPaperUrl, String color) {
        titleTextView.setText(title);
        revealButton.setVisibility(INVISIBLE);
        actionDropDownLayout.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(color)) {
            int colorValue = ImageUtils.getClosestColor(Color.parseColor(color), getContext());
            backgroundColorView.setBackground(ImageUtils.getGradientFromZalrito(colorValue, getContext()));
        }
        participantsView.setVisibility(INVISIBLE);
    }
}
