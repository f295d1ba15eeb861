/*
 * Binds the fragment's two view fields from the inflated layout and sets them to null again on
 * unbind.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class GiftHistoryFragment_ViewBinding implements Unbinder {
  private GiftHistoryFragment target;

  @UiThread
  public GiftHistoryFragment_ViewBinding(GiftHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or its view has the wrong type, so
    // both views must exist in the layout.
    target.giftRecyclerView = Utils.findRequiredViewAsType(source, R.id.giftRecyclerView, "field 'giftRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.giftHistoryRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftHistoryFragment target = this.target;
    // Nulling target after the check makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
