/*
 * Assigns the button's socialImage field from the socialMediaImage view in the source, and throws
 * if that view is missing or is not an ImageView. unbind clears the field; a second unbind throws
 * IllegalStateException, because the first one sets target to null.
 */
package com.zalrito.vouchrclaim.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class SocialMediaShareButton_ViewBinding implements Unbinder {
  private SocialMediaShareButton target;

  @UiThread
  public SocialMediaShareButton_ViewBinding(SocialMediaShareButton target, View source) {
    this.target = target;

    target.socialImage = Utils.findRequiredViewAsType(source, R.id.socialMediaImage, "field 'socialImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialMediaShareButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialImage = null;
  }
}
