package com.zalrito.vouchrclaim.claim.engine;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.ClaimSteps;
import com.zalrito.vouchrclaim.claim.DeepLinkLoadingActivity;
import com.zalrito.vouchrclaim.claim.Gifts;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrclaim.claim.details.begformercy.BegForMercyActivity;
import com.zalrito.vouchrclaim.claim.gift_card.GiftCardDetailsActivity;
import com.zalrito.vouchrclaim.claim.reveal.RevealFragment;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.game.dare.DareActivity;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;

import velmevo.obbetec.start.Screens;
import velmevo.obbetec.tabs.TabActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The claim links, followed from outside the app (a message, mail or push): the launcher hands each to its handler. */
public class DeepLinksTest extends ClaimSteps {

    private static String enc(String s) throws Exception {
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void aGiftsLinksOpenItsScreensAndThePreviewOnlyReads() throws Exception {
        long id = gifts.send("10002", 1001, "MINI_GAME_NO_GAME");
        signIn("facebook", "10001");
        follow("zalrito://zalrito/" + id);
        until(() -> screens.top() instanceof ZalritoDetailActivity);
        follow("zalrito://detail/" + id + "/redeemInfo");
        until(() -> screens.top() instanceof GiftCardDetailsActivity);

        // the reveal, in preview: unwrapping it changes nothing on the server
        follow("zalrito://giftReveal?id=" + id);
        until(() -> step() instanceof RevealFragment && view(R.id.wrapping_paper_view).isEnabled());
        click(R.id.wrapping_paper_view);
        until(() -> ready(R.id.endGameNextButtonID));
        JsonObject gift = gifts.get("10002", id);
        assertEquals("CREATED", gift.get("status").getAsString());
        assertFalse(gift.get("unwrappedList").toString().contains("1001"));

        // Ben's profile link asking Ava to claim at once: the claim from its cash-out step, which claims
        follow("zalrito://profile/1002?claimGift=" + id + "&forceClaimFlow=true");
        until(() -> screens.top() instanceof ZalritoDetailActivity && "CLAIMED".equals(gifts.get("10002", id).get("status").getAsString()));

        follow("zalrito://obbetec/account?action=emailVerifySuccess");
        until(() -> RuntimeEnvironment.getApplication().getString(R.string.email_verified_welcome_to_the_club).equals(ShadowToast.getTextOfLatestToast()));

        // Ben's profile link with another of his gifts to claim, as a promo's button in the app opens it: Ava, its receiver, is taken into the claim
        long other = gifts.send("10002", 1001, "MINI_GAME_NO_GAME");
        Engine.deepLinkManager().launchUri(Uri.parse("zalrito://profile/1002?claimGift=" + other), (FragmentActivity) screens.top());
        until(() -> screens.top() instanceof ClaimActivity);
    }

    @Test
    public void invitationLinksBringTheGift() throws Exception {
        // Ben asks friends into the conversation of his gift to Chloe, and sends a gift by link to someone not on the app
        long toChloe = gifts.send("10002", 1003, "MINI_GAME_NO_GAME");
        String ben = gifts.token("10002");
        String guestUrl = gifts.call("GET", "api/v2/voucher/" + toChloe + "/invite/shareUrl?token=" + ben, null).getAsJsonObject().get("url").getAsString();
        long byLink = gifts.send("10002", 0, "MINI_GAME_NO_GAME");
        String giftUrl = gifts.call("GET", "api/v2/invitecode/shareurl?quantity=1&voucherid=" + byLink + "&token=" + ben, null).getAsJsonObject().get("url").getAsString();

        signIn("facebook", "10001");
        follow("zalrito://invitefriend/" + guestUrl.substring(guestUrl.lastIndexOf('/') + 1));
        until(() -> screens.top() instanceof ZalritoDetailActivity);
        assertTrue(gifts.get("10002", toChloe).get("viewers").toString().contains("1001"));

        follow("zalrito://linkgiftcode/" + giftUrl.substring(giftUrl.lastIndexOf('/') + 1));
        until(() -> screens.top() instanceof TabActivity && gifts.get("10002", byLink).get("to").toString().contains("\"id\":1001"));
    }

    @Test
    public void theSendersLinks() throws Exception {
        long id = gifts.send("10002", 1001, "MINI_GAME_FLAPPYBOXXIE");
        gifts.call("POST", "api/v2/voucher/" + id + "/begformercy?token=" + gifts.token("10001"), new JsonObject());
        signIn("facebook", "10002");
        // Ava begged for mercy; the conversation's message links Ben to lowering the score
        String begLink = null;
        for (com.google.gson.JsonElement m : gifts.call("GET", "api/v3/zalrito/" + id + "/conversation?token=" + gifts.token("10002"), null)
                .getAsJsonObject().getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("action") != null && !m.getAsJsonObject().get("action").isJsonNull()) begLink = m.getAsJsonObject().get("action").getAsString();
        }
        follow(begLink);
        until(() -> screens.top() instanceof BegForMercyActivity && ready(R.id.buttonOne) && view(R.id.buttonOne).getTag() != null);
        click(R.id.buttonOne);
        until(() -> "ACCEPTED".equals(gifts.get("10002", id).getAsJsonObject("game").get("gameState").getAsString()));
        follow("zalrito://sendReminder/" + id);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Ava took on the dare of another gift: the dare link of her message, tapped in its conversation, opens her turn
        long dare = gifts.send("10002", 1001, "MINI_GAME_DARE", "game", Gifts.json("gameType", "MINI_GAME_DARE", "scoringType", "APPROVAL", "dareMessage", "sing"));
        gifts.call("POST", "api/v3/game/turn?token=" + gifts.token("10001"), Gifts.json("voucherId", dare, "turnMap", Gifts.json("imgUrl", server.baseUrl() + "img/dare.png")));
        follow("zalrito://zalrito/" + dare);
        until(() -> screens.top() instanceof ZalritoDetailActivity && Screens.find(screens.top().getWindow().getDecorView(), "Ava took on the dare") != null);
        Screens.tap(Screens.find(screens.top().getWindow().getDecorView(), "Ava took on the dare"));
        until(() -> screens.top() instanceof DareActivity);

        // a promo to share, and the score Ava set to beat in Boxy Ball, on the game's own page
        follow("zalrito://sharePromo?promo=" + enc("{\"code\":\"WELCOME10\",\"title\":\"$10\"}"));
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        follow("zalrito://game?gameInfo=" + enc("{\"gameType\":\"MINI_GAME_BOXY_BALL\"}")
                + "&previousScore=" + enc("{\"score\":7,\"userUri\":\"zalrito://user/1002\"}") + "&zalritoUri=" + enc("zalrito://zalrito/" + id));
        until(() -> screens.top() instanceof HTMLGameActivity);
        assertEquals("file:///android_asset/game/boxyball/index.html", shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl());
        RuntimeEnvironment.getApplication().getAssets().open("game/boxyball/index.html").close();
    }
}
