/*
 * Plays a frame-by-frame touch animation: each updateAnimationGameState call runs
 * animationControl, which moves _currentFrame, switches GameData stages, feeds the progress bar
 * and speech-bubble text, and fires frame-triggered sounds, and updateCanvas then draws the image
 * for _currentFrame. The RBC_ARBIEPOP game advances one stage per completed tap, while other games
 * build up _progress from touch movement, can lose it when idle, and pick stages from the progress
 * percentage. _currentFrame, _progress and _stageNumber are shared across ticks. The constructor
 * runs initUI, which reads the surface view's current width and height, so the view should already
 * be measured.
 */
package com.zalrito.vouchrcommon.game.touch_games;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ProgressBar;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.game.models.GameData;
import com.zalrito.vouchrcommon.game.models.GameStage;
import com.zalrito.vouchrcommon.game.models.Sound;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.sound.SUSoundEffectsPlayer;

import hugo.weaving.DebugLog;

import java.util.List;

import org.andengine.util.adt.array.ArrayUtils;

@SuppressWarnings("unused")
public class SwipeGameController implements GameSurfaceView_Controller {

    SUSoundEffectsPlayer _gameSoundEffectsPlayer;
    boolean _soundEffectsLoaded;
    BurbankTextView _burbankTextView;

    private final GameSurfaceView _gameSurfaceView;
    private final GameData _gameData;
    private ProgressBarAnimation _progressBarAnimation;
    private final Activity _activity;
    private ProgressBar _progressBar;
    private volatile boolean isGameDone = false;
    private int _currentFrame = 1;
    private int _progress;
    private int _maxProgress;
    private double _progressStep;
    private int _lastFrame = 0;
    private int _framesBeforeReversingAnimation;
    private int _stageNumber = 0;

    public SwipeGameController(Activity activity, GameSurfaceView gameSurfaceView, GameData gameData) {
        this._activity = activity;
        this._gameSurfaceView = gameSurfaceView;
        this._gameData = gameData;

        initUI(activity, gameData, _gameSurfaceView);
        // Sounds are loaded into the player once here, so later per-frame calls only need to play
        // them by resource id.
        _gameSoundEffectsPlayer = new SUSoundEffectsPlayer(activity, null);
        preloadSounds(gameData.getSounds(), _gameSoundEffectsPlayer);

    }

    @SuppressLint("NewApi")
    @DebugLog
    public void initUI(Activity activity, GameData gameData, GameSurfaceView gameSurfaceView) {
        _burbankTextView = (BurbankTextView) _activity.findViewById(R.id.bubbleChatTextId);
        _burbankTextView.setText(_gameData.getStage(0).getStageText());

        this._maxProgress = gameData.numberOfProgressFrames();
        // Percent of the bar covered by one progress unit, e.g. 50 progress frames give 2.0, so
        // progress 26 reads as 52 percent in animationControl.
        this._progressStep = (1.0 / (double) this._maxProgress) * 100;
        _progressBar = (ProgressBar) activity.findViewById(R.id.progressbarid);

        _progressBar.setMax(this._maxProgress);
        _progressBarAnimation = new ProgressBarAnimation(_progressBar, 1L);

        // Playing field with a 320x568 aspect ratio, centred vertically in the surface view
        int playingFeildWidth = gameSurfaceView.getWidth();
        // Keeps a 320:568 shape from the view width, e.g. 640 wide gives 1136 high; the top goes
        // negative when the field is taller than the view.
        int playingFeildHeight = playingFeildWidth * 568 / 320;

        int playingFeildTop = (gameSurfaceView.getHeight() - playingFeildHeight) / 2;
        int playingFeildBottom = playingFeildTop + playingFeildHeight;

        // Shrink the field if its top space would overlap the progress bar
        float endOfProgressBarDivider = _progressBar.getY() + _progressBar.getHeight();
        // True when the top-space fraction of the field ends above the bottom of the progress bar.
        if (playingFeildBottom * _gameData.getTopSpaceRatio() < endOfProgressBarDivider) {
            // Solves for the height whose top-space fraction ends exactly at the bar, with the
            // field pinned to the view bottom: view 1000, bar end 200, ratio 0.2 give 800 / 0.8 =
            // 1000, top 0, width 1000 * 320 / 568 = 563.
            playingFeildHeight = (int) ((gameSurfaceView.getHeight() - endOfProgressBarDivider) / (1.0 - _gameData.getTopSpaceRatio()));
            playingFeildTop = gameSurfaceView.getHeight() - playingFeildHeight;
            playingFeildWidth = playingFeildHeight * 320 / 568;
        }

        int playingFeildRight = playingFeildWidth;
        // Centres the field horizontally, e.g. width 563 in a 600 view gives left 18 and right
        // 581.
        int playingFeildLeft = (gameSurfaceView.getWidth() - playingFeildRight) / 2;
        playingFeildBottom = playingFeildTop + playingFeildHeight;
        playingFeildRight = playingFeildLeft + playingFeildRight;

        // The animation area is the full surface view, not the computed field.
        _gameSurfaceView.setAnimationRectangle(new Rect(0, 0, gameSurfaceView.getWidth(), gameSurfaceView.getHeight()));
    }

    private void preloadSounds(List<Sound> gameSounds, SUSoundEffectsPlayer soundEffectsPlayer) {
        _soundEffectsLoaded = false;
        for (Sound sound : gameSounds) {
            soundEffectsPlayer.preloadSoundIntoPool(sound.getSoundResource());
        }

    }

    /**
     * The stage index changes at once on the calling thread, but the text view can only be touched
     * on the UI thread, so that update is posted; the size check skips the text when the index is
     * past the last stage.
     */
    private void setStageNumber(final int stageNumber) {
        this._stageNumber = stageNumber;
        this._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_stageNumber < _gameData.stages.size()) {
                    _burbankTextView.setText(_gameData.getStage(stageNumber).getStageText());
                }
            }
        });
    }

    /**
     * ARBIEPOP consumes its tap flag on read, so each down-and-up advances at most one stage;
     * touchedMoved is not reset here, so the other games keep seeing it until resetTouchTrigger
     * runs in animationControl.
     */
    private boolean requiredInputToAdvanceStageSatisfied() {
        boolean inputRequirementsSatisfied = true;

        if(_gameData.gameType == GameInfo.MiniGameType.RBC_ARBIEPOP) {
            inputRequirementsSatisfied = _gameSurfaceView.getSwipeControlStates().touchedDownAndUp;
            if (inputRequirementsSatisfied)
                _gameSurfaceView.getSwipeControlStates().touchedDownAndUp = false;
        }else {
            inputRequirementsSatisfied = _gameSurfaceView.getSwipeControlStates().touchedMoved;
        }

        return inputRequirementsSatisfied;
    }

    /**
     * Stops at the first sound whose triggers include the frame, even when that sound repeats and
     * so is not played here.
     */
    private void playSoundForFrame(List<Sound> gameSounds, SUSoundEffectsPlayer gameSoundEffectsPlayer, int frame) {
        for (Sound sound : gameSounds) {
            if (ArrayUtils.contains(sound.getFrameTriggers(), frame)) {
                if (!sound.isRepeat()) {
                    gameSoundEffectsPlayer.playSoundEffectByResourceId(sound.getSoundResource(), sound.isRepeat());
                }
                break;
            }
        }
    }

    private void stopSounds(SUSoundEffectsPlayer gameSoundEffectsPlayer) {
        if (gameSoundEffectsPlayer != null) {
            gameSoundEffectsPlayer.stopSoundEffect();
        }
    }

    @DebugLog
    private void animationControl() {
        // The stage is read once at the start, so the end-frame and progress checks below use the
        // stage this tick began in.
        GameStage currentGameStage = _gameData.getStage(this._stageNumber);

        //Special logic for arbiepop game
        if(_gameData.gameType == GameInfo.MiniGameType.RBC_ARBIEPOP) {
            if (requiredInputToAdvanceStageSatisfied()) {
                // A tap on the last stage changes nothing, and the animation keeps its current
                // frame.
                if (!(_stageNumber == _gameData.stages.size() - 1)) { //Not in last stage
                    setStageNumber(_stageNumber + 1);
                    stopSounds(_gameSoundEffectsPlayer);
                    _progress = this._gameData.getStage(_stageNumber).getStartFrameNumber();
                    _progressBarAnimation.setProgress(_progress);
                    _currentFrame = _progress;
                }
            } else {
                _currentFrame++;

                // Moving past the total frame count ends the game once; isGameDone then pins later
                // ticks to the final frame.
                if (_currentFrame > this._gameData.getTotalNumberOfFrames() && !isGameDone) { //If game is finished
                    isGameDone = true;
                    endAnimationAndPerformClaim();
                    return;
                } else if (isGameDone) {
                    _currentFrame = this._gameData.getTotalNumberOfFrames();
                    return;
                } else if (_currentFrame > currentGameStage.getEndFrameNumber()) {
                    // A loop stage rewinds to its start frame until a tap arrives, while other
                    // stages run on into the next stage.
                    if (currentGameStage.isLoopStage()){
                        _currentFrame = currentGameStage.getStartFrameNumber();
                    }
                    else {
                        setStageNumber(_stageNumber + 1);
                        stopSounds(_gameSoundEffectsPlayer);
                        _progress = this._gameData.getStage(_stageNumber).getStartFrameNumber();
                        _currentFrame = _progress;
                    }

                }
            }
            List<Sound> stageSounds = _gameData.getStage(_stageNumber).getStageSounds();
            playSoundForFrame(stageSounds, _gameSoundEffectsPlayer, _currentFrame);
        }

        else {
            //Logic for the other swipe games
            if (_gameData.decrementProgress && !requiredInputToAdvanceStageSatisfied() && _progress < _maxProgress) {
                _progress = Math.max(0, _progress - 1);
            } else if (requiredInputToAdvanceStageSatisfied()) {
                _progress++;
            }

            _progressBarAnimation.setProgress(_progress);

            _currentFrame++;

            if (this._currentFrame > this._gameData.getTotalNumberOfFrames() && !isGameDone) { //If game is finished
                isGameDone = true;
                endAnimationAndPerformClaim();
            } else if (isGameDone) {
                this._currentFrame = this._gameData.getTotalNumberOfFrames();
            } else {
                if (this._currentFrame > currentGameStage.getEndFrameNumber()) {
                    if(currentGameStage.isLoopStage()){
                        this._currentFrame = currentGameStage.getStartFrameNumber();
                    }
                    else {
                        // A non-loop stage holds its last frame until progress moves the game to
                        // another stage.
                        this._currentFrame = currentGameStage.getEndFrameNumber();
                    }
                }

                // Example: progress 26 with step 2.0 gives 52; if the stage ends at 50, the next
                // stage starts from its first frame.
                int percentageProgressComplete = (int) (this._progress * this._progressStep);

                if (percentageProgressComplete > currentGameStage.getEndProgress()) {
                    if (!(_stageNumber == _gameData.stages.size() - 1)) {
                        stopSounds(this._gameSoundEffectsPlayer);
                        setStageNumber(_stageNumber + 1);
                        this._currentFrame = this._gameData.getStage(_stageNumber).getStartFrameNumber();
                    }
                } else if (percentageProgressComplete < currentGameStage.getStartProgress() && _stageNumber > 0) {
                    setStageNumber(_stageNumber - 1);
                    this._currentFrame = this._gameData.getStage(_stageNumber).getEndFrameNumber();
                }

                // A sound plays only when the frame changes, so a held frame does not trigger it
                // again each tick.
                if (this._lastFrame != this._currentFrame) {
                    List<Sound> stageSounds = this._gameData.getStage(_stageNumber).getStageSounds();
                    playSoundForFrame(stageSounds, _gameSoundEffectsPlayer, _currentFrame);
                }

                //Allows for small delay between backwards and forwards animation
                if (_framesBeforeReversingAnimation <= 0) {
                    _gameSurfaceView.getSwipeControlStates().resetTouchTrigger();
                    _framesBeforeReversingAnimation = 3;
                } else {
                    _framesBeforeReversingAnimation--;
                }
                this._lastFrame = this._currentFrame;
            }
        }

    }

    /*
    *   This method is triggered when the end of the animation is reached.
    * */
    private void endAnimationAndPerformClaim() {
        // Clamping to the last frame keeps updateCanvas drawing the final image while the end
        // layout shows.
        this._currentFrame = this._gameData.getTotalNumberOfFrames();
        this._gameSurfaceView.showGameEndLayout();
    }

    //********************************************************
    //Interface methods

    @Override
    public void updateCanvas(Canvas canvas) {
        // Frames are numbered from 1 but frameArray is indexed from 0.
        int index = this._currentFrame - 1;

        String assetImageNameToDraw = _gameData.frameArray.get(index);
        _gameSurfaceView.updateCanvas(canvas, assetImageNameToDraw);
    }

    @Override
    public void updateAnimationGameState(long gameTime) {
        // gameTime is ignored, and each call advances the animation by one step.
        animationControl();
    }

    @Override
    public void shutDown() {
        stopSounds(_gameSoundEffectsPlayer);
    }
}
