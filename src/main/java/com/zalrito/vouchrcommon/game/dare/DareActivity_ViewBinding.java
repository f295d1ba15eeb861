/*
 * Binds DareActivity's view fields by looking up each id under a root view, and routes errorLayout
 * taps to errorLayoutPressed; unbind reverses both. Every lookup is required, so a missing view or
 * a wrong type fails at construction with a message naming the field. unbind may run only once.
 */
package com.zalrito.vouchrcommon.game.dare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class DareActivity_ViewBinding implements Unbinder {
  private DareActivity target;

  private View errorLayoutView;

  @UiThread
  public DareActivity_ViewBinding(DareActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DareActivity_ViewBinding(final DareActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.dareInfoCard = Utils.findRequiredViewAsType(source, R.id.dareInfoCard, "field 'dareInfoCard'", ViewGroup.class);
    // Kept in errorLayoutView so unbind can still remove the click listener after the activity's
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'errorLayoutPressed'");
    target.errorLayout = Utils.castView(view, R.id.errorLayout, "field 'errorLayout'", ViewGroup.class);
    errorLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorLayoutPressed();
      }
    });
    target.dareTextView = Utils.findRequiredViewAsType(source, R.id.dareTextView, "field 'dareTextView'", TextView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", TextView.class);
    target.profileWebImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileWebImage'", ProfileWebImage.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DareActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of touching
    // the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dareInfoCard = null;
    target.errorLayout = null;
    target.dareTextView = null;
    target.fromTextView = null;
    target.profileWebImage = null;
    target.pageIndicatorView = null;
    target.backgroundImageView = null;

    // Detaching the listener stops a late tap from calling into the released activity.
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
  }
}
