/*
 * Wires GiphySearchActivity's search view, grid, spinner, empty-state view and no-results
 * container to the views with matching ids, and loads its grid margin from resources. unbind nulls
 * those view fields, works only once and fails on a second call, while gridMargins keeps its
 * value.
 */
package com.zalrito.vouchrcommon.giphy;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class GiphySearchActivity_ViewBinding implements Unbinder {
  private GiphySearchActivity target;

  @UiThread
  public GiphySearchActivity_ViewBinding(GiphySearchActivity target) {
    // Binds against the window's decor view, so setContentView must run first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiphySearchActivity_ViewBinding(GiphySearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.giphyRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loadingSpinner, "field 'loadingSpinner'", ProgressBar.class);
    // The type check here requires emptyStateView in the layout to be an EmptySearchStateView.
    target.emptySearchStateView = Utils.findRequiredViewAsType(source, R.id.emptyStateView, "field 'emptySearchStateView'", EmptySearchStateView.class);
    target.noImagesContent = Utils.findRequiredViewAsType(source, R.id.noImagesContent, "field 'noImagesContent'", ViewGroup.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels and keeps at least one pixel for
    // a non-zero size.
    target.gridMargins = res.getDimensionPixelSize(R.dimen.default_quarter_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiphySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.loadingSpinner = null;
    target.emptySearchStateView = null;
    target.noImagesContent = null;
  }
}
