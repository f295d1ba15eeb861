/*
 * Connects a SearchItemFragment to its inflated layout. The constructor finds each of the eight
 * views by id, checks its class and writes it into the matching fragment field, then reads the
 * white colour and card elevation from resources. unbind clears the view fields and the target so
 * the views can be released; the colour and elevation values stay set.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.gift;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcreate.R;

public class SearchItemFragment_ViewBinding implements Unbinder { private SearchItemFragment target;

  @UiThread
  public SearchItemFragment_ViewBinding(SearchItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, and names the field in the message.
    target._itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field '_itemImageView'", ImageView.class);
    target._itemNameTextView = Utils.findRequiredViewAsType(source, R.id.itemNameTextView, "field '_itemNameTextView'", BurbankTextView.class);
    target._itemLocationTextView = Utils.findRequiredViewAsType(source, R.id.itemLocationTextView, "field '_itemLocationTextView'", BurbankTextView.class);
    target._ratingTextView = Utils.findRequiredViewAsType(source, R.id.ratingTextView, "field '_ratingTextView'", BurbankTextView.class);
    target._typeIconImageView = Utils.findRequiredViewAsType(source, R.id.typeIconImageView, "field '_typeIconImageView'", ImageView.class);
    target._paymentMethodImageView = Utils.findRequiredViewAsType(source, R.id.paymentMethodImageView, "field '_paymentMethodImageView'", ImageView.class);
    target._priceRange_textView = Utils.findRequiredViewAsType(source, R.id.priceRange_textView, "field '_priceRange_textView'", BurbankTextView.class);
    target._redeemInstructionTextView = Utils.findRequiredViewAsType(source, R.id.redeemInstructionTextView, "field '_redeemInstructionTextView'", BurbankTextView.class);

    // Colour and dimension are read through the layout's own context, so they follow its
    // configuration, such as screen density for the elevation.
    Context context = source.getContext();
    Resources res = context.getResources();
    target._colorWhite = ContextCompat.getColor(context, R.color.white);
    target.defaultElevation = res.getDimension(R.dimen.cardview_default_elevation);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._itemImageView = null;
    target._itemNameTextView = null;
    target._itemLocationTextView = null;
    target._ratingTextView = null;
    target._typeIconImageView = null;
    target._paymentMethodImageView = null;
    target._priceRange_textView = null;
    target._redeemInstructionTextView = null;
  }
}
