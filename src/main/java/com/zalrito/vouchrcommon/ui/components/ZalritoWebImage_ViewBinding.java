/*
 * Fills ZalritoWebImage's bound fields from a view tree and clears them again on unbind.
 * ButterKnife.bind in ZalritoWebImage finds this class by its name and calls it.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;

/**
 * Binds the three ZalritoWebImage views by id. Each lookup throws if the view is missing or has
 * another type.
 */
public class ZalritoWebImage_ViewBinding implements Unbinder {
  @UiThread
  public ZalritoWebImage_ViewBinding(ZalritoWebImage target) {
    // The target is its own root for the lookups.
    this(target, target);
  }

  @UiThread
  public ZalritoWebImage_ViewBinding(ZalritoWebImage target, View source) {
    // The target is kept so that unbind can null the fields.
    this.target = target;

    target.webImageView = Utils.findRequiredViewAsType(source, R.id.giftImageView, "field 'webImageView'", WebImage.class);
    target.wrappingPaperView = Utils.findRequiredViewAsType(source, R.id.wrappingPaperView, "field 'wrappingPaperView'", WrappingPaperView.class);
    target.promptTextView = Utils.findRequiredViewAsType(source, R.id.promptTextView, "field 'promptTextView'", BurbankTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoWebImage target = this.target;
    // A second unbind throws. After the first one, the view's fields are null until it is bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webImageView = null;
    target.wrappingPaperView = null;
    target.promptTextView = null;
  }

  private ZalritoWebImage target;
}
