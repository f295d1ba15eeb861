/*
 * Keeps one in-memory copy of the last non-paginated activity feed and publishes the list of
 * occasions to observers. getActivityFeedObservable builds the service request, may put the cached
 * feed first, and updates the cache and the promo count on each emission. requestUpdateFeed reuses
 * that path with the cache skipped. startup must run first so a logout broadcast can clear the
 * cached feed; shutdown unregisters and clears it.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.engine.obj.activityfeed.ActivityFeed;
import com.zalrito.vouchrcommon.engine.obj.occasions.Occasion;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class ActivityFeedManager {
	
	private ActivityFeed cachedActivityFeed;
	private String cachedFeedType;
	private String currentFeedType;

	/**
	 * BehaviorSubject replays the most recent occasions list to each new subscriber, so late
	 * subscribers see the last loaded list at once.
	 */
	private Subject<List<Occasion>,List<Occasion>> occasionSubject = BehaviorSubject.create();

	@DebugLog
	public void startup() {
		Util.addObserver(logoutReceiver, "notification.logout");
	}

	public void shutdown() {
		Util.removeObserver(logoutReceiver);
		cachedFeedType = null;
		cachedActivityFeed = null;
	}

	public Observable<ActivityFeed> getActivityFeedObservable(final String feedType, final String afterTimeStamp, boolean skipCache) {
		// Recorded on every request so requestUpdateFeed later re-queries whichever feed type was
		// asked for last.
		currentFeedType = feedType;
		Observable<ActivityFeed> activityFeedObservable;
		if (TextUtils.isEmpty(afterTimeStamp)) { // regular query
			activityFeedObservable = ServiceManager.obbetecService().getActivityFeed(feedType);
		} else { // pagination query
			activityFeedObservable = ServiceManager.obbetecService().getActivityFeed(feedType, afterTimeStamp);
		}

		// If a feed is cached and we're not requesting any pagination and the feed type is the same type, then use the cached feed as the starting emission
		if(!skipCache && cachedActivityFeed != null && afterTimeStamp == null && TextUtils.equals(cachedFeedType, feedType)) {
			activityFeedObservable = activityFeedObservable.startWith(cachedActivityFeed);
		}

		// Cache the feed items on a regular query, do not cache on pagination results
		return activityFeedObservable.doOnNext(new Action1<ActivityFeed>() {
			@Override public void call(ActivityFeed activityFeed) {
				// Only non-paginated results replace the cache, so a later page never overwrites
				// the first page.
				if(afterTimeStamp == null) {
					cachedFeedType = feedType;
					cachedActivityFeed = activityFeed;
				}
				// Runs for every emission, including a replayed cached feed, so the promo count
				// follows whatever the subscriber is currently shown.
				Engine.promoManager().updateCount(activityFeed.getPromoList().getPromos().size());
			}
		});
	}

	public void requestUpdateFeed() {
		// With no earlier request, "JOINED" is the feed type used.
		if(TextUtils.isEmpty(currentFeedType)) {
			currentFeedType = "JOINED";
		}

		// The cache is skipped so no stale copy is emitted, while doOnNext still refreshes the
		// cache with the new result.
		getActivityFeedObservable(currentFeedType, null, true).subscribe(new Subscriber<ActivityFeed>() {
			@Override public void onCompleted() { }

			@Override public void onError(Throwable e) {
				SULogger.e(this, "Feed Update Failed", e);
			}

			@Override public void onNext(ActivityFeed activityFeed) { }
		});
	}

	///////////// OCCASIONS /////////////////
	public Observable<List<Occasion>> getOccasionsObservable() {
		// Each call starts a new fetch, and the returned stream shows the previous list until the
		// fetch arrives; a failed fetch is only logged and the subject keeps its last value.
		refreshOccasions();
		return occasionSubject.asObservable();
	}

	public void refreshOccasions() {
		ServiceManager.obbetecService().getOccasions().subscribe(new Subscriber<List<Occasion>>() {
			@Override public void onCompleted() { }

			@Override public void onError(Throwable e) {
				SULogger.e(this, "Occasion Loading Failed", e);
			}

			@Override public void onNext(List<Occasion> occasions) {
				occasionSubject.onNext(occasions);
			}
		});
	}

	/**
	 * Clears the cached feed on "notification.logout", so the next request cannot start with
	 * another user's feed.
	 */
	private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
		@Override public void onReceive(Context context, Intent intent) {
			cachedFeedType = null;
			cachedActivityFeed = null;
		}
	};
}
