/*
 * Connects a ZalritoItemsView to the views inside its inflated layout and later removes that link.
 * The constructor looks up each required child by id and casts it to its field's type. It wires
 * debounced click listeners on the banner and card to the view's tap handlers, and reads two
 * dimensions as pixel sizes. The two clickable views are kept so unbind can detach their
 * listeners. unbind clears every reference and may run only once.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class ZalritoItemsView_ViewBinding implements Unbinder {
  private ZalritoItemsView target;

  /**
   * Kept only so unbind can remove the banner's click listener.
   */
  private View view2131690315;

  /**
   * Kept only so unbind can remove the card container's click listener.
   */
  private View view2131690297;

  @UiThread
  public ZalritoItemsView_ViewBinding(final ZalritoItemsView target, View source) {
    this.target = target;

    View view;
    // Binding fails with this description when the id is missing, so a layout without these views
    // stops here rather than leaving null fields.
    view = Utils.findRequiredView(source, R.id.revealTitleBannerContainer, "field 'revealTitleBannerContainer' and method 'titleBannerClicked'");
    target.revealTitleBannerContainer = Utils.castView(view, R.id.revealTitleBannerContainer, "field 'revealTitleBannerContainer'", FrameLayout.class);
    view2131690315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBannerClicked();
      }
    });
    target.zalritoItemTitleView = Utils.findRequiredViewAsType(source, R.id.zalritoItemTitleView, "field 'zalritoItemTitleView'", CurvedTextView.class);
    view = Utils.findRequiredView(source, R.id.cardContainer, "field 'cardContainer' and method 'cardImageClicked'");
    target.cardContainer = Utils.castView(view, R.id.cardContainer, "field 'cardContainer'", LinearLayout.class);
    view2131690297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardImageClicked();
      }
    });
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.cardImageView, "field 'cardImageView'", WebImage.class);
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Dimensions are converted to whole pixels before being stored in the int fields.
    target.defaultHalfMargin = res.getDimensionPixelSize(R.dimen.default_half_margin);
    target.revealElevation = res.getDimensionPixelSize(R.dimen.reveal_elevation);

  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoItemsView target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revealTitleBannerContainer = null;
    target.zalritoItemTitleView = null;
    target.cardContainer = null;
    target.cardImageView = null;
    target.cardAmount = null;

    view2131690315.setOnClickListener(null);
    view2131690315 = null;
    view2131690297.setOnClickListener(null);
    view2131690297 = null;
  }
}
