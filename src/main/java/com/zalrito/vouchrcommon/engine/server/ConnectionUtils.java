package com.zalrito.vouchrcommon.engine.server;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrito.vouchrcommon.engine.Engine;

/**
 * Network state checks for the server layer.
 */
public class ConnectionUtils {

    /**
     * True when the active network of the app context is connected.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) Engine.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
