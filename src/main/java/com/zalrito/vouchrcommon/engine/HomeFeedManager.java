/*
 * Fetches the home feed from the v3 server, parses it into a HomeFeed and keeps one copy in the
 * engine cache under a fixed key, which getHomeFeed reads back. requestHomeFeedLast and
 * requestHomeFeedWithOptions replace the cached feed with a fresh one, after adding local items
 * that ask the user to grant declined Facebook permissions. requestPrevPage and requestNextPage
 * read the page links of the cached feed, and requestPage merges the fetched page into it. Each
 * successful feed fetch writes the cache, calls back the caller, then broadcasts
 * HOME_FEED_UPDATE_NOTIFICATION, in that order.
 */
package com.zalrito.vouchrcommon.engine;

import android.net.Uri;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.HomeFeed;
import com.zalrito.vouchrcommon.engine.v3.obj.HomeFeedItem;
import com.zalrito.vouchrcommon.engine.v3.obj.HomeFeedPage;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles home feed requests, paging and the cached home feed.
 */
public class HomeFeedManager {
  /**
   * The single cache key shared by every read and write of the feed, so each fetch overwrites or
   * merges into one entry.
   */
  private static final String HOME_FEED_CACHE_KEY = "HomeFeedManager.CacheKey";
  /**
   * Expiry value passed on every cache write of the feed; once the entry lapses, getHomeFeed
   * returns null and the paging methods do nothing.
   */
  private static final int HOME_FEED_TTL = 1800;
  /**
   * Item count used by the real-time social request, and by requestHomeFeedLast when it is given
   * zero or a negative count.
   */
  private static final int DEFAULT_FEED_ITEMS_TO_REQUEST = 30;
  /**
   * Broadcast through Util.sendNotice after each successful feed fetch, once the cache has been
   * written and the caller called back.
   */
  public static final String HOME_FEED_UPDATE_NOTIFICATION = "HOME_FEED_UPDATE_NOTIFICATION";
  /**
   * Query parameter names used as keys in the options map given to buildRequestURLWithOptions.
   */
  public static final String HF_SEARCH_ITEM_COUNT_KEY = "limit";
  public static final String HF_SEARCH_ITEM_FILTER_KEY = "filter";

  @DebugLog
  public void startup() {
  }

  public void shutdown() {
  }

  /** @return The cached HomeFeed object, or null if none is cached. */
  public HomeFeed getHomeFeed() {
    // The cast assumes only HomeFeed objects are stored under this key, which holds for every
    // write in this class.
    return (HomeFeed) Engine.cache().get(HOME_FEED_CACHE_KEY);
  }

  /**
   * Parses a {@link HomeFeed} object from a JSONObject.
   *
   * @param jsonObj   The JSONObject parsed from the server response.
   * @return The {@link HomeFeed} object created from the server response.
   */
  private HomeFeed parseHomeFeed(JSONObject jsonObj) {
    return new HomeFeed(jsonObj);
  }

  /**
   * Merges the passed HomeFeed with the cached version.
   *
   * @param homeFeed   The HomeFeed to merge into the cached one.
   * @return The merged HomeFeed (this object is automatically written into the cache).
   */
  private HomeFeed mergeWithCachedVersion(HomeFeed homeFeed) {
    // When nothing is cached, the new page is stored as is; otherwise the cached feed's
    // mergeHomeFeed result becomes the new cached value.
    HomeFeed cachedHomeFeed = getHomeFeed();
    if (cachedHomeFeed != null) {
      homeFeed = cachedHomeFeed.mergeHomeFeed(homeFeed);
    }
    Engine.cache().set(HOME_FEED_CACHE_KEY, homeFeed, false, HOME_FEED_TTL);
    return homeFeed;
  }



  /** Asynchronous access to the request, callback returns the HomeFeed object. */
  public void requestRealTimeSocialFeed(Callback<HomeFeed> callback){
    // Asks for 30 items with filter realtimeSocial; these go through the same path as any other
    // options request.
    Map<String, String> options = new HashMap<>();
    options.put(HF_SEARCH_ITEM_COUNT_KEY, Integer.toString(HomeFeedManager.DEFAULT_FEED_ITEMS_TO_REQUEST));
    options.put(HF_SEARCH_ITEM_FILTER_KEY, "realtimeSocial");
    requestHomeFeedWithOptions(options, callback);

  }

  /** Asynchronous access to the request, callback returns the HomeFeed object. */
  public void requestHomeFeedWithOptions(Map<String,String> options, final Callback<HomeFeed> callback) {
    String url = buildRequestURLWithOptions(options);
    Engine.server().get(url, true, HomeFeed.class, new Callback<HomeFeed>() {
      @Override public void onSuccess(HomeFeed homeFeed) {
        // Permission prompts are added before caching, so later reads of the cached feed include
        // them.
        homeFeed.mergeHomeFeedItems(getFacebookHomeFeedItemsToInject());
        Engine.cache().set(HOME_FEED_CACHE_KEY, homeFeed, false, HOME_FEED_TTL);
        callback.onSuccess(homeFeed);
        Util.sendNotice(HOME_FEED_UPDATE_NOTIFICATION, null);
      }

      @Override public void onError(Throwable err) {
        callback.onError(err);
      }
    });

  }
  /** Builds the home feed request URL with the given options as query parameters. */
  public String buildRequestURLWithOptions(Map<String,String> options) {
    StringBuilder sb = new StringBuilder();
    // Query parameters are appended as key=value& pairs in HashMap order, and the final '&' is
    // then removed; for example, limit=30 and filter=realtimeSocial give
    // "homeFeed?limit=30&filter=realtimeSocial" in some order. With null or empty options, the URL
    // ends in "homeFeed?".
    sb.append(Engine.getV3ServerUrl()).append("homeFeed?");

    if(options != null && options.size() > 0) {
      Iterator it = options.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry pair = (Map.Entry)it.next();
        sb.append(String.format("%s=%s&", pair.getKey(), pair.getValue()));
      }
      sb.deleteCharAt(sb.length() - 1);
    }

    return sb.toString();
  }

  /** Asynchronous access to the request, callback returns the HomeFeed object. */
  public void requestHomeFeedLast(int lastNumFeedEntries, final Callback<HomeFeed> callback) {
    // When not logged in, only a log line is written and the callback is never called.
    if (!Engine.userManager().isLoggedIn()) {
      SULogger.i(this, "Not logged in, don't request home feed.");
    } else {
      // For example, 0 becomes 30, which gives "homeFeed?limit=30".
      if(lastNumFeedEntries <= 0) {
        lastNumFeedEntries = DEFAULT_FEED_ITEMS_TO_REQUEST;
      }

      String url = Engine.getV3ServerUrl() + "homeFeed?limit=" + String.valueOf(lastNumFeedEntries);
      Engine.server().request(url, true, new Callback<String>() {
        @Override public void onSuccess(String data) {
          try {
            JSONObject jsonData = new JSONObject(data);
            HomeFeed homeFeed = parseHomeFeed(jsonData);
            homeFeed.mergeHomeFeedItems(getFacebookHomeFeedItemsToInject());
            // Replaces the cached feed rather than merging it, so the fetched feed, with the
            // injected items, becomes the new base for paging.
            Engine.cache().set(HOME_FEED_CACHE_KEY, homeFeed, false, HOME_FEED_TTL);
            callback.onSuccess(homeFeed);
            Util.sendNotice(HOME_FEED_UPDATE_NOTIFICATION, null);
          } catch (JSONException e) {
            // A malformed response goes to onError; the cache is left unchanged and no notice is
            // sent.
            e.printStackTrace();
            callback.onError(e);
          }
        }

        @Override public void onError(Throwable err) {
          callback.onError(err);
        }
      });
    }
  }


  /** Asynchronous access to the request, callback returns the HomeFeed object. */
  public void requestPage(URL pageUrl, final Callback<HomeFeed> callback) {
    // A null URL, or one whose text is "(null)", fails at once through onError with an Error
    // carrying code 9000, and no request is made.
    if (pageUrl == null || pageUrl.toString() == null || pageUrl.toString().equals("(null)")) {
      com.zalrito.vouchrcommon.engine.obj.error.Error e = new com.zalrito.vouchrcommon.engine.obj.error.Error(
          "HomeFeedManager", 9000, "Invalid or NULL URL for page", null);
      callback.onError(e);
      return;
    }

    Engine.server().request(pageUrl.toString(), true, new Callback<String>() {
      @Override public void onSuccess(String data) {
        try {
          JSONObject jsonData = new JSONObject(data);
          HomeFeed homeFeed = parseHomeFeed(jsonData);
          // Unlike the full-feed requests, a page is merged into the cached feed, and the merged
          // result is what the caller receives.
          homeFeed = mergeWithCachedVersion(homeFeed);
          callback.onSuccess(homeFeed);
          Util.sendNotice(HOME_FEED_UPDATE_NOTIFICATION, null);
        } catch (JSONException e) {
          e.printStackTrace();
          callback.onError(e);
        }
      }

      @Override public void onError(Throwable err) {
        err.printStackTrace();
        callback.onError(err);
      }
    });
  }

  /** Asynchronous access to the request, callback returns the HomeFeed object. */
  public void requestPrevPage(final Callback<HomeFeed> callback) {
    // With no cached feed, the callback is not called. With no previous-page link, the cached feed
    // is returned unchanged.
    HomeFeed currentHomeFeed = getHomeFeed();
    if (currentHomeFeed != null) {
      HomeFeedPage page = currentHomeFeed.getPage();
      if (page == null || page.getPrevPage() == null) {
        callback.onSuccess(currentHomeFeed);
      } else {
        requestPage(page.getPrevPage(), callback);
      }
    }
  }

  /** Asynchronous access to the request, callback returns the HomeFeed object. */
  public void requestNextPage(final Callback<HomeFeed> callback) {
    // The callback is called only when a cached feed exists and has a next-page link; otherwise
    // this method returns without calling it.
    HomeFeed currentHomeFeed = getHomeFeed();
    if (currentHomeFeed != null) {
      HomeFeedPage page = currentHomeFeed.getPage();
      if (page != null && page.getNextPage() != null) {
        requestPage(page.getNextPage(), callback);
      }
    }
  }

  /** Asynchronous access to the request, callback returns the HomeFeedItem object. */
  public void requestHomeFeedItem(long feedItemId, final Callback<HomeFeedItem> callback) {

    // Fetches one item by id from "homeFeed/<id>". The result is parsed and passed to the callback
    // but not stored in the cached feed.
    String url = Engine.getV3ServerUrl() + "homeFeed/" + String.valueOf(feedItemId);
    Engine.server().request(url, true, new Callback<String>() {
      @Override public void onSuccess(String data) {
        try {
          JSONObject jsonData = new JSONObject(data);
          HomeFeedItem item = new HomeFeedItem(jsonData);
          callback.onSuccess(item);
        } catch (JSONException e) {
          e.printStackTrace();
          callback.onError(e);
        }
      }

      @Override public void onError(Throwable err) {
        callback.onError(err);
      }
    });
  }

  /**
   * Returns an empty list unless Facebook has an active access token. It adds one PROMO_ACTION
   * item for each declined permission, user_friends and then user_birthday, so the list holds zero
   * to two items. Each item's id is its action URI text, and its messages are an image-and-text
   * row followed by an OK button.
   */
  public List<HomeFeedItem> getFacebookHomeFeedItemsToInject() {

    List<HomeFeedItem> items = new ArrayList<>();
    if(Engine.facebookManager().hasActiveAccessToken()) {
      Set<String> declinedPermissions = Engine.facebookManager().getDeclinedPermissions();

      //check to see if user declined friend permissions
      if(declinedPermissions.contains("user_friends")) {

        Uri action = Uri.parse("zalrito://facebook_permission/user_friends");
        HomeFeedItem.HomeFeedEventType event = HomeFeedItem.HomeFeedEventType.PROMO_ACTION;
        HomeFeedItem.HomeFeedSourceType source =  HomeFeedItem.HomeFeedSourceType.ZALRITO;
        Date eventDate = new Date();
        List<DataDisplayItem> messages = new ArrayList<DataDisplayItem>();
        JSONObject jsonItem = new JSONObject();
        try {
          jsonItem.put("mediaUrl", Engine.getWebUrl() + "/images/feeds/icon_fb_permission_user_friends.png");
          jsonItem.put("text", Engine.getAppContext().getString(R.string.see_which_friends_are_using_zalrito_so_you_can_surprise_them_where_they_are_right_now));
          jsonItem.put("type", DataDisplayItem.DataDisplayItemType.DD_TYPE_LEFT_IMAGE_AND_TEXT.getType());
          DataDisplayItem item = new DataDisplayItem(jsonItem);

          jsonItem = new JSONObject();
          jsonItem.put("text", Engine.getAppContext().getString(android.R.string.ok));
          jsonItem.put("type", DataDisplayItem.DataDisplayItemType.DD_TYPE_BUTTON.getType());
          DataDisplayItem itemAction = new DataDisplayItem(jsonItem);

          messages.add(item);
          messages.add(itemAction);
        } catch (JSONException e) {
          // On a JSON error the item is still added, with whatever messages were appended before
          // the failure, which may be none.
          e.printStackTrace();
        }

        HomeFeedItem permissionItem = new HomeFeedItem(action.toString(), action, event, eventDate, messages, source);
        items.add(permissionItem);
      }
      //check to see if user declined birthday permission, then add item to the list
      if(declinedPermissions.contains("user_birthday")) {
        Uri action = Uri.parse("zalrito://facebook_permission/user_birthday");
        HomeFeedItem.HomeFeedEventType event = HomeFeedItem.HomeFeedEventType.PROMO_ACTION;
        HomeFeedItem.HomeFeedSourceType source =  HomeFeedItem.HomeFeedSourceType.ZALRITO;
        Date eventDate = new Date();
        // The birthday item's date is one hour after now, while the friends item uses now.
        eventDate.setHours(eventDate.getHours()+1);
        List<DataDisplayItem> messages = new ArrayList<DataDisplayItem>();
        JSONObject jsonItem = new JSONObject();
        try {
          jsonItem.put("mediaUrl", Engine.getWebUrl() + "/images/feeds/icon_fb_permission_user_birthday.png");
          jsonItem.put("text", Engine.getAppContext().getString(R.string.let_friends_know_when_your_birthday_is));
          jsonItem.put("type", DataDisplayItem.DataDisplayItemType.DD_TYPE_LEFT_IMAGE_AND_TEXT.getType());
          DataDisplayItem item = new DataDisplayItem(jsonItem);

          jsonItem = new JSONObject();
          jsonItem.put("text", Engine.getAppContext().getString(android.R.string.ok));
          jsonItem.put("type", DataDisplayItem.DataDisplayItemType.DD_TYPE_BUTTON.getType());
          DataDisplayItem itemAction = new DataDisplayItem(jsonItem);

          messages.add(item);
          messages.add(itemAction);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        HomeFeedItem permissionItem = new HomeFeedItem(action.toString(), action, event, eventDate, messages, source);
        items.add(permissionItem);
      }
    }
    return items;
  }
}
