package com.zalrito.vouchrcommon.game.touch_games;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

/**
 * Moves a ProgressBar from its current progress to a new one over a fixed duration. setProgress is
 * called from the game loop thread, so the animation is started on the bar's UI thread. A new
 * target cancels the move still running and starts from where the bar is.
 */
public class ProgressBarAnimation {

    private final ProgressBar progressBar;
    private final long duration;
    private ValueAnimator animator;

    public ProgressBarAnimation(ProgressBar progressBar, long duration) {
        this.progressBar = progressBar;
        this.duration = duration;
    }

    public void setProgress(final int progress) {
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                if (animator != null) {
                    animator.cancel();
                }
                animator = ValueAnimator.ofInt(progressBar.getProgress(), progress);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        progressBar.setProgress((Integer) animation.getAnimatedValue());
                    }
                });
                animator.start();
            }
        });
    }
}
