/*
 * Fills the nine view fields of a WalletPagerAdapter.ViewHolder from its card layout by id, and
 * unbind sets them back to null. Each lookup fails immediately if an id is missing or the view has
 * the wrong type, so a layout change surfaces at bind time and not as a later null dereference.
 * Unlike the dialog bindings, no click listener is wired here, so unbind has only fields to clear.
 * A source view is always required because the holder is not itself a view.
 */
package velmevo.obbetec.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

public class WalletPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletPagerAdapter.ViewHolder target;

  @UiThread
  public WalletPagerAdapter$ViewHolder_ViewBinding(WalletPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // is not an instance of the given class.
    target.giftCardView = Utils.findRequiredViewAsType(source, R.id.giftCardView, "field 'giftCardView'", CardView.class);
    target.giftCardBody = Utils.findRequiredViewAsType(source, R.id.giftCardBody, "field 'giftCardBody'", LinearLayout.class);
    target.giftCardPreviewImage = Utils.findRequiredViewAsType(source, R.id.giftCardPreviewImage, "field 'giftCardPreviewImage'", ImageView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", TextView.class);
    target.giftCardAmount = Utils.findRequiredViewAsType(source, R.id.giftCardAmount, "field 'giftCardAmount'", TextView.class);
    target.creatorFullName = Utils.findRequiredViewAsType(source, R.id.creatorFullName, "field 'creatorFullName'", TextView.class);
    target.receiveDate = Utils.findRequiredViewAsType(source, R.id.receiveDate, "field 'receiveDate'", TextView.class);
    target.cardDetails = Utils.findRequiredViewAsType(source, R.id.cardDetails, "field 'cardDetails'", TextView.class);
    target.cardDetailsTab = Utils.findRequiredViewAsType(source, R.id.cardDetailsTab, "field 'cardDetailsTab'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPagerAdapter.ViewHolder target = this.target;
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftCardView = null;
    target.giftCardBody = null;
    target.giftCardPreviewImage = null;
    target.merchantName = null;
    target.giftCardAmount = null;
    target.creatorFullName = null;
    target.receiveDate = null;
    target.cardDetails = null;
    target.cardDetailsTab = null;
  }
}
