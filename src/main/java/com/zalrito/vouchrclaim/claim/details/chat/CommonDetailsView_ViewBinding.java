/*
 * Fills CommonDetailsView's three container fields by looking up their ids under the given source
 * view, and clears them again on unbind.
 */
package com.zalrito.vouchrclaim.claim.details.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.chat.body.CommonDetailsBody;

public class CommonDetailsView_ViewBinding implements Unbinder {
  private CommonDetailsView target;

  @UiThread
  public CommonDetailsView_ViewBinding(CommonDetailsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or holds another view type, naming the
    // field in the message, so a layout missing any slot fails at bind time.
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", FrameLayout.class);
    target.commentBarContainer = Utils.findRequiredViewAsType(source, R.id.commentBarContainer, "field 'commentBarContainer'", FrameLayout.class);
    target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailsRecyclerView, "field 'detailsRecyclerView'", CommonDetailsBody.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDetailsView target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerContainer = null;
    target.commentBarContainer = null;
    target.detailsRecyclerView = null;
  }
}
