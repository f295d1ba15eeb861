/*
 * Connects a SelfieStrokeWidthView to its inflated layout. The constructor looks up the required
 * main stroke button and stores it in the view's field. It routes that button's clicks through a
 * debouncing listener to mainStrokeButtonPressed and fills quarterMargin with the dimension in
 * whole pixels. unbind reverses this and may be called only once.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class SelfieStrokeWidthView_ViewBinding implements Unbinder {
  private SelfieStrokeWidthView target;

  private View mainStrokeButtonView;

  @UiThread
  public SelfieStrokeWidthView_ViewBinding(SelfieStrokeWidthView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.mainStrokeButton, "field 'mainStrokeButton' and method 'mainStrokeButtonPressed'");
    target.mainStrokeButton = Utils.castView(view, R.id.mainStrokeButton, "field 'mainStrokeButton'", StrokeWidthButton.class);
    mainStrokeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainStrokeButtonPressed();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.quarterMargin = res.getDimensionPixelSize(R.dimen.default_quarter_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieStrokeWidthView target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainStrokeButton = null;

    mainStrokeButtonView.setOnClickListener(null);
    mainStrokeButtonView = null;
  }
}
