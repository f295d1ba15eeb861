/*
 * Lets the user attach a challenge game to a pending create request, or skip it, before going on
 * to the loading screen. onCreate loads the request named by the intent extras and paints its
 * wrapping-paper image behind the screen. It fills a ViewPager with the games streamed from the
 * game manager, after a blank placeholder entry at index 0. Page changes, card callbacks and
 * results from the game activities all update selectedZalritoGame, selectedCardView and the select
 * button. Select or skip writes the game into the request, runs exit animations and starts
 * ZalritoCreateLoadingActivity, with shared elements where the platform allows.
 */
package com.zalrito.vouchrcreate.challenge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.transition.AutoTransition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.games.Difficulty;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.game.flyingboxy.FlappyMainActivity;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;
import com.zalrito.vouchrcommon.game.smashbox.SmashBoxyActivity;
import com.zalrito.vouchrcommon.ui.RoundedBlueBurbankButton;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.BowView;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.ZalritoCreateLoadingActivity;
import com.zalrito.vouchrcreate.create.WrappingTransition;
import com.zalrito.vouchrcreate.create.component.ContinueBtn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as the adapter's ChallengeModeListener and as the pager's page listener.
 * selectedZalritoGame and selectedCardView are the state those callbacks, onActivityResult and
 * forward() share.
 */
public class AddChallengeActivity extends AppCompatActivity implements ChallengeModeListener, ViewPager.OnPageChangeListener {

    @BindDimen(R.dimen.default_margin)
    protected int defaultMargin;

    @BindView(R.id.button_continue)
    protected ContinueBtn nextButton;

    @BindView(R.id.add_challenge_parent)
    protected PercentRelativeLayout addChallengeParent;

    @BindView(R.id.add_challenge_backgroundImage)
    protected ImageView backgroundImageView;

    @BindView(R.id.buttonImageView)
    protected BowView buttonImageView;

    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    @BindView(R.id.selectBtn)
    protected RoundedBlueBurbankButton selectButton;

    @BindView(R.id.toolbarLayout)
    protected RelativeLayout toolbar;

    private ChallengeAdapter adapter;
    /**
     * Pager position equals list index: index 0 is always a blank ZalritoGameInfo standing for no
     * game, and fetched games follow from index 1.
     */
    private List<ZalritoGameInfo> zalritoGames = new ArrayList<>();
    private PendingVoucher createRequest;
    private Bundle extras;

    private int heightOfStatus;
    private int actionBarHeight;
    /**
     * Duration in milliseconds shared by the window transitions and every animator here.
     */
    private int animationDuration = 300;

    private Subscription gamesSub;
    /**
     * Set once the enter transition has slid the pager in, so that onNext can replay the slide
     * after swapping in a fuller adapter.
     */
    private boolean viewPagerAnimationCalled = false;

    /**
     * The card of the current page, used as the circular-reveal source in forward() and hidden
     * when the reveal ends.
     */
    private View selectedCardView;
    private ZalritoGameInfo selectedZalritoGame;

    /**
     * Glide target for the wrapping-paper load; a failed load delivers the error drawable here,
     * which also replaces the background.
     */
    SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            if (resource != null) {
                if (backgroundImageView != null) {
                    backgroundImageView.setImageDrawable(resource);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content transitions must be requested before setContentView, so this block runs first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // Enter and reenter transitions both pair WrappingTransition with AutoTransition at
            // animationDuration.
            getWindow().setSharedElementEnterTransition(new TransitionSet().addTransition(new WrappingTransition()).addTransition(new AutoTransition()).setDuration(animationDuration));
            getWindow().setReenterTransition(new TransitionSet().addTransition(new WrappingTransition()).addTransition(new AutoTransition()).setDuration(animationDuration));

            getWindow().getSharedElementEnterTransition().addListener(new android.transition.Transition.TransitionListener() {
                @Override
                public void onTransitionStart(android.transition.Transition transition) {
                }

                @Override
                public void onTransitionEnd(android.transition.Transition transition) {
                    // The pager slides in only after the shared element has landed.
                    animateInViewpager();
                }

                @Override
                public void onTransitionCancel(android.transition.Transition transition) {
                }

                @Override
                public void onTransitionPause(android.transition.Transition transition) {
                }

                @Override
                public void onTransitionResume(android.transition.Transition transition) {
                }
            });

            getWindow().getReenterTransition().addListener(new android.transition.Transition.TransitionListener() {
                @Override
                public void onTransitionStart(android.transition.Transition transition) {
                }

                @Override
                public void onTransitionEnd(android.transition.Transition transition) {
                    // On return from the next screen the bow goes back to scale 0, alpha 0 and
                    // GONE, the starting state forward() animates from.
                    resetBowView();
                }

                @Override
                public void onTransitionCancel(android.transition.Transition transition) {
                }

                @Override
                public void onTransitionPause(android.transition.Transition transition) {
                }

                @Override
                public void onTransitionResume(android.transition.Transition transition) {
                }
            });
        }

        setContentView(R.layout.activity_add_challenge);
        ButterKnife.bind(this);
        extras = getIntent().getExtras();

        // Without this extra, createRequest stays null; with it, an unknown URI closes the screen
        // before any games are subscribed.
        if (extras != null && extras.containsKey("ZalritoCreateRequest.requestURI")) {

            createRequest = Engine.giftManager().getZalritoCreateRequest(extras.getString("ZalritoCreateRequest.requestURI"));
            if (createRequest == null) {
                finish();
                return;
            }

            RequestBuilder<Drawable> builder = GlideApp.with(AddChallengeActivity.this)
                    .load(createRequest.getWrappingPaper().getImageURL())
                    .error(com.zalrito.vouchrcreate.R.drawable.error_image);

            builder.into(target);
        }

        // Until games arrive the adapter holds only the placeholder, so page 0 reads as no game.
        ZalritoGameInfo noGameSelectedItem = new ZalritoGameInfo();
        zalritoGames = new ArrayList<>(zalritoGames.size() + 1);
        zalritoGames.add(noGameSelectedItem);

        adapter = new ChallengeAdapter(this, zalritoGames, this);
        // Completion and errors are ignored; each emission rebuilds the list and the adapter from
        // scratch.
        gamesSub = Engine.getGameManager().getObbetecGames().subscribe(new Subscriber<List<ZalritoGameInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ZalritoGameInfo> zalritoGameInfos) {
                zalritoGames = new ArrayList<>(zalritoGameInfos.size() + 1);
                zalritoGames.add(new ZalritoGameInfo());
                zalritoGames.addAll(zalritoGameInfos);

                // Example: the request already holds game id 7 and the fetched list is [5, 7, 9].
                // The match is at contentCount 1, so itemToScrollTo is 2. Slot 2 of [blank, 5, 7,
                // 9] is replaced by the request's own object, which keeps its chosen difficulty
                // and score.
                int itemToScrollTo = 0;
                if (createRequest.getGameType() != null) {
                    long contentId = createRequest.getGameType().getId();
                    for (int contentCount = 0; contentCount < zalritoGameInfos.size(); contentCount++) {
                        ZalritoGameInfo info = zalritoGameInfos.get(contentCount);
                        if (info.getId() == contentId) {
                            itemToScrollTo = contentCount +1;     //Add one because indexes shifted to one to add no game
                            selectedZalritoGame = createRequest.getGameType();
                            zalritoGames.set(itemToScrollTo, selectedZalritoGame);
                            break;
                        }
                    }
                }

                // The adapter is also given the request's current game, so that card can show the
                // earlier choice.
                adapter = new ChallengeAdapter(AddChallengeActivity.this, zalritoGames, AddChallengeActivity.this, createRequest.getGameType());
                viewPager.setAdapter(adapter);

                // If the enter transition already ended, the slide ran on the old adapter; it is
                // run again for the new pages.
                if (viewPagerAnimationCalled) {
                    animateInViewpager();
                }
                viewPager.setCurrentItem(itemToScrollTo, true);
            }
        });

        nextButton.setEnabled(true);

        // Cards start below the status bar instead of under it.
        viewPager.setPadding(viewPager.getPaddingLeft(),
                viewPager.getPaddingTop() + ViewUtil.getStatusBarHeight(this),
                viewPager.getPaddingRight(),
                viewPager.getPaddingBottom());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        // Keeps two pages alive on each side. The negative margin of five default margins overlaps
        // the pages so that neighbours peek in at the edges.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(-1 * defaultMargin * 5);
        // Each page shrinks 10% per page of distance from centre: position 0 gives scale 1.0, ±0.5
        // gives 0.95 and ±1 gives 0.9.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setLayerType(View.LAYER_TYPE_NONE, null);

                page.setScaleX(1 - (Math.abs(position) * .1f));
                page.setScaleY(1 - (Math.abs(position) * .1f));
            }
        });

        // Cached for the toolbar animations in animateInViewpager, onResume and forward.
        heightOfStatus = ViewUtil.getStatusBarHeight(this);
        actionBarHeight = ViewUtil.getActionBarHeight(this);
    }

    private void animateInViewpager() {
        viewPagerAnimationCalled = true;

        viewPager.setVisibility(View.VISIBLE);

        // The toolbar is first pulled up by a negative top margin and then translated down by
        // actionBarHeight plus the status bar. With 56 and 24, the margin is -56 and the
        // translation 80, so its top ends at 24.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.setMargins(0, -1 * actionBarHeight, 0, 0);
        toolbar.setLayoutParams(layoutParams);

        ObjectAnimator toolbarTransition = ObjectAnimator.ofFloat(toolbar, View.TRANSLATION_Y, actionBarHeight + heightOfStatus);
        toolbarTransition.setDuration(animationDuration);
        toolbarTransition.start();

        Point point = ViewUtil.getWindowSize(this);
        // The pager starts one window width to the right and overshoots slightly as it settles at
        // 0.
        ObjectAnimator vpTransition = ObjectAnimator.ofFloat(viewPager, View.TRANSLATION_X, point.x, 0);
        vpTransition.setInterpolator(new OvershootInterpolator());
        vpTransition.setDuration(animationDuration);
        vpTransition.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-derives the selection and button state, then restores the views forward() faded, hid
        // or moved, so returning shows the pager again.
        onPageSelected(viewPager.getCurrentItem());

        buttonImageView.setVisibility(View.GONE);
        viewPager.setTranslationX(0);
        viewPager.setAlpha(1f);
        selectButton.setAlpha(1f);

        if (selectedCardView != null) {
            selectedCardView.setVisibility(View.VISIBLE);
        }

        // Sets an absolute position at the status bar height, undoing the upward slide forward()
        // gave the toolbar.
        toolbar.setY(heightOfStatus);

        Engine.analyticsManager().trackScreen(this, "Create_Challenge");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops later emissions from touching this activity's views after it is gone.
        if (gamesSub != null) {
            gamesSub.unsubscribe();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void resetBowView() {
        if (buttonImageView != null) {
            buttonImageView.setScaleX(0);
            buttonImageView.setScaleY(0);
            buttonImageView.setAlpha(0);
            buttonImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes zalritoGames directly. The card is looked up by a tag equal to the game
        // id.
        if (position > 0) { // Hide select button while "no challenge" is showing
            selectButton.setVisibility(View.VISIBLE);
            selectedZalritoGame = zalritoGames.get(position);
            selectedCardView = viewPager.findViewWithTag(selectedZalritoGame.getId());
        } else {
            selectButton.setVisibility(View.INVISIBLE);
            // For the placeholder page, selectedZalritoGame is left as it was and the pager's
            // first child is taken as the card.
            if (viewPager.getChildCount() > 0) {
                selectedCardView = viewPager.getChildAt(0);
           }
        }

        // updateSelectButton acts only when this entry's id matches selectedZalritoGame.
        updateSelectButton(zalritoGames.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Puts the chosen game into the request and passes the request URI on. When not skipping on
     * Lollipop or later with an attached card, a circular reveal collapses the card first. Its end
     * shows the bow and starts animatorSet; otherwise animatorSet starts at once. The set's end
     * starts the loading screen.
     */
    private void forward(final boolean skipChallenge) {
        final Intent intent = new Intent(this, ZalritoCreateLoadingActivity.class);
        createRequest.setGameType(selectedZalritoGame);
        if (extras != null) {
            extras.putString("ZalritoCreateRequest.requestURI", createRequest.getRequestURI());
            intent.putExtras(extras);
        }

        // Used as the reveal's start radius: the clip shrinks from 1000 px to 50 px around the
        // card centre.
        float finalRadius = 1000f;
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator viewPagerTransition = ObjectAnimator.ofFloat(viewPager, View.ALPHA, 1, 0);
        viewPagerTransition.setDuration(animationDuration);

        // One value drives the bow's scale and alpha together. The overshoot makes the scale pass
        // 1 briefly before settling.
        ValueAnimator buttonTransition = ValueAnimator.ofFloat(0, 1);
        buttonTransition.setDuration(animationDuration);
        buttonTransition.setInterpolator(new OvershootInterpolator());
        buttonTransition.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                buttonImageView.setScaleX((Float) valueAnimator.getAnimatedValue());
                buttonImageView.setScaleY((Float) valueAnimator.getAnimatedValue());
                buttonImageView.setAlpha((Float) valueAnimator.getAnimatedValue());
            }
        });

        // Slides the toolbar from its shown translation back up past the top.
        ObjectAnimator toolbarTransition = ObjectAnimator.ofFloat(toolbar, View.TRANSLATION_Y, heightOfStatus + actionBarHeight, -1 * actionBarHeight);

        Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The card is hidden and the bow shown in its place, coloured and badged with the
                // game's lock icon, before the fade set runs.
                selectedCardView.setVisibility(View.INVISIBLE);
                buttonImageView.setVisibility(View.VISIBLE);

                buttonImageView.setColors(ContextCompat.getColor(AddChallengeActivity.this, R.color.zalrito_green), ContextCompat.getColor(AddChallengeActivity.this, R.color.white));
                buttonImageView.loadBadge(selectedZalritoGame.getLockIconImageUrl());
                animatorSet.start();
            }
        };

        // Refreshes selectedCardView from the current page before the reveal reads it; skip has
        // already set the game to a blank one.
        if (!(skipChallenge)) {
            onPageSelected(viewPager.getCurrentItem());
        }

        if (!(skipChallenge) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && selectedCardView.isAttachedToWindow()) {
            animatorSet.playTogether(viewPagerTransition, buttonTransition, toolbarTransition);

            int cx = selectedCardView.getWidth() / 2;
            int cy = selectedCardView.getHeight() / 2;
            Animator anim = ViewAnimationUtils.createCircularReveal(selectedCardView, cx, cy, finalRadius, 50);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(animationDuration);
            anim.addListener(animatorListener);
            anim.start();


        } else {
            animatorSet.playTogether(viewPagerTransition, buttonTransition, toolbarTransition);
            animatorSet.start();
        }

        // Added after start in the else branch; it still fires, because the set ends on a later
        // frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                ActivityOptionsCompat options = null;
                // Shares the background image and the bow with the next activity, except below
                // Lollipop or on devices matched by the manufacturer check below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isSamsungCrashingDevices()) {
                    View v1 = findViewById(R.id.backgroundImage);
                    buttonImageView.setVisibility(View.VISIBLE);

                    Pair<View, String> backgroundPair = Pair.create(v1, v1.getTransitionName());
                    Pair<View, String> buttonImagePair = Pair.create((View) buttonImageView, buttonImageView.getTransitionName());

                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            AddChallengeActivity.this, backgroundPair, buttonImagePair);
                }

                if (options != null) {
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * True when Build.MANUFACTURER, lowercased with the English locale to avoid locale-specific
     * case rules, contains the given maker and the API level is N (24) or N_MR1 (25). Those
     * devices start the next screen without shared elements.
     */
    private boolean isSamsungCrashingDevices() {
        String manufacturer = Build.MANUFACTURER;
        double version = Build.VERSION.SDK_INT;
        return manufacturer.toLowerCase(Locale.ENGLISH).contains("samsung")
                && ( (version >= Build.VERSION_CODES.N) && (version <= Build.VERSION_CODES.N_MR1));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.button_continue)
    protected void skip() {
        Engine.analyticsManager().track("Create_Challenge_skip_clicked", null);
        selectedZalritoGame = new ZalritoGameInfo();
        forward(true);
    }

    @OnClick(R.id.selectBtn)
    protected void selectChallenge() {
        Map<String, String> eventParams = new HashMap<>();

        // The game name is logged only when a game type is set, and the difficulty only when it is
        // selectable and chosen.
        if (selectedZalritoGame != null && selectedZalritoGame.getGameType() != null) {
            eventParams.put("gameName", selectedZalritoGame.getGameType().name());
            if (selectedZalritoGame.isDifficultySelectable() &&
                    selectedZalritoGame.getSelectedDifficulty() != null) {
                eventParams.put("difficulty", selectedZalritoGame.getSelectedDifficulty().getName().name());
            }
        }

        Engine.analyticsManager().track("Create_Challenge_select_clicked", eventParams);

        forward(false);
    }

    @OnClick(R.id.btnBack)
    protected void cancelChallenge() {
        Engine.analyticsManager().track("Create_Challenge_cancel_clicked", null);
        onBackPressed();
    }

    /**
     * Disabled when challenge mode is on but no score exists yet, or when the game is unsupported;
     * && binds tighter than ||. Example: mode on with score 0 gives disabled, mode on with score
     * 120 and supported gives enabled, and any unsupported game gives disabled.
     */
    private void updateSelectButton(ZalritoGameInfo selectedGame) {
        if (selectedZalritoGame != null && selectedZalritoGame.getId() == selectedGame.getId()) {
           if (selectedGame.isChallengeModeEnabled() && selectedGame.getChallengeScore() == 0 || !selectedGame.isSupported()) {
               selectButton.setEnabled(false);
           } else {
               selectButton.setEnabled(true);
           }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Each known request code names the game that
        // just ran; HTML games report their id in GAME_ID, with -1 when it is absent.
        if (resultCode == RESULT_OK) {
            if (requestCode == SmashBoxyActivity.SMASH_BOXY_ACTIVITY_RESULT) {
                selectedZalritoGame = getSpecificGameType(ZalritoGameInfo.GameType.SMASH_BOX);
                setChallengeScore(data);
            } else if (requestCode == FlappyMainActivity.FLAPPY_MAIN_ACTIVITY_RESULT) {
                selectedZalritoGame = getSpecificGameType(ZalritoGameInfo.GameType.FLAPPYBOXXIE);
                setChallengeScore(data);
            } else if (requestCode == HTMLGameActivity.HTML_MAIN_ACTIVITY_RESULT) {
                long id = data.getLongExtra("GAME_ID", -1L);
                selectedZalritoGame = getSpecificGameType(id);
                setChallengeScore(data);
            }

            updateSelectButton(selectedZalritoGame);

            // A positive recorded score completes the challenge, so selection and forwarding
            // follow without another tap.
            if (selectedZalritoGame.getChallengeScore() > 0) {
                selectChallenge();
            }
        }
    }

    /**
     * These lookups return the first match. When nothing matches they return a new empty
     * ZalritoGameInfo, never null.
     */
    private ZalritoGameInfo getSpecificGameType(ZalritoGameInfo.GameType gameType) {
        // Compares enum values by reference; the first list entry with this game type wins.
        for (ZalritoGameInfo item : zalritoGames) {
            if (gameType == item.getGameType()) {
                return item;
            }
        }

        return new ZalritoGameInfo();
    }

    private ZalritoGameInfo getSpecificGameType(ZalritoGameInfo gameInfo) {
        for (ZalritoGameInfo item : zalritoGames) {
            if (gameInfo.getId() == item.getId()) {
                return item;
            }
        }

        return new ZalritoGameInfo();
    }

    private ZalritoGameInfo getSpecificGameType(long id) {
        for (ZalritoGameInfo item : zalritoGames) {
            if (id == item.getId()) {
                return item;
            }
        }

        return new ZalritoGameInfo();
    }

    @Override
    public void challengeModeSelected(ZalritoGameInfo gameType, boolean selected) {
        // The card's object is mapped to the list entry with the same id before the button state
        // is refreshed.
        ZalritoGameInfo info = getSpecificGameType(gameType);

        updateSelectButton(info);
    }

    /**
     * SCORE_DATA defaults to -1, and only positive scores are stored. Every CHALLENGE difficulty
     * gets the score and becomes selected. The card tagged with the game id is then redrawn.
     */
    private void setChallengeScore(Intent data) {
        if (data != null) {
            int score = data.getIntExtra("SCORE_DATA", -1);
            if (selectedZalritoGame != null && viewPager != null && score > 0) {
                for (Difficulty d : selectedZalritoGame.getDifficulties()) {
                    if (d.getName() == Difficulty.Name.CHALLENGE) {
                        d.setScore(score);
                        selectedZalritoGame.setSelectedDifficulty(d);
                    }
                }

                ChallengeCardView cardView = (ChallengeCardView) viewPager.findViewWithTag(selectedZalritoGame.getId());
                if (cardView != null) {
                    cardView.updateGameType(selectedZalritoGame);
                }
            }
        }
    }

    @Override
    public void nextView() {
        // Page 1 is the first real game, just after the no-game placeholder.
        viewPager.setCurrentItem(1, true);
    }
}
