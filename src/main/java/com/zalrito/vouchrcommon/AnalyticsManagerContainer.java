/*
 * Fans each analytics call out to a list of AnalyticsManager instances, calling them one after
 * another in the order they were added. It keeps no state beyond that list, so every lifecycle and
 * tracking method is a plain loop. An exception thrown by one manager ends the loop, and the
 * managers after it miss that call.
 */
package com.zalrito.vouchrcommon;

import android.app.Activity;
import android.content.Context;

import com.zalrito.vouchrcommon.engine.interfaces.AnalyticsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AnalyticsManagerContainer implements AnalyticsManager {

	List<AnalyticsManager> managers = new ArrayList<>();

	/**
	 * Copies the varargs into a new ArrayList because the list from Arrays.asList is fixed-size
	 * and addManager would then fail; passing no arguments gives an empty list.
	 */
	public AnalyticsManagerContainer(AnalyticsManager... managers) {
		this.managers = new ArrayList<>(Arrays.asList(managers));
	}

	public void addManager(AnalyticsManager manager) {
		// Skips a manager equal to one already in the list, so the same manager is not called
		// twice per event.
		if(!managers.contains(manager)) {
			managers.add(manager);
		}
	}

	@Override
	public void startup(Context context) {
		for(AnalyticsManager manager : managers) {
			manager.startup(context);
		}
	}

	@Override
	public void shutdown() {
		for(AnalyticsManager manager : managers) {
			manager.shutdown();
		}
	}

	@Override
	public void trackTimedEvent(String eventName, Map<String, String> additionalParams) {
		for(AnalyticsManager manager : managers) {
			manager.trackTimedEvent(eventName, additionalParams);
		}
	}

	@Override
	public void stopTimedEvent(String eventName, Map<String, String> additionalParams) {
		for(AnalyticsManager manager : managers) {
			manager.stopTimedEvent(eventName, additionalParams);
		}
	}

	@Override
	public void track(String eventName, Map<String, String> additionalParams) {
		for(AnalyticsManager manager : managers) {
			manager.track(eventName, additionalParams);
		}
	}

	@Override
	public void trackScreen(Activity activity, String screenName) {
		for(AnalyticsManager manager : managers) {
			manager.trackScreen(activity, screenName);
		}
	}

	@Override
	public void onLogin() {
		for(AnalyticsManager manager : managers) {
			manager.onLogin();
		}
	}

	@Override
	public void onStop(Context context) {
		for(AnalyticsManager manager : managers) {
			manager.onStop(context);
		}
	}

	@Override
	public void onDestroy(Context context) {
		for(AnalyticsManager manager : managers) {
			manager.onDestroy(context);
		}
	}
}
