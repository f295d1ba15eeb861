/*
 * Shows a one-time tip button at the bottom center of mainView and fades it out when tapped.
 * isHintShowing is true while the button is on screen, and isAlreadyShown becomes true once it has
 * been hidden, so after one hide showHint does nothing for the rest of this controller's life.
 * showHint fades the new button in with a view animation, and hideHint fades it out with an
 * ObjectAnimator and then removes it from mainView.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;

public class ZalritoDetailHintController {
    /**
     * Milliseconds, used for both the fade-in and the fade-out.
     */
    public static final int ANIMATION_DURATION = 200;
    private boolean isHintShowing = false;
    private boolean isAlreadyShown = false;
    private Activity activity;
    private int bottomMargin;
    private ViewGroup mainView;
    private BurbankButton hitTipButton;

    public ZalritoDetailHintController(Activity activity, int bottomMargin, ViewGroup mainView) {
        this.activity = activity;
        this.bottomMargin = bottomMargin;
        this.mainView = mainView;
    }

    public void showHint(String hintMessage) {
        // Ignores calls while a hint is on screen or after one was dismissed, so repeated calls
        // never stack buttons.
        if (!isAlreadyShown && !isHintShowing) {
            // Create layout params for message button
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The alignment rules are RelativeLayout rules and only take effect if mainView is a
            // RelativeLayout.
            layoutParams.bottomMargin = bottomMargin;

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // Create button
            hitTipButton = new BurbankButton(activity);
            hitTipButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            // The default_margin dimension, in pixels, is used as the left and right padding.
            int padding = activity.getResources().getDimensionPixelOffset(R.dimen.default_margin);

            // Negative top padding
            hitTipButton.setPadding(padding, -30, padding, 0);

            Drawable d = ResourcesCompat.getDrawable(activity.getResources(),
                    R.drawable.conversation_tip, null);

            hitTipButton.setBackground(d);
            hitTipButton.setText(hintMessage);

            // Tapping the tip is how it gets dismissed, through hideHint.
            hitTipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideHint();
                }
            });

            hitTipButton.setGravity(Gravity.CENTER);

            // Create animation
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setInterpolator(new DecelerateInterpolator());

            animation.setDuration(ANIMATION_DURATION);

            // Set before the view is added, so a hideHint call right after showHint already finds
            // the hint showing.
            isHintShowing = true;

            // Set animation and add view
            hitTipButton.startAnimation(animation);

            mainView.addView(hitTipButton, layoutParams);
        }
    }

    private void runAnimation(@Nullable final View view) {
        if (view != null) {
            // Animates alpha from its current value to 0 over the same duration as the fade-in.
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f);
            fadeAnim.setDuration(ANIMATION_DURATION);

            fadeAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the fade ends, the view is hidden first and then detached from
                    // mainView.
                    view.setVisibility(View.GONE);

                    if (mainView != null && hitTipButton != null) {
                        mainView.removeView(hitTipButton);
                    } else {
                        hitTipButton.setVisibility(View.GONE);
                    }
                }
            });

            fadeAnim.start();
        }
    }

    public void hideHint() {
        // Does nothing before showHint has run or after the first hide, because isHintShowing is
        // then false.
        if (hitTipButton != null && isHintShowing) {
            isHintShowing = false;
            // The hint counts as used only once it is dismissed, not when it is first shown.
            isAlreadyShown = true;

            runAnimation(hitTipButton);
        }
    }
}
