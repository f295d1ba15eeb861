package com.zalrito.vouchrcommon.engine.interfaces;

import android.content.Context;
import android.os.Bundle;

/**
 * This interface is responsible for managing functions that are application-wide.
 */
public interface GlobalDataManager {
    void startup(Context context);
    void shutdown();
    void didReceiveRemoteNotification(Bundle pushBundle);
}
