/*
 * Callback asking the host to fetch the activity feed items again.
 */
package velmevo.obbetec.activityfeed;

public interface GiftsFeedListener {

    void retryToGetActivityFeedItems();
}
