/*
 * Listens for connectivity-change broadcasts and reports mobile or Wi-Fi connects and disconnects
 * to an optional callback. Other broadcast actions and other network types are ignored.
 */
package com.zalrito.vouchrcommon.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionMonitorBroadcastReceiver extends BroadcastReceiver {
    /**
     * May be null or replaced at any time. Each event is dropped while no callback is set.
     */
    private ConnectionMonitoringCallBack mConnectionMonitoringCallBack;

    public void setConnectionMonitoringCallBack(ConnectionMonitoringCallBack connectionMonitoringCallBack) {
        mConnectionMonitoringCallBack = connectionMonitoringCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // A missing extra counts as connected, because the default is false.
            boolean noConnectivity = intent.getBooleanExtra
                    (ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            NetworkInfo aNetworkInfo = intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (!noConnectivity) {
                // Only mobile and Wi-Fi networks trigger the callback. Other types, such as
                // Ethernet, are logged nowhere and ignored.
                if (aNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                        || aNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    SULogger.e("internet", " connected");
                    if (mConnectionMonitoringCallBack != null)
                        mConnectionMonitoringCallBack.onConnect();

                }
            } else {
                if (aNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                        || aNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    SULogger.e("internet", " disconnected");
                    if (mConnectionMonitoringCallBack != null) {
                        mConnectionMonitoringCallBack.onDisconnect();
                    }
                }
            }
        }
    }
}
