package com.zalrito.vouchrclaim.claim;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrclaim.claim.reveal.RevealFragment;
import com.zalrito.vouchrclaim.claim.selfie.SelfieFragment;
import com.zalrito.vouchrclaim.claim.selfie.StrokeWidthButton;

import velmevo.obbetec.start.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClaimFlowTest extends ClaimSteps {

    /** Opens the gift, unwraps it and taps Next on the revealed items. */
    private void unwrap(String feedText) throws Exception {
        openFromFeed(feedText);
        until(() -> step() instanceof RevealFragment && view(R.id.wrapping_paper_view).isEnabled());
        click(R.id.wrapping_paper_view);
        until(() -> ready(R.id.endGameNextButtonID));
        click(R.id.endGameNextButtonID);
    }

    @Test
    public void aReceivedGiftIsUnwrappedAndClaimed() throws Exception {
        long id = gifts.send("10002", 1001, "MINI_GAME_NO_GAME");
        // no game to play: the game step passes on to the reveal at once
        unwrap("Ben sent a gift to Ava");
        until(() -> screens.top() instanceof ZalritoDetailActivity);

        JsonObject gift = gifts.get("10002", id);
        assertEquals("CLAIMED", gift.get("status").getAsString());
        assertEquals(1001, gift.getAsJsonObject("claimerid").get("id").getAsLong());
        assertTrue(gift.get("unwrappedList").toString().contains("1001"));
    }


    private static View find(View v, Class<?> type, int index) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(v, type, found);
        return found.size() > index ? found.get(index) : null;
    }

    private static void collect(View v, Class<?> type, java.util.List<View> found) {
        if (type.isInstance(v) && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, found);
    }
}
