/*
 * Implements ButterKnife's Unbinder for GiftTypeSelectionFragment. The constructor finds the
 * banner pager and the merchant recycler by id and stores them in the fragment's fields. unbind
 * sets those fields to null and forgets the fragment.
 */
package com.zalrito.vouchrcreate.create.gifttype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.ui.DynamicHeightViewPager;

public class GiftTypeSelectionFragment_ViewBinding implements Unbinder {
  private GiftTypeSelectionFragment target;

  @UiThread
  public GiftTypeSelectionFragment_ViewBinding(GiftTypeSelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type, with the quoted field name in the message.
    target.cashMerchantsViewpager = Utils.findRequiredViewAsType(source, R.id.cashMerchantsViewpager, "field 'cashMerchantsViewpager'", DynamicHeightViewPager.class);
    target.featuredMerchantsRecycler = Utils.findRequiredViewAsType(source, R.id.featuredMerchantsRecyclerView, "field 'featuredMerchantsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftTypeSelectionFragment target = this.target;
    // A second unbind call lands here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashMerchantsViewpager = null;
    target.featuredMerchantsRecycler = null;
  }
}
