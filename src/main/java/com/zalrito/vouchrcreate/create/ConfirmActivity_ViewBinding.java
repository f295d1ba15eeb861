/*
 * Connects the confirmation screen's layout to a ConfirmActivity. The constructor looks up each
 * required view by resource id, stores it in the matching field of the activity, and resolves one
 * color from the layout's context. The single-argument constructor searches the activity's window
 * decor view, so the activity's content must already be set. unbind may run at most once; it
 * releases every view field so the activity stops holding the view tree, and it leaves the color
 * value as it is.
 */
package com.zalrito.vouchrcreate.create;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class ConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the bindings as
   * already cleared.
   */
  private ConfirmActivity target;

  @UiThread
  public ConfirmActivity_ViewBinding(ConfirmActivity target) {
    // Delegates with the window's decor view as the search root, so every id below is looked up in
    // the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmActivity_ViewBinding(ConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not the requested class, and the
    // quoted text names the field in that message. Views are stored as ViewGroup, LinearLayout,
    // TextView or ImageView, as each field declares.
    target.giftCardLayout = Utils.findRequiredViewAsType(source, R.id.giftCardLayout, "field 'giftCardLayout'", ViewGroup.class);
    target.giftCardImage = Utils.findRequiredViewAsType(source, R.id.giftCardImage, "field 'giftCardImage'", ImageView.class);
    target.giftCardInfoTextView = Utils.findRequiredViewAsType(source, R.id.giftCardInfoTextView, "field 'giftCardInfoTextView'", TextView.class);
    target.deliveryView = Utils.findRequiredViewAsType(source, R.id.deliveryView, "field 'deliveryView'", ViewGroup.class);
    target.deliveryTextView = Utils.findRequiredViewAsType(source, R.id.deliveryTextView, "field 'deliveryTextView'", TextView.class);
    // paymentLayout and paymentDivider are looked up without a type check, so any View is accepted
    // for those two ids.
    target.paymentLayout = Utils.findRequiredView(source, R.id.paymentLayout, "field 'paymentLayout'");
    target.paymentDivider = Utils.findRequiredView(source, R.id.paymentDivider, "field 'paymentDivider'");
    target.paymentImageView = Utils.findRequiredViewAsType(source, R.id.paymentImageView, "field 'paymentImageView'", ImageView.class);
    target.paymentTextView = Utils.findRequiredViewAsType(source, R.id.paymentTextView, "field 'paymentTextView'", TextView.class);
    target.subtotalRow = Utils.findRequiredViewAsType(source, R.id.subtotalRow, "field 'subtotalRow'", LinearLayout.class);
    target.feeRow = Utils.findRequiredViewAsType(source, R.id.feeRow, "field 'feeRow'", LinearLayout.class);
    target.creditsRow = Utils.findRequiredViewAsType(source, R.id.creditsRow, "field 'creditsRow'", LinearLayout.class);
    target.totalRow = Utils.findRequiredViewAsType(source, R.id.totalRow, "field 'totalRow'", LinearLayout.class);
    // Some resource ids differ from their field names, here subTotalTextView with a capital T;
    // renaming either side must keep the pair in step.
    target.subtotalTextView = Utils.findRequiredViewAsType(source, R.id.subTotalTextView, "field 'subtotalTextView'", TextView.class);
    target.feeTextView = Utils.findRequiredViewAsType(source, R.id.feeTextView, "field 'feeTextView'", TextView.class);
    target.creditsTextView = Utils.findRequiredViewAsType(source, R.id.creditsTextView, "field 'creditsTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    // The value fields read ids without the TextView suffix, such as subtotalValue for
    // subtotalValueTextView.
    target.subtotalValueTextView = Utils.findRequiredViewAsType(source, R.id.subtotalValue, "field 'subtotalValueTextView'", TextView.class);
    target.totalValueTextView = Utils.findRequiredViewAsType(source, R.id.totalValue, "field 'totalValueTextView'", TextView.class);
    target.creditsValueTextView = Utils.findRequiredViewAsType(source, R.id.creditsValue, "field 'creditsValueTextView'", TextView.class);
    target.feeValueTextView = Utils.findRequiredViewAsType(source, R.id.feeValue, "field 'feeValueTextView'", TextView.class);
    target.expireLayout = Utils.findRequiredViewAsType(source, R.id.expireLayout, "field 'expireLayout'", ViewGroup.class);
    target.emailReceiptLayout = Utils.findRequiredViewAsType(source, R.id.emailReceiptLayout, "field 'emailReceiptLayout'", ViewGroup.class);
    // merchantTerms, termsConditions and sponsorLayoutId map onto fields with other names; the
    // match is by id, not by name.
    target.merchantTermsLayout = Utils.findRequiredViewAsType(source, R.id.merchantTerms, "field 'merchantTermsLayout'", ViewGroup.class);
    target.termsAndConditionsLayout = Utils.findRequiredViewAsType(source, R.id.termsConditions, "field 'termsAndConditionsLayout'", ViewGroup.class);
    target.sponsorLayout = Utils.findRequiredViewAsType(source, R.id.sponsorLayoutId, "field 'sponsorLayout'", ViewGroup.class);
    target.promoInfoLayout = Utils.findRequiredViewAsType(source, R.id.promoInfoLayout, "field 'promoInfoLayout'", LinearLayout.class);
    target.expireDateTextView = Utils.findRequiredViewAsType(source, R.id.expireDateTextView, "field 'expireDateTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    target.legalDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.legalDisclaimer, "field 'legalDisclaimerTextView'", TextView.class);

    // The color is resolved through the layout's context, so it follows that context's resources
    // and theme.
    Context context = source.getContext();
    target.zalritoTurrqoise = ContextCompat.getColor(context, R.color.zalrito_turqoise);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmActivity target = this.target;
    // A second call finds the target already cleared and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets makes any later unbind fail at the check
    // above.
    this.target = null;

    // Nulling each view field lets the views be collected once the activity no longer shows them;
    // the fields stay unusable until bound again.
    target.giftCardLayout = null;
    target.giftCardImage = null;
    target.giftCardInfoTextView = null;
    target.deliveryView = null;
    target.deliveryTextView = null;
    target.paymentLayout = null;
    target.paymentDivider = null;
    target.paymentImageView = null;
    target.paymentTextView = null;
    target.subtotalRow = null;
    target.feeRow = null;
    target.creditsRow = null;
    target.totalRow = null;
    target.subtotalTextView = null;
    target.feeTextView = null;
    target.creditsTextView = null;
    target.totalTextView = null;
    target.subtotalValueTextView = null;
    target.totalValueTextView = null;
    target.creditsValueTextView = null;
    target.feeValueTextView = null;
    target.expireLayout = null;
    target.emailReceiptLayout = null;
    target.merchantTermsLayout = null;
    target.termsAndConditionsLayout = null;
    target.sponsorLayout = null;
    target.promoInfoLayout = null;
    target.expireDateTextView = null;
    target.emailTextView = null;
    target.legalDisclaimerTextView = null;
  }
}
