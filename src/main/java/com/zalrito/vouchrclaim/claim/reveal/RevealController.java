/*
 * Plays and stops one sound from a URL on a background worker, so the blocking preparation of
 * MediaPlayer stays off the caller's thread. Both public methods only queue tasks. Because the
 * executor runs at most one task at a time, in submission order, isPlaying and mediaPlayer are
 * read and written only by those queued tasks, one after another.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.media.MediaPlayer;

import com.zalrito.vouchrcommon.util.SULogger;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RevealController {

    /**
     * Null when nothing is loaded; the stop task releases the player and sets this back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set to true before setup begins, so if prepare fails the flag stays true and the next play
     * call stops instead of playing.
     */
    private boolean isPlaying = false;
    private ExecutorService executorService;

    public RevealController() {
        // At most one worker runs tasks in order; it exits when idle so no thread outlives use.
        executorService = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    // plays the sound at the given url, or stops it if it is already playing
    public void playZalritoOpeningSound(final String soundUrl) {
        Runnable audioSetterRunnable = new Runnable() {
            public void run() {
                // The play call toggles: the first call plays, the second stops, and the third
                // plays again.
                if (!isPlaying) {
                    isPlaying = true;
                    try {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(soundUrl);
                        // prepare() blocks until the URL's data is ready, which is why these calls
                        // run on the worker.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        SULogger.e(this, "prepare() failed");
                    }
                } else {
                    isPlaying = false;
                    // stopPlaying queues a further task, so the release runs after this task
                    // finishes, not here.
                    stopPlaying();
                }
            }
        };
        // The Future returned by submit is discarded, so an unchecked exception thrown in the task
        // is held there and not reported.
        executorService.submit(audioSetterRunnable);
    }

    public void stopPlaying() {
        Runnable audioStopperRunnable = new Runnable() {
            public void run() {
                isPlaying = false;
                if (mediaPlayer != null) {
                    // Releasing frees the player's resources. Setting the field to null makes
                    // repeated stops do nothing and lets the next play create a new player.
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        };
        executorService.submit(audioStopperRunnable);
    }
}
