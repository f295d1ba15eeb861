/*
 * Looks up the feed's refresh layout and list in the given root view and assigns them to the
 * fragment's fields. unbind later nulls the same fields, and the binder keeps its target only
 * until that first unbind.
 */
package velmevo.obbetec.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

public class GiftsFeedFragment_ViewBinding implements Unbinder {
  private GiftsFeedFragment target;

  @UiThread
  public GiftsFeedFragment_ViewBinding(GiftsFeedFragment target, View source) {
    this.target = target;

    target.activityFeedRefresh = Utils.findRequiredViewAsType(source, R.id.refreshActivityFeed, "field 'activityFeedRefresh'", SwipeRefreshLayout.class);
    target.activityFeedRecycler = Utils.findRequiredViewAsType(source, R.id.activityFeedRecycler, "field 'activityFeedRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsFeedFragment target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityFeedRefresh = null;
    target.activityFeedRecycler = null;
  }
}
