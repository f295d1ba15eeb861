/*
 * Builds a send intent that shares an image with the Instagram app, and reports whether that app
 * is installed, using the context stored by startup.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalrito.vouchrcommon.util.Util;

/**
 * Builds intents for sharing images to Instagram.
 */
public class InstagramManager {
  private static final String INSTAGRAM_APP_URL = "com.instagram.android";
  /**
   * Set only by startup, so isInstagramInstalled needs startup to have run first.
   */
  private Context appContext;


  public void startup(Context appContext) {
    this.appContext = appContext;
  }

  public void shutdown() {
  }

  public Intent postImage(Uri image) {
    Intent share = new Intent();
    share.setAction(Intent.ACTION_SEND);
    // Setting the package limits delivery to the Instagram app instead of letting the system show
    // a chooser.
    share.setPackage(INSTAGRAM_APP_URL);
    share.putExtra(Intent.EXTRA_STREAM, image);
    share.setType("image/jpeg");

    return share;
  }

  public boolean isInstagramInstalled() {
    return Util.checkAppInstalledOrNot(appContext, INSTAGRAM_APP_URL);
  }
}
