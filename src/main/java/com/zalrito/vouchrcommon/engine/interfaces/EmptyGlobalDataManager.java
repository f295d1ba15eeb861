/*
 * A GlobalDataManager whose startup, shutdown and remote-notification handler do nothing, so
 * pushed bundles are ignored.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.content.Context;
import android.os.Bundle;

public class EmptyGlobalDataManager implements GlobalDataManager {
    @Override
    public void startup(Context context) {

    }

    @Override
    public void shutdown() {

    }

    @Override
    public void didReceiveRemoteNotification(Bundle pushBundle) {

    }
}
