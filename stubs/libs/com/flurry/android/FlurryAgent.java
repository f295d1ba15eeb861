// Stand-in for the Flurry Analytics SDK (com.flurry.android:analytics, static 1.x-style API; not
// served): accepts the session, event and user calls and sends nothing. Calls are logged (tag
// "FlurryAgent", debug) only when the agent was built with withLogEnabled(true).
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";
    private static boolean logEnabled;

    private FlurryAgent() {
    }

    public static final class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * The context and API key are ignored here, whereas the real agent starts its session with
         * them.
         */
        public void build(Context context, String apiKey) {
            FlurryAgent.logEnabled = logEnabled;
            log("started");
        }
    }

    /**
     * Empty here, so uncaught exceptions are not captured as the real agent does.
     */
    public static void setCaptureUncaughtExceptions(boolean capture) {
    }

    public static void setLogEvents(boolean logEvents) {
    }

    public static void logEvent(String eventId) {
        log("event " + eventId);
    }

    public static void logEvent(String eventId, boolean timed) {
        log("event " + eventId + (timed ? " (timed)" : ""));
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        log("event " + eventId + " " + parameters);
    }

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        log("event " + eventId + " " + parameters + (timed ? " (timed)" : ""));
    }

    public static void endTimedEvent(String eventId) {
        log("end event " + eventId);
    }

    public static void setUserId(String userId) {
        log("user id " + userId);
    }

    public static void setGender(byte gender) {
    }

    public static void setAge(int age) {
    }

    public static void onEndSession(Context context) {
        log("session ended");
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
