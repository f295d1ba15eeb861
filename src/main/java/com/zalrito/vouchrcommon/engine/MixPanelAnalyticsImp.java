/*
 * Sends analytics events to both Flurry and Mixpanel through the AnalyticsManager interface.
 * startup sets Flurry options and creates the Mixpanel client from the key given to the
 * constructor, so it must run before the tracking methods, most of which use that client with no
 * null check. trackTimedEvent and stopTimedEvent bracket a timed event, plain track sends its
 * parameters nested, and onLogin sends the user's profile to both services and then records a
 * Login_Success event.
 */
package com.zalrito.vouchrcommon.engine;

import android.app.Activity;
import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zalrito.vouchrcommon.engine.interfaces.AnalyticsManager;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class communicates with 3rd party analytics services (Flurry and Mixpanel) and tracks user events.
 *
 */
public class MixPanelAnalyticsImp implements AnalyticsManager {

  /**
   * Null until startup; trackTimedEvent, stopTimedEvent, track and onDestroy use it without
   * checking.
   */
  private MixpanelAPI mixpanel;
  private final String mixpanelApiKey;

  public MixPanelAnalyticsImp(String mixpanelApiKey) {
    this.mixpanelApiKey = mixpanelApiKey;
  }

  @Override public void startup(Context context) {
    FlurryAgent.setCaptureUncaughtExceptions(true);
    FlurryAgent.setLogEvents(true);
    // The application context is passed so the Mixpanel instance does not hold on to an Activity.
    mixpanel = MixpanelAPI.getInstance(context.getApplicationContext(), mixpanelApiKey);
  }

  @Override public void shutdown() {
    if (mixpanel != null) {
      mixpanel.flush();
    }
  }

  @Override public void trackTimedEvent(String event, Map<String, String> eventParams) {
    final String tag = event;
    // Mixpanel starts its timer here, and the later track call with the same name carries the
    // elapsed time; Flurry marks the event as timed with the flag set to true.
    mixpanel.timeEvent(tag);
    if (eventParams != null) {
      FlurryAgent.logEvent(tag, eventParams, true);
    } else {
      FlurryAgent.logEvent(tag, true);
    }
  }

  @Override public void stopTimedEvent(String event, Map<String, String> eventParams) {
    final String tag = event;
    // The Flurry timed event is ended by name only; the parameters are sent only to Mixpanel.
    FlurryAgent.endTimedEvent(tag);
    if (eventParams != null) {
      // Timed event parameters are sent flat. Plain track nests them under "ObbetecParams".
      mixpanel.track(tag, new JSONObject(eventParams));
    } else {
      mixpanel.track(tag, null);
    }
  }

  @Override public void track(String event, Map<String, String> eventParams) {
    final String tag = event;
    if (eventParams != null) {
      FlurryAgent.logEvent(tag, eventParams);

      JSONObject jsonObject = new JSONObject();
      try {
        // Parameters are nested under one "ObbetecParams" property.
        jsonObject.put("ObbetecParams", new JSONObject(eventParams));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      mixpanel.track(tag, jsonObject);
    } else {
      FlurryAgent.logEvent(tag);
      mixpanel.track(tag, null);
    }
  }

  @Override public void trackScreen(Activity activity, String screenName) {
  }


  @Override public void onLogin() {

    User user = Engine.userManager().getMyProfile();

    // Both services identify the user by the numeric id as text.
    FlurryAgent.setUserId(String.valueOf(user.getId()));
    String gender = user.getGender();
    // Flurry gets 1 for "male" and 0 for "female"; any other value, including null, sets no
    // gender.
    if ("male".equals(gender)) {
      FlurryAgent.setGender((byte) 1);
    } else if ("female".equals(gender)) {
      FlurryAgent.setGender((byte) 0);
    }
    // The age is computed before the birthday check. Flurry gets it only when a birthday exists,
    // but Mixpanel's "age" property is sent in every case.
    int age = Util.getAgeByBirthday(user.getBirthday());
    if (!Util.isEmpty(user.getBirthday())) {
      FlurryAgent.setAge(age);
    }

    if (mixpanel != null) {
      mixpanel.identify(String.valueOf(user.getId()));
      // Events and People profile are identified with the same id, so the properties set below
      // attach to the same user as the tracked events.
      mixpanel.getPeople().identify(String.valueOf(user.getId()));
      try {
        JSONObject props = new JSONObject();
        props.put("email", user.getEmail());
        props.put("first_name", user.getFirstName());
        props.put("last_name", user.getLastName());
        props.put("username", String.valueOf(user.getId()));
        props.put("created", String.valueOf(user.getCreatedDate()));
        props.put("gender", gender);
        props.put("age", String.valueOf(age));
        mixpanel.getPeople().set(props);

      } catch (JSONException e) {
        SULogger.i(this, "Error with tracking", e);
      }
    }

    // Goes through track with no parameters, so both Flurry and Mixpanel record it without
    // properties.
    track("Login_Success", null);
  }

  @Override public void onStop(Context context) {
    // Ends only the Flurry session; Mixpanel is flushed in onDestroy and shutdown instead.
    FlurryAgent.onEndSession(context);
  }

  @Override public void onDestroy(Context context) {
    mixpanel.flush();
  }
}
