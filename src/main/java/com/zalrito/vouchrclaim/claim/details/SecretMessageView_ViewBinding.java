/*
 * Assigns SecretMessageView's three annotated fields from the source view by id and nulls them
 * again in unbind. Each lookup is required, so a missing id or a view of another type throws with
 * the field name in the message.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class SecretMessageView_ViewBinding implements Unbinder {
  private SecretMessageView target;

  @UiThread
  public SecretMessageView_ViewBinding(SecretMessageView target, View source) {
    // The target is kept only so unbind can reach it.
    this.target = target;

    target.profileWebImageView = Utils.findRequiredViewAsType(source, R.id.secretProfileImageView, "field 'profileWebImageView'", ProfileWebImage.class);
    target.secretMessageTextView = Utils.findRequiredViewAsType(source, R.id.secretBubbleView, "field 'secretMessageTextView'", TextView.class);
    target.secretMessageContainer = Utils.findRequiredViewAsType(source, R.id.secretMessageContainer, "field 'secretMessageContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretMessageView target = this.target;
    // Target is cleared before the fields, so a second unbind call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileWebImageView = null;
    target.secretMessageTextView = null;
    target.secretMessageContainer = null;
  }
}
