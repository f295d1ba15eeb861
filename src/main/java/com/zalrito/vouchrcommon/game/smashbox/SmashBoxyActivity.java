/*
 * Runs a tap-the-boxy arcade round on an AndEngine surface embedded in an Android layout, then
 * reports the outcome back to the caller through activity results. onCreate reads the intent
 * extras and picks the player's role and score target, either from a stored voucher or from a URI
 * that carries a previous score. It then shows the tutorial card. Pressing play starts a chained
 * countdown animation whose last step sets gameState to STATE_PLAYING. The camera's per-frame
 * onUpdate then pops boxies until no lives remain and hands over to the end-game view, whose
 * actions finish the activity with a result code. Score and lives live in static fields, and a
 * static retry counter per voucher decides when begging for mercy is offered.
 */
package com.zalrito.vouchrcommon.game.smashbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.ActivitySecurity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.GamePreviousScore;
import com.zalrito.vouchrcommon.engine.obj.GameScore;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.games.Difficulty;
import com.zalrito.vouchrcommon.game.EndGameView;
import com.zalrito.vouchrcommon.game.InGameBanner;
import com.zalrito.vouchrcommon.game.PerVoucherCounter;
import com.zalrito.vouchrcommon.game.TutorialView;
import com.zalrito.vouchrcommon.game.flyingboxy.ScreenSizeHelper;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;
import com.zalrito.vouchrcommon.game.models.ZalritoGame;
import com.zalrito.vouchrcommon.game.models.Tutorial;
import com.zalrito.vouchrcommon.game.models.gametype.GameType;
import com.zalrito.vouchrcommon.ui.components.SUActivityIndicator;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.Collections;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Game screen that can be opened without an authenticated user. It hosts the AndEngine scene, the
 * overlay views bound from its layout, and the callbacks that the scene and the in-game banner
 * invoke.
 */
@ActivitySecurity(ActivitySecurity.Security.NO_AUTH)
public class SmashBoxyActivity extends SimpleLayoutGameActivity implements ZalritoGame, InGameBanner.InGameBannerClickListener {
    public static final int SMASH_BOXY_ACTIVITY_RESULT = 1001;
    /**
     * Fixed logical height of the camera in design units. The width is scaled to match the
     * device's aspect ratio.
     */
    public static final float CAMERA_HEIGHT = 1136;
    /**
     * Static and mutable: onCreateEngineOptions overwrites it from the screen size before the
     * camera is built, so the 640 only holds until then.
     */
    public static float CAMERA_WIDTH = 640;
    /**
     * Lives given at the start of every round. restartGame, onCreate and the camera's start state
     * all reset to this value.
     */
    private static final int DEFAULT_LIVES = 3;

    // Intent extra keys
    private static final String ZALRITO_ID = "zalritoId";
    /**
     * The key strings here must match between IntentBuilder.create, which writes them, and
     * getExtra/onCreate, which read them.
     */
    private static final String ZALRITO_URI = "zalritoUri";
    private static final String IS_PREVIEW = "IS_PREVIEW";
    private static final String IS_CHALLENGE_MODE_ENABLED = "IS_CHALLENGEMODE_ENABLED";
    private static final String SCORE_TO_WIN = "SCORE_TO_WIN";

    /**
     * Shared by all instances and pointed at the current voucher through setVoucher, so retry
     * counts carry over when the game is reopened for the same zalrito.
     */
    private static final PerVoucherCounter canBegCounter = new PerVoucherCounter(1);

    /**
     * Sent back as the "shouldShare" extra when the zalrito is claimed, and it picks the on or off
     * icon in setShareButton.
     */
    public boolean mShouldShareScore = true;
    /**
     * Values for gameState. The camera acts only on STATE_START, which resets the round, and
     * STATE_PLAYING, which runs the loop; READY and DEAD are idle.
     */
    protected static final int STATE_START = 0;
    protected static final int STATE_READY = 1;
    protected static final int STATE_PLAYING = 2;
    protected static final int STATE_DEAD = 3;
    protected static final int STATE_DETAILS = 4;
    /**
     * Values for playerState, the role the player has in this round. These overlap numerically
     * with the gameState values, so the two fields must never be compared with each other's
     * constants. playerState can also hold STATE_DETAILS (4), which does not clash with 0–3.
     */
    protected static final int STATE_CLAIMER = 0;
    protected static final int STATE_CLAIMER_CHALLENGE = 1;
    protected static final int STATE_CREATOR = 2;
    protected static final int STATE_CREATOR_CHALLENGE = 3;
    /**
     * Every branch in onCreate overwrites this default before the tutorial is built.
     */
    private int playerState = STATE_CREATOR;
    /**
     * Set to STATE_READY at the end of onCreate and to STATE_PLAYING only when the countdown
     * finishes. gameOver moves it to STATE_DEAD.
     */
    private int gameState = STATE_START;

    private Camera mCamera;

    private SmashResourceManager mResourceManager;
    private Scene mScene;
    private SmashSceneManager mSceneManager;

    /**
     * Static, so the value outlives any single activity instance and the static decrementLives can
     * change lives without a reference. onCreate and restartGame reset both fields.
     */
    private static int mScore = 0;
    private static int mLivesLeft = DEFAULT_LIVES;

    // ZalritoGame properties
    private SUActivityIndicator mActivityIndicator;
    /**
     * Set while a score post is in flight, so repeated share taps do not send duplicate requests.
     * It is cleared only on error, which lets the retry dialog call onShareScore again.
     */
    private boolean mSharingScore = false;
    /**
     * -1 means no voucher id was passed. onCreate then takes the URI branch and tries to parse an
     * id from the nested URI.
     */
    private long zalritoId;
    private boolean mIsPreview = false;
    private boolean mIsChallengeModeEnabled = false;
    /**
     * The score at which scoreReached fires. In the URI branch it is the previous score plus one,
     * so texts that show "score to beat" print mScoreToWin - 1.
     */
    private int mScoreToWin;
    /**
     * The nested zalrito URI string taken from the launch URI, later passed to postScoreToDetails
     * when sharing a score.
     */
    private String mZalritoUri;
    /**
     * In the id branch this is loaded synchronously. In the URI branch it arrives through a
     * callback, so it can still be null during the rest of onCreate.
     */
    private Voucher mVoucher;
    private User mPreviousUser;
    /**
     * Parsed from the "previousScore" query parameter. It supplies the score to beat and the user
     * who set it.
     */
    private GamePreviousScore mPreviousScore;

    /**
     * Created only by scoreReached, so gameOver checks for null before hiding it.
     */
    private InGameBanner inGameBanner;

    /**
     * This view and the others below are bound by ButterKnife.bind in onCreate, so they are null
     * in any code that runs before that call.
     */
    @BindView(R.id.tutorial_view)
    protected TutorialView tutorialView;

    @BindView(R.id.end_game_view)
    protected EndGameView endGameView;

    @BindView(R.id.score)
    protected TextView mScoreTextView;

    @BindView(R.id.lives_left)
    protected TextView mLivesLeftTextView;

    @BindView(R.id.round_countdown_number_layout)
    protected RelativeLayout mCountdownLayout;

    @BindView(R.id.countdown_number)
    protected ImageView mCountdownNumber;

    @BindView(R.id.countdown_get_ready)
    protected ImageView mCountdownGetReady;

    /**
     * Builds the round's setup from the intent, in a fixed order. Extras are read first, then the
     * role and score target are chosen, then the tutorial card is configured, and last the
     * end-game callbacks are wired.
     */
    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // Must follow super.onCreate, which for a layout game activity sets the content view from
        // getLayoutID. Without it there are no views to bind.
        ButterKnife.bind(this);

        getExtra();
        // Lives are static, so a value left over from an earlier instance of this activity would
        // otherwise carry into the new round.
        mLivesLeft = DEFAULT_LIVES;
        Point windowSize = ViewUtil.getWindowSize(this);
        int width = windowSize.x;
        int height = windowSize.y;
        // Sizes the countdown views for this screen before they are first animated.
        scaleCountdown(width, height);

        String description = "";
        // Id branch: the voucher is read directly and its stored game info decides between normal
        // claim and challenge claim.
        if (zalritoId != -1) {
            mVoucher = Engine.giftManager().getVoucher(zalritoId);
            canBegCounter.setVoucher(zalritoId);

            // Only a loaded voucher with CHALLENGE difficulty selects challenge mode. A null
            // voucher falls to setupGameForClaimer, which keeps the intent's score target.
            if (mVoucher != null && mVoucher.getGameInfo().getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE) {
                description = setupGameForClaimerChallengeMode();
            } else {
                description = setupGameForClaimer();
            }
        } else {
            try {
                // URI branch: any exception in this block, such as a missing query parameter or
                // bad JSON, is printed and skipped. The fields it would have set keep their
                // earlier values.
                Uri zalritoUri = Uri.parse(getIntent().getStringExtra(ZALRITO_URI));

                mPreviousScore = new GamePreviousScore(new JSONObject(zalritoUri.getQueryParameter("previousScore")));
                // Example: a previous score of 12 gives mScoreToWin 13, so smashing 13 boxies
                // beats it.
                mScoreToWin = mPreviousScore.getScore() + 1; // Score to beat
                // We need to get the id, which is the first path segment.
                Uri uri = Uri.parse(zalritoUri.getQueryParameter("zalritoUri"));
                mZalritoUri = zalritoUri.getQueryParameter("zalritoUri");
                // The voucher id is the first path segment of the nested URI, and it must parse as
                // a long. Any failure in this block leaves zalritoId at -1 and mScoreToWin at
                // the intent value.
                zalritoId = Long.valueOf(uri.getPathSegments().get(0));
                // Points the shared retry counter at this voucher, so retries are tracked per
                // zalrito.
                canBegCounter.setVoucher(zalritoId);
                // Asynchronous lookup: mVoucher is set only when onSuccess runs. The avatar choice
                // and the banner check can therefore see null if they happen first.
                Engine.giftManager().getVoucher(zalritoId, new Callback<Voucher>() {
                    @Override
                    public void onSuccess(Voucher data) {
                        mVoucher = data;
                    }

                    @Override
                    public void onError(Throwable err) {
                        err.printStackTrace();
                    }
                });
                // Used by setupGameForDetails to decide whether the score to beat is the player's
                // own or another person's.
                mPreviousUser = mPreviousScore.getUser();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Challenge creation sets only the role. No description is built here, so the tutorial
            // gets the empty text set above.
            if (mIsChallengeModeEnabled) {
                playerState = STATE_CREATOR_CHALLENGE;
            } else if (mIsPreview) {
                description = setupGameForPreview();
            } else {
                description = setupGameForDetails();
            }
        }

        // Leaving STATE_START stops the camera's per-frame reset. Play still waits for the
        // countdown to set STATE_PLAYING.
        gameState = STATE_READY;
        // Cleared after setup so no points from an earlier round show on the tutorial or
        // scoreboard.
        mScore = 0;

        // The avatar defaults to the signed-in user's photo and is replaced by the voucher
        // creator's photo whenever a voucher is loaded.
        String avatarUrl = null;
        if (Engine.userManager().getMyProfile() != null) {
            avatarUrl = Engine.userManager().getMyProfile().getPhotoUrl();
        }

        if (mVoucher != null) {
            avatarUrl = mVoucher.getCreator().getPhotoUrl();
        }

        // The score target is shown as text. It is the raw mScoreToWin, not the "score to beat"
        // that other descriptions derive by subtracting one.
        Tutorial tutorialModel = new Tutorial(R.drawable.img_menu_background, description, String.valueOf(mScoreToWin),
                getColor(R.color.zalrito_dark_red75), R.drawable.img_menu_instructions, avatarUrl, mIsChallengeModeEnabled);

        tutorialView.setTutorial(tutorialModel);
        // Play fades the tutorial out and starts the countdown. Gameplay itself begins only when
        // the countdown chain finishes.
        tutorialView.setPlayButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideGetReadyScreen(true);
                showCountDown();
            }
        });

        // Hidden without animation so the end-game view never flashes on screen at launch.
        hideGameOverScreen(false);

        // Maps end-game actions to exits. Play again restarts in place, share posts the score, and
        // setScoreToWin returns the score with RESULT_OK. Won returns a win result, and beg asks
        // the server for mercy.
        endGameView.setListener(new EndGameView.EndGameActionsListener() {
            @Override
            public void playAgain() {
                restartGame();
            }

            @Override
            public void shareScore(int score) {
                onShareScore();
            }

            @Override
            public void setScoreToWin(int scoreToWin) {
                onGameResultFinalized();
            }

            @Override
            public void won(int score) {
                onClaimZalrito();
            }

            @Override
            public void begForMercy() {
                onBegForMercy();
            }
        });
    }

    /**
     * Counts this retry for the current voucher, which is what later enables begging for mercy.
     * Score and lives are reset before the countdown, so the camera sees fresh values once
     * STATE_PLAYING is set again.
     */
    private void restartGame() {
        canBegCounter.increase();

        hideGameOverScreen(true);
        mScore = 0;
        mLivesLeft = DEFAULT_LIVES;
        updateScore();
        showCountDown();
    }

    /**
     * Shows a loader and calls the beg-for-mercy service for this voucher. On success the activity
     * ends with ACTIVITY_RESULT_BEGGED. On failure a dialog offers to retry, and "yes" calls this
     * method again.
     */
    private void onBegForMercy() {

        // make api service call to Beg for Mercy
        showLoadingActivityOnTop();

        // Captured because inside the subscriber `this` refers to the anonymous subscriber, not
        // the activity that the dialog needs.
        final SmashBoxyActivity activity = this;

        // observeOn the main thread so the loader, dialog and finish calls in the callbacks run on
        // the UI thread.
        Engine.giftManager().begForMercy(zalritoId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Voucher>() {
            @Override
            public void onCompleted() {
                // nothing
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingActivityOnTop();
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.error)
                        .setMessage(R.string.failed_to_beg_for_mercy)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // try again
                                onBegForMercy();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

            @Override
            public void onNext(Voucher voucher) {
                dismissLoadingActivityOnTop();
                setResult(GameType.ACTIVITY_RESULT_BEGGED);
                finish();
            }
        });
    }

    /**
     * Ends the round as won. The caller receives ACTIVITY_RESULT_WON with the final score under
     * "score" and the share choice under "shouldShare".
     */
    private void onClaimZalrito() {
        Intent data = new Intent();
        data.putExtra("score", mScore);
        data.putExtra("shouldShare", mShouldShareScore);
        setResult(GameType.ACTIVITY_RESULT_WON, data);
        finish();
    }

    /**
     * Preview plays as a claimer, using the score target passed in the intent.
     */
    private String setupGameForPreview() {
        playerState = STATE_CLAIMER;
        return getString(R.string.to_open_your_zalrito_smash_x_boxies, mScoreToWin);
    }

    /**
     * Lives never go below zero: at 0 the decrement gives -1, which is clamped back to 0. The play
     * loop checks for a value greater than zero to end the round.
     */
    public static void decrementLives() {
        mLivesLeft--;
        if(mLivesLeft < 0) {
            mLivesLeft = 0;
        }
    }

    /**
     * If SCORE_TO_WIN is absent, mScoreToWin keeps its current value, which is 0 for a fresh
     * instance. IntentBuilder.create always writes this extra, as it does the two boolean flags.
     */
    private void getExtra() {
        zalritoId = getIntent().getLongExtra(ZALRITO_ID, -1);
        mIsChallengeModeEnabled = getIntent().getExtras().getBoolean(IS_CHALLENGE_MODE_ENABLED);
        mIsPreview = getIntent().getBooleanExtra(IS_PREVIEW, false);
        mScoreToWin = getIntent().getIntExtra(SCORE_TO_WIN, mScoreToWin);
    }

    /**
     * Close returns RESULT_OK with no data. This is how a caller can tell it apart from
     * onGameResultFinalized, which adds SCORE_DATA.
     */
    @OnClick(R.id.closeButton)
    protected void closeGame() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Engine callback that loads the game's resources before onCreateScene uses them.
     */
    @Override
    protected void onCreateResources() {
        mResourceManager = new SmashResourceManager(this);
        mResourceManager.createResources();
    }

    /**
     * Builds the scene with a black background. It anchors the in-scene score and lives boards at
     * the overlay text views' positions shifted down by 90dp, so those views must already be laid
     * out and bound.
     */
    @Override
    protected Scene onCreateScene() {
        Background background = new Background(0, 0, 0);
        SmashResourceManager resourcesManager = mResourceManager;
        float scoreBoardX = mScoreTextView.getX();
        float scoreBoardY = mScoreTextView.getY() + Util.dpToPixel(90);
        float livesBoardX = mLivesLeftTextView.getX();
        float livesBoardY = mLivesLeftTextView.getY() + Util.dpToPixel(90);
        mSceneManager = new SmashSceneManager(this, resourcesManager, background, scoreBoardX, scoreBoardY, livesBoardX, livesBoardY, this);
        mScene = mSceneManager.createScene();
        // Pushes the current score and lives into the overlay once the scene exists.
        updateScore();

        return mScene;
    }

    /**
     * Normal claim: the voucher's stored target overrides the intent value when the voucher is
     * loaded.
     */
    private String setupGameForClaimer() {
        playerState = STATE_CLAIMER;
        if (mVoucher != null) {
            mScoreToWin = mVoucher.getGameInfo().getScoreToWin();
        }
        return getString(R.string.to_open_your_zalrito_smash_x_boxies, mScoreToWin);
    }

    /**
     * Called only when onCreate has already checked that mVoucher is non-null. Example: a stored
     * target of 21 is described as "beat my score of 20".
     */
    private String setupGameForClaimerChallengeMode() {
        playerState = STATE_CLAIMER_CHALLENGE;
        mScoreToWin = mVoucher.getGameInfo().getScoreToWin();

        return getString(R.string.to_open_your_zalrito_beat_my_score_of_x, mScoreToWin - 1);
    }

    /**
     * Viewing details or a challenge from a URI. The description names whoever set the score to
     * beat, and that score is always mScoreToWin - 1.
     */
    private String setupGameForDetails() {
        String description;

        if (mIsChallengeModeEnabled) {
            playerState = STATE_CREATOR_CHALLENGE;
        } else {
            playerState = STATE_DETAILS;
        }

        if (mPreviousUser != null) {
            // Ids are compared to tell the player's own earlier score from a friend's. With no
            // signed-in profile, the previous score is treated as someone else's.
            if (Engine.userManager().getMyProfile() != null && mPreviousUser.getId() == Engine.userManager().getMyProfile().getId()) {
                // it's player
                description = getString(R.string.tryToBeatYourScoreOfXToWin, mScoreToWin - 1);
            } else {
                // it's your friend
                description = getString(R.string.tryToBeatOtherPersonScoreToWin, mPreviousUser.getShortUsername(), mScoreToWin - 1);
            }
        } else {
            // it's your friend
            description = getString(R.string.tryToBeatYourFriendSCoreOfXToWin, mScoreToWin - 1);
        }
        return description;
    }

    /**
     *
     * @param width screen width
     * @param height screen height
     */
    private void scaleCountdown(int width, int height) {

        // Each view is scaled from a 640×1136 design, multiplying before dividing to keep integer
        // precision. Example: a width of 1080 gives 1080*340/640 = 573.
        ViewGroup.LayoutParams lp = mCountdownLayout.getLayoutParams();
        lp.width = width * 340 / 640;
        lp.height = height * 340 / 1136;
        mCountdownLayout.setLayoutParams(lp);

        lp = mCountdownNumber.getLayoutParams();
        lp.width = width * 228 / 640;
        lp.height = height * 110 / 1136;
        mCountdownNumber.setLayoutParams(lp);

        lp = mCountdownGetReady.getLayoutParams();
        lp.width = width * 212 / 640;
        lp.height = height * 32/ 1136;
        mCountdownGetReady.setLayoutParams(lp);
    }

    // scales the current number out, swaps in the given drawable and scales it back in
    private void countDownFadeOutIn(final int id, final Animation.AnimationListener listener) {

        // Pivot at the view's center, so the digit shrinks in place. Together with the 300ms
        // offset and 500ms in and out, each swap takes about 1.3 seconds.
        final Animation scaleAnimOut = new ScaleAnimation(1, 0, 1, 0, mCountdownNumber.getWidth()/2, mCountdownNumber.getHeight()/2);;
        scaleAnimOut.setDuration(500);
        scaleAnimOut.setStartOffset(300);
        scaleAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The drawable is swapped only after the old digit has shrunk to nothing, so the
                // change is never visible. The caller's listener goes on the grow-in animation, so
                // the next step starts once the new digit is fully shown.
                mCountdownNumber.setImageDrawable(ContextCompat.getDrawable(SmashBoxyActivity.this, id));
                Animation scaleAnimIn = new ScaleAnimation(0, 1, 0, 1, mCountdownNumber.getWidth()/2, mCountdownNumber.getHeight()/2);
                scaleAnimIn.setDuration(500);
                scaleAnimIn.setAnimationListener(listener);
                mCountdownNumber.startAnimation(scaleAnimIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCountdownNumber.startAnimation(scaleAnimOut);
    }
    /**
     * Plays 3, 2, 1, GO as chained animations, each started from the previous one's
     * onAnimationEnd. The countdown layout then shrinks away and gameState becomes STATE_PLAYING,
     * which starts the play loop.
     */
    private void showCountDown() {
        // Reset to 3 because a restart reuses the view, which the previous countdown left showing
        // GO.
        mCountdownNumber.setImageDrawable(ContextCompat.getDrawable(SmashBoxyActivity.this, R.drawable.img_countdown3));
        // A zero-length full-scale animation replaces the fill-after shrink from the previous
        // countdown, so "get ready" shows at full size again on restart.
        Animation noAnimation = new ScaleAnimation(0, 1, 0, 1);
        noAnimation.setDuration(0);
        mCountdownGetReady.setAnimation(noAnimation);

        // Fade and scale run together as one 500ms entrance of the whole countdown panel.
        AnimationSet animationSet = new AnimationSet(true);
        Animation fadeInAnim = new AlphaAnimation(0, 1);
        fadeInAnim.setDuration(500);
        animationSet.addAnimation(fadeInAnim);

        Animation scaleAnim = new ScaleAnimation(0, 1, 0, 1, mCountdownLayout.getWidth()/2, mCountdownLayout.getHeight()/2);
        scaleAnim.setDuration(500);
        animationSet.addAnimation(scaleAnim);

        mCountdownLayout.startAnimation(animationSet);

        // The listener is attached after start but before the animation ends, so its
        // onAnimationEnd still fires and starts the chain.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                countDownFadeOutIn(R.drawable.img_countdown2, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        countDownFadeOutIn(R.drawable.img_countdown1, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                Animation getReadyAnimOut = new ScaleAnimation(1, 0, 1, 0, mCountdownGetReady.getWidth()/2, mCountdownGetReady.getHeight()/2);;
                                getReadyAnimOut.setDuration(500);
                                getReadyAnimOut.setStartOffset(300);
                                // Fill-after keeps "get ready" shrunk to nothing while GO is on
                                // screen and during play.
                                getReadyAnimOut.setFillAfter(true);
                                mCountdownGetReady.startAnimation(getReadyAnimOut);

                                // GO is swapped in while "get ready" shrinks, so both animations
                                // run at once.
                                countDownFadeOutIn(R.drawable.img_countdown_go, new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        Animation fadeOutAnim = new ScaleAnimation(1, 0, 1, 0, mCountdownLayout.getWidth()/2, mCountdownLayout.getHeight()/2);
                                        fadeOutAnim.setDuration(500);
                                        fadeOutAnim.setStartOffset(300);
                                        // Fill-after keeps the panel hidden for the whole round.
                                        // Without it the panel would reappear over the game when
                                        // the animation ends.
                                        fadeOutAnim.setFillAfter(true);
                                        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                // The only place play begins. Restarts also arrive
                                                // here, because restartGame reruns this countdown.
                                                gameState = STATE_PLAYING;
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                        mCountdownLayout.startAnimation(fadeOutAnim);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The boolean chooses between a fade and an instant visibility change. The same pattern is
     * used by the two hide helpers below.
     */
    private void showGameOverScreen(boolean animated) {
        if (animated) {
            fadeInView(endGameView);
        } else {
            endGameView.setVisibility(View.VISIBLE);
        }
    }

    private void hideGameOverScreen(boolean animated) {
        if (animated) {
            fadeOutView(endGameView);
        } else {
            endGameView.setVisibility(View.INVISIBLE);
        }
    }

    private void hideGetReadyScreen(boolean animated) {
        if (animated) {
            fadeOutView(tutorialView);
        } else {
            tutorialView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The indicator is created lazily once and reused. It is shown in the layout's indicator
     * container.
     */
    private void showLoadingActivityOnTop() {
        if (mActivityIndicator == null) {
            SULogger.i("BaseActivity", "Adding new indicator");
            mActivityIndicator = new SUActivityIndicator();
        }

        mActivityIndicator.showLoadingActivity(this, R.id.flappy_activity_indicator);
    }

    private void dismissLoadingActivityOnTop() {
        if (mActivityIndicator != null) {
            mActivityIndicator.stopLoadingActivity(this);
        }
    }

    /**
     * Posts the score, with the previous score's JSON text if one was parsed, against the zalrito
     * URI. On success it finishes without setting a result; on error it reopens a retry dialog.
     */
    private void onShareScore() {
        if (!mSharingScore) {
            mSharingScore = true;

            showLoadingActivityOnTop();

            String previousScore = null;
            if (mPreviousScore != null) {
                previousScore = mPreviousScore.toString();
            }

            final SmashBoxyActivity activity = this;
            Engine.giftManager().postScoreToDetails(mZalritoUri, mScore, previousScore, new Callback<GameScore>() {
                @Override
                public void onSuccess(GameScore data) {
                    dismissLoadingActivityOnTop();
                    finish();
                }

                @Override
                public void onError(Throwable err) {
                    dismissLoadingActivityOnTop();
                    mSharingScore = false;
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.error)
                            .setMessage(R.string.failed_to_share_score)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // try again
                                    onShareScore();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });
        }
    }

    /**
     * Visibility is set before the fade starts, otherwise an invisible view would not draw the
     * animation.
     */
    private void fadeInView(View view) {
        view.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(fadeInAnimation);
    }

    /**
     * The view is marked invisible when the fade ends. Without fill-after an alpha animation snaps
     * back to full opacity, so the view would reappear.
     */
    private void fadeOutView(View view) {
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(fadeOutAnimation);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.smash_boxy_activity;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.game_surface_view;
    }

    /**
     * Keeps the logical height at 1136 and derives the width from the screen's aspect ratio.
     * RatioResolutionPolicy then fits that camera to the surface without distortion.
     */
    @Override
    public EngineOptions onCreateEngineOptions() {
        CAMERA_WIDTH = ScreenSizeHelper.calculateScreenWidth(this, CAMERA_HEIGHT);
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT) {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Runs on every engine frame. Only the START and PLAYING states do work, so the
                // game is idle during the countdown and after game over.
                switch (gameState) {
                    case STATE_START:
                        started();
                        break;
                    case STATE_PLAYING:
                        play();
                        break;
                }

                super.onUpdate(pSecondsElapsed);
            }

            // Holds score and lives at their defaults until onCreate moves the game out of
            // STATE_START.
            private void started() {
                mScore = 0;
                mLivesLeft = DEFAULT_LIVES;
                updateScore();
            }

            // While lives remain, boxies are visited in a new random order each frame. Each one
            // has a 0.8% chance per frame to pop up, passing true with probability 0.3. The
            // counter adds every animating boxy met and every new popup, and the scan stops at 5,
            // which limits how many new popups one frame can add.
            private void play() {
                if (mLivesLeft > 0) {
                    // Shuffle the list
                    Collections.shuffle(mSceneManager.mSmashBoxies);
                    int counter = 0;
                    for (SmashBoxy currentEntity : mSceneManager.mSmashBoxies) {
                        if (currentEntity.isAnimating()) {
                            counter++;
                        }
                        if (counter >= 5) break;
                        if (Math.random() < 0.008) {
                            currentEntity.popup(Math.random() < 0.3);
                            counter++;
                        }
                    }
                    updateScore();
                } else {
                    // Runs at most once per round, because gameOver switches to STATE_DEAD and the
                    // camera ignores that state.
                    gameOver();
                }
            }
        };
        // Full-screen, portrait-locked engine with sound and music enabled.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        return engineOptions;
    }

    private void setButtonHelp(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHelp();
            }
        });
    }

    /**
     * Labels the button and shows the on or off icon according to mShouldShareScore.
     */
    private void setShareButton(Button button) {
        button.setText(R.string.share_score_on_zalrito);
        if (mShouldShareScore) {
            button.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.btn_smash_sharescore_on), null, null, null);
        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.btn_smash_sharescore_off), null, null, null);
        }
    }

    /**
     * Shows the rules dialog. In details mode the text gives the score to beat (mScoreToWin - 1);
     * in other modes it gives mScoreToWin itself. Example: a target of 13 reads as 12 in details
     * mode and as 13 otherwise.
     */
    private void onHelp() {
        String description = getString(R.string.smashBoxyByTappingOnHim);
        if (playerState == STATE_DETAILS) {
            String scoreToBeat = getString(R.string.you_win_if_you_smash_more_than_X_boxies, mScoreToWin - 1);
            description += "\n\n" + scoreToBeat;
        } else {
            String scoreToWin = getString(R.string.youCanClaimYourZalritoIfYouSmashMoreThanXBoxies, mScoreToWin);
            description += "\n\n" + scoreToWin;
        }
        
        final ZalritoDialog dialog = new ZalritoDialog(this).setTitle(getString(R.string.how_to_win))
                .setDescription(description)
                .setPrimaryButtonText(getString(android.R.string.ok));

        dialog.setOnPrimaryButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * gameState is set first, on the engine's update thread, so later frames stop calling play.
     * The view work is posted to the UI thread.
     */
    private void gameOver() {
        gameState = STATE_DEAD;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (inGameBanner != null) {
                    inGameBanner.hide();
                }

                setupEndGameInfo();
                showGameOverScreen(true);
            }
        });
    }

    /**
     * Maps the role to an end-game mode. Creator challenge gives CHALLENGE, either claimer role
     * gives CLAIM, and details or creator gives CLAIMED.
     */
    private void setupEndGameInfo() {
        HTMLGameActivity.GameConfig.MODE mode;

        if (playerState == STATE_CREATOR_CHALLENGE) {
            mode = HTMLGameActivity.GameConfig.MODE.CHALLENGE;
        } else {
            if (playerState == STATE_CLAIMER || playerState == STATE_CLAIMER_CHALLENGE) {
                mode = HTMLGameActivity.GameConfig.MODE.CLAIM;
            } else {
                mode = HTMLGameActivity.GameConfig.MODE.CLAIMED;
            }
        }

        // can only beg for mercy once the retry counter for that zalrito reached its goal and it is in claim mode
        boolean canBegForMercy = (canBegCounter.isGoalReached() && mode == HTMLGameActivity.GameConfig.MODE.CLAIM) ? true :false;
        // Passes the final score, the target and the beg flag to the end-game view. That view
        // decides which actions to show.
        EndGameView.EndGameInfo endGameInfo = new EndGameView.EndGameInfo(R.drawable.img_menu_background, getColor(R.color.zalrito_dark_red75), mScore,
                mScoreToWin, mode, canBegForMercy, this);

        endGameView.setEndGameInfo(endGameInfo);
    }

    /**
     * Posted to the UI thread because the camera calls this from the engine's update thread, every
     * frame while playing.
     */
    public void updateScore() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mScoreTextView.setText(String.valueOf(mScore));
                mLivesLeftTextView.setText(String.valueOf(mLivesLeft));
            }
        });
    }

    /**
     * Returns RESULT_OK with the final score under "SCORE_DATA".
     */
    private void onGameResultFinalized() {
        Intent data = new Intent();
        data.putExtra("SCORE_DATA", mScore);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Tapping the in-game banner claims right away, the same as the won action at the end of the
     * round.
     */
    @Override
    public void onClickClaimNow() {
        onClaimZalrito();
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void gameOver(Integer score) {
    }

    /**
     * Offers the claim banner only for a loaded, unclaimed voucher or in preview. In the URI
     * branch the voucher may not have arrived yet.
     */
    @Override
    public void scoreReached() {
        if ((mVoucher != null && !mVoucher.isClaimed()) || mIsPreview) {
            inGameBanner = new InGameBanner(this, this);
            inGameBanner.show();
        }
    }

    /**
     * Called for each smash. The equality check fires scoreReached once per round, at the exact
     * target: with a target of 13, the 13th point shows the banner and the 14th does not.
     */
    @Override
    public void score() {
        // do not update score if lives fell to zero
        if(mLivesLeft > 0) {
            mScore++;
            if(mScore == mScoreToWin){
                scoreReached();
            }
        }
    }

    /**
     * Builds the launch intent. Set either a voucher id or a URI, since onCreate uses the URI
     * branch only when no id is present.
     */
    public static class IntentBuilder {
        private long mZalritoId = -1;
        private String mUri;
        private boolean mIsPreview = false;
        private boolean mIsChallengeMode = false;
        /**
         * Always written to the intent, so leaving it unset sends 0 as the score target.
         */
        private int scoreToWin;

        private IntentBuilder() {}

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setZalritoId(long zalritoId) {
            mZalritoId = zalritoId;
            return this;
        }

        public IntentBuilder setUri(String uri) {
            mUri = uri;
            return this;
        }

        public IntentBuilder setScoreToWin(int difficultyLevelInNumber) {
            scoreToWin = difficultyLevelInNumber;
            return this;
        }

        public IntentBuilder setIsPreview(boolean isPreview) {
            mIsPreview = isPreview;
            return this;
        }

        public IntentBuilder setIsChallengeMode(boolean isChallengeMode) {
            mIsChallengeMode = isChallengeMode;
            return this;
        }

        /**
         * Boolean flags and the score target are always written; the id and URI are written only
         * when set.
         */
        public Intent create(Context context) {
            Intent intent = new Intent(context, SmashBoxyActivity.class);

            // -1 means no id. onCreate then takes the URI path and expects ZALRITO_URI to be
            // set.
            if (mZalritoId != -1) {
                intent.putExtra(ZALRITO_ID, mZalritoId);
            }

            if (mUri != null) {
                intent.putExtra(ZALRITO_URI, mUri);
            }

            intent.putExtra(SCORE_TO_WIN, scoreToWin);
            intent.putExtra(IS_PREVIEW, mIsPreview);
            intent.putExtra(IS_CHALLENGE_MODE_ENABLED, mIsChallengeMode);

            return intent;
        }

        public void start(Context context) {
            context.startActivity(create(context));
        }

        /**
         * The int parameter is passed to startActivityForResult as the request code that the
         * caller's result handler receives.
         */
        public void startForResult(Activity context, int resultCode) {
            context.startActivityForResult(create(context), resultCode);
        }
    }
}
