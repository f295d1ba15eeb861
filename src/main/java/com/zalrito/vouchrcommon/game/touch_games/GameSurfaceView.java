/*
 * A transparent SurfaceView drawn above other surfaces that turns touch gestures into flags on a
 * shared GameSwipeControlStates. It hands per-frame state and drawing to a
 * GameSurfaceView_Controller chosen by game type. GameSurfaceViewSetup must supply GameData before
 * the surface is created, because surfaceCreated builds the controller from _gameData.gameType and
 * starts the update thread with _gameData.fps. That thread calls updateState and render each
 * frame; surfaceDestroyed stops it, and detaching from the window shuts down the controller.
 */
package com.zalrito.vouchrcommon.game.touch_games;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.game.GameGfxUtils;
import com.zalrito.vouchrcommon.game.models.GameData;
import com.zalrito.vouchrcommon.game.models.GameSwipeControlStates;
import com.zalrito.vouchrcommon.game.models.GameUtils;
import com.zalrito.vouchrcommon.game.models.IGameClient;
import com.zalrito.vouchrcommon.util.SULogger;

import hugo.weaving.DebugLog;

public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Context _context;
    private GameData _gameData;

    private GameSurfaceView_Controller _gameSurfaceController;

    private float _initialDownX;
    private float _initialDownY;
    private float _upY;

    /**
     * Final and handed out by getSwipeControlStates; onTouchEvent only ever writes its flags.
     */
    private final GameSwipeControlStates _swipeControlStates = new GameSwipeControlStates();


    private GameSurfaceUpdateThread _gameSurfaceUpdateThread;

    /**
     * Cleared by showGameEndLayout so later touches are not consumed and pass to views beneath;
     * GameSurfaceViewSetup sets it back to true.
     */
    boolean _consumeTouchEvents = true;

    private IGameClient _gameActivity;
    private Rect _animationRectangle;

    public GameSurfaceView(Context context) {
        super(context);

        internalInit(context);
    }

    public GameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        internalInit(context);
    }

    public GameSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        internalInit(context);
    }

    /**
     * Only this constructor sets _gameActivity, which getZalrito and showGameEndLayout need.
     */
    public GameSurfaceView(final IGameClient gameActivity) {
        super(gameActivity.getContext());
        _gameActivity = gameActivity;

        internalInit(gameActivity.getContext());
    }


    private void internalInit(Context context) {
        _context = context;

        getHolder().addCallback(this); // Sets the callback to be the 'surfaceChanged' and 'surfaceCreated' etc.
        getHolder().setFormat(PixelFormat.TRANSLUCENT); // This specifically sets the canvas to be transparent over other surfaces
        // Together with the translucent format, this shows whatever lies beneath wherever render
        // leaves pixels cleared.
        setZOrderOnTop(true);
    }

    /**
     * Null is rejected with a checked exception so surfaceInit and startUpdateThread never read a
     * missing _gameData.
     */
    public void GameSurfaceViewSetup(GameData gameData) throws GameDataNotInitialzedException{
        if(gameData == null)
            throw new GameDataNotInitialzedException();

        _gameData = gameData;
        _consumeTouchEvents = true;
    }

    public void setAnimationRectangle(Rect animationRectangle) {
        _animationRectangle = animationRectangle;
    }


    public static class GameDataNotInitialzedException extends Exception {
        public GameDataNotInitialzedException() {
            super("GameData not setup in GameSurface!");
        }
    }

    private void surfaceInit() {
        // Builds the controller only once, so a later surfaceCreated keeps the existing controller
        // and its state.
        if (_gameSurfaceController != null)
            return;
        switch (_gameData.gameType) {
            case STRIP:
            case TICKLE:
            case RBC_ARBIEPOP:
                // The cast requires the context to be an Activity. Other game types only log,
                // leaving the controller null, so updateState does nothing and render just clears
                // the canvas.
                _gameSurfaceController = new SwipeGameController((Activity)_context, this, _gameData);
                break;
            default:
                SULogger.e(this, "Game data not supported "+_gameData);
        }
        setFocusable(true);
    }

    private Voucher getZalrito() {
        Voucher zalrito = null;
        long zalritoId = _gameActivity.getZalritoId();
        // An id of 0 yields null without asking the gift manager; needs _gameActivity, set only by
        // the IGameClient constructor.
        if (zalritoId != 0) {
            zalrito = Engine.giftManager().getVoucher(zalritoId);
        }
        return zalrito;
    }

    public GameSwipeControlStates getSwipeControlStates() {
        return _swipeControlStates;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceInit();
        startUpdateThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        shutdownUpdateThread();
    }

    public void startUpdateThread() {
        // A Thread cannot be restarted, so each surface creation makes a new one.
        _gameSurfaceUpdateThread = new GameSurfaceUpdateThread(getHolder(), this, _gameData.fps);

        _gameSurfaceUpdateThread.setRunning(true);
        _gameSurfaceUpdateThread.start();
    }

    private void shutdownUpdateThread() {
        if (_gameSurfaceUpdateThread != null) {
            // Clears the flag and interrupts without waiting for the thread to end, so a frame
            // already in progress can still finish after this returns.
            _gameSurfaceUpdateThread._running = false;
            _gameSurfaceUpdateThread.interrupt();

            _gameSurfaceUpdateThread = null;
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        SULogger.i(getClass().getName(), "x = " + event.getX() + " y = " + event.getY() + " event type : " + eventAction);
        // Worked out once per event, before branching, from the current animation rectangle.
        boolean eventInsideSprite = GameUtils.isEventInsideSprite(event, _animationRectangle, _gameData);

        if (eventAction == MotionEvent.ACTION_DOWN) {
            _initialDownX = event.getX();
            _initialDownY = event.getY();
            _swipeControlStates.touchedDown = true;
            SULogger.i(this, "Action Down = " + _initialDownX + "." + _initialDownY);
        }
        else if (eventAction == MotionEvent.ACTION_UP) {
            _swipeControlStates.touchedDown = false;
            _upY = event.getY();
            SULogger.i(this, "UP x=" + _initialDownY + "y=" + _upY);
            if (eventInsideSprite) {
                // Screen y grows downward, so down 300, up 320 gives -20 and sets the flag, while
                // down 320, up 300 clears it unless the type is RBC_ARBIEPOP; an up outside the
                // sprite leaves the flag unchanged.
                if (_initialDownY - _upY <= 0 || _gameData.gameType == GameInfo.MiniGameType.RBC_ARBIEPOP) {
                    _swipeControlStates.touchedDownAndUp = true;
                }
                else {
                    _swipeControlStates.touchedDownAndUp = false;
                }
            }
        }
        else if (eventAction == MotionEvent.ACTION_MOVE) {
            // Only ever set to true here; this class never resets it.
            if (eventInsideSprite)
                _swipeControlStates.touchedMoved = true;
        }
        return _consumeTouchEvents;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (_gameSurfaceController != null) {
            _gameSurfaceController.shutDown();
        }
    }

    public void render(Canvas canvas) {
        if (canvas != null) {
            // Clears to fully transparent each frame so the previous frame does not linger on the
            // translucent surface.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if(_gameSurfaceController != null)
                _gameSurfaceController.updateCanvas(canvas);
        }
    }

    public void updateState() {
        if (_gameSurfaceController != null) {
            // Uses wall-clock time, so the controller sees the real gap between calls, including
            // catch-up updates.
            _gameSurfaceController.updateAnimationGameState(System.currentTimeMillis());
        }
    }

    public void showGameEndLayout() {
        _consumeTouchEvents = false;
        // Needs _gameActivity, which only the IGameClient constructor sets.
        _gameActivity.onGameWon(-1, false);
    }

    @DebugLog
    public void updateCanvas(Canvas canvas, String assetImageNameToDraw) {
        // Draws the named asset image into _animationRectangle.
        GameGfxUtils.drawImagesFromAssetFolderWaitTillDone(assetImageNameToDraw, canvas, _context, _animationRectangle);
    }
}
