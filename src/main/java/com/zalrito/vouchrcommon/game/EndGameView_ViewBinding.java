/*
 * Connects EndGameView's annotated fields to its child views by ID and clears them on unbind.
 * ButterKnife.bind in EndGameView creates it with the view serving as both target and view source.
 */
package com.zalrito.vouchrcommon.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;

public class EndGameView_ViewBinding implements Unbinder {
  private EndGameView target;

  @UiThread
  public EndGameView_ViewBinding(EndGameView target) {
    // A custom view is its own source, so its children are searched inside itself.
    this(target, target);
  }

  @UiThread
  public EndGameView_ViewBinding(EndGameView target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or the view has a different type, naming the
    // field in the message.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", BurbankTextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", BurbankTextView.class);
    target.additionalInfoTextView = Utils.findRequiredViewAsType(source, R.id.additionalInfoTextView, "field 'additionalInfoTextView'", BurbankTextView.class);
    target.buttonOne = Utils.findRequiredViewAsType(source, R.id.buttonOne, "field 'buttonOne'", BurbankButton.class);
    target.buttonTwo = Utils.findRequiredViewAsType(source, R.id.buttonTwo, "field 'buttonTwo'", BurbankButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EndGameView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.titleText = null;
    target.scoreText = null;
    target.additionalInfoTextView = null;
    target.buttonOne = null;
    target.buttonTwo = null;
  }
}
