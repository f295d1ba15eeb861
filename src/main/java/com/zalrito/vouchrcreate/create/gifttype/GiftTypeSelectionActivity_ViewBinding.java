/*
 * Binds searchGiftTypeLayout for ButterKnife.bind and clears it again on unbind. The one-argument
 * constructor searches the window's decor view, and a missing or wrongly typed searchLayoutMain
 * view makes the lookup fail.
 */
package com.zalrito.vouchrcreate.create.gifttype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.gifttype.search.gift.SearchGiftTypeLayout;

public class GiftTypeSelectionActivity_ViewBinding implements Unbinder {
  private GiftTypeSelectionActivity target;

  @UiThread
  public GiftTypeSelectionActivity_ViewBinding(GiftTypeSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftTypeSelectionActivity_ViewBinding(GiftTypeSelectionActivity target, View source) {
    this.target = target;

    target.searchGiftTypeLayout = Utils.findRequiredViewAsType(source, R.id.searchLayoutMain, "field 'searchGiftTypeLayout'", SearchGiftTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftTypeSelectionActivity target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchGiftTypeLayout = null;
  }
}
