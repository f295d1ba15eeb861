/*
 * Connects an ImageSearchFragment to its inflated layout. The constructor finds three required
 * views by id, writes them into the fragment's fields, then reads one dimension into gridMargins.
 * unbind clears the view fields again. The source view must already hold the layout, and each
 * binding can be unbound only once.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

/**
 * Binds the result grid, the spinner and the hint text, and reads the grid spacing,
 * default_quarter_margin, the same grid spacing GiphySearchActivity binds.
 */
public class ImageSearchFragment_ViewBinding implements Unbinder {
  private ImageSearchFragment target;

  @UiThread
  public ImageSearchFragment_ViewBinding(ImageSearchFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error Utils raises when the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loadingSpinner, "field 'loadingSpinner'", ProgressBar.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintTextView'", TextView.class);

    // The dimension is read through the source view's context, so it follows that view's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Stored in whole pixels, as SpacesItemDecoration expects.
    target.gridMargins = res.getDimensionPixelSize(R.dimen.default_quarter_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before clearing the views makes a second unbind throw instead of running
    // again.
    ImageSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // gridMargins is left unchanged, since it holds a number and not a view.
    target.recyclerView = null;
    target.loadingSpinner = null;
    target.hintTextView = null;
  }
}
