/*
 * Runs the mini-game attached to a voucher as one step of the claim flow, and lets the flow
 * advance only once that game is won. onCreateView reads the voucher id and turn id from the
 * arguments, restores the saved GameState and inflates the views. Each onResume then acts on that
 * state. PREGAME may show a tutorial, GAME launches the game, and WON forwards the stored score. A
 * game runs either as a GameSurfaceView inside surfaceHolder, built from GameData parsed off the
 * main thread, or as a separate activity started with GAME_COMPLETE_REQUEST_CODE. Wins return
 * through onGameWon or onActivityResult, and both keep the score and share flag in the arguments
 * bundle.
 */
package com.zalrito.vouchrclaim.claim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.games.Difficulty;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.game.dare.DareActivity;
import com.zalrito.vouchrcommon.game.flyingboxy.FlappyMainActivity;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;
import com.zalrito.vouchrcommon.game.models.GameData;
import com.zalrito.vouchrcommon.game.models.IGameClient;
import com.zalrito.vouchrcommon.game.models.gametype.GameType;
import com.zalrito.vouchrcommon.game.smashbox.SmashBoxyActivity;
import com.zalrito.vouchrcommon.game.touch_games.GameSurfaceView;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements OnTouchListener so that a touch on the tutorial layout dismisses it. It is also the
 * IGameClient passed to GameSurfaceView, which reports wins back through onGameWon.
 */
public class ClaimGameFragment extends ClaimFlowFragment implements View.OnTouchListener, IGameClient {
    private ViewGroup playGameLayout;

    private MediaPlayer mediaPlayer;

    private GameSurfaceView gameSurfaceView;

    private SUAnimatedImage backgroundAnimation;

    @BindView(R.id.profilepic)
    protected ProfileWebImage profileWebImage;

    @BindView(R.id.surfaceHolder)
    protected FrameLayout surfaceHolder;

    @BindView(R.id.gameTutorialBackgroundImageView)
    protected ImageView gameTutorialBackgroundImageView;

    @BindView(R.id.gameTutorialImageView)
    protected ImageView gameTutorialImageView;

    private RelativeLayout gameSampleLayout;

    private int songPosition;

    private BurbankTextView gameInstructionBubble;

    private SUAnimatedImage gameTutorialAnimation;

    private RelativeLayout gameTutorialLayout;

    private BurbankTextView tutorialTextView;

    /**
     * A value of 0 means no voucher, and getZalrito then returns null.
     */
    private long zalritoId;

    /**
     * Used only when starting DareActivity.
     */
    private long gameTurnId;

    /**
     * The fragment's arguments bundle, which also stores GAME_SCORE and SHOULD_SHARE_GAME_SCORE.
     * The same bundle object is handed to requestClaimFlowForward.
     */
    private Bundle bundle;

    public enum GameState {
        PREGAME,
        GAME,
        WON,
        LOST
    }

    /**
     * Set to PREGAME in onCreateView, then overwritten by any saved state. dismissTutorial moves
     * it to GAME, and a win moves it to WON.
     */
    private GameState gameState;

    /**
     * Registered in onResume and removed in onPause. It reads the "voucherId" entry of the
     * "notification.i.userinfo" map and reacts only when that entry equals the current voucher id.
     */
    private BroadcastReceiver _onZalritoUpdate = new BroadcastReceiver() {
        @DebugLog
        @Override
        public void onReceive(Context context, Intent intent) {
            Long vId = (Long) ((Map) intent.getSerializableExtra("notification.i.userinfo")).get("voucherId");
            if (vId != null && vId.equals(zalritoId)) {
                setZalrito(zalritoId);
            }
        }
    };

    /**
     * Fills the tutorial from the parsed GameData: the tip text, the first stage's text in the
     * bubble, and the background image.
     */
    public void setupGameTutorial(GameData gameData) {
        gameSampleLayout.setOnTouchListener(this);
        tutorialTextView.setText(gameData.tutorialText);

        gameInstructionBubble.setText(gameData.getStage(0).getStageText());
        gameTutorialImageView.setImageResource(gameData.tutorialBackground);

        // The frame animation plays only when a frame prefix is given. The isSetUp check means
        // frames are set up once and later resumes only replay them.
        if(gameData.tutoialAnimationFrameFilePrefix != null) {
            if (!gameTutorialAnimation.isSetUp()) {
                gameTutorialAnimation.setupAnimation(gameData.tutoialAnimationFrameFilePrefix, gameData.tutorialTotalNumberOfFrames, gameData.tutorialPlaySpeed, getActivity());
            }
            gameTutorialAnimation.playAnimation();
        }
        SULogger.i(this, "Playing Game Instructions");
    }

    /**
     * Shows the tutorial layout and then decides whether the tutorial is needed. For TICKLE and
     * STRIP the persisted boolean keyed by the game type name defaults to true, so the tutorial
     * shows. dismissTutorial saves false under that key. Example: on the first TICKLE claim the
     * "TICKLE" key is absent and reads true, so the tutorial shows. After a touch it is saved as
     * false, so the next claim goes straight to the game.
     */
    private void runTutorialForGameType() {
        Voucher voucher = getZalrito();
        // With no voucher, the tutorial views stay invisible as set in onCreateView and the state
        // stays PREGAME.
        if(voucher == null) return;
        gameTutorialLayout.setVisibility(View.VISIBLE);
        gameTutorialAnimation.setVisibility(View.VISIBLE);
        gameTutorialBackgroundImageView.setVisibility(View.GONE);

        switch (voucher.getGameInfo().getGameType()) {
            case TICKLE:
            case STRIP:
                boolean shouldShowTutorial = Engine.persistManager().getBoolean(voucher.getGameInfo().getGameType().name(), true);
                if(shouldShowTutorial) {
                    loadGameData(voucher).subscribe(new Action1<GameData>() {
                        @Override
                        public void call(GameData gameData) {
                            setupGameTutorial(gameData);
                        }
                    });
                } else dismissTutorial();
                break;
            // These types go straight to dismissTutorial, which sets GAME and launches the game.
            case FLAPPYBOXXIE:
            case SMASH_BOX:
            case ELLEN:
            case NO_GAME:
            case RBC_ARBIEPOP:
            case BOXY_BALL:
            case DARE:
            case HTML:
            case HTML_SCORED:
                dismissTutorial();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the voucher again and picks how its game runs. TICKLE, STRIP and RBC_ARBIEPOP render
     * in surfaceHolder once GameData has loaded. The other listed types start their own activity
     * with GAME_COMPLETE_REQUEST_CODE.
     */
    private void setupGameSurfaceViewOnParent() {
        Voucher voucher = Engine.giftManager().getVoucher(zalritoId);
        if (voucher == null) return;

        switch (voucher.getGameInfo().getGameType()) {
            case TICKLE:
            case STRIP:
            case RBC_ARBIEPOP:
                loadGameData(voucher).subscribe(new Action1<GameData>() {
                    @Override
                    public void call(GameData gameData) {
                        createGameSurface(gameData);
                    }
                });
                break;
            case FLAPPYBOXXIE:
                FlappyMainActivity.IntentBuilder.init().setZalritoId(zalritoId).startForResult(getActivity(), ClaimActivity.GAME_COMPLETE_REQUEST_CODE);
                break;
            case SMASH_BOX:
                SmashBoxyActivity.IntentBuilder.init().setZalritoId(zalritoId).startForResult(getActivity(), ClaimActivity.GAME_COMPLETE_REQUEST_CODE);
                break;
            case BOXY_BALL:
                // Runs the local boxy-ball HTML game in claim mode with the score to win and the
                // creator's photo. The challenge flag is true only when a selected difficulty
                // exists and its name is CHALLENGE.
                HTMLGameActivity.IntentBuilder.initLocalBoxyBall(
                        new HTMLGameActivity.GameConfig(voucher.getGameInfo().getScoreToWin(),
                                HTMLGameActivity.GameConfig.MODE.CLAIM, voucher.getCreator().getPhotoUrl()), voucher.getGameInfo().getId())
                        .setZalritoId(zalritoId)
                        .wasFromAChallenge(voucher.getGameInfo().getSelectedDifficulty() != null && voucher.getGameInfo().getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE)
                        .start(getActivity(), ClaimActivity.GAME_COMPLETE_REQUEST_CODE);
                break;
            case DARE:
                DareActivity.IntentBuilder.init().setZalritoId(zalritoId).setTurnId(gameTurnId).start(getActivity(), ClaimActivity.GAME_COMPLETE_REQUEST_CODE);
                break;
            case HTML:
            case HTML_SCORED:
                // A null selected difficulty counts as not being from a challenge.
                boolean fromChallenge = (voucher.getGameInfo().getSelectedDifficulty() == null) ? false : (voucher.getGameInfo().getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE);
                HTMLGameActivity.GameConfig gameConfig = new HTMLGameActivity.GameConfig(voucher.getGameInfo().getScoreToWin(),
                                                                HTMLGameActivity.GameConfig.MODE.CLAIM, voucher.getCreator().getPhotoUrl());
                // Unlike BOXY_BALL, remote HTML games also carry their colours and an end image
                // URL.
                gameConfig.color(voucher.getGameInfo().getColor()).buttonColor(voucher.getGameInfo().getButtonColor()).endColor(voucher.getGameInfo().getEndColor()).endImageUrl(voucher.getGameInfo().getEndImageUrl());
                HTMLGameActivity.IntentBuilder.init(voucher.getGameInfo().getGameUrl(),
                        gameConfig, voucher.getGameInfo().getId())
                        .setZalritoId(zalritoId)
                        .wasFromAChallenge(fromChallenge)
                        .start(getActivity(), ClaimActivity.GAME_COMPLETE_REQUEST_CODE);
                break;
            // Any other type, NO_GAME among them, is treated as an immediate win with score -1 and
            // no sharing, so the flow moves on without a game.
            default:
                onGameWon(-1, false);
        }
    }

    /**
     * Detaches any earlier surface first, so only one GameSurfaceView sits in surfaceHolder after
     * a resume. If setup throws GameDataNotInitialzedException, the exception is logged and the
     * view is still added.
     */
    private void createGameSurface(GameData gameData) {
        if (gameSurfaceView != null && gameSurfaceView.getParent() != null) {
            ((ViewGroup) gameSurfaceView.getParent()).removeView(gameSurfaceView);
        }
        gameSurfaceView = new GameSurfaceView(this);
        try {
            gameSurfaceView.GameSurfaceViewSetup(gameData);
        } catch (GameSurfaceView.GameDataNotInitialzedException e) {
            e.printStackTrace();
            SULogger.e(this, "Game Surface Init Exception", e);
        }
        surfaceHolder.addView(gameSurfaceView);
    }

    /**
     * A WON result under the game request code keeps the fragment alive. A BEGGED result sets a
     * hint naming the creator's first name and then finishes the activity. Any other result code,
     * or any other request code, is tracked as a cancel and also finishes the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ClaimActivity.GAME_COMPLETE_REQUEST_CODE) {
            if (resultCode == GameType.ACTIVITY_RESULT_WON) {
                // A result without a "score" extra gives a score of 0.
                int score = data.getIntExtra("score", 0);
                boolean shouldShare = data.getBooleanExtra("shouldShare", false);
                // onResume runs next and forwards the win with these stored values.
                bundle.putInt("GAME_SCORE", score);
                bundle.putBoolean("SHOULD_SHARE_GAME_SCORE", shouldShare);
                // With the state at WON, canAdvance returns true, and the forward step happens in
                // onResume.
                gameState = GameState.WON;
                return;
            } else if(resultCode == GameType.ACTIVITY_RESULT_BEGGED) {
                Engine.analyticsManager().track("Claim_Game_beg_for_mercy", null);
                String hintText = getString(R.string.lower_score_hint, getZalrito().getCreator().getFirstName());
                getParentActivity().setReturnHintText(hintText);
                getActivity().finish();
                return;
            }
        }
        Engine.analyticsManager().track("Claim_Game_cancelled", null);
        getActivity().finish();
    }

    /**
     * Restores the state by enum name, inflates and binds the layout, hides the tutorial, and sets
     * the creator's picture. For any game other than NO_GAME it tracks "Claim_Game_started" with
     * gameName, an optional difficulty and scoreToBeat; for example, a score to win of 50 is sent
     * as "50".
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gameState = GameState.PREGAME;
        bundle = getArguments();
        zalritoId = ClaimDataBundleFactory.getLong(bundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);
        gameTurnId = ClaimDataBundleFactory.getLong(bundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_TURN_ID);

        if (savedInstanceState != null) {
            String gameStateStr = savedInstanceState.getString("GameState");
            if (gameStateStr != null) {
                // The string comes from gameState.name() in onSaveInstanceState, so valueOf maps
                // it back to the same constant.
                gameState = GameState.valueOf(gameStateStr);
            }
        }

        // Inflate the layout for this fragment
        gameSampleLayout = (RelativeLayout) inflater.inflate(R.layout.gamesample,container, false);

        // Fills the four @BindView fields through ClaimGameFragment_ViewBinding. This must run
        // before profileWebImage is used below.
        ButterKnife.bind(this, gameSampleLayout);
        backgroundAnimation = (SUAnimatedImage) gameSampleLayout.findViewById(R.id.backgroundAnimation);
        gameInstructionBubble = (BurbankTextView) gameSampleLayout.findViewById(R.id.bubbleChatTextId);
        playGameLayout = (ViewGroup) gameSampleLayout.findViewById(R.id.gametoplProgressLayoutID);
        gameTutorialAnimation = (SUAnimatedImage) gameSampleLayout.findViewById(R.id.gameTutorialID);
        gameTutorialLayout = (RelativeLayout) gameSampleLayout.findViewById(R.id.tutorialLayout);
        tutorialTextView = (BurbankTextView) gameSampleLayout.findViewById(R.id.tipDescID);

        gameTutorialLayout.setVisibility(View.INVISIBLE);
        gameTutorialAnimation.setVisibility(View.INVISIBLE);

        setZalrito(zalritoId);

        // Set handle profile picture
        Voucher voucher = getZalrito();

        if (voucher != null) {
            User creator = voucher.getCreator();
            if (creator != null) {
                profileWebImage.setUser(creator);
            }
        }

        if (getZalrito() != null && getZalrito().getGameInfo() != null && !getZalrito().getGameInfo().getGameType().equals(ZalritoGameInfo.GameType.NO_GAME)) {
            Map<String, String> p = new HashMap<>();
            p.put("gameName", getZalrito().getGameInfo().getGameType().name());
            if (getZalrito().getGameInfo().getSelectedDifficulty() != null)
                p.put("difficulty", getZalrito().getGameInfo().getSelectedDifficulty().toString());
            p.put("scoreToBeat", String.valueOf(getZalrito().getGameInfo().getScoreToWin()));
            Engine.analyticsManager().track("Claim_Game_started", p);
        }

        return gameSampleLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SULogger.i(this, "rootView loading");
        // The play layout is shown only when a root view exists.
        View rootView = getView().getRootView();
        if (rootView == null) {
            SULogger.i(this, "rootView null");
        } else {
            playGameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Registered before the state switch and unregistered in onPause, so it is active only
        // while the fragment is resumed.
        Util.addObserver(_onZalritoUpdate, "notification.update.voucher");
        setZalrito(zalritoId);

        // Resume picks up where the claim left off. PREGAME shows the tutorial, GAME relaunches
        // the game, and WON forwards the flow with the stored score. LOST takes no action.
        switch (gameState) {
            case PREGAME:
                runTutorialForGameType();
                break;
            case GAME:
                setupGameSurfaceViewOnParent();
                break;
            case WON:
                // The defaults -1 and false apply only if the bundle lacks these keys.
                onGameWon(bundle.getInt("GAME_SCORE", -1), bundle.getBoolean("SHOULD_SHARE_GAME_SCORE", false));
                break;
            default:
                break;
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the state lets a recreated fragment resume in the same phase. For example, a WON
        // set in onActivityResult still forwards after recreation rather than replaying the
        // tutorial.
        outState.putString("GameState", gameState.name());
        super.onSaveInstanceState(outState);
    }

    /**
     * Stops listening for updates, pauses any music and stores its position, and destroys the
     * current surface. A later onResume in GAME state builds a fresh surface through
     * createGameSurface, which detaches the old one.
     */
    @Override
    public void onPause() {
        Util.removeObserver(_onZalritoUpdate);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            songPosition = mediaPlayer.getCurrentPosition();
        }
        if (gameSampleLayout != null && gameSurfaceView != null) {
            gameSurfaceView.surfaceDestroyed(gameSurfaceView.getHolder());
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Looks the voucher up on every call, so callers always see the gift manager's current object.
     */
    private Voucher getZalrito() {
        Voucher voucher = null;
        if (zalritoId != 0) {
            voucher = Engine.giftManager().getVoucher(zalritoId);
        }
        return voucher;
    }

    private void setZalrito(long sId) {
        zalritoId = sId;
    }


    /**
     * Work is posted to the UI thread because this can be called from the game surface. It sets
     * WON, detaches and destroys the surface, and tracks the share click and the win. It then
     * writes the score and share flag into the arguments bundle and passes that bundle to
     * requestClaimFlowForward. This also runs from onResume in WON state and from the default
     * game-type case.
     */
    @Override
    public void onGameWon(final int score, final boolean shouldShare) {
        SULogger.i(this, "Game WON! score" + score + " shouldShare:" + shouldShare);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameState = ClaimGameFragment.GameState.WON;
                if (gameSurfaceView != null && gameSurfaceView.getParent() != null) {
                    ((ViewGroup) gameSurfaceView.getParent()).removeView(gameSurfaceView);
                    gameSurfaceView.surfaceDestroyed(gameSurfaceView.getHolder());
                    gameSurfaceView = null;
                }

                if(shouldShare) {
                    Engine.analyticsManager().track("Game_score_shared_clicked", null);
                }

                // The -1 score from the default case is still tracked here unless the type is
                // NO_GAME.
                if (getZalrito() != null && getZalrito().getGameInfo() != null && !getZalrito().getGameInfo().getGameType().equals(ZalritoGameInfo.GameType.NO_GAME)) {
                    Map<String, String> p = new HashMap<>();
                    p.put("score", String.valueOf(score));
                    Engine.analyticsManager().track("Claim_Game_won", p);
                }

                bundle.putInt("GAME_SCORE", score);
                bundle.putBoolean("SHOULD_SHARE_GAME_SCORE", shouldShare);

                requestClaimFlowForward(bundle);
            }
        });
    }

    @Override
    public long getZalritoId() {
        return zalritoId;
    }

    @Override
    public boolean canAdvance() {
        // The claim flow may move past this step only after a win.
        return(gameState == ClaimGameFragment.GameState.WON);
    }

    @Override
    public String getType() {
        return ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_CLAIM_GAME;
    }

    /*
        Private
     */
    private void dismissTutorial() {
        // Setting GAME first means a later onResume launches the game instead of the tutorial, and
        // later touches no longer dismiss anything. Saving false under the game type name skips
        // the tutorial for that type on later claims.
        gameState = GameState.GAME;
        gameTutorialAnimation.stopAnimation();
        gameTutorialLayout.setVisibility(View.INVISIBLE);
        gameTutorialAnimation.setVisibility(View.INVISIBLE);
        Voucher voucher = getZalrito();
        String minigametype = voucher.getGameInfo().getGameType().name();
        Engine.persistManager().saveBoolean(minigametype, false);
        setupGameSurfaceViewOnParent();
    }

    /*
        Listeners
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a PREGAME touch dismisses the tutorial. Returning true consumes every touch on the
        // layout, including those after dismissal.
        if (gameState.equals(GameState.PREGAME)) {
            dismissTutorial();
        }
        return true;
    }

    /**
     * Builds a cold Observable, so each subscribe parses again. Parsing runs on a new thread and
     * the result arrives on the main thread, where the subscribers above update views.
     * FLAPPYBOXXIE, SMASH_BOX and a null voucher emit null instead of data.
     */
    private Observable<GameData> loadGameData(Voucher voucher) {
        Observable<GameData> gameDataObservable = null;
        if(voucher != null) {
            switch (voucher.getGameInfo().getGameType()) {
                case TICKLE:
                    gameDataObservable = Observable.fromCallable(new Callable<GameData>() {
                        @Override
                        public GameData call() throws Exception {
                            return GameData.parseTickleMeGameData(Engine.getAppContext());
                        }
                    });
                    break;
                case STRIP:
                    gameDataObservable = Observable.fromCallable(new Callable<GameData>() {
                        @Override
                        public GameData call() throws Exception {
                            return GameData.parseUnwrapMeGameData(Engine.getAppContext());
                        }
                    });
                    break;
                case RBC_ARBIEPOP:
                    gameDataObservable = Observable.fromCallable(new Callable<GameData>() {
                        @Override
                        public GameData call() throws Exception {
                            return GameData.parseArbyGameData(Engine.getAppContext());
                        }
                    });
                    break;
                case FLAPPYBOXXIE:
                    gameDataObservable = Observable.just(null);
                    break;
                case SMASH_BOX:
                    gameDataObservable = Observable.just(null);
                    break;
            }
        } else {
            gameDataObservable = Observable.just(null);
        }
        // Schedulers.newThread starts a separate thread for each subscription.
        return gameDataObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
