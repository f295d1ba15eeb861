/*
 * Plays both sides of a beg for mercy: the receiver, calling the server directly, finds a gift by
 * its personal message and begs on it. Then the signed-in sender opens the feed row this makes,
 * lowers the score to win and the score is read back from the server.
 */
package com.zalrito.vouchrclaim.claim.details.begformercy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import com.zalrito.vouchrclaim.claim.details.DetailsSteps;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;

import velmevo.obbetec.start.Peer;

import static org.junit.Assert.assertEquals;

/** A friend who can't beat the game's score begs for mercy; the sender lowers it. */
public class BegForMercyActivityTest extends DetailsSteps {

    @Test
    public void senderLowersTheScoreToWinForABeggingFriend() throws Exception {
        Peer chloe = new Peer(server, "gplus", "20003");
        // The loop keeps the last match; with none, id stays 0.
        long id = 0;
        for (JsonElement gift : chloe.call("GET", "api/v2/user/1003/received", null).getAsJsonObject().getAsJsonArray("vouchers")) {
            JsonObject g = gift.getAsJsonObject();
            if ("Beat my score".equals(g.get("personalMessage").getAsString())) id = g.get("id").getAsLong();   // Flappy Boxy, 20 to win
        }
        chloe.call("POST", "api/v2/voucher/" + id + "/begformercy", null);

        openGift("Chloe begged for mercy");
        // The feed row and the details' message show the same text; this second tap opens the
        // beg-for-mercy screen.
        assertEquals(BegForMercyActivity.class, tap("Chloe begged for mercy").getClass());
        await(() -> find("Set score to 10") != null);
        assertEquals(ZalritoDetailActivity.class, tap("Set score to 10").getClass());
        // 10 replaces the 20 the gift's game asked for.
        assertEquals(10, serverGift(id).getAsJsonObject("game").get("scoreToWin").getAsInt());
    }
}
