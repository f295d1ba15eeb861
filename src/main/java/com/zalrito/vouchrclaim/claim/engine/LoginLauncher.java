/*
 * Declares a hook that shows the login screen from a fragment activity, with an optional URI.
 */
package com.zalrito.vouchrclaim.claim.engine;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

public interface LoginLauncher {
  void loginScreen(@Nullable Uri uri, FragmentActivity fragmentActivity);

}
