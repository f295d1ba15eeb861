/*
 * Shows a short message strip over the current Activity's content view that slides in from above
 * the top edge or from below the bottom edge with an overshoot, then fades out. The constructor
 * inflates the strip and finds the content frame once. setText stores a string resource id, and
 * show reads that id only when its posted runnable runs on the main thread.
 */
package com.zalrito.vouchrcommon.game;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

public class GameToast {

    private Context context;
    private View view;
    private FrameLayout rootLayout;
    private boolean animateFromTop = false;
    private TextView toastTextView;
    /**
     * Zero means no text was set, and show then leaves the layout's own text in place.
     */
    @StringRes
    private int message = 0;

    private static final int ANIMATION_DURATION = 500;

    public GameToast(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = onCreateView(layoutInflater);
        toastTextView = view.findViewById(R.id.toastTextView);
    }

    @SuppressLint("InflateParams")
    private View onCreateView(LayoutInflater inflater) {
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here, during construction.
        Activity activity = (Activity) context;
        rootLayout = activity.findViewById(android.R.id.content);
        return inflater.inflate(R.layout.toast_game_win, null);
    }

    public void setText(@StringRes int message) {
        this.message = message;
    }

    public void show(boolean animateFromTop) {
        this.animateFromTop = animateFromTop;

        // Posting to the main looper lets show be called from any thread, and the views are
        // touched only when the runnable runs there.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                int margin = Util.dpToPixel(64);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Util.dpToPixel(60));
                layoutParams.setMargins(margin, 0, margin, 0);

                view.setLayoutParams(layoutParams);
                view.requestLayout();

                // addView throws if the strip already has a parent, so each instance can be shown
                // once.
                rootLayout.addView(view);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.setElevation(100);
                }

                // Setup the textView's text
                if (message != 0) {
                    toastTextView.setText(message);
                }

                ObjectAnimator positionAnimation;
                if (animateFromTop) {
                    // From the top, the strip starts fully above the frame at -60dp and animates
                    // translationY to +30dp, so the 60dp strip ends 30dp below the top edge.
                    view.setY(Util.dpToPixel(60) * -1);
                    positionAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, Util.dpToPixel(30));
                } else {
                    // From the bottom, it starts at the window height, just off screen, and ends
                    // at that height minus 90dp, so the 60dp strip's lower edge sits 30dp above
                    // the window bottom.
                    view.setY(ViewUtil.getWindowSize(context).y);
                    positionAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, ViewUtil.getWindowSize(context).y - Util.dpToPixel(90));
                }

                positionAnimation.setDuration(ANIMATION_DURATION);
                positionAnimation.setInterpolator(new OvershootInterpolator());
                positionAnimation.start();

                ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
                animatorY.setDuration(ANIMATION_DURATION);
                // The fade from opaque to transparent begins 2000ms after start and lasts 500ms,
                // so the strip is out of sight at 2.5s.
                animatorY.setStartDelay(2000);
                animatorY.start();

            }
        };
        mainHandler.post(myRunnable);
    }
}
