/*
 * Binds GiftDescriptionActivity's descriptionTextView to the view with that id in the source
 * layout, and unbind() sets it back to null.
 */
package com.zalrito.vouchrclaim.claim.gift_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;

public class GiftDescriptionActivity_ViewBinding implements Unbinder {
  private GiftDescriptionActivity target;

  @UiThread
  public GiftDescriptionActivity_ViewBinding(GiftDescriptionActivity target, View source) {
    this.target = target;

    // The lookup fails when the layout lacks the id.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", BurbankTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDescriptionActivity target = this.target;
    // A second unbind() finds target already cleared and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
  }
}
