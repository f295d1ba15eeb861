/*
 * Tests the activity feed tab against the test server, signed in as Facebook user 10001. Each
 * check compares the gift ids the adapter shows (ids) with the ids the server's feed API returns
 * for the same query (serverFeed). The first test covers paging on scroll, a pull to refresh after
 * Ben comments, and two filter choices. The second covers the promo banner, an occasion link and a
 * gift card. find and pull are shared helpers; find is also imported by TabActivityTest.
 */
package velmevo.obbetec.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import ca.obbetec.alpha.obbetec.R;

import com.google.gson.JsonElement;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import velmevo.obbetec.activityfeed.GiftsFeedAdapter;
import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Peer;

public class GiftsFeedFragmentTest extends AppTest {

    @Test
    public void feedPagesOnScrollRefreshesAndFilters() throws Exception {
        signIn("facebook", "10001");
        Peer ava = new Peer(server, "facebook", "10001");
        Activity tabs = launch();
        RecyclerView list = (RecyclerView) find(tabs, "activityFeedRecycler");
        GiftsFeedAdapter feed = (GiftsFeedAdapter) list.getAdapter();
        // The first page shows 5 gifts; later pages arrive only after scrolling.
        await(() -> ids(feed).size() == 5);

        // Scrolling 20000 px down goes far past the end of the list, so the feed keeps loading
        // pages until nothing is left.
        list.scrollBy(0, 20000);
        List<Long> all = serverFeed(ava, "");
        // Waits for the count first, then checks the order too, so the full list must match the
        // server's list with limit 50.
        await(() -> ids(feed).size() == all.size());
        assertEquals(all, ids(feed));

        // Ben comments on his gift to Ava: after a pull to refresh it leads her feed
        Peer ben = new Peer(server, "facebook", "10002");
        List<Long> bens = serverFeed(ben, "&feedType=created");
        // Uses the last gift in Ben's created list. The assertNotEquals makes sure it is not
        // already at the top, so the refresh has to move it there.
        long gift = bens.get(bens.size() - 1);
        assertNotEquals(gift, (long) ids(feed).get(0));
        ben.call("POST", "api/v3/zalrito/" + gift + "/conversation", "{\"displayData\":[{\"type\":\"TYPE_TEXT\",\"text\":\"See you Friday\"}]}");
        // Goes back to the top first, because SwipeRefreshLayout starts a refresh only when its
        // child cannot scroll further up.
        list.scrollBy(0, -20000);
        pull((SwipeRefreshLayout) list.getParent());
        // The isEmpty check keeps get(0) from throwing while the feed is empty during the reload.
        await(() -> !ids(feed).isEmpty() && ids(feed).get(0) == gift);

        // filter: sent, then gift cards
        for (int choice : new int[] {1, 3}) {
            find(tabs, "btnFilter").performClick();
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(choice);
            List<Long> expected = serverFeed(ava, choice == 1 ? "&feedType=created" : "&feedType=wallet");
            // List equality compares both the ids and their order.
            await(() -> ids(feed).equals(expected));
        }
    }

    @Test
    public void bannerCarouselAndGiftsOpenWhatTheyShow() throws Exception {
        signIn("facebook", "10001");
        Activity tabs = launch();
        RecyclerView list = (RecyclerView) find(tabs, "activityFeedRecycler");
        GiftsFeedAdapter feed = (GiftsFeedAdapter) list.getAdapter();
        await(() -> ids(feed).size() == 5);
        // Lets pending work finish so the banner is laid out before it is clicked.
        screens.settle();

        // the promo banner opens the promotions tab; back returns to the feed
        find(tabs, "promoBanner").performClick();
        screens.settle();
        find(tabs, "promoRecycler");
        screens.back();
        // hidden for a day: it stays hidden when the feed reloads
        find(tabs, "promoBannerCancel").performClick();
        View banner = tabs.findViewById(R.id.promoBanner);
        assertEquals(View.GONE, banner.getVisibility());
        // HIDDEN_DURATION holds a millisecond time stored as a string. Requiring it to be over 23
        // hours ahead leaves an hour of slack below "a day".
        long until = Long.parseLong(Engine.persistManager().getString("HIDDEN_DURATION"));
        assertTrue(until > System.currentTimeMillis() + 23 * 3600_000L);
        pull((SwipeRefreshLayout) list.getParent());
        await(() -> ids(feed).size() == 5);
        assertEquals(View.GONE, banner.getVisibility());

        // an occasion opens the create screen its link describes
        screens.settle();
        find(tabs, "Send a birthday gift").performClick();
        // getNextStartedActivity takes the intent off the queue, so the one read after the card
        // click is the card's own intent.
        Intent create = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateZalritoActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("Happy birthday!", create.getStringExtra(CreateZalritoActivity.PREPOPULATE_TITLE));

        // a gift's card spans the list, and opens its details
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(list.getWidth(), card.getWidth());
        card.performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZalritoDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals((long) ids(feed).get(0), details.getLongExtra(ZalritoDetailActivity.ZALRITO_ID, 0));
    }

    /**
     * Only rows of view type 1 are gifts; other rows are skipped. For example, a banner row
     * followed by 5 gifts yields 5 ids.
     */
    static List<Long> ids(GiftsFeedAdapter feed) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < feed.getItemCount(); i++) {
            if (feed.getItemViewType(i) == 1) ids.add(feed.getItem(i).getId());
        }
        return ids;
    }

    /**
     * query is appended after limit=50, so it must start with "&". An empty string returns the
     * unfiltered feed.
     */
    static List<Long> serverFeed(Peer who, String query) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (JsonElement v : who.call("GET", "api/v3/activityFeed/feed?limit=50" + query, null).getAsJsonObject()
                .getAsJsonObject("voucherList").getAsJsonArray("vouchers")) {
            ids.add(v.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }

    /**
     * Unlike Screens.find, which returns null when nothing matches, this throws an AssertionError
     * that names the key.
     */
    static View find(Activity a, String key) {
        View v = velmevo.obbetec.start.Screens.find(a.getWindow().getDecorView(), key);
        if (v == null) throw new AssertionError("no view " + key);
        return v;
    }

    /**
     * A finger pulls the list down from its top; the spinner then settles through a view animation, which runs
     * as frames are drawn (Robolectric draws none), and at its end hands over to the refresh listener.
     */
    static void pull(SwipeRefreshLayout v) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // The touch starts 20 px from the top, at the middle of the width.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        // Ten moves of 60 px each, 16 ms apart, end at y = 620, a drag of 600 px.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 20 + i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 620, 0));
        // If this is true, the drag passed the trigger distance. The listener is then taken from
        // the private mListener field and called directly.
        assertTrue(v.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
    }
}
