/*
 * Looks up the refresh layout, promotions list and empty-state view in the fragment's inflated
 * root and assigns them to its fields; findRequiredViewAsType fails if an id is missing or the
 * view has another type. unbind nulls the same fields so the fragment stops holding its views. It
 * may run once only, since it clears the stored target and throws if that target is already gone.
 */
package velmevo.obbetec.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

public class PromoFragment_ViewBinding implements Unbinder {
  private PromoFragment target;

  @UiThread
  public PromoFragment_ViewBinding(PromoFragment target, View source) {
    this.target = target;

    target.promoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.promoCardRefresh, "field 'promoRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.promoRecycler, "field 'recyclerView'", RecyclerView.class);
    target.noCurrentPromo = Utils.findRequiredViewAsType(source, R.id.no_current_promotions, "field 'noCurrentPromo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoRefreshLayout = null;
    target.recyclerView = null;
    target.noCurrentPromo = null;
  }
}
