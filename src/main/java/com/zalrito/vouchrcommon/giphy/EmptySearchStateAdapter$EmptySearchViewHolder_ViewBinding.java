/*
 * Binds the view holder's searchTermTextView to the view with id searchTermTextView inside the
 * given item view, and clears that reference again on unbind.
 */
package com.zalrito.vouchrcommon.giphy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class EmptySearchStateAdapter$EmptySearchViewHolder_ViewBinding implements Unbinder {
  private EmptySearchStateAdapter.EmptySearchViewHolder target;

  @UiThread
  public EmptySearchStateAdapter$EmptySearchViewHolder_ViewBinding(EmptySearchStateAdapter.EmptySearchViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks a TextView with this id, so the layout and the field must
    // stay in step.
    target.searchTermTextView = Utils.findRequiredViewAsType(source, R.id.searchTermTextView, "field 'searchTermTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptySearchStateAdapter.EmptySearchViewHolder target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTermTextView = null;
  }
}
