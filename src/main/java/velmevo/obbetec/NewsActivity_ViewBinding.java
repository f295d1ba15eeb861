package velmevo.obbetec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

/**
 * Binds the inbox screen's refresh layout, list and empty text. The ids come from the vouchrcommon
 * R, as in NewsActivity itself.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Looks up views in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'tableView'", ListView.class);
    target.noNewsTextView = Utils.findRequiredViewAsType(source, R.id.noNewsTextView, "field 'noNewsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tableView = null;
    target.noNewsTextView = null;
  }
}
