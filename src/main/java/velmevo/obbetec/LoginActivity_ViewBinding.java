/*
 * Binds the login screen's views and click handlers into a LoginActivity, in the form that
 * ButterKnife's @BindView and @OnClick annotations expect. The constructor finds each required
 * view under the given root, casts it into the matching field, and wires the two login buttons to
 * debounced listeners that call the activity's click methods. unbind clears those fields and
 * listeners and may run only once per binding.
 */
package velmevo.obbetec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View fbButtonView;
  private View gplusButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not found, and the error message names the field.
    target.loginImageView = Utils.findRequiredViewAsType(source, R.id.boxyImageView, "field 'loginImageView'", WebImage.class);
    target.msg1 = Utils.findRequiredViewAsType(source, R.id.msg1, "field 'msg1'", BurbankTextView.class);
    target.msg2 = Utils.findRequiredViewAsType(source, R.id.msg2, "field 'msg2'", BurbankTextView.class);
    target.msg3 = Utils.findRequiredViewAsType(source, R.id.msg3, "field 'msg3'", BurbankTextView.class);
    view = Utils.findRequiredView(source, R.id.fbLoginButton, "field 'fbButton' and method 'onFBLoginClick'");
    target.fbButton = Utils.castView(view, R.id.fbLoginButton, "field 'fbButton'", Button.class);
    // The button view is kept here so that unbind can detach its listener after the activity field
    // has been nulled.
    fbButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFBLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gPlusLoginButton, "field 'gplusButton' and method 'onGooglePlusLoginClick'");
    target.gplusButton = Utils.castView(view, R.id.gPlusLoginButton, "field 'gplusButton'", Button.class);
    gplusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGooglePlusLoginClick();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.main, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImageView = null;
    target.msg1 = null;
    target.msg2 = null;
    target.msg3 = null;
    target.fbButton = null;
    target.gplusButton = null;
    target.rootView = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // these anonymous listeners.
    fbButtonView.setOnClickListener(null);
    fbButtonView = null;
    gplusButtonView.setOnClickListener(null);
    gplusButtonView = null;
  }
}
