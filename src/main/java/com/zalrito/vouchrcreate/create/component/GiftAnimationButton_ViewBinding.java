/*
 * Binds GiftAnimationButton's animated image view, which must exist with that type, and its image
 * margin resolved to whole pixels. unbind clears only the view field, leaves the margin in place,
 * and throws if called twice.
 */
package com.zalrito.vouchrcreate.create.component;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.zalrito.vouchrcreate.R;

public class GiftAnimationButton_ViewBinding implements Unbinder {
  private GiftAnimationButton target;

  @UiThread
  public GiftAnimationButton_ViewBinding(GiftAnimationButton target) {
    // The button serves as its own source, because the base class inflates its layout into it.
    this(target, target);
  }

  @UiThread
  public GiftAnimationButton_ViewBinding(GiftAnimationButton target, View source) {
    this.target = target;

    target.createGiftAnimationView = Utils.findRequiredViewAsType(source, R.id.create_gift_animation, "field 'createGiftAnimationView'", SUAnimatedImage.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.imageMargin = res.getDimensionPixelSize(R.dimen.default_half_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAnimationButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createGiftAnimationView = null;
  }
}
