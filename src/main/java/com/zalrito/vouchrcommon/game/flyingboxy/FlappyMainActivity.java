/*
 * Runs a side-scrolling tap-to-fly game on AndEngine inside an Android layout and reports the
 * outcome to the caller through activity results. onCreate reads the intent extras, picks a player
 * mode (claimer, claimer challenge, creator challenge, preview or details), sets the target score
 * and builds the tutorial and end-game overlays. AndEngine then calls onCreateEngineOptions,
 * onCreateResources and onCreateScene in that order. From then on the camera's per-frame update
 * drives the gameState field: READY hovers the bird, PLAYING scrolls and spawns pipes, DYING lets
 * the bird fall, and DEAD waits for a restart. The background, the touch listener and the UI
 * callbacks read the same field. The score counts cleared pipes, and the end-screen actions finish
 * the activity with a won, begged, shared or finalized result.
 */
package com.zalrito.vouchrcommon.game.flyingboxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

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
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.game.EndGameView;
import com.zalrito.vouchrcommon.game.InGameBanner;
import com.zalrito.vouchrcommon.game.PerVoucherCounter;
import com.zalrito.vouchrcommon.game.TutorialView;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;
import com.zalrito.vouchrcommon.game.models.ZalritoGame;
import com.zalrito.vouchrcommon.game.models.Tutorial;
import com.zalrito.vouchrcommon.game.models.gametype.GameType;
import com.zalrito.vouchrcommon.ui.components.SUActivityIndicator;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.SULogger;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Game state lives in plain fields that two threads touch. The UI thread works through views,
 * dialogs and network callbacks. The AndEngine update thread works through camera and background
 * updates and Runnables posted with runOnUpdateThread. View changes that start on the update
 * thread are posted with runOnUiThread.
 */
@ActivitySecurity(ActivitySecurity.Security.NO_AUTH)
public class FlappyMainActivity extends SimpleLayoutGameActivity implements ZalritoGame, InGameBanner.InGameBannerClickListener {


    /**
     * These keys are shared by getExtras and IntentBuilder.create. If a key is changed in one
     * place only, the activity silently falls back to its defaults.
     */
    private static final String ZALRITO_URI = "zalritoUri";
    private static final String IS_PREVIEW = "IS_PREVIEW";
    private static final String IS_CHALLENGE_MODE_ENABLED = "IS_CHALLENGEMODE_ENABLED";
    private static final String SCORE_TO_WIN = "SCORE_TO_WIN";
    private static final String ZALRITO_ID = "zalritoId";

    public static final int FLAPPY_MAIN_ACTIVITY_RESULT = 1003;
    // ===========================================================
    // Constants
    // ===========================================================
    //Game states
    protected static final int STATE_START = 0;
    protected static final int STATE_READY = 1;

    protected static final int STATE_PLAYING = 2; //Regular state when in between pipes
    protected static final int STATE_DYING = 3; //State when bird is dying as a result of impact

    //Player states
    protected static final int STATE_DETAILS = 4; //When we need to finalize the zalrito

    /**
     * These values only ever go into playerState and reuse the numbers of the game states.
     * STATE_DEAD is a game state despite its place here: gameState is switched on it, and it
     * shares the value 4 with STATE_DETAILS.
     */
    protected static final int STATE_CREATOR = 2;
    protected static final int STATE_CLAIMER = 0;
    protected static final int STATE_DEAD = 4; //Bird has hit the floor

    protected static final int STATE_CREATOR_CHALLENGE = 3;
    protected static final int STATE_CLAIMER_CHALLENGE = 1;
    /**
     * The spawn counter rises by one per PLAYING frame and fires when it passes this value, then
     * restarts at 0. That puts one pipe every 61 playing frames.
     */
    protected static final int PIPE_SPAWN_INTERVAL = 60;
    /**
     * The world position moves by this amount per frame in START, READY and PLAYING. Pipes move by
     * the same amount, but only in PLAYING, so pipes and background scroll together.
     */
    private static final float SCROLL_SPEED = 4;
    public static final float CAMERA_HEIGHT = 800;

    /**
     * This is not final. onCreateEngineOptions overwrites it from the screen size for the fixed
     * 800-unit height before the camera and resolution policy are built.
     */
    public static float CAMERA_WIDTH = 485;

    /** Height at which the bird hits the floor. */
    public static final float FLOOR_BOUND = CAMERA_HEIGHT - 199;


    /**
     * The counter is static, so its count outlives this activity instance. onCreate points it at
     * the current voucher id, each restartGame increases it, and setupEndGameInfo offers begging
     * only while isGoalReached is false.
     */
    private static final PerVoucherCounter canBegCounter = new PerVoucherCounter(1);

    /**
     * Every onCreate branch overwrites this, so the initial value never reaches setupEndGameInfo.
     */
    private int playerState = STATE_PLAYING;
    /**
     * The camera lowers this by SCROLL_SPEED per frame. The parallax background turns the change
     * into its own offset.
     */
    protected float mCurrentWorldPosition;
    /**
     * onCreate moves this to READY. Afterwards the play button, the camera update, the touch
     * listener and restartGame change it.
     */
    private int gameState = STATE_START;


    // ===========================================================
    // Fields
    // ===========================================================

    private ResourceManager mResourceManager;
    /**
     * Both this and mScene are created in onCreateScene. The camera and touch callbacks reach the
     * bird and score text through this manager.
     */
    private SceneManager mSceneManager;
    private Tutorial tutorial;
    private Scene mScene;

    /**
     * The value -1 means no voucher id came in the intent. On the URI path it is replaced by the
     * first path segment of the nested zalritoUri.
     */
    private long zalritoId;
    /**
     * This is set only on the URI path. onShareScore posts to it, and it stays null when the
     * activity was started with a voucher id.
     */
    private String mZalritoUri;
    private Voucher mVoucher;
    /**
     * This is parsed from the previousScore query parameter. It stays null when that parameter is
     * missing or is not valid JSON.
     */
    private GamePreviousScore mPreviousScore;
    private User mPreviousUser;

    /**
     * Pipes are added, moved, removed and cleared only inside camera updates or runOnUpdateThread
     * Runnables, so the list does not change during a frame's loop.
     */
    private ArrayList<PipePair> mPipes = new ArrayList<>();
    private int mScore = 0;
    /**
     * The default of 3 can be replaced in order by the SCORE_TO_WIN extra, by the previous score
     * plus one, and by the voucher's game info.
     */
    private int mScoreToWin = 3;
    /**
     * This blocks a second post while one is pending. It is cleared only on error, because success
     * finishes the activity.
     */
    private boolean mSharingScore = false;
    /**
     * onClaimZalrito sends this as the shouldShare extra.
     */
    private boolean mShouldShareScore = true;
    private boolean mIsChallengeModeEnabled = false;
    private boolean mIsPreview = false;
    /**
     * This is created lazily on the first showLoadingActivityOnTop call.
     */
    private SUActivityIndicator mActivityIndicator;
    /**
     * ButterKnife.bind in onCreate fills this field and endGameView.
     */
    @BindView(R.id.tutorial_view)
    protected TutorialView tutorialView;

    @BindView(R.id.endgame_view)
    protected EndGameView endGameView;
    /**
     * This stays null until scoreReached shows a banner. gameOver hides it only when it exists.
     */
    private InGameBanner inGameBanner;


    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first: the AndEngine layout activity sets its content view from
        // getLayoutID there.
        super.onCreate(savedInstanceState);

        // This must follow super.onCreate. Binding before the layout exists would leave
        // tutorialView and endGameView null.
        ButterKnife.bind(this);


        // This must run before the branch below, since zalritoId and the mode flags pick the
        // setup path.
        getExtras();

        // This stays empty in creator challenge mode, because that setup returns no text.
        String tutorialText = "";

        // A voucher id in the extras selects a claim game for that voucher. Without one, the mode
        // comes from the URI and the flags.
        if (zalritoId != -1) {
            // The voucher is fetched synchronously and dereferenced straight away, so this path
            // needs the voucher to be found.
            mVoucher = Engine.giftManager().getVoucher(zalritoId);
            canBegCounter.setVoucher(zalritoId);
            if(mVoucher.getGameInfo().getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE) {
                tutorialText = setupGameForClaimerChallengeMode();
            } else {
                tutorialText = setupGameForClaimer();
            }
        } else {
            // With no URI extra, there is no voucher, no previous score and zalritoId stays -1.
            if (getIntent().hasExtra(ZALRITO_URI)) {
                Uri uri = Uri.parse(getIntent().getStringExtra(ZALRITO_URI));
                // If the JSON cannot be parsed, only the stack trace is logged and mPreviousScore
                // stays null, so the earlier target is kept.
                if(!TextUtils.isEmpty(uri.getQueryParameter("previousScore"))) {
                    try {
                        mPreviousScore = new GamePreviousScore(new JSONObject(uri.getQueryParameter("previousScore")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // For example, a previous score of 7 sets the target to 8, overriding any
                // SCORE_TO_WIN extra.
                if (mPreviousScore != null) mScoreToWin = mPreviousScore.getScore() + 1;
                Uri zalritoUri = Uri.parse(uri.getQueryParameter("zalritoUri"));
                // The nested URI is kept as a string for onShareScore. It is parsed above only to
                // extract the id.
                mZalritoUri = uri.getQueryParameter("zalritoUri");
                // The first path segment of the nested zalritoUri must be a decimal id, or
                // Long.valueOf throws NumberFormatException.
                zalritoId = Long.valueOf(zalritoUri.getPathSegments().get(0));
                canBegCounter.setVoucher(zalritoId);
                // This fetch fills mVoucher only when its callback runs; an error leaves it null.
                // scoreReached checks mVoucher for null for this reason.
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
                // setupGameForDetails reads mPreviousUser, so it must be set before the mode
                // branch below.
                if (mPreviousScore != null) mPreviousUser = mPreviousScore.getUser();
            }

            // The flags take precedence in this order: challenge first, then preview, then
            // details. A challenge intent that also sets preview is therefore treated as
            // challenge.
            if (mIsChallengeModeEnabled) {
                setupGameForCreatorChallengeMode();
            } else if (mIsPreview) {
                tutorialText = setupGameForPreview();
            } else {
                tutorialText = setupGameForDetails();
            }
        }
        String photoUrl = null;
        photoUrl = Engine.userManager().getMyProfile() != null ? Engine.userManager().getMyProfile().getPhotoUrl() : null;
        // The voucher creator's photo wins. Otherwise the user's own profile photo is used, or
        // null when there is no profile.
        if (mVoucher != null) photoUrl = mVoucher.getCreator().getPhotoUrl();
        // The tutorial holds the text and the target as a string. onHelp reuses its description.
        tutorial = new Tutorial(
                0, tutorialText, String.valueOf(mScoreToWin),
                getColor(R.color.zalrito_lightBlue75),
                R.drawable.flappy_tap_tap,
                photoUrl, mIsChallengeModeEnabled
        );

        tutorialView.setTutorial(tutorial);
        // The play button is the only way out of READY. Scene touches in READY are ignored.
        tutorialView.setPlayButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlaying();
            }
        });

        // End-screen actions map onto results: play again restarts, share posts the score,
        // setScoreToWin returns the score, won claims, and begForMercy asks the server.
        endGameView.setListener(new EndGameView.EndGameActionsListener() {
            @Override
            public void playAgain() {
                restartGame();
            }

            @Override
            public void shareScore(int newScore) {
                onShareScore();
            }

            @Override
            public void setScoreToWin(int newScore) {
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

        // Both overlays are first forced to GONE without animation. The tutorial is then faded in
        // while gameState is READY, so the camera hovers the bird behind it.
        hideGetReady(false);
        hideGameEndScreen(false);

        gameState = STATE_READY;
        showGetReady(true);

        if(mIsChallengeModeEnabled) {
            slideInChallengeModePrompt();
        }
    }

    @Override
    protected void onCreateResources() {
        // AndEngine calls this before onCreateScene, which passes mResourceManager to
        // SceneManager. gameOver plays its die sound from here.
        mResourceManager = new ResourceManager(this);
        mResourceManager.createResources();
    }

    @Override
    protected Scene onCreateScene() {
        // The background accumulates each frame's change in mCurrentWorldPosition. At 4 units per
        // frame the parallax value drops by 4 per frame, and it freezes in DYING and DEAD.
        ParallaxBackground mBackground = new ParallaxBackground(0.32156864f, 0.74509805f, 0.80784315f) {
            // prevX starts at 0, the same as mCurrentWorldPosition's default, so the first frame
            // adds only real movement.
            float prevX = 0f, parallaxValueOffset = 0f;

            @Override
            public void onUpdate(final float pSecondsElapsed) {

                switch (gameState) {
                    case STATE_START:
                    case STATE_READY:
                    case STATE_PLAYING:

                        final float cameraCurrentX = mCurrentWorldPosition;

                        if (prevX != cameraCurrentX) {
                            parallaxValueOffset += (cameraCurrentX - prevX);
                            setParallaxValue(parallaxValueOffset);
                            prevX = cameraCurrentX;
                        }

                        break;
                    case STATE_DYING:
                    case STATE_DEAD:
                        break;
                }

                super.onUpdate(pSecondsElapsed);
            }
        };
        mSceneManager = new SceneManager(FlappyMainActivity.this, mResourceManager, mBackground);
        mScene = mSceneManager.createScene();

        // Only touch-down counts. In PLAYING it flaps, in DEAD it restarts, and in other states it
        // does nothing. Returning false reports the touch as not handled.
        mScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
                if (pSceneTouchEvent.isActionDown()) {
                    switch (gameState) {
                        case STATE_PLAYING:
                            mSceneManager.mBird.flap();
                            break;
                        case STATE_DEAD:
                            restartGame();
                            break;
                    }
                }
                return false;
            }
        });
        // Shows 0 while gameState is READY, and mScore otherwise.
        updateScore();
        return mScene;
    }

    private void getExtras() {
        // Missing extras keep the defaults: id -1, both flags false, and the current mScoreToWin
        // of 3.
        zalritoId = getIntent().getLongExtra(ZALRITO_ID, -1);
        mIsChallengeModeEnabled = getIntent().getBooleanExtra(IS_CHALLENGE_MODE_ENABLED, false);
        mIsPreview = getIntent().getBooleanExtra(IS_PREVIEW, false);
        mScoreToWin = getIntent().getIntExtra(SCORE_TO_WIN, mScoreToWin);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.flappy_main_view;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.gameSurfaceView;
    }

    /**
     * The result carries the score and the share flag, under the ACTIVITY_RESULT_WON code that
     * GameType defines.
     */
    protected void onClaimZalrito() {
        Intent intent = new Intent();
        intent.putExtra("score", mScore);
        intent.putExtra("shouldShare", mShouldShareScore);
        setResult(GameType.ACTIVITY_RESULT_WON, intent);
        finish();
    }

    /**
     * This needs mVoucher to be set. It sets the claimer mode, which setupEndGameInfo maps to
     * CLAIM. A target of 1 selects the singular text.
     */
    private String setupGameForClaimer() {
        playerState = STATE_CLAIMER;
        ZalritoGameInfo gameInfo = mVoucher.getGameInfo();
        mScoreToWin = gameInfo.getScoreToWin();
        // The claimer text shows the target itself, as the preview text below does.
        return (mScoreToWin == 1 ? getString(R.string.to_open_your_zalrito_fly_boxy_through_one_gate) : getString(R.string.to_open_your_zalrito_fly_boxy_through_x_gates, mScoreToWin));
    }

    /**
     * The target is not touched here, so it comes from the extra, the previous score or the
     * default. The claimer player state gives the preview a CLAIM end screen.
     */
    private String setupGameForPreview() {
        playerState = STATE_CLAIMER;
        return (mScoreToWin == 1 ? getString(R.string.to_open_your_zalrito_fly_boxy_through_one_gate) : getString(R.string.to_open_your_zalrito_fly_boxy_through_x_gates, mScoreToWin));//tutorial for when you create zalrito
    }

    private void setupGameForCreatorChallengeMode() {
        // This returns no text. The tutorial is built with an empty description, and challenge
        // mode is flagged to the Tutorial instead.
        playerState = STATE_CREATOR_CHALLENGE;
    }

    /** ChallengeMode */
    private String setupGameForClaimerChallengeMode() {
        // The target is read from the voucher's game info, as in the plain claimer setup. The text
        // names the creator's first name and the target.
        playerState = STATE_CLAIMER_CHALLENGE;
        ZalritoGameInfo gameInfo = mVoucher.getGameInfo();
        mScoreToWin = gameInfo.getScoreToWin();
        return (mVoucher != null ? getString(R.string.flappy_instructions_claimer_challenge_message, mVoucher.getCreator().getFirstName(), mScoreToWin) : getString(R.string.flappy_instructions_claimer_challenge, mScoreToWin));

    }

    /*
    Details mode: the instructions depend on who set the previous score
     */
    private String setupGameForDetails() {
        // STATE_DETAILS falls through to the CLAIMED end-screen mode. With a previous score of 7,
        // mScoreToWin is 8 and every text shows 7.
        playerState = STATE_DETAILS;
        // There are three texts: the previous score is mine, it belongs to another user, or no
        // user is known. Each shows mScoreToWin - 1, which is the previous score. Without a
        // profile from getMyProfile, a known previous user gets the other-user text.
        return (mPreviousUser != null ? (Engine.userManager().getMyProfile() != null && mPreviousUser.getId() == Engine.userManager().getMyProfile().getId() ? getString(R.string.flappy_instructions_details_you, mScoreToWin-1) : getString(R.string.flappy_instructions_details_user, mPreviousUser.getShortUsername(), mScoreToWin - 1)) : getString(R.string.flappy_instructions_details_friend, mScoreToWin-1));

    }

    /**
     * The animated hide keeps the view VISIBLE until the 300 ms fade ends. Any getVisibility check
     * during the fade still sees VISIBLE.
     */
    private void hideGameEndScreen(Boolean shouldAnimate) {
        if (shouldAnimate) {
            fadeOutView(endGameView);
        } else {
            endGameView.setVisibility(View.GONE);
        }
    }

    private void showGameEndScreen(Boolean shouldAnimate) {
        if (shouldAnimate) {
            fadeInView(endGameView);
        } else {
            endGameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * restartGame and the initial setup use this. The animated path goes through fadeInView, which
     * makes the view visible before fading.
     */
    private void showGetReady(Boolean shouldAnimate) {
        if (shouldAnimate) {
            fadeInView(tutorialView);
        } else {
            tutorialView.setVisibility(View.VISIBLE);
        }

    }

    private void hideGetReady(Boolean shouldAnimate) {
        if (shouldAnimate) {
            fadeOutView(tutorialView);
        } else {
            tutorialView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.close)
    protected void closeGame() {
        // Unlike onGameResultFinalized, this returns RESULT_OK with no data intent.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The dialog shows the tutorial's description, so it needs the Tutorial that onCreate builds.
     * The OK button just dismisses the dialog.
     */
    private void onHelp() {
        String title = getString(R.string.how_to_win);
        String buttonText = getString(android.R.string.ok);

       final ZalritoDialog zalritoDialog = new ZalritoDialog(this)
        .setTitle(title).setDescription(tutorial.getDescription())
                .setPrimaryButtonText(buttonText);
                zalritoDialog.setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                      zalritoDialog.dismiss();
                   }
               });
                zalritoDialog.show();

    }


    /**
     * The local gameState shadows the field of the same name and holds the end-screen mode.
     * Creator challenge maps to CHALLENGE, the claimer modes map to CLAIM, and everything else
     * maps to CLAIMED.
     */
    private void setupEndGameInfo() {
        HTMLGameActivity.GameConfig.MODE gameState;
        if(playerState == STATE_CREATOR_CHALLENGE) {
            gameState = HTMLGameActivity.GameConfig.MODE.CHALLENGE;
        } else if (playerState == STATE_CLAIMER || playerState == STATE_CLAIMER_CHALLENGE) {
            gameState = HTMLGameActivity.GameConfig.MODE.CLAIM;
        } else {
            gameState = HTMLGameActivity.GameConfig.MODE.CLAIMED;
        }

        // Begging is offered only in CLAIM mode, and only while the per-voucher counter has not
        // reached its goal.
        boolean canBeg = ((!canBegCounter.isGoalReached()) && (gameState == HTMLGameActivity.GameConfig.MODE.CLAIM));
        EndGameView.EndGameInfo endGameInfo = new EndGameView.EndGameInfo(0
                , getColor(R.color.zalrito_lightBlue75)
                , mScore
                , mScoreToWin
                , gameState
                , canBeg
                ,this);

        endGameView.setEndGameInfo(endGameInfo);
    }

    /**
     * One indicator instance is reused across calls and shown in the flappy_activity_indicator
     * container.
     */
    public void showLoadingActivityOnTop() {
        if (mActivityIndicator == null) {
            SULogger.i("BaseActivity", "Adding new indicator");
            mActivityIndicator = new SUActivityIndicator();
        }
        mActivityIndicator.showLoadingActivity(this, R.id.flappy_activity_indicator);


    }


    /**
     * This does nothing if no indicator was ever shown.
     */
    public void dismissLoadingActivityOnTop() {
        if (mActivityIndicator != null)
            mActivityIndicator.stopLoadingActivity(this);
    }
    /**
     * The request is observed on the main thread because both outcomes touch views and dialogs.
     * Success returns ACTIVITY_RESULT_BEGGED and finishes. Failure offers a retry that calls this
     * method again.
     */
    private void onBegForMercy() {
        showLoadingActivityOnTop();
        // The activity is captured here because inside the anonymous subscriber and listeners,
        // this would refer to those objects.
        Activity activity = FlappyMainActivity.this;
        Engine.giftManager().begForMercy(zalritoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Voucher>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingActivityOnTop();
                        new AlertDialog.Builder(activity)
                                .setTitle(com.zalrito.vouchrcommon.R.string.error)
                                .setMessage(com.zalrito.vouchrcommon.R.string.failed_to_beg_for_mercy)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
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
     * The guard drops taps while a post is pending. On error the flag is reset before the retry
     * dialog, so the retry passes the guard. On success the activity finishes without setting a
     * result.
     */
    private void onShareScore() {
        if (!mSharingScore) {
            mSharingScore = true;
            showLoadingActivityOnTop();
            // The previous score's string form is sent, or an empty string when none was parsed.
            String gameResult = mPreviousScore != null ?  mPreviousScore.toString() : "";
            Activity activity = FlappyMainActivity.this;
            Engine.giftManager().postScoreToDetails(mZalritoUri, mScore, gameResult, new Callback<GameScore>() {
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
                            .setTitle(com.zalrito.vouchrcommon.R.string.error)
                            .setMessage(com.zalrito.vouchrcommon.R.string.failed_to_share_score)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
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

    /** Creator challenge mode: slides the challenge prompt down from above its place in the layout. */
    private void slideInChallengeModePrompt() {
        View prompt = findViewById(R.id.challenge_mode_prompt);
        prompt.setVisibility(View.VISIBLE);
        // The prompt starts one full prompt-height above its layout position and slides down to it
        // in 300 ms.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        slideIn.setDuration(300);
        slideIn.setInterpolator(new DecelerateInterpolator());
        prompt.startAnimation(slideIn);
    }

    private void fadeInView(final View view) {
        // The view must be visible before the animation starts, or the fade would not be drawn.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(fadeInAnimation);
    }


    private void fadeOutView(final View view) {
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());

        // The listener sets GONE at the end of the fade. Without it, the view would snap back to
        // full opacity, because the animation does not keep its final state.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeOutAnimation);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {

        // The width is computed first because both the camera and the RatioResolutionPolicy use
        // it.
        CAMERA_WIDTH = ScreenSizeHelper.calculateScreenWidth(this, CAMERA_HEIGHT);
        final Camera mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT) {
            // This counter belongs to the camera and restartGame does not reset it, so spawn
            // timing carries over between rounds.
            private int mPipeSpawnCounter;

            @Override
            public void onUpdate(float pSecondsElapsed) {
                // This runs once per engine frame on the update thread and dispatches on
                // gameState. DEAD only lets the base camera update run.
                switch (gameState) {
                    case STATE_START:
                        started();
                        break;
                    case STATE_READY:
                        ready();
                        break;
                    case STATE_PLAYING:
                        play();
                        break;
                    case STATE_DYING:
                        die();
                        break;
                    case STATE_DEAD:
                        break;
                }

                super.onUpdate(pSecondsElapsed);
            }

            private void started() {
                mCurrentWorldPosition -= SCROLL_SPEED;
            }

            // The bird and score text become visible here rather than at scene creation, and the
            // bird hovers while the world scrolls.
            private void ready() {
                final Bird bird = mSceneManager.mBird;
                bird.setVisible(true);
                mSceneManager.mScoreText.setVisible(true);
                mCurrentWorldPosition -= SCROLL_SPEED;
                bird.hover();
            }

            // Scrolling stops and the bird keeps falling until move reports the floor. The game
            // then becomes DEAD, so taps restart it.
            private void die() {
                final Bird bird = mSceneManager.mBird;
                if (bird.move() >= FLOOR_BOUND) {
                    FlappyMainActivity.this.dead();
                }
            }

            // Each frame runs in this order: scroll, move the bird, check the floor, maybe spawn a
            // pipe, then move, collide and score every pipe.
            private void play() {
                mCurrentWorldPosition -= SCROLL_SPEED;
                if (mSceneManager.mBird.move() >= FLOOR_BOUND) {
                    // gameOver switches to DYING, but this frame still runs. The collision check
                    // tests for PLAYING, so a floor hit and a pipe hit in the same frame do not
                    // end the game twice.
                    gameOver();
                }

                mPipeSpawnCounter = (mPipeSpawnCounter + 1);
                if (mPipeSpawnCounter > PIPE_SPAWN_INTERVAL) {
                    mPipeSpawnCounter = 0;
                    spawnNewPipe();
                }
                // Removing a pipe shifts the later ones down one index, so the index steps back and
                // the pipe right after a removed one is handled in the same frame.
                for (int i = 0; i < mPipes.size(); i++) {
                    PipePair pipe = mPipes.get(i);
                    if (pipe.isOnScreen()) {
                        pipe.move(SCROLL_SPEED);
                        if (gameState == STATE_PLAYING && pipe.collidesWith(mSceneManager.mBird.getSprite())) {
                            gameOver();
                        }
                        // Each true result from isCleared adds one point through score().
                        if (pipe.isCleared(0)) {
                            score();
                        }
                    } else {
                        // Off-screen pipes are detached through destroy and dropped from the list,
                        // which keeps the list limited to visible pipes.
                        pipe.destroy();
                        mPipes.remove(pipe);
                        i--;
                    }
                }
            }
        };
        // The options are full screen, locked to portrait, with a resolution policy that keeps the
        // camera's aspect ratio. Sound and music are enabled for the resource manager's effects.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        return engineOptions;
    }


    protected void spawnNewPipe() {
        int minSpawn = 150;
        // Math.random is in [0, 1), so the value ranges from 150 to 450 inclusive. For example,
        // 0.5 gives 150 + 150 = 300.
        int spawn =  minSpawn + (int) (Math.random() * 301);
        PipePair newPipes = new PipePair(spawn, getVertexBufferObjectManager(), mScene);
        mPipes.add(newPipes);
    }

    /**
     * READY always shows 0, even before restartGame has reset mScore.
     */
    private void updateScore() {
        if (gameState == STATE_READY) {
            mSceneManager.displayCurrentScore(0);
        } else {
            mSceneManager.displayCurrentScore(mScore);
        }
    }

    /**
     * The state switches first so the very next camera frame plays. The fade is skipped when the
     * tutorial is already hidden, and the first flap lifts the bird straight away.
     */
    private void startPlaying() {
        gameState = STATE_PLAYING;
        if (tutorialView.getVisibility() == View.VISIBLE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideGetReady(true);
                }
            });
        }
        updateScore();
        mSceneManager.mBird.flap();
    }

    /**
     * This is reached from the camera update. View work is posted to the UI thread, while the
     * state change and sprite stop happen right away.
     */
    private void gameOver() {
        gameState = STATE_DYING;
        // The die sound plays only up to the target. With a target of 3, a score of 3 plays it and
        // a score of 4 does not.
        if(mScore <= mScoreToWin) {
            mResourceManager.mDieSound.play();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(inGameBanner!= null){
                    inGameBanner.hide();
                }
                setupEndGameInfo();
                showGameEndScreen(true);

            }
        });
        mSceneManager.mBird.getSprite().stopAnimation();
    }

    private void dead() {
        // In DEAD, the camera does no game work and a scene tap restarts.
        gameState = STATE_DEAD;
    }

    /**
     * Views are changed on the UI thread. Pipes, state and score are reset on the update thread,
     * so the list is not cleared in the middle of a frame's loop.
     */
    private void restartGame() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs on every restart, including a tap in DEAD, before the next end screen
                // is built.
                canBegCounter.increase();
                // If the end screen is already hidden, the tutorial is not shown again.
                if (endGameView.getVisibility() == View.VISIBLE) {
                    hideGameEndScreen(true);
                    showGetReady(true);
                }
            }
        });
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mPipes.size(); i++) {
                    PipePair pipe = mPipes.get(i);
                    pipe.destroy();
                }
                mPipes.clear();
                gameState = STATE_READY;
                mSceneManager.mBird.restart();
                mScore = 0;
                updateScore();
            }
        });
    }


    @Override
    public final void onPause() {
        super.onPause();
    }


    /**
     * Triggered by the end screen's setScoreToWin action. It returns RESULT_OK with the score
     * under SCORE_DATA.
     */
    private void onGameResultFinalized() {
        Intent data = new Intent();
        data.putExtra("SCORE_DATA", mScore);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void loadComplete() {
    }


    @Override
    public void gameOver(Integer score) {
    }

    /**
     * The banner shows only for an unclaimed voucher, or in preview mode. mVoucher is null when
     * neither the id nor the URI fetch supplied one.
     */
    @Override
    public void scoreReached() {
        //CALLED WHEN THE SCORE MILESTONE HAS BEEN REACHED
        if((mVoucher != null && !mVoucher.isClaimed()) || mIsPreview) {
            inGameBanner = new InGameBanner(this, this);
            inGameBanner.show();
        }
    }

    @Override
    public void score() {
        //CALLED WHEN THE BIRD CLEARS A PIPE
        mScore = mScore + 1;
        // Equality makes the banner appear once per round, on the point that first reaches the
        // target. With a target of 3, the third point shows it and the fourth does not.
        if (mScore == mScoreToWin) {
            scoreReached();
        }
        updateScore();
    }


    @Override
    public void onClickClaimNow() {
        // The banner's claim button returns the same won result as the end screen.
        onClaimZalrito();
    }


    /**
     * The constructor is private, so callers start from init(). Fields left unset are not written
     * to the intent, and the activity then uses its defaults.
     */
    public static class IntentBuilder {
        private long mZalritoId = -1;
        private String mUri;
        private boolean mIsPreview = false;
        private boolean mIsChallengeMode = false;

        private Integer scoreToWin = null;

        private IntentBuilder() {
        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setZalritoId(long zalritoId) {
            mZalritoId = zalritoId;
            return this;
        }

        public IntentBuilder setUri(String uri) {
            this.mUri = uri;
            return this;
        }

        public IntentBuilder setIsPreview(boolean isPreview) {
            mIsPreview = isPreview;
            return this;
        }

        public IntentBuilder setScoreToWin(int scoreToWin) {
            this.scoreToWin = scoreToWin;
            return this;
        }

        public IntentBuilder setIsChallengeMode(boolean isChallengeMode) {
            mIsChallengeMode = isChallengeMode;
            return this;
        }


        public Intent create(Context context) {
            Intent intent = new Intent(context, FlappyMainActivity.class);
            // Because -1 is the unset sentinel, setting -1 explicitly is the same as not setting
            // an id.
            if (mZalritoId != -1) {
                intent.putExtra(ZALRITO_ID, mZalritoId);
            }
            if (mUri != null) {
                intent.putExtra(ZALRITO_URI, mUri);
            }
            // The target is boxed so null can mean unset. The activity then keeps its default of 3
            // unless the URI or voucher supplies one.
            if(scoreToWin != null) {
                intent.putExtra(SCORE_TO_WIN, (int) scoreToWin);
            }

            // Both flags are always written, so an intent from this builder always states the
            // mode.
            intent.putExtra(IS_PREVIEW, mIsPreview);
            intent.putExtra(IS_CHALLENGE_MODE_ENABLED, mIsChallengeMode);

            return intent;
        }

        public void start(Context context) {
            context.startActivity(create(context));
        }

        /**
         * Use this form to receive the won, begged or score results the activity sets before
         * finishing.
         */
        public void startForResult(Activity context, int requestCode) {
            context.startActivityForResult(create(context), requestCode);
        }
    }

}
