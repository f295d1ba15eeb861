// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-sdk, not served) UAirship: takeOff
// makes the one shared instance with its PushManager, counts as flying from then on, and calls the
// ready callback at once on the calling thread. No channel is registered and nothing is sent.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

public final class UAirship {

    private static UAirship sharedAirship;

    private final AirshipConfigOptions configOptions;
    private final PushManager pushManager = new PushManager();

    private UAirship(AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    public static void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        sharedAirship = new UAirship(options);
        if (readyCallback != null) {
            readyCallback.onAirshipReady(sharedAirship);
        }
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    /**
     * The instance made by takeOff; null before it.
     */
    public static UAirship shared() {
        return sharedAirship;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
