/*
 * Binds four views of the game layout into ClaimGameFragment's protected fields when
 * ButterKnife.bind runs, and clears them on unbind.
 */
package com.zalrito.vouchrclaim.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class ClaimGameFragment_ViewBinding implements Unbinder {
  private ClaimGameFragment target;

  @UiThread
  public ClaimGameFragment_ViewBinding(ClaimGameFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type, and the quoted
    // field name appears in the message.
    target.profileWebImage = Utils.findRequiredViewAsType(source, R.id.profilepic, "field 'profileWebImage'", ProfileWebImage.class);
    target.surfaceHolder = Utils.findRequiredViewAsType(source, R.id.surfaceHolder, "field 'surfaceHolder'", FrameLayout.class);
    target.gameTutorialBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.gameTutorialBackgroundImageView, "field 'gameTutorialBackgroundImageView'", ImageView.class);
    target.gameTutorialImageView = Utils.findRequiredViewAsType(source, R.id.gameTutorialImageView, "field 'gameTutorialImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimGameFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileWebImage = null;
    target.surfaceHolder = null;
    target.gameTutorialBackgroundImageView = null;
    target.gameTutorialImageView = null;
  }
}
