/*
 * Binds the views of a CongratulationsFragment layout to that fragment's fields and wires five
 * clickable views to its handlers, then releases all of it on unbind. The constructor looks up
 * each required view by id in the source view, assigns it to the target, and keeps the clickable
 * views in its own fields. unbind needs those fields to detach the listeners later. The
 * constructor must run first on the UI thread, and unbind may run only once after it.
 */
package com.zalrito.vouchrclaim.claim;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;

public class CongratulationsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as its guard, so a second unbind can be detected.
   */
  private CongratulationsFragment target;

  /**
   * The five view fields below keep the clickable views so unbind can remove their listeners
   * without looking them up again.
   */
  private View depositButtonView;

  private View rbcLaterButtonView;

  private View doneButtonView;

  private View closeXButtonView;

  private View signInButtonView;

  @UiThread
  public CongratulationsFragment_ViewBinding(final CongratulationsFragment target, View source) {
    this.target = target;

    // The description string names the field and is used in the lookup's error message when the
    // view is not found or has the wrong type.
    target.userOneProfileWebImage = Utils.findRequiredViewAsType(source, R.id.profileWebImage1, "field 'userOneProfileWebImage'", ProfileWebImage.class);
    target.userTwoProfileWebImage = Utils.findRequiredViewAsType(source, R.id.profileWebImage2, "field 'userTwoProfileWebImage'", ProfileWebImage.class);
    target.paymentProcessorLogo = Utils.findRequiredViewAsType(source, R.id.paymentProcessorLogo, "field 'paymentProcessorLogo'", ImageView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", BurbankTextView.class);
    target.bulletTextView1 = Utils.findRequiredViewAsType(source, R.id.bulletTextView1, "field 'bulletTextView1'", BurbankTextView.class);
    target.paypalTextView1 = Utils.findRequiredViewAsType(source, R.id.paypalText1, "field 'paypalTextView1'", BurbankTextView.class);
    target.paypalTextView2 = Utils.findRequiredViewAsType(source, R.id.paypalText2, "field 'paypalTextView2'", BurbankTextView.class);
    target.bouncingCoinsAnimation = Utils.findRequiredViewAsType(source, R.id.bouncingCoinsAnimation, "field 'bouncingCoinsAnimation'", SUAnimatedImage.class);
    target.depositLayout = Utils.findRequiredViewAsType(source, R.id.depositLayout, "field 'depositLayout'", RelativeLayout.class);
    // The view is found once, then cast for the field and reused for the listener, so the field
    // and the click handler always refer to the same view.
    View view = Utils.findRequiredView(source, R.id.depositButton, "field 'depositButton' and method 'onDepositClicked'");
    target.depositButton = Utils.castView(view, R.id.depositButton, "field 'depositButton'", BurbankButton.class);
    depositButtonView = view;
    // The debouncing wrapper filters repeated clicks before doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepositClicked();
      }
    });
    // The view with id rbcLaterButton fills the field secondaryLaterButton and calls
    // onDoneClicked, the same handler as doneButton, so both buttons end in the same action.
    view = Utils.findRequiredView(source, R.id.rbcLaterButton, "field 'secondaryLaterButton' and method 'onDoneClicked'");
    target.secondaryLaterButton = Utils.castView(view, R.id.rbcLaterButton, "field 'secondaryLaterButton'", BurbankButton.class);
    rbcLaterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onDoneClicked'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", BottomBarButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeXButton, "field 'closeXButton' and method 'closeClicked'");
    target.closeXButton = Utils.castView(view, R.id.closeXButton, "field 'closeXButton'", ImageView.class);
    closeXButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.paypalCoinsContainer = Utils.findRequiredViewAsType(source, R.id.paypalCoinsContainer, "field 'paypalCoinsContainer'", LinearLayout.class);
    target.giftCardImageView = Utils.findRequiredViewAsType(source, R.id.giftCardImageView, "field 'giftCardImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signInButton, "field 'signInButton' and method 'signInButtonClicked'");
    target.signInButton = Utils.castView(view, R.id.signInButton, "field 'signInButton'", TextView.class);
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInButtonClicked();
      }
    });

    // The margin is read after the views are bound, from the source view's context, because the
    // fragment field holds a pixel value rather than a resource id.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels for the current screen density.
    target.defaultHalfMargin = res.getDimensionPixelSize(R.dimen.default_half_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationsFragment target = this.target;
    // A second call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above already holds if anything below
    // fails.
    this.target = null;

    target.userOneProfileWebImage = null;
    target.userTwoProfileWebImage = null;
    target.paymentProcessorLogo = null;
    target.amountTextView = null;
    target.bulletTextView1 = null;
    target.paypalTextView1 = null;
    target.paypalTextView2 = null;
    target.bouncingCoinsAnimation = null;
    target.depositLayout = null;
    target.depositButton = null;
    target.secondaryLaterButton = null;
    target.doneButton = null;
    target.closeXButton = null;
    target.scrollView = null;
    target.paypalCoinsContainer = null;
    target.giftCardImageView = null;
    target.signInButton = null;

    // The listeners are removed so the views stop calling into the fragment and no longer keep it
    // reachable after unbinding.
    depositButtonView.setOnClickListener(null);
    depositButtonView = null;
    rbcLaterButtonView.setOnClickListener(null);
    rbcLaterButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    closeXButtonView.setOnClickListener(null);
    closeXButtonView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
