/*
 * Binds the avatar holder's one image field to its view, and clears it on unbind; a second unbind
 * throws.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class ZalritoFriendAvatarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZalritoFriendAvatarAdapter.ViewHolder target;

  @UiThread
  public ZalritoFriendAvatarAdapter$ViewHolder_ViewBinding(ZalritoFriendAvatarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if profileImageView is missing under source or is not a ProfileWebImage.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ProfileWebImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoFriendAvatarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
  }
}
