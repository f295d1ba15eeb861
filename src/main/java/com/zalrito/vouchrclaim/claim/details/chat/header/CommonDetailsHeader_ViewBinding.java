/*
 * Binds CommonDetailsHeader's actionButton field to the view with that id under a source view.
 * unbind clears it once, and a second unbind throws IllegalStateException.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.ActionButton;

public class CommonDetailsHeader_ViewBinding implements Unbinder {
  private CommonDetailsHeader target;

  @UiThread
  public CommonDetailsHeader_ViewBinding(CommonDetailsHeader target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ActionButton, so a successful binding
    // always leaves the field set.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", ActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDetailsHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
  }
}
