package com.zalrito.vouchrcreate.create;

import android.app.AlertDialog;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrito.vouchrcreate.CreateFlow;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.payment.PaymentSetupActivity;
import com.zalrito.vouchrcreate.ui.AutoSizeNumberPicker;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import velmevo.obbetec.start.Peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZalritoCreateLoadingActivityTest extends CreateFlow {

    /**
     * A create link fills in a paid gift card; the sender swaps it for another merchant's card with another amount
     * and currency; once made, the gift goes to its summary (subtotal, fee, total), then to card setup, where an
     * empty form is refused and stays open, and with a card the billing service declines and the form says so; the
     * gift stays unpaid.
     */
    @Test
    public void aPaidGiftGoesToTheSummaryAndItsCardIsDeclined() throws Exception {
        signIn("facebook", "10001");
        launch();
        JsonObject books = null;
        for (JsonElement m : new Peer(server, "facebook", "10001").call("GET", "api/v3/merchants/selector?currency=CAD", null)
                .getAsJsonObject().getAsJsonArray("featuredMerchants")) {
            if ("Book Nook".equals(m.getAsJsonObject().get("name").getAsString())) books = m.getAsJsonObject();
        }
        link("zalrito://create?title=Happy%20reading&amount=25&currency=CAD&merchant=" + Uri.encode(books.toString()));
        view("Happy reading");      // the prefilled items show first
        view("$25");
        viewIn("overlayView", "doneButton").performClick();
        settle(2000);
        assertEquals(2, items(2));   // the title and the gift card

        removeInEdit(R.id.giftCardId);
        assertEquals(1, items(1));
        tapPage("Gift");
        tap("Coffee Corner");
        tap("amount_layout");
        ((AutoSizeNumberPicker) view("_currencyPicker_quantitiyPicker")).setValue(25);    // 5, 6, ... 30
        ((AutoSizeNumberPicker) view("_currencyPicker_currencyTextPicker")).setValue(0);  // CAD
        tap("_doneButton");
        tap("confirmText");
        assertEquals(2, items(2));

        sendToAFriend();
        nextWithoutChallenge();
        assertEquals(ConfirmActivity.class, screens.top().getClass());
        view("Coffee Corner gift card");
        assertEquals("$30.00", ((TextView) view("subtotalValue")).getText().toString());
        assertEquals("$1.00", ((TextView) view("feeValue")).getText().toString());
        assertEquals("$31.00", ((TextView) view("totalValue")).getText().toString());
        assertEquals("Total(CAD) ", ((TextView) view("totalTextView")).getText().toString());

        tap("sendButton");
        assertEquals(PaymentSetupActivity.class, screens.top().getClass());
        tap("sendButton");     // the empty form is refused: it stays open, and each field says what it needs
        assertEquals("Please enter a city", ((TextInputLayout) view("city").getParent().getParent()).getError().toString());
        type("cardNumber", "4111111111111111");
        type("expiryDate", "12/30");
        type("cvv", "123");
        type("nameOnCard", "Ava Martin");
        type("addressOne", "1 King St W");
        type("city", "Toronto");
        type("zipOrPostalCode", "M5H 1A1");
        type("phoneNumber", "+14165550100");
        tap("sendButton");
        settle(3000);
        view("We couldn't save your card");
        assertEquals(PaymentSetupActivity.class, screens.top().getClass());
        long id = screens.top().getIntent().getLongExtra("EXTRA_OBBETEC_ID", 0);
        JsonObject gift = new Peer(server, "facebook", "10001").call("GET", "api/v2/voucher/" + id, null).getAsJsonObject();
        assertEquals("VERIFY_SOURCE", gift.getAsJsonObject("paymentInfo").get("paymentState").getAsString());
    }

    /** Past the day's number of gifts the server refuses a new one (12000) and the app says the limit is reached. */
    @Test
    public void theSpendingLimitIsShown() throws Exception {
        openCreate();
        Peer ava = new Peer(server, "facebook", "10001");   // Ava, on another device, sends gifts until the limit
        try {
            for (int i = 0; i < 20; i++) {
                ava.call("POST", "api/v2/voucher?a=1", "{\"voucher\":{\"media\":[]},\"to\":{\"realm\":[\"NONE\"],\"users\":[{\"id\":\"1002\"}]}}");
            }
        } catch (IOException refused) {
            // the limit
        }
        sendToAFriend();
        addTitle("One more");
        nextWithoutChallenge();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("You reached your spending limit", shadowOf(alert).getTitle().toString());
    }
}
