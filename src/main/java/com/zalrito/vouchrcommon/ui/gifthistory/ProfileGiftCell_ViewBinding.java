/*
 * Binds and clears the three annotated views of a ProfileGiftCell. The constructor finds each id
 * in the source view and assigns it to the cell's field, and unbind nulls those fields and the
 * stored target.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class ProfileGiftCell_ViewBinding implements Unbinder {
  private ProfileGiftCell target;

  @UiThread
  public ProfileGiftCell_ViewBinding(ProfileGiftCell target) {
    // With no separate source view, the cell itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public ProfileGiftCell_ViewBinding(ProfileGiftCell target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent or has another view type, so the cell's layout
    // must contain all three.
    target.giftInfoView = Utils.findRequiredViewAsType(source, R.id.giftInfoView, "field 'giftInfoView'", ViewGroup.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", WebImage.class);
    target.privacyImageView = Utils.findRequiredViewAsType(source, R.id.profilePrivacyIcon, "field 'privacyImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileGiftCell target = this.target;
    // A second unbind throws because the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftInfoView = null;
    target.cardView = null;
    target.privacyImageView = null;
  }
}
