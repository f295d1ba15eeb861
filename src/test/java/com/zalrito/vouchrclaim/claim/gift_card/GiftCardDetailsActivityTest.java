package com.zalrito.vouchrclaim.claim.gift_card;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;

import com.zalrito.vouchrclaim.claim.details.DetailsSteps;

import velmevo.obbetec.start.Peer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A gift card in the wallet: its card, balance, number and PIN to copy, and how to use it. */
public class GiftCardDetailsActivityTest extends DetailsSteps {

    @Test
    public void cardShowsItsBalanceNumberAndPinAndHowToUseIt() throws Exception {
        String received = new Peer(server, "facebook", "10001").call("GET", "api/v2/user/1001/received", null).toString();
        Matcher card = Pattern.compile("\"cardNumber\":\"(\\d+)\",\"cardPin\":\"(\\d+)\"").matcher(received);
        assertTrue(card.find());   // the $5 Coffee Corner card Ava got as a promo

        signIn("facebook", "10001");
        launch();
        tap("menu_wallet");
        assertEquals(GiftCardDetailsActivity.class, tap("Coffee Corner").getClass());
        await(() -> find(card.group(1)) != null);
        assertNotNull(find("$5.00"));
        assertNotNull(find(card.group(2)));

        tap("copyBtn");
        ClipboardManager clipboard = (ClipboardManager) screens.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(card.group(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals(GiftDescriptionActivity.class, tap("Redemption instructions").getClass());
        assertNotNull(find("Show the card number at the till or enter it at checkout."));

        // the terms are HTML: their link stays a link
        screens.back();
        find("scrollView").scrollBy(0, find("scrollView").getHeight());   // the next link, further down
        tap("Terms and conditions");
        TextView terms = (TextView) find("Card balance");
        URLSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class);
        assertTrue(links.length == 1 && links[0].getURL().contains("/cards/"));
    }
}
