/*
 * Binds zalritoFriendList in InviteFriendsActivity to its view, and nulls it on unbind.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    target.zalritoFriendList = Utils.findRequiredViewAsType(source, R.id.zalritoFriendList, "field 'zalritoFriendList'", ZalritoFriendList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than repeat.
    this.target = null;

    target.zalritoFriendList = null;
  }
}
