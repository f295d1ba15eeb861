/*
 * Animation listener that sets a view to GONE when the animation ends, then drops its reference to
 * that view.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class HowItWorksDropDownAnimationListener implements Animation.AnimationListener {
    public View viewToAnimate;
    public Context currentContext;

    public HowItWorksDropDownAnimationListener() {
        super();
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // viewToAnimate must be assigned before each animation ends; since it is nulled here,
        // reusing the listener needs a new assignment.
        viewToAnimate.setVisibility(View.GONE);
        viewToAnimate = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
