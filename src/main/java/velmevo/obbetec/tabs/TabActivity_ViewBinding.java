/*
 * Connects TabActivity's view fields to the views in its layout and routes the create button's
 * clicks to openCreate. Each view is looked up as required, so a missing id or wrong type fails
 * during binding rather than later. unbind clears the same fields and the click listener, and a
 * second call throws IllegalStateException.
 */
package velmevo.obbetec.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View view2131821097;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target) {
    // Binding to an activity searches its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity_ViewBinding(final TabActivity target, View source) {
    this.target = target;

    View view;
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", BottomNavigationViewEx.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, android.support.design.R.id.container, "field 'containerLayout'", ViewGroup.class);
    target.giftCardSearch = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'giftCardSearch'", MaterialSearchView.class);
    view = Utils.findRequiredView(source, R.id.createFab, "field 'createFab' and method 'openCreate'");
    target.createFab = Utils.castView(view, R.id.createFab, "field 'createFab'", FloatingActionButton.class);
    view2131821097 = view;
    // The debouncing listener drops quick repeated taps, so one burst of clicks starts at most one
    // reveal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCreate();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tabToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.containerLayout = null;
    target.giftCardSearch = null;
    target.createFab = null;
    target.toolbar = null;

    view2131821097.setOnClickListener(null);
    view2131821097 = null;
  }
}
