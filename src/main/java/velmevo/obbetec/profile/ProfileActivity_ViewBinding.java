/*
 * Binds ProfileActivity's container field to the contentContainer view on construction, and clears
 * that field on unbind.
 */
package velmevo.obbetec.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

/**
 * Binds the container that the gift history fragment is placed in.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The decor view is searched, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Binding throws if no contentContainer view exists or it is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
