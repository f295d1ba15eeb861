// Stand-in for AndEngine (org.andengine, GLES2 API): Debug, keeps e(Throwable) and d(tag, message), written to logcat.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {

    private static final String TAG = "AndEngine";

    private Debug() {
    }

    public static void e(final Throwable pThrowable) {
        Log.e(TAG, Log.getStackTraceString(pThrowable));
    }

    public static void d(final String pTag, final String pMessage) {
        Log.d(pTag, pMessage);
    }
}
