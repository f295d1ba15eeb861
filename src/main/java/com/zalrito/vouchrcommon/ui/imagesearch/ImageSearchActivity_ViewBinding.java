/*
 * Connects ImageSearchActivity's annotated fields and its cancel button to views in a layout, and
 * releases them again in unbind. Construction looks up the search box, the suggestions view and
 * the cancel button, and fails if any is missing. Cancel taps go through a debouncing listener to
 * onCancelPressed.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.giphy.EmptySearchStateView;

public class ImageSearchActivity_ViewBinding implements Unbinder {
  private ImageSearchActivity target;

  private View view2131689754;

  @UiThread
  public ImageSearchActivity_ViewBinding(ImageSearchActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSearchActivity_ViewBinding(final ImageSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchView'", SearchView.class);
    target.emptySearchStateView = Utils.findRequiredViewAsType(source, R.id.emptyStateView, "field 'emptySearchStateView'", EmptySearchStateView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    view2131689754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSearchActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.emptySearchStateView = null;

    view2131689754.setOnClickListener(null);
    view2131689754 = null;
  }
}
