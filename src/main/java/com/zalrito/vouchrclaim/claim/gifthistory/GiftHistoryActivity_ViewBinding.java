/*
 * Binds GiftHistoryActivity's giftHistoryRecyclerView field to the R.id.giftRecyclerView view of
 * the source layout, whose id differs from the field name, and unbind() clears it.
 */
package com.zalrito.vouchrclaim.claim.gifthistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.gifthistory.GiftHistoryRecyclerView;

public class GiftHistoryActivity_ViewBinding implements Unbinder {
  private GiftHistoryActivity target;

  @UiThread
  public GiftHistoryActivity_ViewBinding(GiftHistoryActivity target, View source) {
    this.target = target;

    target.giftHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.giftRecyclerView, "field 'giftHistoryRecyclerView'", GiftHistoryRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftHistoryActivity target = this.target;
    // target is nulled on the first unbind(), so a second call throws IllegalStateException
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftHistoryRecyclerView = null;
  }
}
