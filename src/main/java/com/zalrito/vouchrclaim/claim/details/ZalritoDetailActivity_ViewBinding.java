/*
 * Gives ZalritoDetailActivity its refresh layout and fragment container on construction and takes
 * them away on unbind.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

/**
 * Binds ZalritoDetailActivity's swipe-refresh layout and fragment container. Both ids must exist
 * in its layout with these types.
 */
public class ZalritoDetailActivity_ViewBinding implements Unbinder {
  private ZalritoDetailActivity target;

  @UiThread
  public ZalritoDetailActivity_ViewBinding(ZalritoDetailActivity target, View source) {
    this.target = target;

    target.refreshConvo = Utils.findRequiredViewAsType(source, R.id.refreshConvo, "field 'refreshConvo'", SwipeRefreshLayout.class);
    // The field name differs from its id: fragment_zalrito_detailID fills containerView.
    target.containerView = Utils.findRequiredViewAsType(source, R.id.fragment_zalrito_detailID, "field 'containerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoDetailActivity target = this.target;
    // The local copy keeps the target usable for the nulling below after this.target is cleared,
    // and a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshConvo = null;
    target.containerView = null;
  }
}
