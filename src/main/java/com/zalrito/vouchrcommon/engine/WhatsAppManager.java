package com.zalrito.vouchrcommon.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrito.vouchrcommon.util.Util;

/**
 * WhatsApp Manager to launch WhatsApp.
 */
public class WhatsAppManager {


  public static final String WHATSAPP_URL = "com.whatsapp";
  private boolean isWhatsAppInstalled;

  public void startup(Context context) {
    // Checked only here. Installs or removals made later are not seen until startup runs again.
    isWhatsAppInstalled = Util.checkAppInstalledOrNot(context, WHATSAPP_URL);
  }

  public void shutdown() {
  }

  /**
   * Starts WhatsApp to share the given message.
   */
  public void startWhatsApp(Activity activity, String sharedMessage) {
    Intent whatsAppIntent = new Intent();
    whatsAppIntent.setAction(Intent.ACTION_SEND);
    // Limits the send to WhatsApp. startActivity throws if no matching app exists, so callers can
    // check isWhatsAppInstalled first.
    whatsAppIntent.setPackage(WHATSAPP_URL);
    whatsAppIntent.putExtra(Intent.EXTRA_TEXT, sharedMessage);
    whatsAppIntent.setType("text/plain");
    activity.startActivity(whatsAppIntent);
  }


  public boolean isWhatsAppInstalled() {
    return isWhatsAppInstalled;
  }
}
