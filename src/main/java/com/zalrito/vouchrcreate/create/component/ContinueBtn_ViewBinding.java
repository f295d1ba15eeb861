/*
 * Fills ContinueBtn's resource fields from a Context: the margin resolved to whole pixels and the
 * enabled-state drawable. It holds no views or listeners, so unbind has nothing to release.
 */
package com.zalrito.vouchrcreate.create.component;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.zalrito.vouchrcreate.R;

public class ContinueBtn_ViewBinding implements Unbinder {
  @UiThread
  public ContinueBtn_ViewBinding(ContinueBtn target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public ContinueBtn_ViewBinding(ContinueBtn target, View source) {
    // Only the view's context is used, so binding against any view with the same context yields
    // the same values.
    this(target, source.getContext());
  }

  @UiThread
  public ContinueBtn_ViewBinding(ContinueBtn target, Context context) {
    Resources res = context.getResources();
    target._defaultMargin = res.getDimensionPixelSize(R.dimen.default_margin);
    target._enabledDrawable = ContextCompat.getDrawable(context, R.drawable.rounded_corner_blue_btn_shape);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
