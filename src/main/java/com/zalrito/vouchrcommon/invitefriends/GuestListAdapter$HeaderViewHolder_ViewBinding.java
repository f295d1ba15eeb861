/*
 * Binds the seven header fields of GuestListAdapter.HeaderViewHolder to views found under a header
 * layout, and clears them again in unbind.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class GuestListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GuestListAdapter.HeaderViewHolder target;

  @UiThread
  public GuestListAdapter$HeaderViewHolder_ViewBinding(GuestListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so a header layout missing any of these ids fails here, when the holder is
    // created, not later on first use.
    target.fromProfileImageView = Utils.findRequiredViewAsType(source, R.id.fromProfileImageView, "field 'fromProfileImageView'", ProfileWebImage.class);
    target.fromNameTextView = Utils.findRequiredViewAsType(source, R.id.fromNameTextView, "field 'fromNameTextView'", TextView.class);
    target.toProfileImage = Utils.findRequiredViewAsType(source, R.id.toProfileImage, "field 'toProfileImage'", ProfileWebImage.class);
    // trophyView is a plain View, so only its presence is checked here, not its type.
    target.trophyView = Utils.findRequiredView(source, R.id.trophy, "field 'trophyView'");
    target.toNameTextView = Utils.findRequiredViewAsType(source, R.id.toNameTextView, "field 'toNameTextView'", TextView.class);
    target.toTitleTextView = Utils.findRequiredViewAsType(source, R.id.toTitleTextView, "field 'toTitleTextView'", TextView.class);
    target.guestListHeaderTextView = Utils.findRequiredViewAsType(source, R.id.guestListHeader, "field 'guestListHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call fails on the null check above.
    this.target = null;

    target.fromProfileImageView = null;
    target.fromNameTextView = null;
    target.toProfileImage = null;
    target.trophyView = null;
    target.toNameTextView = null;
    target.toTitleTextView = null;
    target.guestListHeaderTextView = null;
  }
}
