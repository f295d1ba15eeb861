/*
 * Checks the profile screen's gift history against the server. It signs in, launches the app and
 * opens the profile of user 1001. The adapter's gift ids are compared with the ids that a Peer
 * fetches from the same API, first for the received tab and then for the created tab. After that
 * it opens a gift's detail screen and pulls to refresh so that a newly sent gift shows up.
 */
package velmevo.obbetec.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zalrito.vouchrclaim.claim.Gifts;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrcommon.ui.gifthistory.GiftHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Peer;
import velmevo.obbetec.start.Screens;

public class ProfileActivityTest extends AppTest {

    @Test
    public void profileShowsReceivedThenCreatedGiftsAndOpensOne() throws Exception {
        signIn("facebook", "10001");
        // The Peer calls the server as the same network user, giving the server's own list to
        // compare the screen with.
        Peer ava = new Peer(server, "facebook", "10001");
        launch();
        Activity profile = screens.start(ProfileActivity.IntentBuilder.init().userId(1001).create(RuntimeEnvironment.getApplication()));
        RecyclerView list = (RecyclerView) Screens.find(profile.getWindow().getDecorView(), "giftRecyclerView");
        GiftHistoryAdapter gifts = (GiftHistoryAdapter) list.getAdapter();
        // List equality also compares order, so the adapter must keep the server's newest-first
        // order.
        List<Long> received = history(ava, "received");
        // the app fetches its next page when the end of its list shows: the person scrolls down until all are there
        await(() -> {
            // Every pass scrolls to the current last row. When that loads another page, the next
            // pass scrolls to the new end, until the ids match.
            list.scrollToPosition(gifts.getItemCount() - 1);
            return ids(gifts).equals(received);
        });

        list.scrollToPosition(0);   // back up to the tabs
        // The tab buttons sit in the list's first row, so the created button is only found again
        // once that row is laid out.
        await(() -> Screens.find(profile.getWindow().getDecorView(), "btnCreated") != null);
        Screens.find(profile.getWindow().getDecorView(), "btnCreated").performClick();
        List<Long> created = history(ava, "created");
        // The same adapter instance now holds the created tab's rows.
        await(() -> ids(gifts).equals(created));

        // Position 0 is not a gift row (ids skips it), so position 1 is the first gift,
        // created.get(0).
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZalritoDetailActivity.class.getName(), open.getComponent().getClassName());
        // Unboxing to long makes this the assertEquals(long, long) overload rather than a
        // comparison of a Long object with a long.
        assertEquals((long) created.get(0), open.getLongExtra(ZalritoDetailActivity.ZALRITO_ID, 0));

        // a gift Ava has sent since shows once she pulls the created tab down to refresh it
        long sent = new Gifts(server.baseUrl()).send("10001", 1002, "MINI_GAME_NO_GAME");
        // The listener is read from the layout's private field and called directly, doing what a
        // pull-down gesture triggers without simulating the touch.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(Screens.find(profile.getWindow().getDecorView(), "giftHistoryRefreshLayout"), "mListener");
        refresh.onRefresh();
        // The check uses contains, not equals, because the list now has one more gift than before.
        await(() -> ids(gifts).contains(sent));
    }

    /**
     * Only rows of view type 1 with a non-null item count as gifts, so header rows and empty rows
     * are skipped.
     */
    private static List<Long> ids(GiftHistoryAdapter gifts) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < gifts.getItemCount(); i++) {
            if (gifts.getItemViewType(i) == 1 && gifts.getItem(i) != null) ids.add(gifts.getItem(i).getId());
        }
        return ids;
    }

    /** All of the tab's gifts that the server has, newest first. */
    private static List<Long> history(Peer who, String tab) throws Exception {
        List<Long> ids = new ArrayList<>();
        // limit=100 gets the whole tab in one request. A history longer than that would be cut off
        // and never match the screen.
        for (JsonElement v : who.call("GET", "api/v2/user/1001/" + tab + "?limit=100", null).getAsJsonObject().getAsJsonArray("vouchers")) {
            ids.add(v.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }
}
