/*
 * Generated ButterKnife binding that looks up the label and spinner by id inside the given source
 * view, throwing if either is missing or of the wrong type. It also loads angledTopPadding from a
 * dimension resource in pixels. unbind clears the two view fields and leaves the padding as it is.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class BottomBarButton_ViewBinding implements Unbinder {
  private BottomBarButton target;

  @UiThread
  public BottomBarButton_ViewBinding(BottomBarButton target) {
    this(target, target);
  }

  @UiThread
  public BottomBarButton_ViewBinding(BottomBarButton target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.sendButtonText, "field 'textView'", TextView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.dialogLoading, "field 'loadingSpinner'", ProgressBar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.angledTopPadding = res.getDimensionPixelSize(R.dimen.default_half_margin);
  }

  @CallSuper
  @Override
  public void unbind() {
    BottomBarButton target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.loadingSpinner = null;
  }
}
