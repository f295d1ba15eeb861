/*
 * Fills a GiftCardView's card image and amount fields by finding the two required child views by
 * id. unbind clears them again and throws if the bindings were already cleared.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.ui.CreditCardView;

public class GiftCardView_ViewBinding implements Unbinder {
  private GiftCardView target;

  @UiThread
  public GiftCardView_ViewBinding(GiftCardView target) {
    // With one argument, the card itself is the root searched for both children.
    this(target, target);
  }

  @UiThread
  public GiftCardView_ViewBinding(GiftCardView target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has the
    // wrong type.
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.cardImageView, "field 'cardImageView'", CreditCardView.class);
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImageView = null;
    target.cardAmount = null;
  }
}
