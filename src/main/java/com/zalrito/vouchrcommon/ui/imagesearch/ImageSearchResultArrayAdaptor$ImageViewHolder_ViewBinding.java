/*
 * Connects an ImageViewHolder to its item view. The constructor finds the image, the card and the
 * selection overlay by id and reads five palette colors from the view's context into the holder's
 * fields. unbind drops the view references and may run only once.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class ImageSearchResultArrayAdaptor$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageSearchResultArrayAdaptor.ImageViewHolder target;

  @UiThread
  public ImageSearchResultArrayAdaptor$ImageViewHolder_ViewBinding(
      ImageSearchResultArrayAdaptor.ImageViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the inflated layout, so the item layout
    // must contain all three ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.googleImageSearchResultImage, "field 'image'", WebImage.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.selectedOverlay = Utils.findRequiredView(source, R.id.selectedOverlay, "field 'selectedOverlay'");
    Context context = source.getContext();
    target.colorOne = ContextCompat.getColor(context, R.color.zalrito_blue);
    target.colorTwo = ContextCompat.getColor(context, R.color.zalrito_turqoise);
    target.colorThree = ContextCompat.getColor(context, R.color.zalrito_green);
    target.colorFour = ContextCompat.getColor(context, R.color.zalrito_yellow);
    target.colorFive = ContextCompat.getColor(context, R.color.zalrito_pink);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSearchResultArrayAdaptor.ImageViewHolder target = this.target;
    // A second unbind fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The color fields are plain ints holding no view reference, so they are left as they are.
    target.image = null;
    target.cardView = null;
    target.selectedOverlay = null;
  }
}
