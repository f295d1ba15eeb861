/*
 * Hosts an HTML game in a WebView and connects it to native screens. onCreate reads the launch
 * extras into a GameConfig, registers a GameInterface under the JavaScript name "GameInterface"
 * and loads the game URL. The page calls back through GameInterface's annotated methods, which
 * post to the main thread and reach this activity through the ZalritoGame callbacks loadComplete,
 * scoreReached and gameOver. The activity drives the page in turn by evaluating startGame() or
 * restartGame(). A tutorial overlay comes before the first start and an end-game overlay follows
 * each game over; the end-game actions close the activity with a result that tells the caller
 * whether the player won, begged, posted a score or set a new target.
 */
package com.zalrito.vouchrcommon.game.html;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.ActivitySecurity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.GamePreviousScore;
import com.zalrito.vouchrcommon.engine.obj.GameScore;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.game.EndGameView;
import com.zalrito.vouchrcommon.game.InGameBanner;
import com.zalrito.vouchrcommon.game.PerVoucherCounter;
import com.zalrito.vouchrcommon.game.TutorialView;
import com.zalrito.vouchrcommon.game.models.ZalritoGame;
import com.zalrito.vouchrcommon.game.models.Tutorial;
import com.zalrito.vouchrcommon.game.models.gametype.GameType;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.SingleClickListener;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

@ActivitySecurity(ActivitySecurity.Security.NO_AUTH)
public class HTMLGameActivity extends LoadingBaseActivity implements ZalritoGame, InGameBanner.InGameBannerClickListener {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Intent extra keys: IntentBuilder.create writes them, and onCreate and getZalritoId read them
     * back under the same names.
     */
    private static final String GAME_URL = "GameUrl";
    private static final String ZALRITO_URI = "ZalritoUri";
    private static final String ZALRITO_ID = "ZalritoId";
    private static final String GAME_CONFIG = "GameConfig";
    private static final String FROM_A_CHALLENGE = "FromAChallenge";
    /**
     * Public because setScoreToWin also puts the game id into its result intent under this key, so
     * the caller reads it back by the same name.
     */
    public static final String GAME_ID = "GAME_ID";
    public static final int HTML_MAIN_ACTIVITY_RESULT = 1005;

    /**
     * Static, so the count outlives each activity instance; onCreate points it at the current
     * voucher id before any gameOver increases it.
     */
    private static final PerVoucherCounter canBegCounter = new PerVoucherCounter(2);

    @BindView(R.id.activity_obbetec_game)
    protected RelativeLayout container;

    @BindView(R.id.webview)
    protected WebView webView;

    @BindView(R.id.loadingView)
    protected AVLoadingIndicatorView loadingView;

    @BindView(R.id.tutorialView)
    protected TutorialView tutorialView;

    @BindView(R.id.endGameView)
    protected EndGameView endGameView;

    private GameConfig gameConfig;
    private String zalritoUri;
    private GameInterface gameInterface;
    private InGameBanner inGameBanner;
    /**
     * True when the player arrived by accepting a challenge; in CHALLENGE and CLAIM modes it
     * switches the tutorial to the score-to-beat wording.
     */
    private boolean fromAChallenge;
    /**
     * -1 when the launcher passed no GAME_ID; setScoreToWin sends it back in the result.
     */
    private long gameId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SULogger.v(TAG, "onCreate");
        setContentView(R.layout.activity_obbetec_game);
        ButterKnife.bind(this);

        // Every value comes from getExtras(), which IntentBuilder.create always fills; GAME_CONFIG
        // must be present because its colours are read a few lines below.
        String url = getIntent().getExtras().getString(GAME_URL);
        gameConfig = (GameConfig) getIntent().getExtras().getSerializable(GAME_CONFIG);
        zalritoUri = getIntent().getExtras().getString(ZALRITO_URI);
        fromAChallenge = getIntent().getExtras().getBoolean(FROM_A_CHALLENGE);
        gameId = getIntent().getExtras().getLong(GAME_ID, -1);
        // getZalritoId prefers an explicit ZALRITO_ID extra and only otherwise parses the URI.
        canBegCounter.setVoucher(getZalritoId(this, zalritoUri));

        // The status bar gets a darker shade of the config colour, and the WebView background gets
        // the same colour the page area starts with.
        ThemeUtil.setStatusBarColorInt(ImageUtils.darkenColor(gameConfig.getColor()), this);
        webView.setBackgroundColor(gameConfig.getColor());

        // Set up the interface between JS and Android code
        gameInterface = new GameInterface(this, webView, gameConfig, zalritoUri, this);
        // The page's script calls back through a global object of this name, so renaming it cuts
        // off every callback from the game.
        webView.addJavascriptInterface(gameInterface, "GameInterface");
        // Sends the page's console output to logcat under the tag HTML, with source and line, so
        // script errors show up while debugging.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("HTML", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        WebSettings settings = webView.getSettings();
        // The game runs in script; without it the page could never call loadingCompleted, and the
        // tutorial would never appear.
        settings.setJavaScriptEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(true);
        webView.loadUrl(url);

        // The tutorial text is set up now, so it is ready when loadComplete reveals the overlay.
        setupTutorial();

        // Each end-screen action is forwarded to GameInterface; all of them except playAgain lead
        // to a result or a score post that can close the activity.
        endGameView.setListener(new EndGameView.EndGameActionsListener() {
            @Override
            public void playAgain() {
                // restartGame also clears scoreReached, so the claim banner can appear again in
                // the new run.
                gameInterface.restartGame();
                endGameView.setVisibility(View.GONE);
            }

            @Override
            public void shareScore(int score) {
                gameInterface.setNewScore(score);
            }

            @Override
            public void setScoreToWin(int score) {
                gameInterface.setScoreToWin(score);
            }

            @Override
            public void won(int score) {
                gameInterface.won(score);
            }

            @Override
            public void begForMercy() {
                gameInterface.onBegForMercy();
            }
        });

        // The loading spinner uses the button colour, which falls back to black when none is
        // configured.
        loadingView.setIndicatorColor(gameConfig.getButtonColor());
    }

    /**
     * Picks the tutorial text by mode. In CHALLENGE and CLAIM, a player coming from a challenge
     * sees the score to beat, scoreToWin - 1 (for scoreToWin 11 the text says 10, so scoring 11
     * beats it), and other players see scoreToWin itself. CLAIMED always shows the score to beat.
     */
    private void setupTutorial() {
        String text = "";
        switch (gameConfig.mode) {
            case CHALLENGE:
            case CLAIM:
                if(fromAChallenge) {
                    text = getString(R.string.beat_my_score_of, gameConfig.scoreToWin - 1);
                } else {
                    text = getString(R.string.to_open_your_zalrito_score_x, gameConfig.scoreToWin);
                }
                break;
            case CLAIMED:
                text = getString(R.string.can_you_beat_my_score_of_x, gameConfig.scoreToWin - 1);
                break;
        }


        // The last argument is true only in CHALLENGE mode; the target score is passed as a
        // string.
        Tutorial tutorial = new Tutorial(0, text, String.valueOf(gameConfig.scoreToWin),
                gameConfig.getButtonColor(), 0, gameConfig.friendImageUrl,
                gameConfig.mode == GameConfig.MODE.CHALLENGE);
        tutorialView.setTutorial(tutorial);
        // Hiding the overlay and starting the page's game happen together, so the game starts only
        // once the player dismisses the tutorial.
        tutorialView.setPlayButtonClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                tutorialView.setVisibility(View.GONE);
                gameInterface.startGame();
            }
        });
    }

    /**
     * Detaches the WebView from its parent before destroying it, then clears the field so later
     * code sees null rather than a destroyed view.
     */
    private void destroyWebView() {
        if (container != null) {
            container.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * Runs on the main thread after GameInterface.gameOver posts it. Each game over increases the
     * per-voucher counter, and begging is offered only when the counter reports its goal reached
     * and the mode is CLAIM.
     */
    @Override
    public void gameOver(Integer score) {
        // The banner exists only after scoreReached ran in CLAIM mode; hiding it keeps it from
        // sitting on top of the end screen.
        if (inGameBanner != null) {
            inGameBanner.hide();
        }
        canBegCounter.increase();
        boolean showBeg = canBegCounter.isGoalReached() && gameConfig.mode == GameConfig.MODE.CLAIM;

        EndGameView.EndGameInfo endGameInfo;

        // A non-empty end image URL wins; otherwise the end screen uses a solid drawable of
        // getEndColor, which falls back to the gray60 resource.
        if(!TextUtils.isEmpty(gameConfig.getEndImageUrl())) {
            endGameInfo = new EndGameView.EndGameInfo(gameConfig.getEndImageUrl(),
                    gameConfig.getButtonColor(),
                    score,
                    gameConfig.scoreToWin,
                    gameConfig.mode,
                    showBeg,
                    this);
        } else {
            endGameInfo = new EndGameView.EndGameInfo(new ColorDrawable(gameConfig.getEndColor()),
                    gameConfig.getButtonColor(),
                    score,
                    gameConfig.scoreToWin,
                    gameConfig.mode,
                    showBeg,
                    this);
        }


        endGameView.setEndGameInfo(endGameInfo);
        endGameView.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 before the animation, so the overlay fades in from transparent each
        // time it is shown.
        endGameView.setAlpha(0);
        endGameView.animate()
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    /**
     * Runs at most once per run because GameInterface.score guards with scoreReached; only CLAIM
     * mode shows the banner, whose claim button leads to onClickClaimNow.
     */
    @Override
    public void scoreReached() {
        if (gameConfig.mode == GameConfig.MODE.CLAIM) {
            inGameBanner = new InGameBanner(this, this);
            inGameBanner.show();
        }
    }

    /**
     * Required by ZalritoGame; nothing is done per point here.
     */
    @Override
    public void score() {

    }

    /**
     * Runs once the page reports loadingCompleted. It fades out the spinner and then either starts
     * the game or reveals the tutorial. The tutorial is skipped only when scoreToWin is 0 and the
     * mode is not CHALLENGE: a CLAIM with scoreToWin 0 starts at once, while a CHALLENGE with 0
     * still shows the tutorial.
     */
    @Override
    public void loadComplete() {
        loadingView.animate().alpha(0).start();
        boolean hideTutorial = gameConfig.scoreToWin == 0 && gameConfig.mode != GameConfig.MODE.CHALLENGE;
        if (hideTutorial) {
            gameInterface.startGame();
        } else {
            tutorialView.setVisibility(View.VISIBLE);
            // Starting at 0.8 scale with an overshoot interpolator makes the overlay swell
            // slightly past full size before it settles.
            tutorialView.setScaleX(0.8f);
            tutorialView.setScaleY(0.8f);
            tutorialView.setAlpha(0);
            tutorialView.animate()
                    .alpha(1)
                    .scaleX(1)
                    .scaleY(1)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
        }
    }

    /**
     * Claims with the score recorded when the target was first met, not the current score; only
     * GameInterface.score sets endGameScore.
     */
    @Override
    public void onClickClaimNow() {
        gameInterface.won(gameInterface.endGameScore);
    }

    /**
     * Collects launch parameters; the constructor is private, so callers start from init or
     * initLocalBoxyBall.
     */
    public static class IntentBuilder {
        private String zalritoUri;
        private Long zalritoId;
        private boolean fromAChallenge;
        private String gameUrl;
        private GameConfig gameConfig;
        private final long gameId;

        private IntentBuilder(String gameUrl, GameConfig gameConfig, long gameId) {
            this.gameUrl = gameUrl;
            this.gameConfig = gameConfig;
            this.gameId = gameId;
        }

        public static IntentBuilder init(String gameUrl, GameConfig gameConfig, long gameid) {
            return new IntentBuilder(gameUrl, gameConfig, gameid);
        }

        /**
         * Points at the game bundled in the app's assets and writes app resource colours into the
         * given config in place, replacing any colour, end colour or button colour set on it
         * earlier. Context.getColor(int) needs API level 23 or higher.
         */
        public static IntentBuilder initLocalBoxyBall(GameConfig gameConfig, long gameId) {
            IntentBuilder i = new IntentBuilder("file:///android_asset/game/boxyball/" +
                    "index.html", gameConfig, gameId);
            gameConfig.buttonColor(Util.getHexColorFromInt(
                    Engine.getAppContext().getColor(R.color.zalrito_orange)));
            gameConfig.endColor(Util.getHexColorFromInt(
                    Engine.getAppContext().getColor(R.color.zalrito_lightBlue)));
            gameConfig.color(Util.getHexColorFromInt(
                    Engine.getAppContext().getColor(R.color.zalrito_orange)));
            gameConfig.buttonColor(Util.getHexColorFromInt(
                    Engine.getAppContext().getColor(R.color.zalrito_orange)));

            return i;
        }


        public IntentBuilder zalritoUri(String zalritoUri) {
            this.zalritoUri = zalritoUri;
            return this;
        }

        public IntentBuilder setZalritoId(long id) {
            this.zalritoId = id;
            return this;
        }

        public IntentBuilder wasFromAChallenge(boolean fromAChallenge) {
            this.fromAChallenge = fromAChallenge;
            return this;
        }

        /**
         * The config, URI and id extras are added only when set; the challenge flag, URL and game
         * id always are. onCreate needs a config, so callers must pass a non-null one.
         */
        public Intent create(Context context) {
            Intent i = new Intent(context, HTMLGameActivity.class);

            if( gameConfig != null) {
                i.putExtra(GAME_CONFIG, gameConfig);
            }
            if(zalritoUri != null) {
                i.putExtra(ZALRITO_URI, zalritoUri);
            }
            // Once this extra is present, getZalritoId uses it and never parses the URI.
            if(zalritoId != null) {
                i.putExtra(ZALRITO_ID, zalritoId);
            }

            i.putExtra(FROM_A_CHALLENGE, fromAChallenge);
            i.putExtra(GAME_URL, gameUrl);
            i.putExtra(GAME_ID, gameId);

            return i;
        }

        /**
         * Use this overload to receive the WON, BEGGED or RESULT_OK results in onActivityResult;
         * the overload without a request code returns no result.
         */
        public void start(Activity context, int requestCode) {
            Intent i = create(context);
            context.startActivityForResult(i, requestCode);
        }

        public void start(Activity context) {
            Intent i = create(context);
            context.startActivity(i);
        }
    }


    private class GameInterface {
        WebView webView;
        ZalritoGame zalritoGame;
        GameConfig gameConfig;
        LoadingBaseActivity context;
        /**
         * When null, setNewScore posts without a previous score and getZalritoId gives -1.
         */
        @Nullable String zalritoUri;
        /**
         * The score at the moment scoreToWin was first met; stays 0 until then.
         */
        int endGameScore;
        /**
         * Makes scoreReached fire once per run; startGame and restartGame reset it.
         */
        boolean scoreReached = false;


        public GameInterface(LoadingBaseActivity context, WebView webView,
                             GameConfig gameConfig, @Nullable String zalritoUri,
                             ZalritoGame zalritoGame) {
            this.context = context;
            this.webView = webView;
            this.gameConfig = gameConfig;
            this.zalritoUri = zalritoUri;
            this.zalritoGame = zalritoGame;
        }

        public void restartGame() {
            scoreReached = false;
            // Calls a global function the page must define; evaluateJavascript must run on the UI
            // thread, and every caller of these two methods does.
            webView.evaluateJavascript("restartGame()", null);
        }

        public void startGame() {
            scoreReached = false;
            webView.evaluateJavascript("startGame()", null);
        }

        /**
         * Posted to the main looper because the page calls it on a WebView thread, and gameOver
         * updates views.
         */
        @JavascriptInterface
        public void gameOver(final int score) {
            Handler mainHandler = new Handler(context.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    zalritoGame.gameOver(score);
                }
            };
            mainHandler.post(myRunnable);
        }

        @JavascriptInterface
        public void loadingCompleted() {
            Handler mainHandler = new Handler(context.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    zalritoGame.loadComplete();
                }
            };
            mainHandler.post(myRunnable);
        }

        /**
         * Returned straight to the calling script; none of these values changes during the
         * activity's life.
         */
        @JavascriptInterface
        public int getScoreToWin() {
            return gameConfig.scoreToWin;
        }

        @JavascriptInterface
        public String getMode() {
            // The page receives the display strings Challenge, Claim or Claimed, not the enum
            // constant names.
            return gameConfig.mode.modeString;
        }

        @JavascriptInterface
        public String getFriendImageUrl() {
            return gameConfig.friendImageUrl;
        }

        /**
         * Called by the page as the score changes. With scoreToWin 10 and reports 8, 10, 12, only
         * the 10 triggers and stores endGameScore 10. With scoreToWin 0, the first report
         * triggers.
         */
        @JavascriptInterface
        public void score(int score) {
            if(score >= gameConfig.scoreToWin && !scoreReached) {
                scoreReached = true;

                this.endGameScore = score;
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        zalritoGame.scoreReached();
                    }
                });
            }
        }

        /**
         * Returns RESULT_OK with the chosen score under SCORE_DATA plus the game id, then closes
         * the activity.
         */
        @JavascriptInterface
        public void setScoreToWin(int score) {
            Intent intent = new Intent();
            intent.putExtra("SCORE_DATA", score);
            intent.putExtra(GAME_ID, gameId);
            context.setResult(RESULT_OK, intent);
            context.finish();
        }

        /**
         * Shows the loading overlay, then posts the score through the gift manager together with
         * any previous score found in the URI. The previousScore query parameter is parsed as
         * JSON, and any failure, including a missing parameter, is caught and leaves it null. On
         * success the activity closes; on error a dialog offers a retry that calls setNewScore
         * again with the same score.
         */
        @JavascriptInterface
        public void setNewScore(int score) {
            Handler mainHandler = new Handler(context.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    context.showLoadingActivityOnTop();
                    GamePreviousScore gamePreviousScore = null;
                    try {
                        if(zalritoUri != null) {
                            Uri uri = Uri.parse(zalritoUri);
                            gamePreviousScore = new GamePreviousScore(new JSONObject(uri.getQueryParameter("previousScore")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Engine.giftManager().postScoreToDetails(zalritoUri, score,
                            gamePreviousScore != null ? gamePreviousScore.toString() : null,
                            new com.zalrito.vouchrcommon.engine.callback.Callback<GameScore>() {
                        @Override
                        public void onSuccess(GameScore data) {
                            context.dismissLoadingActivityOnTop();
                            context.finish();
                        }

                        @Override
                        public void onError(Throwable err) {
                            context.dismissLoadingActivityOnTop();
                            new AlertDialog.Builder(context)
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.failed_to_share_score)
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            setNewScore(score);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }
                    });

                }
            };
            mainHandler.post(myRunnable);
        }

        /**
         * Requests a beg for the current voucher id. doOnSubscribe shows the loading overlay when
         * the request starts, and observeOn delivers the results on the main thread. Success
         * returns ACTIVITY_RESULT_BEGGED with no data; an error offers a retry that runs
         * onBegForMercy again.
         */
        public void onBegForMercy() {
            Engine.giftManager().begForMercy(getZalritoId(context, zalritoUri))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            context.showLoadingActivityOnTop();
                        }
                    })
                    .subscribe(new Subscriber<Voucher>() {
                        // Success is handled entirely in onNext, which already closes the
                        // activity.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            context.dismissLoadingActivityOnTop();
                            new android.app.AlertDialog.Builder(context)
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.failed_to_beg_for_mercy)
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            onBegForMercy();
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }

                        @Override
                        public void onNext(Voucher voucher) {
                            context.dismissLoadingActivityOnTop();
                            context.setResult(GameType.ACTIVITY_RESULT_BEGGED);
                            context.finish();
                        }
                    });

        }

        /**
         * Returns ACTIVITY_RESULT_WON with the score and shouldShare set to false.
         */
        @JavascriptInterface
        public void won(final int score) {
            Intent intent = new Intent();
            intent.putExtra("score", score);
            intent.putExtra("shouldShare", false);
            context.setResult(GameType.ACTIVITY_RESULT_WON, intent);
            context.finish();
        }
    }

    /**
     * Examples: with no ZALRITO_ID extra and a URI whose first path segment is 42, the result is
     * 42; an empty or null URI gives -1; an explicit extra wins even when a URI is set. It is
     * static, so the activity is passed in explicitly.
     */
    private static Long getZalritoId(Activity context, String zalritoUri) {
        Long id;
        if(context.getIntent().hasExtra(ZALRITO_ID)) {
            id = context.getIntent().getLongExtra(ZALRITO_ID, -1);
        } else {
            if(TextUtils.isEmpty(zalritoUri)) {
                id = -1l;
            } else {
                Uri uri = Uri.parse(zalritoUri);
                id = Long.valueOf(uri.getPathSegments().get(0));
            }
        }

        return id;
    }

    /**
     * Serializable so it can travel as an intent extra. Colours are stored as strings and parsed
     * on every get.
     */
    public static class GameConfig implements Serializable {
        public enum MODE {
            CHALLENGE("Challenge"),
            CLAIM("Claim"),
            CLAIMED("Claimed");

            /**
             * The value the page receives through getMode.
             */
            String modeString;

            MODE(String mode) {
                this.modeString = mode;
            }

        }

        /**
         * Package-private, so the activity and GameInterface read these directly; the colour
         * fields are private and reached through the getters.
         */
        int scoreToWin;
        MODE mode;
        String friendImageUrl;
        private String color;
        private String endColor;
        private String buttonColor;
        private String endImageUrl;

        /**
         * mode must not be null, because setupTutorial switches on it, and a switch on a null enum
         * throws NullPointerException.
         */
        public GameConfig(int scoreToWin, MODE mode, String friendImageUrl) {
            this.scoreToWin = scoreToWin;
            this.mode = mode;
            this.friendImageUrl = friendImageUrl;
        }

        /**
         * The setters return this so calls can be chained, as initLocalBoxyBall does.
         */
        public GameConfig color(String color) {
            this.color = color;
            return this;
        }

        public GameConfig endColor(String color) {
            this.endColor = color;
            return this;
        }

        public GameConfig buttonColor(String color) {
            this.buttonColor = color;
            return this;
        }

        public GameConfig endImageUrl(String endImageUrl) {
            this.endImageUrl = endImageUrl;
            return this;
        }

        public int getColor() {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else; when unset the colour is dark gray.
            return color != null ? Color.parseColor(color): Color.DKGRAY;
        }

        @ColorInt
        public int getEndColor() {
            // When unset, it falls back to the gray60 resource, read through the application
            // context.
            return endColor != null ? Color.parseColor(endColor) : Engine.getAppContext().getColor(R.color.gray60);
        }

        @ColorInt
        public int getButtonColor() {
            return buttonColor != null ? Color.parseColor(buttonColor) : Color.BLACK;
        }

        public String getEndImageUrl() {
            return endImageUrl;
        }
    }
}
