/*
 * Contract for a profile header view: it takes a non-null user, an optional profile, and an
 * optional listener told when a tab is clicked.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalrito.vouchrcommon.engine.obj.Profile;
import com.zalrito.vouchrcommon.engine.obj.User;

public interface ProfileHeader {
  void setOnTabClickedListener(@Nullable TabClickListener listener);

  void setUser(@NonNull User user);
  void setProfile(@Nullable Profile profile);
}
