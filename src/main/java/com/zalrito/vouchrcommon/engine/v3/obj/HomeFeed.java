/*
 * Builds one page of a home feed from JSON, first the paging object and then the item list, which
 * is kept in a concurrent sorted set ordered newest first. mergeHomeFeed and mergeHomeFeedItems
 * add further items into the same set. mergeHomeFeed also takes over the paging of the feed it
 * absorbs, so the set grows across pages while the page reflects the most recent merge.
 */
package com.zalrito.vouchrcommon.engine.v3.obj;

import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.generics.ContextModelFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFeed extends JSONItem<HomeFeed> {

    private HomeFeedPage homeFeedPage;
    private ConcurrentSkipListSet<HomeFeedItem> _feedItems;

    /**
     * Leaves _feedItems and the page null; the merge methods and getFeedItems rely on an instance
     * built from JSON.
     */
    public HomeFeed()
    {

    }

    public HomeFeed(JSONObject jsonObj) {

        HomeFeedPage page = new HomeFeedPage(jsonObjForKeyFromJsonObj("paging", jsonObj));
        homeFeedPage = page;
        // Hands the whole JSON object to ContextModelFactory before any items are parsed.
        ContextModelFactory.parseAndAddContextModels(jsonObj);
        // Newest event first. Returns 0 only for equal items; distinct items with the same
        // event date are ordered by hash so the set keeps both.
        _feedItems = new ConcurrentSkipListSet<HomeFeedItem>(new Comparator<HomeFeedItem>() {
            @Override
            public int compare(HomeFeedItem lhs, HomeFeedItem rhs) {
                if (rhs.equals(lhs)) {
                    return 0;
                }
                int byDate = rhs.getEventDate().compareTo(lhs.getEventDate());
                return byDate != 0 ? byDate : Integer.valueOf(lhs.hashCode()).compareTo(rhs.hashCode());
            }
        });
        JSONArray items = jsonArrayForKeyFromJsonObj("items", jsonObj);
        int itemsSize = items.length();
        for (int i = 0; i < itemsSize; i++) {
            HomeFeedItem item;
            // An entry that is not a JSON object is logged and skipped, and the remaining entries
            // still load.
            try {
                item = new HomeFeedItem(items.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            // An item equal to one already present makes the comparator return 0, so the set keeps
            // only one of them.
            _feedItems.add(item);
        }
    }

    private List<HomeFeedItem> sortItems(List<HomeFeedItem> homeFeedItems)
    {
        Collections.sort(homeFeedItems, new Comparator<HomeFeedItem>() {
            @Override
            public int compare(HomeFeedItem lhs, HomeFeedItem rhs) {
                return rhs.getEventDate().compareTo(lhs.getEventDate());
            }
        });
        return homeFeedItems;
    }

    @Override
    public JSONObject toJSON() {
        // Always throws, so this feed cannot be serialized through toJSON.
        throw new RuntimeException("toJson not implemented for " + HomeFeed.class.getSimpleName());
    }

    @Override
    public HomeFeed fromJSON(JSONObject jsonObj) {
        return new HomeFeed(jsonObj);
    }

    public HomeFeed mergeHomeFeed(HomeFeed homeFeed)
    {
        // Items equal to ones already held are dropped by the set. The paging is replaced by the
        // other feed's, so merging pages out of order leaves the page of whichever feed was merged
        // last.
        _feedItems.addAll(homeFeed.getFeedItems());
        homeFeedPage = homeFeed.getPage();
        return this;
    }

    public ConcurrentSkipListSet<HomeFeedItem> getFeedItems()
    {
        // Returns the live set, so changes made by callers affect this feed.
        return _feedItems;
    }

    public HomeFeedPage getPage()
    {
        return homeFeedPage;
    }

    public void mergeHomeFeedItems(List<HomeFeedItem> items)
    {
        _feedItems.addAll(items);
    }
}
