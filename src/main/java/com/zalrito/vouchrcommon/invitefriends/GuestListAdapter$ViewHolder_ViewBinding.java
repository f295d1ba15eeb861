/*
 * Binds the six row fields of GuestListAdapter.ViewHolder to views in a guest row layout, and
 * nulls them again on unbind.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class GuestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuestListAdapter.ViewHolder target;

  @UiThread
  public GuestListAdapter$ViewHolder_ViewBinding(GuestListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or has the wrong class, so a row layout
    // must contain all six views, even those a row later hides.
    target.profileWebImage = Utils.findRequiredViewAsType(source, R.id.profileWebImageView, "field 'profileWebImage'", ProfileWebImage.class);
    target.addFriendImageView = Utils.findRequiredViewAsType(source, R.id.addFriendImageView, "field 'addFriendImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", TextView.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageView.class);
    target.deleteLoading = Utils.findRequiredViewAsType(source, R.id.deleteLoading, "field 'deleteLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind throw instead of clearing fields twice.
    this.target = null;

    target.profileWebImage = null;
    target.addFriendImageView = null;
    target.nameTextView = null;
    target.fromTextView = null;
    target.moreOption = null;
    target.deleteLoading = null;
  }
}
