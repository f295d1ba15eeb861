/*
 * Assigns ZalritoView's annotated fields from their views by id and nulls them on unbind. The
 * single-argument constructor looks the views up inside the target itself. A missing or wrongly
 * typed view makes ButterKnife's Utils lookup throw.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class ZalritoView_ViewBinding implements Unbinder {
  private ZalritoView target;

  @UiThread
  public ZalritoView_ViewBinding(ZalritoView target) {
    this(target, target);
  }

  @UiThread
  public ZalritoView_ViewBinding(ZalritoView target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", WebImage.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.zalritoTitleTextView, "field 'titleTextView'", TextView.class);
  	target.gradientOverlayView = Utils.findRequiredView(source, R.id.gradientOverlay, "field 'gradientOverlayView'");
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currencyAmountTextView, "field 'currencyTextView'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.zalritoBackgroundImage, "field 'backgroundImage'", ZalritoWebImage.class);
    target.merchantTextView = Utils.findRequiredViewAsType(source, R.id.merchantTextView, "field 'merchantTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoView target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.titleTextView = null;
  	target.gradientOverlayView = null;
    target.currencyTextView = null;
    target.backgroundImage = null;
    target.merchantTextView = null;
  }
}
