/*
 * Runs the reveal step of a claim flow, from a wrapped gift dropping onto the screen to its
 * contents sliding out. onCreateView reads the id from the arguments and calls setZalrito, which
 * loads the voucher, drops the paper container from above the window, unwraps ribbon and bow near
 * the end of the drop, and then starts the wiggle loop and enables taps. The first tap on the
 * paper or the layer above it runs onWrappingPaperClicked, which starts the unwrap or
 * unwrap-and-claim call, slides the items up from behind the paper, then slides the paper down.
 * cancelWiggle makes that tap one-shot and also stops the wiggle and the delayed hint. The tap
 * path reads the paper's starting position, which a one-shot layout listener records.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.calsadex.physicslayout.Physics;
import com.calsadex.physicslayout.PhysicsConfig;
import com.calsadex.physicslayout.PhysicsFrameLayout;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.ClaimDataBundleFactory;
import com.zalrito.vouchrclaim.claim.ClaimFlowFragment;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.SingleClickListener;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialogFactory;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcommon.util.animation.ElasticOutInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * A ClaimFlowFragment that always allows advancing and reports the reveal fragment type.
 */
public class RevealFragment extends ClaimFlowFragment {

    /**
     * Passed to the paper for the full unwrap, and also used as the delay before the background
     * fades in.
     */
    public static final int UNWRAP_ANIMATION_LENGTH = 1000; //ms
    /**
     * The slide-up takes 250 ms per item, capped at this value. For example, 5 items give 1250 ms
     * and 10 items give 2000 ms.
     */
    public static final int SLIDE_UP_MAX_ANIMATION_LENGTH = 2000; //ms
    public static final int EACH_ITEM_SLIDE_UP_ANIMATION_LENGTH = 250; //ms
    /**
     * The slide-down takes 300 ms per item, capped at this value. For example, 5 items give 1500
     * ms and 9 items give 2600 ms.
     */
    public static final int SLIDE_DOWN_MAX_ANIMATION_LENGTH = 2600; //ms
    public static final int EACH_ITEM_SLIDE_DOWN_ANIMATION_LENGTH = 300; //ms
    /**
     * Items start at half size and grow back to 1 once they rise past the paper's starting top
     * edge.
     */
    public static final float WRAPPING_PAPER_START_SCALE = 0.5f;

    private static final String TAG = RevealFragment.class.getSimpleName();

    @BindView(R.id.oldRevealView)
    protected OldRevealView oldRevealView;
    @BindView(R.id.zalritoItemsView)
    protected ZalritoItemsView zalritoItemsView;
    /**
     * This layer covers the paper. An ACTION_UP on it counts as a tap on the paper, it hosts the
     * physics tag, and it rotates with the paper during the wiggle.
     */
    @BindView(R.id.physicsFrameLayoutAbove)
    protected PhysicsFrameLayout physicsFrameLayoutAbove;
    @BindView(R.id.revealScrollView)
    protected ScrollView revealScrollView;
    @BindView(R.id.chatBubbleLayout)
    protected ViewGroup chatBubbleLayout;
    @BindView(R.id.cardPreviewView)
    protected WebImage cardPreviewView;
    /**
     * setZalrito shifts this container up by the window height and animates it back to 0 to make
     * the drop.
     */
    @BindView(R.id.wrappingPaperViewContainer)
    protected ViewGroup wrappingPaperViewContainer;
    @BindView(R.id.wrappingPaperInnerView)
    protected ViewGroup wrappingPaperInnerView;
    @BindView(R.id.wrappingPaperView)
    protected WrappingPaperView wrappingPaperView;
    @BindView(R.id.revealBackgroundImageView)
    protected ImageView revealBackgroundImageView;
    /**
     * Hidden until the slide-up starts. In the vertical reveal it becomes the new parent of the
     * paper's container.
     */
    @BindView(R.id.revealItemsLayout)
    protected LinearLayout revealItemsLayout;
    @BindView(R.id.bottomBarContainer)
    ViewGroup bottomBarContainer;
    @BindView(R.id.howDoesThisWorkButton)
    protected BottomBarButton howDoesThisWorkButton;
    @BindView(R.id.nextButton)
    protected BottomBarButton nextButton;
    /**
     * Shown when the voucher has sounds, switched to the tap-to-open text after 8 seconds, and
     * faded out on the first tap.
     */
    @BindView(R.id.volumeWarningTextView)
    protected TextView volumeWarningTextView;
    @BindDimen(R.dimen.default_margin)
    protected int margin;

    /**
     * Set in setZalrito from the gift manager. The click and share handlers read it.
     */
    private Voucher voucher;
    private ViewPropertyAnimator wiggleAnimation;
    /**
     * False until the first tap. Setting it makes the tap one-shot, ends the wiggle loop and stops
     * the 8-second hint from showing.
     */
    private boolean cancelWiggle = false;
    private SpringSystem springSystem = SpringSystem.create();
    /**
     * The spring's value is written to the translationY of the paper's children 0 and 2, once the
     * tap adds its listener.
     */
    private Spring wrappingSpring = springSystem.createSpring();
    /**
     * Uses the same tension and damping constants as SpringTouchListener.
     */
    private SpringConfig config = new SpringConfig(SpringTouchListener.TENSION, SpringTouchListener.DAMPER);
    private long zalritoId;
    /**
     * Set by the layout listener in onCreateView, in window coordinates, with the container's drop
     * offset removed.
     */
    private Point wrappingPaperViewStartingPosition;
    /**
     * Plays the opening sound on tap; onPause stops it.
     */
    private RevealController revealController = new RevealController();
    /**
     * Created only in the vertical reveal, once the drop passes 95%, so flipTag checks it for
     * null.
     */
    @Nullable
    private ZalritoTag zalritoTagView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reveal_fragment, container, false);
        ButterKnife.bind(this, view);
        // Tracked on every view creation, including when the view is recreated.
        Engine.analyticsManager().track("RevealScreen_Entered", null);

        zalritoId = ClaimDataBundleFactory.getLong(getArguments(), ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);

        // Kept hidden until the slide-up's start action, so the items never show before the paper
        // opens.
        revealItemsLayout.setVisibility(View.INVISIBLE);
        // Adds the status bar height to the top padding, so the first item is laid out below the
        // status bar.
        revealItemsLayout.setPadding(
                revealItemsLayout.getPaddingLeft(),
                revealItemsLayout.getPaddingTop() + ViewUtil.getStatusBarHeight(getContext()),
                revealItemsLayout.getPaddingRight(),
                revealItemsLayout.getPaddingBottom());

        // Hidden until the slide-down ends, when it is made visible at alpha 0 and faded in.
        bottomBarContainer.setVisibility(View.GONE);
        wrappingPaperView.setOnTouchListener(new SpringTouchListener());
        wrappingPaperView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                wrappingPaperView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener removes itself first, so this runs once. setZalrito has already
                // shifted the container up by the window height, so that translation is taken out
                // to get the paper's place with the container at rest. For example, a measured
                // -1620 with a translation of -1920 gives 300.
                wrappingPaperViewStartingPosition = ViewUtil.getViewAbsolutePosition(wrappingPaperView);
                //remove the offset of the container
                wrappingPaperViewStartingPosition.y -= wrappingPaperViewContainer.getTranslationY();
            }
        });

        zalritoId = ClaimDataBundleFactory.getLong(getArguments(), ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);
        Engine.analyticsManager().track("Claim_Unwrap_started", null);
        // setZalrito needs zalritoId and the bound views, so it runs after both. It also sets the
        // container translation that the layout listener subtracts.
        setZalrito();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        // Stops the opening sound when the fragment leaves the foreground.
        revealController.stopPlaying();
        super.onPause();
    }

    @Override
    public boolean canAdvance() {
        return true;
    }

    @OnClick(R.id.shareWithFriends)
    protected void sharePromoUrlWithFriend() {
        Engine.analyticsManager().track("Reveal_tell_friend_clicked", null);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, voucher.getPromo().getShareUrl(Engine.getWebUrl()));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }

    @OnClick({R.id.howDoesThisWorkButton, R.id.promoModal})
    protected void didYouKnow() {
        Engine.analyticsManager().track("Reveal_how_does_work_clicked", null);
        ZalritoDialogFactory.showDidYouKnowPromoTip(getActivity(), voucher);
    }

    @OnClick(R.id.nextButton)
    protected void onNextClicked() {
        Engine.analyticsManager().track("RevealScreen_NextTapped", null);
        // Passes this fragment's own arguments on to the next step unchanged.
        requestClaimFlowForward(getArguments());
    }

    @OnTouch(R.id.physicsFrameLayoutAbove)
    protected boolean wrappingPaperAboveTouched(View v, MotionEvent event) {
        boolean val = false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onWrappingPaperClicked();
            val = true;
        }
        return val;
    }

    @OnClick(R.id.wrappingPaperView)
    public void onWrappingPaperClicked() {

        // Every later tap skips the whole body, so the unwrap, the claim call and the animations
        // run at most once.
        if (!cancelWiggle) {
            cancelWiggle = true;
            // The layer above covers the screen: once the paper opens it leaves taps to the tag and the items below.
            physicsFrameLayoutAbove.setClickable(false);

            // Fades the hint out, then sets it to GONE so it no longer takes layout space.
            volumeWarningTextView.animate().alpha(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    volumeWarningTextView.setVisibility(View.GONE);
                }
            });

            // Only the first sound's URL is played, and only when the list is non-empty.
            if (voucher.getSounds() != null && !voucher.getSounds().isEmpty()) {
                revealController.playZalritoOpeningSound(voucher.getSounds().get(0).getUrl());
            }

            // Only onNext does anything. When the fragment is still attached, it ends the button's
            // loading state and enables it.
            Subscriber<Voucher> onClaimAndReady = new Subscriber<Voucher>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Voucher zalrito) {
                    // Guards against touching the button after the fragment is being removed or
                    // detached, because the result arrives asynchronously.
                    if (!isRemoving() && !isDetached()) {
                        //this means we have slid down the view, but now nextButton becoming clickeable
                        nextButton.loadingInButton(false);
                        nextButton.setEnabled(true);
                    }
                }
            };

            // Quick claim happens only when the voucher is not location-locked and allows it. The
            // next button then shows loading and stays disabled until onNext. The cast requires
            // the host activity to be ClaimActivity.
            if (!voucher.isLocationLocked() && voucher.canQuickClaim()) {
                nextButton.loadingInButton(true);
                nextButton.setEnabled(false);
                ((ClaimActivity) getContext()).unwrapAndClaim()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onClaimAndReady);
            } else {
                ((ClaimActivity) getContext()).unwrap()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onClaimAndReady);
            }

            wrappingSpring.setSpringConfig(config);
            // Each spring update moves the paper's children 0 and 2 together. The kick comes from
            // the velocity added when the slide-up starts.
            wrappingSpring.addListener(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float val = (float) spring.getCurrentValue();
                    wrappingPaperView.getChildAt(0).setTranslationY(val);
                    wrappingPaperView.getChildAt(2).setTranslationY(val);
                }
            });


            //
            // Having to deal with nested linear layouts.... ugh!
            //
            final List<View> animateViews = new ArrayList<>();
            // Flattens one level of nesting into the reveal order. A visible LinearLayout adds its
            // visible children; any other visible view adds itself. For example, [Text, Linear(A,
            // B hidden, C), Gone] yields [Text, A, C], each set to half scale.
            for (int x = 0; x < revealItemsLayout.getChildCount(); x++) {
                View v = revealItemsLayout.getChildAt(x);
                if (v instanceof LinearLayout && v.getVisibility() == View.VISIBLE) {
                    for (int y = 0; y < ((LinearLayout) v).getChildCount(); y++) {
                        View v_1 = ((LinearLayout) v).getChildAt(y);
                        if (v_1.getVisibility() == View.VISIBLE) {
                            v_1.setScaleX(WRAPPING_PAPER_START_SCALE);
                            v_1.setScaleY(WRAPPING_PAPER_START_SCALE);
                            animateViews.add(v_1);
                        }
                    }
                } else {
                    if (v.getVisibility() == View.VISIBLE) {
                        v.setScaleX(WRAPPING_PAPER_START_SCALE);
                        v.setScaleY(WRAPPING_PAPER_START_SCALE);
                        animateViews.add(v);
                    }
                }
            }

            //how much do we move the texts.. to be below the wrapping paper so that it does
            //not clash with unwrapTitle
            Point pointRevealItemsLayout = ViewUtil.getViewAbsolutePosition(revealItemsLayout);
            // The target sits above the layout's current top by its height, half the paper's
            // height and a margin. For example, y 1200, height 800, paper 400 and margin 16 give
            // 1200 - 800 - 200 - 16 = 184.
            int revealItemsLayoutDestY = pointRevealItemsLayout.y - revealItemsLayout.getMeasuredHeight() - wrappingPaperView.getMeasuredHeight() / 2 - margin;
            // Whenever the target plus the paper's start is positive, the target becomes minus the
            // start. With a start of 300, the 184 above gives 484, so the target becomes -300.
            if (revealItemsLayoutDestY + wrappingPaperViewStartingPosition.y > 0) {
                //If this is going to push the wrapping paper view all the way off the top of the screen
                //push it to scroll off the top of the screen
                //we can scroll up
                revealItemsLayoutDestY = -wrappingPaperViewStartingPosition.y;
            }

            // This is paired with ViewUtil.moveViewBack on the same layout once the slide-down
            // ends.
            ViewUtil.moveToView(revealItemsLayout, wrappingPaperInnerView, pointRevealItemsLayout, wrappingPaperViewStartingPosition);

            // Stays invisible through the 500 ms start delay. The start action makes it visible.
            revealItemsLayout.setVisibility(View.INVISIBLE);
            revealItemsLayout.animate()
                    .translationY(revealItemsLayoutDestY)
                    .setStartDelay(500)
                    .setInterpolator(new OvershootInterpolator(0.5f))
                    .setDuration(Math.min(SLIDE_UP_MAX_ANIMATION_LENGTH, animateViews.size() * EACH_ITEM_SLIDE_UP_ANIMATION_LENGTH))
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            revealItemsLayout.setVisibility(View.VISIBLE);
                            // Adds 2000 to whatever velocity the spring already has, so the
                            // paper's children 0 and 2 bounce as the items start rising.
                            wrappingSpring.setVelocity(2000 + wrappingSpring.getVelocity());
                        }
                    })
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        // Items before this index have already crossed the paper's edge, so later
                        // frames skip them instead of hiding or re-animating them.
                        int startIndex = 0;

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Each frame, an item at or above the paper's starting top is shown
                            // and grows to full size with an overshoot, and the index moves past
                            // it. Items still below are hidden. For example, with the start at 300
                            // and items at 250, 400 and 500, the first item appears and the index
                            // becomes 1.
                            for (int x = startIndex; x < animateViews.size(); x++) {
                                View v = animateViews.get(x);
                                Point p = ViewUtil.getViewAbsolutePosition(v);
                                if (p.y <= wrappingPaperViewStartingPosition.y) {
                                    startIndex = x + 1;
                                    v.setVisibility(View.VISIBLE);
                                    v.animate().
                                            scaleX(1f).
                                            scaleY(1f).
                                            setStartDelay(100).
                                            setDuration(EACH_ITEM_SLIDE_UP_ANIMATION_LENGTH).
                                            setInterpolator(new OvershootInterpolator(2.0f));
                                } else {
                                    v.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    })
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {

                            // Puts the layout back to full opacity and size before the paper
                            // slides down.
                            revealItemsLayout.setAlpha(1.0f);
                            revealItemsLayout.setScaleX(1.0f);
                            revealItemsLayout.setScaleY(1.0f);

                            final ViewGroup wrappingPaperViewParent = (ViewGroup) wrappingPaperView.getParent();

                            //now slide down..
                            float finalAnimToDistance = revealItemsLayout.getY() >= 0 ? 0 : wrappingPaperViewStartingPosition.y + revealItemsLayout.getY();
                            // This moves the paper's direct parent, not revealItemsLayout.
                            wrappingPaperViewParent.animate()
                                    .setInterpolator(new BaseInterpolator() {
                                        @Override
                                        public float getInterpolation(float input) {
                                            // The elastic output is passed through an
                                            // AccelerateInterpolator with the default factor,
                                            // which squares it, so 0.5 becomes 0.25. New
                                            // interpolator instances are built on every frame.
                                            ElasticOutInterpolator elestic = new ElasticOutInterpolator(1.0, 0.9f);
                                            //remove most of the bounciness
                                            AccelerateInterpolator decelerateInterpolator = new AccelerateInterpolator();
                                            return decelerateInterpolator.getInterpolation(elestic.getInterpolation(input));
                                        }
                                    })
                                    .translationY(Math.abs(finalAnimToDistance))
                                    .setStartDelay(0)
                                    .setDuration(Math.min(SLIDE_DOWN_MAX_ANIMATION_LENGTH, animateViews.size() * EACH_ITEM_SLIDE_DOWN_ANIMATION_LENGTH))
                                    .withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            //reparent the wrapping paper view into revealItemsLayout
                                            //so that it follows revealItemsLayout when scrolling

                                            //move revealItemsLayout back to normal
                                            revealItemsLayout.setTranslationY(0);

                                            // Runs after the translation reset and before the
                                            // bottom bar fades in.
                                            ViewUtil.moveViewBack(revealItemsLayout);
                                            bottomBarContainer.setVisibility(View.VISIBLE);
                                            bottomBarContainer.setAlpha(0.0f);
                                            bottomBarContainer.animate().alpha(1.0f);

                                            // In the vertical reveal, the paper's parent is
                                            // detached from its own parent and added to the end of
                                            // revealItemsLayout, so it scrolls with the items.
                                            if (Engine.getClaimConfig().isRevealVertical()) {
                                                // Recorded before the reparent, so the one-shot
                                                // layout listener can restore the same screen
                                                // position.
                                                final Point oldPos = ViewUtil.getViewAbsolutePosition(wrappingPaperView);
                                                final ViewGroup wrappingPaperViewParent = (ViewGroup) wrappingPaperView.getParent();
                                                //need to offset the Y position so that it shows the same on the screen
                                                wrappingPaperViewParent.setClipChildren(false);
                                                wrappingPaperViewParent.setClipToPadding(false);
                                                // Cleared before re-adding, so the offset from the
                                                // slide-down is not carried into the new parent.
                                                wrappingPaperViewParent.setTranslationY(0);
                                                ((ViewGroup) wrappingPaperViewParent.getParent()).removeView(wrappingPaperViewParent);
                                                revealItemsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                                                revealItemsLayout.setClipChildren(false);
                                                revealItemsLayout.setClipToPadding(false);

                                                // The top margin is half the paper's height plus the
                                                // margin, and the bottom margin is the margin. For
                                                // example, a 400 px paper and a 16 px margin give
                                                // 216 and 16.
                                                if (wrappingPaperView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                                    ((ViewGroup.MarginLayoutParams) wrappingPaperView.getLayoutParams()).topMargin = wrappingPaperView.getMeasuredHeight() / 2 + margin;
                                                    ((ViewGroup.MarginLayoutParams) wrappingPaperView.getLayoutParams()).bottomMargin = margin;
                                                }

                                                wrappingPaperView.setVisibility(View.VISIBLE);
                                                //add the wrappingPaperView
                                                revealItemsLayout.addView(wrappingPaperViewParent);

                                                //compare where wrappingPaperViewParent is and where it ought to be.
                                                //place it there
                                                wrappingPaperViewParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                    @Override
                                                    public void onGlobalLayout() {
                                                        wrappingPaperViewParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                        // offsetY is the old screen position minus the new
                                                        // one. Only a downward gap is corrected: old 700 and
                                                        // new 500 translate it by 200, while a new position
                                                        // below the old one is left alone.
                                                        int offsetY = oldPos.y - ViewUtil.getViewAbsolutePosition(wrappingPaperView).y;
                                                        if (offsetY > 0) wrappingPaperViewParent.setTranslationY(offsetY);
                                                    }
                                                });

                                                // Just poll to see if you can scroll vertically
                                                if (revealScrollView.canScrollVertically(1)) {
                                                    revealScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                                        // If they got scrolled to the bottom.. last view is the next button
                                                        boolean happenOnce = false;

                                                        @Override
                                                        public void onScrollChange(View v, int scrollX, int scrollY, int startX, int startY) {

                                                            // diff is the last child's bottom minus the visible
                                                            // bottom. For example, bottom 2000, height 1800 and
                                                            // scroll 250 give -50, so the tag flips after 200
                                                            // ms. happenOnce keeps this to one flip.
                                                            View lastView = revealScrollView.getChildAt(revealScrollView.getChildCount() - 1);
                                                            // Calculate the scrolldiff
                                                            int diff = (lastView.getBottom() - (revealScrollView.getHeight() + revealScrollView.getScrollY()));
                                                            if (diff < 0 && !happenOnce) {
                                                                // Then you have reached the end.
                                                                happenOnce = true;
                                                                flipTag(200);
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    //flip it immediately since no scroll
                                                    flipTag(0);
                                                }
                                            } else {
                                                // In the old reveal, the paper is hidden once it has
                                                // slid down.
                                                wrappingPaperView.setVisibility(View.GONE);
                                                //no moving, continue as normal
                                            }
                                        }
                                    });
                            // Tracked when the slide-up ends, before the slide-down finishes.
                            Engine.analyticsManager().track("Claim_Unwrap_ended", null);
                        }
                    });
            // Sets the unwrap length to 1000 ms, after 0 for the wrap and 800 for the ribbon and
            // bow.
            wrappingPaperView.setAnimationLength(UNWRAP_ANIMATION_LENGTH);
            // Falls back to the bundled paper drawable when the voucher has none, as setZalrito
            // does. The result is subscribed with no handlers.
            wrappingPaperView.unwrapWithoutOffset(voucher.getWrappingPaper() != null ?
                    voucher.getWrappingPaper().getImageURL() :
                    Util.getUriToResource(getContext(), R.drawable.wrapper07).toString(), voucher.getGameInfo().getLockIconImageUrl()).subscribe();

            // In the vertical reveal, the background was set to alpha 0 and fades in over 500 ms
            // once the unwrap's 1000 ms have passed. In the old reveal it is GONE, so this is
            // skipped.
            if (revealBackgroundImageView.getVisibility() == View.VISIBLE) {
                revealBackgroundImageView.animate().alpha(1.0f).setStartDelay(UNWRAP_ANIMATION_LENGTH).setDuration(500).start();
            }
        }
    }

    /**
     * This does nothing while zalritoTagView is null, which is the case outside the vertical
     * reveal or before the drop reaches 95%. It replaces the empty click listener set when the tag
     * was created, and later taps flip the tag again with no delay.
     */
    private void flipTag(int delay) {
        if (zalritoTagView != null) {
            zalritoTagView.flip(voucher).setStartDelay(delay).start();
            zalritoTagView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    zalritoTagView.flip(RevealFragment.this.voucher).setStartDelay(0).start();
                }

            });
        }
    }

    /**
     * Loads the voucher for zalritoId and, when it exists, sets up the wrapped state, the drop
     * animation, the hint timer and the vertical or old reveal views.
     */
    private void setZalrito() {
        voucher = Engine.giftManager().getVoucher(zalritoId);

        if (voucher != null) {
            // Uses the voucher's paper image, or the bundled paper drawable as a URI string when
            // it has none. The same URL is used for the wrap and for the ribbon and bow.
            final String wrappingPaperImageUrl = voucher.getWrappingPaper() != null ?
                    voucher.getWrappingPaper().getImageURL() :
                    Util.getUriToResource(getContext(), R.drawable.wrapper07).toString();

            // Shows the hint only when the voucher has at least one sound.
            if (voucher.getSounds() != null && !voucher.getSounds().isEmpty()) {
                volumeWarningTextView.setVisibility(View.VISIBLE);
            }

            // After 8 seconds with no tap, the hint shows tap_to_open. If the hint is hidden, it
            // fades in from 0. If it is visible, it fades out, swaps its text and fades back in
            // after 50 ms.
            Observable.timer(8, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (volumeWarningTextView != null && !cancelWiggle) {

                                if (volumeWarningTextView.getVisibility() != View.VISIBLE) {
                                    volumeWarningTextView.setVisibility(View.VISIBLE);
                                    volumeWarningTextView.setAlpha(0f);
                                    volumeWarningTextView.animate().alpha(1f).start();
                                    volumeWarningTextView.setText(R.string.tap_to_open);
                                } else {
                                    volumeWarningTextView.animate().alpha(0).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            volumeWarningTextView.setText(R.string.tap_to_open);
                                            ViewPropertyAnimator a = volumeWarningTextView.animate().setStartDelay(50);
                                            a.alpha(1).start();
                                        }
                                    });
                                }
                            }

                        }
                    });

            // Wraps with an animation length of 0, so the gift is in its wrapped state before it
            // drops.
            wrappingPaperView.setAnimationLength(0);
            wrappingPaperView.wrap(wrappingPaperImageUrl, voucher.getGameInfo().getLockIconImageUrl()).subscribe();
            // Moves the container up by the window height, so the drop starts above the screen.
            wrappingPaperViewContainer.setTranslationY(-ViewUtil.getWindowSize(getContext()).y);
            // The paper and the layer above take no taps until the ribbon and bow have come off;
            // onDone turns them back on.
            wrappingPaperView.setStealTouches(true);
            wrappingPaperView.setEnabled(false);
            wrappingPaperView.setClickable(false);

            physicsFrameLayoutAbove.setEnabled(false);
            physicsFrameLayoutAbove.setClickable(false);

            // The drop takes 1400 ms after a 100 ms delay, with an elastic ease-out that settles
            // at 0.
            wrappingPaperViewContainer.animate().
                    translationY(0)
                    .setInterpolator(new ElasticOutInterpolator(1.0, 0.5))
                    .setStartDelay(100)
                    .setDuration(1400)
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        boolean beginUnwrap = false;

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // beginUnwrap makes this run once, on the first frame past 95% of the
                            // drop, which is about 1330 ms into the 1400 ms.
                            if (!beginUnwrap && animation.getAnimatedFraction() > 0.95f) {
                                beginUnwrap = true;
                                if (Engine.getClaimConfig().isRevealVertical()) {

                                    // The tag is built from the paper's measured width, added to
                                    // the layer above with damping of 0.6, and given an empty
                                    // click listener that flipTag later replaces.
                                    zalritoTagView = createZalritoTag(getContext());
                                    zalritoTagView.setAlpha(0.0f);
                                    zalritoTagView.animate().alpha(1.0f);

                                    //add the zalritoTag on top of physicsFrameLayoutAbove
                                    zalritoTagView.setOnTouchListener(new SpringTouchListener());
                                    physicsFrameLayoutAbove.addView(zalritoTagView);

                                    PhysicsConfig config = PhysicsConfig.create();
                                    config.bodyDef.linearDamping = 0.6f;
                                    config.bodyDef.angularDamping = 0.6f;
                                    Physics.setPhysicsConfig(zalritoTagView, config);

                                    zalritoTagView.setOnClickListener(new SingleClickListener() {
                                        @Override
                                        public void onSingleClick(View view) {

                                        }

                                    });
                                }
                                wrappingPaperView.setAnimationLength(800);
                                wrappingPaperView.unwrapRibbonAndBow(wrappingPaperImageUrl, voucher.getGameInfo().getLockIconImageUrl())
                                        .subscribe(new Subscriber<Void>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                onDone();
                                            }

                                            @Override
                                            public void onNext(Void aVoid) {
                                                onDone();
                                            }

                                            // Re-enables touches on the paper and the layer above,
                                            // then starts the wiggle, which runs until the first
                                            // tap sets cancelWiggle.
                                            private void onDone() {
                                                wrappingPaperView.setStealTouches(false);
                                                wrappingPaperView.setEnabled(true);
                                                wrappingPaperView.setClickable(true);

                                                physicsFrameLayoutAbove.setEnabled(true);
                                                physicsFrameLayoutAbove.setClickable(true);
                                                animateWiggle();
                                            }
                                        });
                            }
                        }
                    });

            // The vertical reveal shows zalritoItemsView and a themed background that starts
            // transparent and fades in after the unwrap. Otherwise the old reveal view is used and
            // the background is hidden.
            if (Engine.getClaimConfig().isRevealVertical()) {

                oldRevealView.setVisibility(View.GONE);
                howDoesThisWorkButton.setVisibility(View.INVISIBLE);
                howDoesThisWorkButton.setClickable(false);
                //we are using the other new flow view now
                zalritoItemsView.setVisibility(View.VISIBLE);
                zalritoItemsView.setZalrito(voucher);
                // The theme color fills the background and also tints the scroll view's edge
                // effect.
                int color = ContextCompat.getColor(getContext(), ImageUtils.getThemeColorFromZalrito(voucher, getContext()));

                revealBackgroundImageView.setBackgroundColor(color);
                ViewUtil.setEdgeEffect(revealScrollView, color);

                revealBackgroundImageView.setAlpha(0);
            } else {
                zalritoItemsView.setVisibility(View.GONE);
                revealBackgroundImageView.setVisibility(View.GONE);

                oldRevealView.setVisibility(View.VISIBLE);
                oldRevealView.setZalrito(voucher);
            }

        }
    }

    /**
     * Each step's end starts the next step on the same per-view animator, so the listener fires
     * again and the steps loop. Counting starts, the sequence goes 1 degree, then -3, then 0 with
     * an elastic 900 ms ease, then 2, -3, 0 again. The layer above follows each step.
     */
    private void animateWiggle() {
        final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        wiggleAnimation = wrappingPaperView.animate().rotation(1);
        wiggleAnimation.setInterpolator(accelerateDecelerateInterpolator);
        wiggleAnimation.setDuration(175);
        wiggleAnimation.setListener(new Animator.AnimatorListener() {
            long count = 0;

            @Override
            public void onAnimationStart(Animator animator) {
                count++;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Once a tap sets cancelWiggle, the next step end rotates the paper and the layer
                // above back to 0 instead of continuing.
                if (cancelWiggle) {
                    animator.cancel();
                    wrappingPaperView.animate().rotation(0);
                    physicsFrameLayoutAbove.animate().rotation(0);
                } else {
                    int rotationNumber, duration;
                    int startDelay = 0;
                    BaseInterpolator interpolatorToUse = accelerateDecelerateInterpolator;
                    duration = 175;
                    // count is already 1 when the first step ends, so the first target is -3 (1 %
                    // 3), then 0 (2 % 3), then 2 (3 % 3).
                    if (count % 3 == 0) {
                        rotationNumber = 2;
                    } else if (count % 3 == 1) {
                        rotationNumber = -3;
                    } else {
                        rotationNumber = 0;
                        interpolatorToUse = new ElasticOutInterpolator();
                        duration = 900;
                    }

                    wrappingPaperView.animate().setDuration(duration).setInterpolator(interpolatorToUse).setStartDelay(startDelay).rotation(rotationNumber).start();
                    physicsFrameLayoutAbove.animate().setDuration(duration).setInterpolator(interpolatorToUse).setStartDelay(startDelay).rotation(rotationNumber).start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        wiggleAnimation.start();
    }


    private ZalritoTag createZalritoTag(Context context) {
        // The tag is a third of the paper's width, centred on its left edge by a negative margin.
        // For example, a 900 px paper gives width 300 and margin -150.
        int width = wrappingPaperView.getMeasuredWidth() / 3;
        ZalritoTag tagView = new ZalritoTag(context);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(-width / 2, Util.dpToPixel(16), 0, 0);
        tagView.setLayoutParams(layoutParams);
        // The elevation is 12 plus the paper's child count, so a paper with 3 children gives 15.
        tagView.setElevation(12f + wrappingPaperView.getChildCount());
        tagView.displayToUser(voucher);
        tagView.setId(R.id.zalritoTag);
        return tagView;
    }

    @Override
    public String getType() {
        // Identifies this fragment as the reveal step to the claim flow.
        return ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_REVEAL;
    }
}
