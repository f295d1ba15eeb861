/*
 * Connects an InGameBanner to its inflated banner view. The constructor looks up the close button,
 * the claim button and the confetti image in the source view, stores them in the banner's fields
 * and wires the two buttons to its click methods. unbind reverses each of these steps.
 */
package com.zalrito.vouchrcommon.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;

public class InGameBanner_ViewBinding implements Unbinder {
  private InGameBanner target;

  private View view2131689952;

  private View view2131689951;

  @UiThread
  public InGameBanner_ViewBinding(InGameBanner target) {
    // Uses the banner itself as the view source; InGameBanner binds with its inflated view
    // instead, which reaches the two-argument constructor.
    this(target, target);
  }

  @UiThread
  public InGameBanner_ViewBinding(final InGameBanner target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.cancelIngameBanner, "field 'cancelIngameBanner' and method 'closeIngameBanner'");
    target.cancelIngameBanner = Utils.castView(view, R.id.cancelIngameBanner, "field 'cancelIngameBanner'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    view2131689952 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the banner.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeIngameBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClaimNow, "field 'btnClaimNow' and method 'claimNow'");
    target.btnClaimNow = Utils.castView(view, R.id.btnClaimNow, "field 'btnClaimNow'", TextView.class);
    view2131689951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.claimNow();
      }
    });
    target.scoreReachedConfettiAnimatedImageView = Utils.findRequiredViewAsType(source, R.id.scoreReachedConfettiAnimatedImageView, "field 'scoreReachedConfettiAnimatedImageView'", SUAnimatedImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InGameBanner target = this.target;
    // A second call to unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelIngameBanner = null;
    target.btnClaimNow = null;
    target.scoreReachedConfettiAnimatedImageView = null;

    view2131689952.setOnClickListener(null);
    view2131689952 = null;
    view2131689951.setOnClickListener(null);
    view2131689951 = null;
  }
}
