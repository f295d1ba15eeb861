/*
 * Sends app analytics to Firebase Analytics; startup must run first to obtain the
 * FirebaseAnalytics instance that track, trackScreen and onLogin use. Timed events are kept in
 * cachedTimeEvent by name, with the start time stored as a parameter, and stopTimedEvent turns
 * that into a duration before logging. Event names, parameter keys and values are shortened to
 * fixed limits before they are sent.
 */
package velmevo.obbetec.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.interfaces.AnalyticsManager;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.util.Util;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalyticsImp implements AnalyticsManager {

    private FirebaseAnalytics firebaseAnalytics;
    private static final String START_TIME = "Start_Time";
    /**
     * Holds, per event name, the params given to trackTimedEvent plus their Start_Time entry; an
     * entry is removed when its event is stopped.
     */
    private HashMap<String, Map> cachedTimeEvent = new HashMap<>();

    private final static int MAX_TAG_LENGTH = 40;
    private final static int MAX_VALUE_LENGTH = 100;

    public GoogleAnalyticsImp() {
    }

    @Override
    public void startup(Context context) {

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics=FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void shutdown() {

    }

    @Override
    public void trackTimedEvent(String name, Map<String, String> params) {
        // Restarting an event discards its earlier start time.
        if (cachedTimeEvent.get(name) != null) {
            cachedTimeEvent.remove(name);
        }

        if (params == null) {
            params = new HashMap<>();
        }

        // The caller's map is modified and stored; only its Start_Time is read later, and
        // stopTimedEvent logs its own params instead.
        params.put(START_TIME, String.valueOf(System.currentTimeMillis()));

        cachedTimeEvent.put(name, params);
    }

    @Override
    public void stopTimedEvent(String name, Map<String, String> params) {
        Map<String, String> startTImeMap = cachedTimeEvent.get(name);

        if (params == null) {
            params = new HashMap<>();
        }

        if (startTImeMap != null) {
            // Example: started at 1000 ms and stopped at 3500 ms gives duration "2500".
            long duration = System.currentTimeMillis() - Long.parseLong(startTImeMap.get(START_TIME));
            params.put("duration" , String.valueOf(duration));

            cachedTimeEvent.remove(name);

        } else {
            // Stopping an event that was never started logs a duration of 0.
            params.put("duration" , String.valueOf(0));
        }

        track(name, params);
    }

    @Override
    public void track(String name, Map<String, String> params) {
        // Names longer than 40 characters are cut to their first 39, so a 45-character name is
        // logged with 39 characters.
        firebaseAnalytics.logEvent(name.length()>MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH-1) : name, bundleFromMap(params));
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    @Override
    public void onLogin() {
        User me = Engine.userManager().getMyProfile();
        if(me != null) {
            // The numeric user id serves both as the Firebase user id and as the username
            // property.
            firebaseAnalytics.setUserId(me.getId()+"");
            firebaseAnalytics.setUserProperty("email", me.getEmail());

            firebaseAnalytics.setUserProperty("first_name", me.getFirstName());

            firebaseAnalytics.setUserProperty("last_name", me.getLastName());

            firebaseAnalytics.setUserProperty("username", me.getId()+"");
            firebaseAnalytics.setUserProperty("created", me.getCreatedDate()+"");
            firebaseAnalytics.setUserProperty("gender", me.getGender());

            firebaseAnalytics.setUserProperty("age", Util.getAgeByBirthday(me.getBirthday())+"");
        }

        // Login_Success is logged even when no profile is available.
        track("Login_Success", null);
    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    /**
     * Utility method to convert a Map<String, String> to Bundle
     * @param params
     */
    private Bundle bundleFromMap(Map<String, String> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys over 40 characters keep 39 and values over 100 keep 99; Util.isEmpty is
                // checked before the length, so empty values pass unchanged.
                bundle.putString(entry.getKey().length()>MAX_TAG_LENGTH ? entry.getKey().substring(0, MAX_TAG_LENGTH-1) : entry.getKey(),
                        !Util.isEmpty(entry.getValue()) && entry.getValue().length()>MAX_VALUE_LENGTH ?
                                entry.getValue().substring(0, MAX_VALUE_LENGTH-1) : entry.getValue());
            }
        }
        return bundle;
    }
}
