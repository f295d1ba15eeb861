/*
 * Connects GiftTypeConfirmActivity to its layout for Butter Knife, whose ButterKnife.bind(this)
 * call in onCreate constructs this class. The constructor looks up every annotated view under a
 * root view, assigns it to the activity's fields, and attaches click listeners that call
 * showCurrencyDialog, cancel1 and returnResult. unbind reverses all of this and can run only once.
 */
package com.zalrito.vouchrcreate.create.gifttype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.ui.CreditCardView;

public class GiftTypeConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private GiftTypeConfirmActivity target;

  /**
   * Each view with a click listener is kept so that unbind can detach its listener.
   */
  private View view2131690139;

  private View view2131689881;

  private View view2131689882;

  @UiThread
  public GiftTypeConfirmActivity_ViewBinding(GiftTypeConfirmActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftTypeConfirmActivity_ViewBinding(final GiftTypeConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted description appears in that error.
    target.shortGiftDescription = Utils.findRequiredViewAsType(source, R.id.shortDescription, "field 'shortGiftDescription'", TextView.class);
    target.longGiftDescription = Utils.findRequiredViewAsType(source, R.id.longDescription, "field 'longGiftDescription'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.costTextView = Utils.findRequiredViewAsType(source, R.id.costTextView, "field 'costTextView'", TextView.class);
    target.payLogoImageView = Utils.findRequiredViewAsType(source, R.id.pay_logo_imageView, "field 'payLogoImageView'", ImageView.class);
    target.friendProfileImageView = Utils.findRequiredViewAsType(source, R.id.friend_profile_imageView, "field 'friendProfileImageView'", ProfileWebImage.class);
    target.senderProfileImageView = Utils.findRequiredViewAsType(source, R.id.sender_profile_imageView, "field 'senderProfileImageView'", ProfileWebImage.class);
    target.cardLogoImageView = Utils.findRequiredViewAsType(source, R.id.card_logo_image_view, "field 'cardLogoImageView'", CreditCardView.class);
    target.cardImageLayout = Utils.findRequiredViewAsType(source, R.id.card_holder_layout, "field 'cardImageLayout'", ViewGroup.class);
    // amount_layout is both a field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.amount_layout, "field 'amountLayout' and method 'showCurrencyDialog'");
    target.amountLayout = Utils.castView(view, R.id.amount_layout, "field 'amountLayout'", RelativeLayout.class);
    view2131690139 = view;
    // A debouncing listener drops repeated clicks that arrive before the previous one is handled,
    // so the dialog opens only once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCurrencyDialog();
      }
    });
    target.profileImageLayout = Utils.findRequiredViewAsType(source, R.id.profile_image_layout, "field 'profileImageLayout'", RelativeLayout.class);
    target._bouncingCoinsAnimation = Utils.findRequiredViewAsType(source, R.id.bouncingCoinsAnimation, "field '_bouncingCoinsAnimation'", SUAnimatedImage.class);
    target.smallCardLogo = Utils.findRequiredViewAsType(source, R.id.smallCardLogo, "field 'smallCardLogo'", ImageView.class);
    target.currencyFlagView = Utils.findRequiredViewAsType(source, R.id.currencyFlag, "field 'currencyFlagView'", ImageView.class);
    // cancelText and confirmText are only click targets and have no fields in the activity.
    view = Utils.findRequiredView(source, R.id.cancelText, "method 'cancel1'");
    view2131689881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel1();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmText, "method 'returnResult'");
    view2131689882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftTypeConfirmActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later unbind call fails the guard above.
    this.target = null;

    target.shortGiftDescription = null;
    target.longGiftDescription = null;
    target.titleTextView = null;
    target.costTextView = null;
    target.payLogoImageView = null;
    target.friendProfileImageView = null;
    target.senderProfileImageView = null;
    target.cardLogoImageView = null;
    target.cardImageLayout = null;
    target.amountLayout = null;
    target.profileImageLayout = null;
    target._bouncingCoinsAnimation = null;
    target.smallCardLogo = null;
    target.currencyFlagView = null;

    // The listeners capture the activity, so detaching them stops the views from keeping it
    // reachable.
    view2131690139.setOnClickListener(null);
    view2131690139 = null;
    view2131689881.setOnClickListener(null);
    view2131689881 = null;
    view2131689882.setOnClickListener(null);
    view2131689882 = null;
  }
}
