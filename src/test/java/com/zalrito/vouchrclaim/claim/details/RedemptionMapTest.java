package com.zalrito.vouchrclaim.claim.details;

import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.annotation.Config;

import velmevo.obbetec.start.FusedLocation;
import velmevo.obbetec.start.Peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Where to use a gift: the map of its locations, the list, directions; Western Union cash and its agents. */
@Config(application = FusedLocation.App.class)   // on Queen St W, Toronto
public class RedemptionMapTest extends DetailsSteps {

    @Test
    public void mapShowsTheNearestLocationTheListAndDirections() throws Exception {
        openGift("Ava claimed the gift");   // the Coffee Corner card Ava got as a promo
        assertEquals(ZalritoDetailActivityLocation.class, tap("mapAction").getClass());
        await(() -> find("You're 0.05km from the nearest location") != null && find("selectedLocationTextView") != null);
        assertTrue(((TextView) find("selectedLocationTextView")).getText().toString().startsWith("Coffee Corner Queen St"));
        press("selectedLocationDirectionsImage");
        assertTrue(dismissAsked().getData().toString().startsWith("geo:43.6511,-79.3837?q="));

        tap("listAction");
        press("Coffee Corner Plateau");
        assertTrue(dismissAsked().getData().toString().startsWith("geo:45.52,-73.585?q="));
    }

    @Test
    public void westernUnionCashShowsItsTransferAndTheAgentsNearby() throws Exception {
        signIn("facebook", "10004");   // Dan claimed $50 of Western Union cash from Chloe
        launch();
        tap("menu_wallet");
        tap("Western Union cash");
        String received = new Peer(server, "facebook", "10004").call("GET", "api/v2/user/1004/received", null).toString();
        Matcher mtcn = Pattern.compile("\"westernUnionTransferMtcn\":(\\d+)").matcher(received);
        assertTrue(mtcn.find());
        String number = mtcn.group(1);
        await(() -> find("$50.00 CAD") != null && find(number) != null);

        tap("showLocationsButton");
        await(() -> find("You're 0.74km from the nearest location") != null && find("selectedLocationTextView") != null);
        assertTrue(((TextView) find("selectedLocationTextView")).getText().toString().startsWith("Western Union - Union Station"));
        drag("mapContainer", 600, 200);   // the map's centre goes west and north, toward Kensington
        tap("searchThisAreaButton");   // the search runs again around the map's centre
        assertTrue(find("searchThisAreaButton") == null);
        await(() -> find("You're 1.12km from the nearest location") != null);
        assertTrue(((TextView) find("selectedLocationTextView")).getText().toString().startsWith("Western Union - Kensington"));
    }
}
