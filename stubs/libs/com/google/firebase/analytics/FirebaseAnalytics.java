// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): one instance per
// process that accepts events, screens, the user id and user properties, logs them (tag
// "FirebaseAnalytics", verbose) and sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.v(TAG, "event " + name + " " + params);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.v(TAG, "screen " + screenName);
    }

    public void setUserId(String id) {
        Log.v(TAG, "user id " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.v(TAG, "user property " + name + "=" + value);
    }
}
