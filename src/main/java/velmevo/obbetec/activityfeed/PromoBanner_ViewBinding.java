/*
 * Binds the PromoBanner fields and its three click methods, and undoes both. The banner and cancel
 * views serve as both a field and a click target, while defaultPromoBanner is bound only for
 * clicks. Each click goes through ButterKnife's DebouncingOnClickListener, which drops a click
 * that follows another one too quickly. unbind clears the fields, removes the listeners and may
 * run only once.
 */
package velmevo.obbetec.activityfeed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.WebImage;

public class PromoBanner_ViewBinding implements Unbinder {
  private PromoBanner target;

  /**
   * These three fields keep the clicked views so that unbind can remove their listeners. They are
   * set in the constructor and nulled in unbind.
   */
  private View view2131821837;

  private View view2131821322;

  private View view2131821321;

  @UiThread
  public PromoBanner_ViewBinding(PromoBanner target) {
    this(target, target);
  }

  @UiThread
  public PromoBanner_ViewBinding(final PromoBanner target, View source) {
    this.target = target;

    View view;
    target.promoHeader = Utils.findRequiredViewAsType(source, R.id.promoHeader, "field 'promoHeader'", FrameLayout.class);
    target.shareMessage = Utils.findRequiredViewAsType(source, R.id.promoBannerShareMsg, "field 'shareMessage'", TextView.class);
    target.morePromoText = Utils.findRequiredViewAsType(source, R.id.morePromoText, "field 'morePromoText'", TextView.class);
    target.morePromo = Utils.findRequiredViewAsType(source, R.id.morePromo, "field 'morePromo'", LinearLayout.class);
    target.promoThumbnail = Utils.findRequiredViewAsType(source, R.id.promoThumbnail, "field 'promoThumbnail'", WebImage.class);
    // One lookup serves both the field and the listener. The message names both, so a missing view
    // reports them together.
    view = Utils.findRequiredView(source, R.id.promoBanner, "field 'promoBanner' and method 'bannerClick'");
    target.promoBanner = Utils.castView(view, R.id.promoBanner, "field 'promoBanner'", LinearLayout.class);
    view2131821837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bannerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promoBannerCancel, "field 'promoBannerCancel' and method 'cancelBtnClick'");
    target.promoBannerCancel = Utils.castView(view, R.id.promoBannerCancel, "field 'promoBannerCancel'", ImageView.class);
    view2131821322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBtnClick();
      }
    });
    // No field of the banner holds this view, so without view2131821321 its listener could not be
    // cleared later.
    view = Utils.findRequiredView(source, R.id.defaultPromoBanner, "method 'dbannerClick'");
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbannerClick();
      }
    });
  }

  /**
   * Throws if called twice. Each listener is set to null before its reference is dropped, so the
   * views no longer call into the banner.
   */
  @Override
  @CallSuper
  public void unbind() {
    PromoBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoHeader = null;
    target.shareMessage = null;
    target.morePromoText = null;
    target.morePromo = null;
    target.promoThumbnail = null;
    target.promoBanner = null;
    target.promoBannerCancel = null;

    view2131821837.setOnClickListener(null);
    view2131821837 = null;
    view2131821322.setOnClickListener(null);
    view2131821322 = null;
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
