package com.zalrito.vouchrcommon.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

/**
 * Fades a view's background from one colour to another.
 */
public class BackGroundColorAnimator {

    /**
     * Colours are "#RRGGBB" or "#AARRGGBB" strings as Color.parseColor reads them, for example
     * "#00000000" to "#bb000000" darkens the view to about 73% black. Duration is in milliseconds.
     */
    public void startViewBackgroundColorAnimation(final View view, String fromColor, String toColor, int duration) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                Color.parseColor(fromColor), Color.parseColor(toColor));
        colorAnimation.setDuration(duration);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }
}
