/*
 * An AnalyticsManager in which every method has an empty body. Events, timed events, screen views,
 * login and lifecycle calls are accepted and discarded, so callers can keep calling it while no
 * tracking takes place.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EmptyAnalyticsManager implements AnalyticsManager {
    public void startup(Context applicationContext) {

    }

    public void shutdown() {

    }

    public void trackTimedEvent(String s, Map<String, String> eventParams) {

    }

    public void stopTimedEvent(String s, Map<String, String> eventParams) {

    }

    public void track(String event, Map<String, String> eventParams) {

    }

    @Override
    public void trackScreen(Activity activity, String screenName) {

    }

    public void onLogin() {

    }

    public void onStop(Context context) {

    }

    public void onDestroy(Context context) {

    }
}
