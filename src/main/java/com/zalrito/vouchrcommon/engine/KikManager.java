/*
 * Shares plain text through the Kik app with a send intent. Whether Kik is installed is checked
 * once in startup, and isKikInstalled returns that stored answer.
 */
package com.zalrito.vouchrcommon.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrito.vouchrcommon.util.Util;

/**
 * KiK Manager to launch KiK.
 */
public class KikManager {


  public static final String KIK_URL = "kik.android";
  private boolean isKikInstalled;

  public void startup(Context context) {
    // Checked once here, so installing or removing Kik later does not change isKikInstalled until
    // startup runs again.
    isKikInstalled = Util.checkAppInstalledOrNot(context, KIK_URL);
  }

  public void shutdown() {
  }

  /**
   * Starts KiK to share the given message.
   */
  public void startKiK(Activity activity, String sharedMessage) {
    Intent kikIntent = new Intent();
    kikIntent.setAction(Intent.ACTION_SEND);
    kikIntent.setPackage(KIK_URL);
    kikIntent.putExtra(Intent.EXTRA_TEXT, sharedMessage);
    kikIntent.setType("text/plain");
    // Activity.startActivity throws ActivityNotFoundException when no app in the target package
    // handles the intent.
    activity.startActivity(kikIntent);
  }


  public boolean isKikInstalled() {
    return isKikInstalled;
  }
}
