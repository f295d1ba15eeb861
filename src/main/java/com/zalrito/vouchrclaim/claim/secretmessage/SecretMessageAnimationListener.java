/*
 * Listens for an animation's end, then makes viewToAnimate fully transparent and drops its
 * reference to it; start and repeat events do nothing.
 */
package com.zalrito.vouchrclaim.claim.secretmessage;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class SecretMessageAnimationListener implements Animation.AnimationListener {

  public View viewToAnimate;
  public Context currentContext;

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // viewToAnimate must be set before the animation ends; alpha 0 hides the view but leaves it in
    // the layout.
    viewToAnimate.setAlpha(0);
    viewToAnimate = null;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
