/*
 * Shows a full-screen reward banner over the current Activity's content, with confetti and a
 * sound; it fades in, holds, fades out and then detaches itself. The banner layout is inflated
 * into a separate view that is never added to this FrameLayout. ButterKnife binds that view's
 * buttons and confetti image to this object's fields and click methods. show posts all attach and
 * animation work to the main thread, while hide only makes the view GONE and stops the confetti. A
 * tap on the claim button is passed to the listener given at construction.
 */
package com.zalrito.vouchrcommon.game;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.R2;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class InGameBanner extends FrameLayout {
    private View view;
    private FrameLayout rootLayout;
    /**
     * Must be non-null when the claim button is tapped, because claimNow calls it without a check.
     */
    private InGameBannerClickListener inGameBannerClickListener;

    @BindView(R2.id.scoreReachedConfettiAnimatedImageView)
    protected SUAnimatedImage scoreReachedConfettiAnimatedImageView;
    @BindView(R2.id.btnClaimNow)
    protected TextView btnClaimNow;
    @BindView(R2.id.cancelIngameBanner)
    protected ImageView cancelIngameBanner;

    public InGameBanner(@NonNull Context context, InGameBannerClickListener inGameBannerClickListener) {
        super(context);
        this.inGameBannerClickListener = inGameBannerClickListener;
        init();
    }

    private static final int FADE_IN_DURATION = 1000;
    private static final int FADE_OUT_DURATION = 3000;
    private static final int BANNER_VISIBLE_DURATION = 4000;
    private static final int CONFETTI_DURATION = 3000;

    private void init() {
        // Inflated without a parent so that show can attach it to the Activity's content frame
        // itself; the cast below requires the context to be an Activity.
        view = inflate(getContext(), R.layout.ingame_banner_view, null);
        ButterKnife.bind(this, view);
        rootLayout = ((Activity) getContext()).findViewById(android.R.id.content);
    }

    @OnClick(R2.id.btnClaimNow)
    public void claimNow() {
        inGameBannerClickListener.onClickClaimNow();
    }

    @OnClick(R2.id.cancelIngameBanner)
    public void closeIngameBanner() {
        hide();
    }

    /**
     * Makes the banner GONE and stops the confetti but leaves the view attached; a later show
     * re-attaches it and makes it visible again.
     */
    public void hide() {
        view.setVisibility(GONE);
        scoreReachedConfettiAnimatedImageView.stopAnimation();
    }

    public void show() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 0, 0, 0);

                view.setLayoutParams(layoutParams);
                view.requestLayout();

                // Removing first lets show run again on the same banner without addView failing
                // because the view still has a parent, and setting VISIBLE undoes an earlier hide.
                rootLayout.removeView(view);
                view.setVisibility(VISIBLE);
                rootLayout.addView(view);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.setElevation(100);
                }

                // The confetti frames and the fanfare sound are set up on the first show only;
                // later shows just replay them.
                if (!scoreReachedConfettiAnimatedImageView.isSetUp()) {
                    scoreReachedConfettiAnimatedImageView.setupAnimation("confetti/acting_10_confetti", 149, 1d, (Activity) getContext());
                    scoreReachedConfettiAnimatedImageView.setupSound(R.raw.fanfare, false);
                }
                scoreReachedConfettiAnimatedImageView.playAnimation();

                view.setAlpha(0);
                // The alpha animations run in a chain: a 1000ms fade in, a 4000ms step from alpha
                // 1 to 1 that only waits, and a 3000ms fade out. After that the view is removed,
                // so the banner leaves the frame 8000ms after show's runnable starts.
                view.animate().alpha(1).setDuration(FADE_IN_DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.animate().alpha(1).setDuration(BANNER_VISIBLE_DURATION).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                view.animate().alpha(0).setDuration(FADE_OUT_DURATION).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        rootLayout.removeView(view);
                                    }
                                });
                            }
                        });
                    }
                });

                // Separately, after 3000ms on the main thread, the confetti image fades out and
                // then stops its animation while the banner is still fully visible.
                Completable.timer(CONFETTI_DURATION, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action0() {
                            @Override
                            public void call() {
                                scoreReachedConfettiAnimatedImageView.animate().alpha(0).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        scoreReachedConfettiAnimatedImageView.stopAnimation();
                                    }
                                });
                            }
                        });

            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Receives the claim button tap forwarded by claimNow.
     */
    public interface InGameBannerClickListener {
        void onClickClaimNow();
    }
}
