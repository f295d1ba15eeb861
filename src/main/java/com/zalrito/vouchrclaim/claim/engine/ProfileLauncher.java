/*
 * Declares a serializable hook that opens a user's profile for a given zalrito and reports an
 * error when a profile deep link fails.
 */
package com.zalrito.vouchrclaim.claim.engine;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.zalrito.vouchrcommon.engine.obj.error.Error;

import java.io.Serializable;

public interface ProfileLauncher extends Serializable {

  void profileActivityDeepLinkError(Activity activity, long deeplinkUser, Error error);

  void profileScreen(FragmentActivity requestingActivity, long userId, long zalritoId);
}
