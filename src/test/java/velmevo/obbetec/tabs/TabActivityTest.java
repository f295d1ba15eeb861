/*
 * Tests the main screen's bottom tabs against the test server. The wallet tests first set up a
 * second gift card through claimCinemaCard, as Ben and then Ava, before Ava signs in. Then they
 * list, search and open the cards; one test adds server latency so image loads finish after a
 * search has narrowed the list. Other tests check the promos tab badge and offers, and the create
 * button. idle runs the main looper for a given number of milliseconds so posted work completes.
 */
package velmevo.obbetec.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static velmevo.obbetec.tabs.GiftsFeedFragmentTest.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ca.obbetec.alpha.obbetec.R;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.zalrito.vouchrclaim.claim.gift_card.GiftCardDetailsActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Peer;
import velmevo.obbetec.start.Screens;

public class TabActivityTest extends AppTest {

    @Test
    public void walletListsSearchesAndOpensGiftCards() throws Exception {
        // Claimed before launch, so the wallet's first load already holds both cards.
        long card = claimCinemaCard();
        signIn("facebook", "10001");
        Activity tabs = launch();
        find(tabs, "menu_wallet").performClick();
        screens.settle();
        ViewPager cards = (ViewPager) find(tabs, "walletListView");
        // Two cards: the promo card and the one just claimed.
        await(() -> cards.getAdapter().getCount() == 2);
        TextView counter = (TextView) find(tabs, "giftCardCounter");
        // The counter reads "position/total", so the first of two cards shows "1/2".
        assertEquals("1/2", counter.getText().toString());

        Toolbar toolbar = (Toolbar) find(tabs, "tabToolbar");
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        // The search view's first child is taken as its text field.
        EditText query = (EditText) ((ViewGroup) find(tabs, "searchView")).getChildAt(0);
        query.setText("Coffee");
        // Runs the main looper 300 ms so the filter is applied before the counter is read.
        idle(300);
        assertEquals("1/1", counter.getText().toString());
        assertEquals("Coffee Corner", ((TextView) find(tabs, "merchantName")).getText().toString());
        query.setText("nobody");
        idle(300);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.noGiftCards).getVisibility());
        // "carter" is not in any merchant name, yet it is expected to narrow the wallet to the
        // Cinema Star card.
        query.setText("carter");
        idle(300);
        assertEquals("1/1", counter.getText().toString());
        assertEquals("Cinema Star", ((TextView) find(tabs, "merchantName")).getText().toString());

        cards.getChildAt(0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiftCardDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen must receive the claimed card's id under "zalritoID".
        assertEquals(card, details.getLongExtra("zalritoID", 0));
    }

    @Test
    public void searchingWhileCardImagesStillLoadKeepsTheNarrowedWallet() throws Exception {
        claimCinemaCard();
        signIn("facebook", "10001");
        Activity tabs = launch();
        // Set after launch, so only the wallet's own loads, including card images, are slowed by
        // 3000 ms.
        server.setLatency(3000);
        find(tabs, "menu_wallet").performClick();
        screens.settle();
        ViewPager cards = (ViewPager) find(tabs, "walletListView");
        await(() -> cards.getAdapter().getCount() == 2);

        Toolbar toolbar = (Toolbar) find(tabs, "tabToolbar");
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ((EditText) ((ViewGroup) find(tabs, "searchView")).getChildAt(0)).setText("carter");
        idle(300);
        server.setLatency(0);
        // the two cards' image loads, begun before the search, land on the one-card list
        long until = System.currentTimeMillis() + 4000;
        await(() -> System.currentTimeMillis() > until);
        assertEquals("1/1", ((TextView) find(tabs, "giftCardCounter")).getText().toString());
    }

    /** Besides her Coffee Corner promo card, Ava claims a Cinema Star card that Ben sent her. */
    private long claimCinemaCard() throws Exception {
        Peer ben = new Peer(server, "facebook", "10002");
        // Ben sends user 1001 a voucher with promo MOVIENIGHT; the id in the response is the
        // card's id.
        long card = ben.call("POST", "api/v2/voucher", "{\"to\":{\"realm\":[\"NONE\"],\"users\":[{\"id\":\"1001\"}]},"
                + "\"voucher\":{\"media\":[]},\"promo\":\"MOVIENIGHT\"}").getAsJsonObject().get("id").getAsLong();
        // Ava claims it at latitude and longitude 0, which puts it in her wallet.
        new Peer(server, "facebook", "10001").call("PUT", "api/v2/voucher/" + card + "/claim?lat=0&lon=0", null);
        return card;
    }

    @Test
    public void promosTabCountsPromotionsAndTappingOneAddsItsGift() throws Exception {
        signIn("facebook", "10001");
        // The number of open promotions on the server, used as the expected badge count and list
        // size.
        int open = new Peer(server, "facebook", "10001").call("GET", "api/v3/activityFeed/promotions", null).getAsJsonObject()
                .getAsJsonObject("promoList").getAsJsonArray("promos").size();
        Activity tabs = launch();
        // The badge count is stored as a string under PROMO_BADGE_COUNT, so the number is compared
        // as text.
        await(() -> String.valueOf(open).equals(Engine.persistManager().getString(TabActivity.PROMO_BADGE_COUNT)));

        find(tabs, "menu_promos").performClick();
        screens.settle();
        RecyclerView promos = (RecyclerView) find(tabs, "promoRecycler");
        await(() -> promos.getAdapter().getItemCount() == open);
        screens.settle();
        assertNotNull(Screens.find(promos.getChildAt(0), "WELCOME10"));
        assertNotNull(Screens.find(promos.getChildAt(0), "Get offer"));   // an offer's button
        promos.getChildAt(0).performClick();
        await(() -> Screens.find(tabs.getWindow().getDecorView(), "Zalrito added!") != null);
        // After the gift is added, the bottom navigation returns to the home tab.
        assertEquals(R.id.menu_home, ((BottomNavigationViewEx) find(tabs, "navigation")).getSelectedItemId());
    }

    @Test
    public void createButtonOpensTheCreateScreen() throws Exception {
        signIn("facebook", "10001");
        Activity tabs = launch();
        find(tabs, "createFab").performClick();
        // Idles 50 ms per poll until an activity start is queued, then reads the intent off the
        // queue below.
        await(() -> {
            idle(50);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent create = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateZalritoActivity.class.getName(), create.getComponent().getClassName());
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
