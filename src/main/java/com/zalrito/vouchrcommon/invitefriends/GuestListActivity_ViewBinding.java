/*
 * Butter Knife binding that finds the guest list's RecyclerView by id, stores it in the activity's
 * recyclerView field, and clears that field again on unbind. The constructor must run before
 * unbind, and unbind works once: a second call throws.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

/**
 * Binds the guest list's RecyclerView.
 */
public class GuestListActivity_ViewBinding implements Unbinder {
  private GuestListActivity target;

  @UiThread
  public GuestListActivity_ViewBinding(GuestListActivity target) {
    // Uses the decor view as the root, so every id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestListActivity_ViewBinding(GuestListActivity target, View source) {
    this.target = target;

    // A view that is missing or is not a RecyclerView fails here, and the error message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
