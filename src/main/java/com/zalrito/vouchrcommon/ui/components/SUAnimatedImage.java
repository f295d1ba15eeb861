/*
 * Plays a numbered run of PNG frames from the activity's assets as a frame-by-frame animation in
 * an image view, with an optional sound effect and delegate callbacks. A setupAnimation call must
 * come first: it builds the frame file names, a background handler thread and the frame runnable.
 * During playback, nextFrame posts the runnable to the background handler, which decodes the
 * current asset into a bitmap. loadFrame then posts that bitmap to the view's animation timeline
 * with whatever is left of the frame delay; there it is shown and nextFrame runs again. The frame
 * counters and the _playing flag are read and written from both the background thread and the UI
 * thread.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.sound.SUSoundEffectsPlayer;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public class SUAnimatedImage extends AppCompatImageView {

  // ====================================================================================================
  // region Constants
  // ====================================================================================================

  private static final String LOGTAG = SUAnimatedImage.class.getSimpleName();
  private static final String IMG_EXT_PNG = ".png"; // must include the "."      !

  /**
   * Base frame rate; calculateFPSPeriod stretches its period by the slow-down factor.
   */
  private static final double TARGET_FPS = 24.0;
  private static final double MILLIS_PER_SECOND = 1000.00;
  /**
   * Turns System.nanoTime values into milliseconds when timing a decode.
   */
  private static final long NANOS_PER_MILLIS = 1000000L;

  // endregion

  // ====================================================================================================
  // region Members
  // ====================================================================================================

  private boolean _setup;
  /**
   * Both threads check this flag, and clearing it stops the runnable and nextFrame from scheduling
   * more frames.
   */
  private boolean _playing;
  private boolean _isInit;
  /**
   * When true, nextFrame ends playback at the last frame instead of wrapping back to
   * _firstFrameNumber.
   */
  private Boolean _playOnce;
  
  /**
   * 1-based counter; the runnable reads _frameFileNames[_currentFrame - 1].
   */
  private int _currentFrame;
  private long _frameDelay;
  /**
   * Frame number at which the delegate's signalOnFrame fires; zero turns the signal off.
   */
  private int _frameToSignalOn;
  /**
   * Last frame number; with a startFrame offset it becomes startFrame + endFrame - 1.
   */
  private int _totalFrames;
  private int _firstFrameNumber;
  
  private Handler _animationHandler;
  private HandlerThread _animationThread;
  private Runnable _animRunnable;

  /**
   * Lets the display runnable reach the view only while it still exists.
   */
  private WeakReference<SUAnimatedImage> _weakThis;
  private WeakReference<Activity> _currentActivity;
  private String _fileNamePrefix;
  private String[] _frameFileNames;
  /**
   * Held weakly, so the delegate must be kept alive elsewhere to receive callbacks.
   */
  private WeakReference<ISUAnimatedImage> _delegate;

  private SUSoundEffectsPlayer _soundLoopEffectPlayer;
  private boolean _loopSound;
  /**
   * Play requests deferred until SoundListener reports a loaded sound.
   */
  private boolean _playAnimationLoopWhenSoundLoaded;
  private boolean _playAnimationOnceWhenSoundLoaded;

  /**
   * Decode sample size cached from the first measured frame; zero means not yet computed.
   */
  private int _sampleSize = 0;
  private double _slowDownPercentage = 1;
  private boolean useExtraZeros = true;

  // endregion

  public SUAnimatedImage(Context context) {
    super(context);
    commonInitReset();
  }

  public SUAnimatedImage(Context context, AttributeSet attrs) {
    super(context, attrs);
    commonInitReset();
  }

  public SUAnimatedImage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    commonInitReset();
  }

  // ====================================================================================================
  // region Setup Methods
  // ====================================================================================================

  private static int calcSampleSize(double ratio) {
    // Rounds the ratio down to a power of two, e.g. 5.7 floors to 5 and its highest one bit is 4;
    // ratios below 1 give 0, which is returned as 1, meaning no downsampling.
    int k = Integer.highestOneBit((int) Math.floor(ratio));
    if (k == 0) {
      return 1;
    } else {
      return k;
    }
  }

  public void setDelegate(ISUAnimatedImage delegate) {
    this._delegate = new WeakReference<>(delegate);
  }

  /**
   * Called from every constructor and again on first setup, so a sound player made by setupSound
   * before setupAnimation is dropped.
   */
  private void commonInitReset() {
    SULogger.v(LOGTAG, "Setting signalFrame to zero");
    _loopSound = false;
    _soundLoopEffectPlayer = null;
    _frameToSignalOn = 0;
    _setup = false;
    _playing = false;
    _playing = false;
    _playOnce = false;
  }

  /**
   * Sets up with no frame offset, then clamps the signal frame, e.g. 30 frames with a requested
   * signal of 40 signals on frame 30.
   */
  public void setupAnimationWithFrameSignal(String animationFilePrefix, int numberOfFrames, double slowDownPercentage, Activity activityToRunOn, int frameToSingal) {
    SULogger.v(LOGTAG, "Setting signalFrame at setup");
    setupAnimation(animationFilePrefix, numberOfFrames, slowDownPercentage, activityToRunOn);
    if (frameToSingal > _totalFrames) {
      this._frameToSignalOn = _totalFrames;
    } else {
      this._frameToSignalOn = frameToSingal;
    }
  }

  public void setupAnimation(String animationFilePrefix, int numberOfFrames, double slowDownPercentage, Activity activityToRunOn) {
    // Passing -1 as startFrame keeps numbering from 1.
    setupAnimation(animationFilePrefix, numberOfFrames, slowDownPercentage, activityToRunOn, -1);
  }

  /**
   * Clearing this lets setupAnimation run again; otherwise a repeat call only logs.
   */
  public void setIsInit(boolean isInit) {
    this._isInit = isInit;
  }

  public void setupAnimation(String animationFilePrefix, int endFrame, double slowDownPercentage, Activity activityToRunOn, int startFrame) {
    if (_isInit == false) {
      _isInit = true;
      commonInitReset();
      // At 24 fps, slow-down 1.0 gives round(41.67) = 42 ms per frame and 2.0 gives 83 ms.
      _frameDelay = calculateFPSPeriod(TARGET_FPS, slowDownPercentage);
      _slowDownPercentage = slowDownPercentage;
      _setup = true;
      _currentActivity = new WeakReference<Activity>(activityToRunOn);
      // Must come before playback, which posts to _animationHandler.
      initHandlerThread();
      this._weakThis = new WeakReference<>(this);
      _currentFrame = 1;
      _firstFrameNumber = 1;
      this._totalFrames = endFrame;

    	// File names are generated once here, not per frame.
      _fileNamePrefix = animationFilePrefix;
      // An offset lengthens the range: endFrame 10 with startFrame 5 plays frames 5 to 14, so
      // _totalFrames becomes 14.
      if (startFrame > 1) {
        _totalFrames = startFrame + endFrame - 1;
        _currentFrame = startFrame;
        _firstFrameNumber = startFrame;
      }
      // Runs after any offset is applied, so the array holds _totalFrames names numbered from 1.
      generateFrameNames();
      setupRunnable();
    } else {
      SULogger.e(this, "TRYING TO INIT AGAIN!");
      try {
        // The exception is created and caught here only to print the stack of the repeated call.
        throw new Exception("TRYING TO INIT SUAnimation AGAIN!");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  // ====================================================================================================
  // region Setup/Play Methods
  // ====================================================================================================

  public void setupFrameSignal(int frameToSingal) {
    // Clamped to _totalFrames like setupAnimationWithFrameSignal; zero turns the signal off.
    this._frameToSignalOn = frameToSingal;
    if (frameToSingal > _totalFrames) {
      this._frameToSignalOn = _totalFrames;
    }
  }

  public void useExtraZeros(boolean shouldUseExtraZeros) {
    // Before setup only the flag is stored, and generateFrameNames reads it later.
    useExtraZeros = shouldUseExtraZeros;
    if (_frameFileNames != null) {
      // Regenerate file names if they've already been created.
      generateFrameNames();
    }
  }

  private long calculateFPSPeriod(double targetFPS, double slowDownPercentage) {
    double temp = ((1.0 / targetFPS) * slowDownPercentage) * MILLIS_PER_SECOND;
    // Logs the frame rate that the rounded period actually gives.
    SULogger.i(this, "FPS: " + (1.0 / Math.round(temp)) * MILLIS_PER_SECOND);
    return Math.round(temp);
  }

  public void setupRunnable() {
    // Built once, so later calls keep the same instance that stopAnimation and nextFrame remove
    // from the queue.
    if (_animRunnable == null) {
      _animRunnable = new Runnable() {

        // Load the next frame if way far off on processing time and need to catch up.
        private void nextFrameAsNeeded() {
          _currentFrame++;
        }

        @Override
        public void run() {
          // Runs on the animation thread and does nothing once stopped or past the last frame.
          if ((_currentFrame <= _totalFrames) && _playing) {
            final long startTime = (System.nanoTime() / NANOS_PER_MILLIS);
            String frameFileName = _frameFileNames[_currentFrame - 1];
            // decodeImage returns null while the view has no size or when the asset fails, so the
            // same frame is retried after one frame delay without advancing.
            Bitmap b = decodeImage(frameFileName);

            if (b == null) {
              SULogger.v(this, "Retry Missing Frame..." + frameFileName);
              Runnable missedRunnable = new Runnable() {
                @Override
                public void run() {
                  nextFrame();
                }
              };
              _animationHandler.postDelayed(missedRunnable, _frameDelay);
            } else {
              long endTime = (System.nanoTime() / NANOS_PER_MILLIS);
              long diffTime = endTime - startTime;
              // Time left in this frame's slot after decoding.
              long frameDelayTime = (_frameDelay - diffTime);
              // If decoding overran by less than one full period, one frame is skipped to catch
              // up: a 42 ms delay with a 60 ms decode gives -18, so the counter advances twice. A
              // longer overrun skips nothing.
              if ((frameDelayTime < 0) && (Math.abs(frameDelayTime) < (_frameDelay))) {
                nextFrameAsNeeded();
              }
              _currentFrame++;
              // The bitmap is shown after the remaining time, never after a negative delay.
              loadFrame(b, Math.max(0, frameDelayTime));
              // Called after _currentFrame has advanced, so _frameToSignalOn is compared with the
              // incremented counter.
              signalAtFrame();
            }
          }
        }
      };
    }
  }

  /**
   * Names run from 1 to _totalFrames whatever startFrame is; with padding, prefix p gives
   * p0007.png for frame 7 and p1234.png for frame 1234.
   */
  private void generateFrameNames() {
    _frameFileNames = new String[_totalFrames];
    for (int i = 0; i < _totalFrames; i++) {
      StringBuilder sb = new StringBuilder();
      sb.append(_fileNamePrefix);
      int frameNum = i + 1;
      if(useExtraZeros) {
        if (frameNum < 10) {
          sb.append("000").append(frameNum);
        } else if (frameNum < 100) {
          sb.append("00").append(frameNum);
        } else if (frameNum < 1000) {
          sb.append("0").append(frameNum);
        } else {
          sb.append(frameNum);
        }
      } else {
        sb.append(frameNum);
      }
      sb.append(IMG_EXT_PNG);
      _frameFileNames[i] = sb.toString();
    }
  }

  /*
  * Sound Methods
  * */

  public void setupSound(int rawResourceID, boolean loopSound) {
    // The player is created once from the current activity, which only setupAnimation assigns;
    // later calls preload another resource into the same player.
    _loopSound = loopSound;
    if (_soundLoopEffectPlayer == null) {
      _soundLoopEffectPlayer = new SUSoundEffectsPlayer(_currentActivity.get(), new SoundListener());
    }
    _soundLoopEffectPlayer.preloadSoundIntoPool(rawResourceID);
  }

  /**
   * Fires on each sound load and starts whichever play mode was deferred.
   */
  private class SoundListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
      if (checkIfSoundAvalibleToPlay()) {
        if (_playAnimationOnceWhenSoundLoaded) {
          playAnimationOnceInternal();
        } else if (_playAnimationLoopWhenSoundLoaded) {
          playAnimationInternal();
        }
      }
    }
  }

  // endregion

  // ====================================================================================================
  // region Animation Methods
  // ====================================================================================================

  private void initHandlerThread() {
    // Quits any earlier thread so a repeated setup doesn't leave its looper running.
    if (_animationThread != null) {
      _animationThread.quit();
    }
    _animationThread = new HandlerThread("animationThread", Thread.MAX_PRIORITY);
    _animationThread.start();
    _animationHandler = new Handler(_animationThread.getLooper());
  }

  public void playAnimation() {
    // Only a warning; playback still goes ahead.
    if (!isShown()) {
      SULogger.w(this, String.format("Trying to play an animation with prefix: [%1$s] that is hidden!", _fileNamePrefix));
    }
    // With a sound player present, playback waits for SoundListener's load callback; without one
    // it starts at once.
    if (checkIfSoundAvalibleToPlay()) {
      _playAnimationLoopWhenSoundLoaded = true;
    } else {
      _playAnimationLoopWhenSoundLoaded = false;
      playAnimationInternal();
    }
  }

  // ====================================================================================================
  // region Private Methods
  // ====================================================================================================

  private void playAnimationInternal() {
    // Requires setup; a second call while playing only logs.
    if (!_setup) {
      SULogger.v(LOGTAG, "playing animation playing = " + _playing);
      SULogger.e("SUAnimatedImage", "Animation has not been setup");
    } else if (!_playing) {
      _playing = true;
      SULogger.v("SuAnimationImage", "Starting play = " + _playing + "filePrefix = " + _fileNamePrefix);
      // Each start restarts from the first frame.
      _currentFrame = _firstFrameNumber;
      playSoundOnce();
      nextFrame();
    } else {
      SULogger.w("SuAnimationImage", "Already playing");
    }
  }

  public void stopAnimation() {
    if (!isShown()) {
      SULogger.w(this, String.format("Trying to stop an animation with prefix: [%1$s] that is hidden!", _fileNamePrefix));
    }
    // Cleared first so queued retry and display callbacks stop at their _playing checks.
    _playing = false;
    if (_animationHandler != null) {
      // Only the frame runnable is removed from the handler; other posted callbacks still run but
      // schedule nothing.
      _animationHandler.removeCallbacks(_animRunnable);
    }
    stopSound();
    SULogger.v("SuAnimationImage", "Stopping play = " + _playing);
  }

  // endregion

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A set-up view whose thread was quit on detach gets a new one.
    if (_setup && _animationThread == null) {
      initHandlerThread();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops playback before quitting the thread; nulling the reference lets onAttachedToWindow
    // build a new one.
    stopAnimation();
    if (_animationThread != null) {
      _animationThread.quit();
      _animationThread = null;
    }
  }

  private void nextFrame() {
    // Past the last frame, play-once ends and notifies the delegate, while looping wraps to
    // _firstFrameNumber and replays the sound if _loopSound is set.
    if (_currentFrame > _totalFrames) {
      if (_playOnce) {
        _playing = false;
        if (_delegate != null) {
          SULogger.v(LOGTAG, "signaling done");
          _delegate.get().signalPlayDone();
        }
      	return;
      } else {
        _currentFrame = _firstFrameNumber;
        stopSound();
        if (_loopSound) {
          playSoundOnce();
        }
      }
    }
    if (_playing) {
      // Removing first keeps at most one copy of the frame runnable queued.
      _animationHandler.removeCallbacks(_animRunnable);
      _animationHandler.post(_animRunnable);
    }
  }

  private void stopSound() {
    if (checkIfSoundAvalibleToPlay()) {
      _soundLoopEffectPlayer.stopSoundEffect();
    }
  }

  private void signalAtFrame() {
    // Zero turns the signal off.
    if (_frameToSignalOn != 0) {
      SULogger.v(LOGTAG, "signaling frame");
      if (_frameToSignalOn == _currentFrame) {
        SULogger.v(LOGTAG, "signaling frame 2");
        if (_delegate != null) {
          SULogger.v(LOGTAG, "signaling frame 3");
          this._delegate.get().signalOnFrame();
        }
      }
    }
  }

  private Bitmap decodeImage(final String fileName) {
    Bitmap bitmap = null;
    // Returns null when no activity is set or when any step fails.
    if (_currentActivity != null) {
      try {
        InputStream is = _currentActivity.get().getAssets().open(fileName);

        BitmapFactory.Options opts = new BitmapFactory.Options();

        int sampleSize = 0;
        // For the first frame only the bounds are read to get the image size, and the sample size
        // is derived from the view's larger side.
        if (_sampleSize == 0) {
          opts.inJustDecodeBounds = true;
          BitmapFactory.decodeStream(is, null, opts);

          final int width = opts.outWidth;
          final int height = opts.outHeight;
          final int largerSide = Math.max(width, height);

          opts.inJustDecodeBounds = false;

          final int maxViewSize = Math.max(getWidth(), getHeight());
          // The view isn't laid out yet, so null makes the runnable retry.
          if (maxViewSize <= 0) {
            is.close();
            return null;
          }

          // Integer division: a 1080-pixel frame in a 400-pixel view gives 2, so frames decode at
          // half size, while smaller frames give 0 and then 1.
          sampleSize = calcSampleSize(largerSide / maxViewSize);

          // calcSampleSize returns at least 1, so the value is cached after the first measured
          // frame.
          if (sampleSize != 0) {
            _sampleSize = sampleSize;
          }
        }

        // Reuse the sample size computed for the first frame.
        opts.inSampleSize = _sampleSize;
        bitmap = BitmapFactory.decodeStream(is, null, opts);

        is.close();
      } catch (ArithmeticException aEx) {
        SULogger.w("SUAnimatedImage", "Div by 0: Layout must not be done yet..." + fileName);
        aEx.printStackTrace();
      } catch (Exception ex) {
        SULogger.e("SUAnimatedImage", "Exception at input stream : " + fileName);
        ex.printStackTrace();
      }
    }
    return bitmap;
  }

  /**
   * Runs on the UI thread through postOnAnimationDelayed; it queues the next decode before showing
   * this bitmap, so decoding overlaps the display.
   */
  private Runnable loadFrameAndContinueAnimationRunnable(final Bitmap bitmap) {
    return new Runnable() {
      @Override
      public void run() {
        nextFrame();
        if (_weakThis.get() != null) {
          _weakThis.get().setImageBitmap(bitmap);
        }
      }
    };
  }

  private void loadFrame(final Bitmap bitmap, final long withDelay) {
    // withDelay is in milliseconds.
    postOnAnimationDelayed(loadFrameAndContinueAnimationRunnable(bitmap), withDelay);
  }

  // endregion

  // ====================================================================================================
  // region PlayOnce Methods
  // ====================================================================================================

  public void playAnimationOnce() {
    // Only commonInitReset clears this, so a later playAnimation also stops at the last frame.
    _playOnce = true;
    // Cancels any deferred looping request.
    _playAnimationLoopWhenSoundLoaded = false;
    if (checkIfSoundAvalibleToPlay()) {
      _playAnimationOnceWhenSoundLoaded = true;
    } else {
      _playAnimationOnceWhenSoundLoaded = false;
      playAnimationOnceInternal();
    }
  }

  private void playAnimationOnceInternal() {
    // playAnimationInternal also plays the sound once.
    playAnimationInternal();
  }

  // endregion

  // ====================================================================================================
  // region Sound Methods
  // ====================================================================================================

  private void playSoundOnce() {
    if (checkIfSoundAvalibleToPlay()) {
      // For looping sound, nextFrame calls this again at each wrap when _loopSound is set.
      _soundLoopEffectPlayer.playSoundEffect(0, false);
    }
  }

  private boolean checkIfSoundAvalibleToPlay() {
    // True once setupSound has made a player, whether or not its sound has finished loading.
    if (_soundLoopEffectPlayer != null) {
      return true;
    } else {
      return false;
    }
  }

  // endregion

  public boolean isSetUp() {
    return _setup;
  }
}
