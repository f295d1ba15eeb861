/*
 * Binds LoginWallActivity's main view, icon view and icon size on top of the bindings made for
 * LoginActivity, and clears the view fields on unbind. The one-argument constructor binds against
 * the window's decor view.
 */
package velmevo.obbetec;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.WebImage;

public class LoginWallActivity_ViewBinding extends LoginActivity_ViewBinding {
  private LoginWallActivity target;

  @UiThread
  public LoginWallActivity_ViewBinding(LoginWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWallActivity_ViewBinding(LoginWallActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or has another type; the string names the field in that error.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main, "field 'mainView'", ViewGroup.class);
    target.boxyImageView = Utils.findRequiredViewAsType(source, R.id.boxyImageView, "field 'boxyImageView'", WebImage.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Converted to whole pixels to fit the int field.
    target.iconEndSize = res.getDimensionPixelSize(R.dimen.splash_icon_size);
  }

  @Override
  public void unbind() {
    LoginWallActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the primitive iconEndSize is left as it is.
    target.mainView = null;
    target.boxyImageView = null;

    super.unbind();
  }
}
