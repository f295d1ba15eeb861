/*
 * Notified by ConnectionMonitorBroadcastReceiver when a mobile or Wi-Fi network connects or
 * disconnects.
 */
package com.zalrito.vouchrcommon.util;

public interface ConnectionMonitoringCallBack {
    void onConnect();

    void onDisconnect();
}
