/*
 * Pairs with ZalritoDetailLocationListActivity's four @BindView fields. The constructor assigns
 * all four from the source view, and unbind drops the target and then nulls the same four.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;

/**
 * Binds the four views of ZalritoDetailLocationListActivity. Each id must exist with the given
 * type, or binding throws with the field name in the message.
 */
public class ZalritoDetailLocationListActivity_ViewBinding implements Unbinder {
  private ZalritoDetailLocationListActivity target;

  @UiThread
  public ZalritoDetailLocationListActivity_ViewBinding(
      ZalritoDetailLocationListActivity target, View source) {
    // The target is kept only so unbind can clear its fields later.
    this.target = target;

    // Field names differ from their ids here, for example location_list_title fills
    // _titleTextView, and the message passed to Utils names the field a failed lookup was for.
    target._titleTextView = Utils.findRequiredViewAsType(source, R.id.location_list_title, "field '_titleTextView'", BurbankTextView.class);
    target._redeemButton = Utils.findRequiredViewAsType(source, R.id.redeem_online_button, "field '_redeemButton'", BurbankButton.class);
    target._locationListView = Utils.findRequiredViewAsType(source, R.id.location_list_view, "field '_locationListView'", ListView.class);
    target.noLocationsFoundTextView = Utils.findRequiredViewAsType(source, R.id.noLocationsFound, "field 'noLocationsFoundTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoDetailLocationListActivity target = this.target;
    // Target is cleared before the fields, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._titleTextView = null;
    target._redeemButton = null;
    target._locationListView = null;
    target.noLocationsFoundTextView = null;
  }
}
