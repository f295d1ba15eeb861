/*
 * Binds SmashBoxyActivity's view fields to views found by id under a root view and sends clicks on
 * the close button to closeGame; unbind undoes this. Each lookup is required, so a missing view or
 * one of the wrong type makes construction fail, and unbind may run only once.
 */
package com.zalrito.vouchrcommon.game.smashbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.game.EndGameView;
import com.zalrito.vouchrcommon.game.TutorialView;

public class SmashBoxyActivity_ViewBinding implements Unbinder {
  private SmashBoxyActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View closeGameButtonView;

  @UiThread
  public SmashBoxyActivity_ViewBinding(SmashBoxyActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmashBoxyActivity_ViewBinding(final SmashBoxyActivity target, View source) {
    this.target = target;

    View view;
    target.tutorialView = Utils.findRequiredViewAsType(source, R.id.tutorialView, "field 'tutorialView'", TutorialView.class);
    target.endGameView = Utils.findRequiredViewAsType(source, R.id.endGameView, "field 'endGameView'", EndGameView.class);
    target.mCountdownLayout = Utils.findRequiredViewAsType(source, R.id.countdown_layout, "field 'mCountdownLayout'", RelativeLayout.class);
    target.mCountdownNumber = Utils.findRequiredViewAsType(source, R.id.countdown_number, "field 'mCountdownNumber'", ImageView.class);
    target.mCountdownGetReady = Utils.findRequiredViewAsType(source, R.id.countdown_get_ready, "field 'mCountdownGetReady'", ImageView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.score_number, "field 'mScoreTextView'", TextView.class);
    target.mLivesLeftTextView = Utils.findRequiredViewAsType(source, R.id.lives_left_number, "field 'mLivesLeftTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeGameButton, "method 'closeGame'");
    closeGameButtonView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeGame();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmashBoxyActivity target = this.target;
    // target is nulled right after, so a second unbind throws here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialView = null;
    target.endGameView = null;
    target.mCountdownLayout = null;
    target.mCountdownNumber = null;
    target.mCountdownGetReady = null;
    target.mScoreTextView = null;
    target.mLivesLeftTextView = null;

    // Removing the listener stops the button from calling closeGame on an unbound activity.
    closeGameButtonView.setOnClickListener(null);
    closeGameButtonView = null;
  }
}
