/*
 * Connects WrappingPaperActivity's view fields and its close click to views found under a source
 * view, and later clears them. The constructor fills the target's fields and attaches the
 * listener; unbind may run only once, after which the fields are null and a second call throws.
 */
package com.zalrito.vouchrcreate.create.wrapping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

/**
 * Binds the close button (also routed to close), the pager and the tab header.
 */
public class WrappingPaperActivity_ViewBinding implements Unbinder {
  private WrappingPaperActivity target;

  private View closeButtonView;

  @UiThread
  public WrappingPaperActivity_ViewBinding(WrappingPaperActivity target) {
    // Looks up views in the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrappingPaperActivity_ViewBinding(final WrappingPaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if close_wrapping is absent, and the text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.close_wrapping, "field 'closeButton' and method 'close'");
    target.closeButton = view;
    // Kept so unbind can detach the click listener.
    closeButtonView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so quick
    // repeated taps call close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.customTabHeader = Utils.findRequiredViewAsType(source, R.id.wrapping_paper_custom_tab, "field 'customTabHeader'", CustomTabHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrappingPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.closeButton = null;
    target.viewPager = null;
    target.customTabHeader = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
