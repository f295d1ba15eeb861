/*
 * Shows a timed help banner over the activity's content: the constructor inflates the overlay and
 * binds its views, displayTipWithAnimation attaches it, slides the banner in and fades the
 * backdrop from transparent to a dark tint, and dismissTip plays the exit animation and runs the
 * fade backwards. Dismissal comes from a tap anywhere on the overlay or from a timer fired 2000 ms
 * after display, and both paths share the same overlay, banner and color animator. At the end the
 * overlay is only hidden, never detached from the content view.
 */
package com.zalrito.vouchrcreate.create;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcreate.R;

import java.lang.ref.WeakReference;

public class HelpTipDialog {
    /**
     * Milliseconds for the banner's enter and exit animations, and the base from which the
     * backdrop fade length is derived.
     */
    private static final int ANIMATION_DURATION = 300;
    private static final int ANIMATION_PAUSE = 2000;

    private ViewGroup viewGroup;
    private ViewGroup mainLayout;
    private ValueAnimator colorAnimator;

    @BindView(R.id.frame)
    protected ViewGroup backgroundView;
    @BindView(R.id.bannerLayout)
    protected ViewGroup bannerLayout;
    @BindView(R.id.titleTextView) 
    protected TextView titleTextView;
    @BindView(R.id.descriptionTextView) 
    protected TextView descriptionTextView;

    @BindColor(android.R.color.transparent)
    protected int colorFrom;
    @BindColor(R.color.black60)
    protected int colorTo;

    /**
     * Held weakly; each get() here assumes the activity is still alive, because a cleared
     * reference makes the chained call throw a NullPointerException.
     */
    private WeakReference<LoadingBaseActivity> activity;
    private String _title;
    private String _description;

    public HelpTipDialog(LoadingBaseActivity activity, String title, String description) {
        this.activity = new WeakReference<LoadingBaseActivity>(activity);
        this._title = title;
        this._description = description;

        this.initUI();
    }

    private void initUI() {
        viewGroup = (ViewGroup) activity.get().getWindow().getDecorView().findViewById(android.R.id.content);
        mainLayout = (ViewGroup) activity.get().getLayoutInflater().inflate(R.layout.layout_help_tip, viewGroup, false);
        // Binding must come before the animator is built, because it fills colorFrom and colorTo,
        // which would otherwise still be 0.
        ButterKnife.bind(this, mainLayout);

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpTipDialog.this.dismissTip();
            }
        });

        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        // 300 * 13 / 3 gives 1300 ms; multiplying first keeps the integer division exact.
        colorAnimator.setDuration(ANIMATION_DURATION * 13 / 3);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                backgroundView.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
    }

    public void displayTipWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(activity.get(), R.anim.howdoesthisworkanim);

        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(ANIMATION_DURATION);
        bannerLayout.startAnimation(animation);

        // The overlay is attached only here, so call this once per instance; adding a view that
        // already has a parent throws.
        viewGroup.addView(mainLayout);
        final Runnable hideHelpTip = new Runnable() {            
            @Override
            public void run() {
                HelpTipDialog.this.dismissTip();                
            }
        };
        // The Handler binds to the calling thread's Looper, so this must run on the UI thread.
        new Handler().postDelayed(hideHelpTip, ANIMATION_PAUSE);
        colorAnimator.start();
        this.titleTextView.setText(_title);
        this.descriptionTextView.setText(_description);
    }

    public void dismissTip() {
        if (mainLayout != null) {
            Animation animation = AnimationUtils.loadAnimation(activity.get(), R.anim.howdoesthisworkdismiss);
            animation.setDuration(ANIMATION_DURATION);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    return;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mainLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    return;
                }
            });
            bannerLayout.startAnimation(animation);
            // Runs the fade back toward transparent from wherever it currently stands.
            colorAnimator.reverse();
        }
    }
}
