/*
 * Drives a gift's details screen through DetailsSteps as a person would. Each test opens a gift
 * from the home feed by the text its row shows, taps views found by id name or text, then checks
 * the screen, the screen the app asked the system to start, or the gift as the server now holds
 * it. openGift signs in and launches only when no screen is up, so a test that opens several gifts
 * goes back between them. One test calls the image transforms directly, with no screen.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrcommon.util.ImageUtils;

import velmevo.obbetec.SimpleWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A gift's details: its conversation, its menu, the action button of its header and its guest list. */
public class ZalritoDetailActivityTest extends DetailsSteps {

    @Test
    public void conversationTakesACommentALikeAndANewName() throws Exception {
        // The id is kept so the like, the new name and the comment can be read back from the
        // server at the end.
        long id = openGift("❤️").getZalritoId();   // the coffee Ava gave Ben
        // Two messages already in the conversation are awaited, so it has loaded before anything
        // is typed.
        await(() -> find("Thank you!!") != null && find("Enjoy :)") != null);

        // The comment goes out through the keyboard's send action, not a button.
        type("commentEditText", "See you at the cafe", EditorInfo.IME_ACTION_SEND);
        await(() -> find("See you at the cafe") != null);
        tap("heartButton");
        tap("headerToolbar");
        int[] title = new int[2];
        // getLocationOnScreen fills the array as x, y; only x is checked.
        find("titleTextView").getLocationOnScreen(title);   // the title sits after the back arrow, as in a toolbar
        assertTrue(title[0] >= ((Toolbar) find("headerToolbar")).getCurrentContentInsetLeft());
        tap("titleTextView");
        type("editConversationName", "Coffee chat", EditorInfo.IME_ACTION_DONE);

        // type() ends in idle(), which lets the app run about a second, so the rename has reached
        // the server before it is read.
        JsonObject gift = serverGift(id);
        assertTrue(gift.get("likedList").toString().contains("1001"));
        assertEquals("Coffee chat", gift.get("conversationName").getAsString());
        assertTrue(serverConversation(id).contains("See you at the cafe"));
    }

    @Test
    public void outlinedAndRoundedImagesLeaveTheLoaderItsBitmap() throws Exception {
        // the image loader pools its bitmap once a transform has drawn from it; a recycled one can't be pooled
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // 1 << 20 is 1,048,576 bytes; the 40×30 ARGB_8888 photo takes 40 × 30 × 4 = 4,800, so the
        // pool keeps it.
        BitmapPool pool = new LruBitmapPool(1 << 20);
        // Each transform gets the same photo in its own resource; if either recycles it, the put
        // below fails.
        new ImageUtils.OutlineTransform(Color.RED, 2).transform(RuntimeEnvironment.getApplication(), BitmapResource.obtain(photo, pool), 40, 30);
        ImageUtils.createCircleTransform().transform(RuntimeEnvironment.getApplication(), BitmapResource.obtain(photo, pool), 40, 30);
        pool.put(photo);
    }

    @Test
    public void actionButtonCountsDownOpensTheGiftOrSendsAReminder() throws Exception {
        openGift("Dan sent a gift to Ava");   // claimable in 3 days
        tap("headerToolbar");
        tap("toggleActionButton");
        assertNotNull(find("Don't open until"));
        // Back to the feed, where the next openGift finds its row without signing in again.
        screens.back();

        openGift("Ben sent a gift to Ava");   // wrapped, claimable now
        tap("headerToolbar");
        tap("toggleActionButton");
        // press, not tap: the claim screen asked for is never shown, and dismissAsked takes its
        // intent back to read the class it names.
        press("OPEN YOUR ZALRITO!");
        assertEquals(ClaimActivity.class.getName(), dismissAsked().getComponent().getClassName());
        screens.back();

        long id = openGift("Ava sent a gift to Chloe").getZalritoId();   // not claimed yet
        tap("headerToolbar");
        tap("toggleActionButton");
        press("Send a reminder");
        await(() -> asked() != null && Intent.ACTION_CHOOSER.equals(asked().getAction()));
        // The shared text sits in the intent the chooser wraps as EXTRA_INTENT.
        String text = ((Intent) asked().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String code = server.baseUrl() + "[gi]/[A-Z0-9]+";
        // (?s) lets .* cross line breaks; the link is the server's base URL, g or i, a slash and
        // capitals or digits.
        assertTrue(text, text.matches("(?s).*" + code + ".*"));
    }

    @Test
    public void moreOptionsReportTheGiftAndOpenHelp() throws Exception {
        openGift("Ben sent a gift to Ava");
        tap("moreOptionButton");
        tap("Report");
        assertNotNull(find("Reported"));
        // OK closes the Reported dialog before the menu is opened again.
        tap("OK");
        tap("moreOptionButton");
        assertEquals(SimpleWebActivity.class, tap("Help").getClass());
    }

    @Test
    public void guestListInvitesAFriendAndRemovesThem() throws Exception {
        long id = openGift("Ava sent a gift to Chloe").getZalritoId();
        tap("headerToolbar");
        tap("participantsView");
        tap("Invite friends to join your party");
        tap("Zalrito friends");
        tap("Ben Carter");
        tap("sendInviteButton");
        // The quotes make only a JSON string exactly "Ben" match, not "Ben Carter".
        assertTrue(serverGift(id).get("viewers").toString().contains("\"Ben\""));

        tap("participantsView");
        assertNotNull(find("Ben Carter"));
        tap("moreOption");
        tap("Delete");
        await(() -> find("Ben Carter") == null);
        assertTrue(!serverGift(id).get("viewers").toString().contains("\"Ben\""));
    }
}
