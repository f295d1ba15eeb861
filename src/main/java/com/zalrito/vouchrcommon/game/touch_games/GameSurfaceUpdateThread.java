/*
 * Runs a fixed-rate game loop for a GameSurfaceView. Each pass updates the view's state, draws
 * into a locked canvas and posts it, then sleeps for whatever is left of the frame period. When a
 * pass overruns, it runs up to five extra state updates without drawing to catch up. The loop ends
 * when _running is cleared or the thread is interrupted, which GameSurfaceView's shutdown does
 * both of.
 */
package com.zalrito.vouchrcommon.game.touch_games;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.zalrito.vouchrcommon.util.SULogger;

public class GameSurfaceUpdateThread extends Thread {
  private static final String TAG = GameSurfaceUpdateThread.class.getSimpleName();
  private SurfaceHolder surfaceHolder;

  private GameSurfaceView gamePanel;
  /**
   * Volatile so a change made from another thread is seen by the loop on its next check.
   */
  public volatile boolean _running;
  private int FRAME_PERIOD;
  private int MAX_FPS;
  private static final int MAX_FRAME_SKIPS = 5;
  private static final int FPS_HISTORY_NR = 10;

  // stats
  private double[] fpsStore;

  public GameSurfaceUpdateThread(SurfaceHolder surfaceHolder, GameSurfaceView gamePanel, int fps) {
    // Integer division in milliseconds, e.g. fps 30 gives 33 ms; fps must be positive or this
    // throws ArithmeticException.
    FRAME_PERIOD = 1000 / (MAX_FPS = fps);
    this.surfaceHolder = surfaceHolder;
    this.gamePanel = gamePanel;
  }

  public void setRunning(boolean running) {
    this._running = running;
  }

  @Override
  public void run() {
    SULogger.d(TAG, "Starting game loop");
    long afterTime;
    long timeDiff;
    int sleepTime = 0;

    initTimings();

    Canvas canvas;
    // An interrupt that arrives during sleep is caught below and clears the interrupt status, so
    // in that case only _running stops the loop.
    while (_running && !interrupted()) {
      // in ms
      long beforeTime = System.nanoTime() / 1000000;

      gamePanel.updateState();

      canvas = surfaceHolder.lockCanvas();
      if (canvas != null) {
        gamePanel.render(canvas);
        try {
          // The surface can be released between lockCanvas and posting; that exception is logged
          // and the loop goes on.
          surfaceHolder.unlockCanvasAndPost(canvas);
        } catch (IllegalStateException ise) {
          SULogger.d(GameSurfaceUpdateThread.class.getSimpleName(), "Surface has already been released");
        }
      }

      afterTime = System.nanoTime() / 1000000;
      timeDiff = (afterTime - beforeTime);
      sleepTime = (int) (FRAME_PERIOD - timeDiff);
      SULogger.d(GameSurfaceUpdateThread.class.getSimpleName(), "SleepTime -> " + sleepTime);

      if (sleepTime > 0) {
        try {
          // sleep() takes milliseconds
          Thread.sleep(sleepTime);
        } catch (InterruptedException ex) {
            SULogger.v("GameThread", "Sleep interrupted!");
        }
      }

      int framesSkipped = 0;
      // Example: FRAME_PERIOD 33 and a 50 ms pass give sleepTime -17; one catch-up update brings
      // it to 16, which ends the loop, and a long stall stops after five updates.
      while (sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS) {
        SULogger.d(GameSurfaceUpdateThread.class.getSimpleName(), "Skipping -> " + framesSkipped);

        gamePanel.updateState();        // update without rendering
        sleepTime += FRAME_PERIOD;      // add frame period to check if in next frame
        framesSkipped++;
      }
    }// end while
  }

  private void initTimings() {
    // initialise timing elements
    fpsStore = new double[FPS_HISTORY_NR];
    for (int i = 0; i < FPS_HISTORY_NR; i++) {
      fpsStore[i] = 0.0;
    }
    SULogger.d(TAG + ".initTimings()", "Timing elements for stats initialised");
  }

}
