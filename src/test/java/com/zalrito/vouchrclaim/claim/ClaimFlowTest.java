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
import com.zalrito.vouchrclaim.claim.details.SecretMessageView;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrclaim.claim.reveal.RevealFragment;
import com.zalrito.vouchrclaim.claim.secretmessage.SecretMessageMovieFragment;
import com.zalrito.vouchrclaim.claim.selfie.SelfieFragment;
import com.zalrito.vouchrclaim.claim.selfie.StrokeWidthButton;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;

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

    /** Ben's gift, claimed by Ava, who follows its thank-you link (the camera allowed); the gift's id. */
    private long followThankYouLink() throws Exception {
        long id = gifts.send("10002", 1001, "MINI_GAME_NO_GAME");
        gifts.claim("10001", id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signIn("facebook", "10001");
        follow("zalrito://thankyou/" + id);
        return id;
    }

    @Test
    public void aClaimedGiftIsThankedWithADoodledReactionShot() throws Exception {
        long id = followThankYouLink();

        // the thank-you photo: the reaction shot, its instructions first
        until(() -> step() instanceof ReactionShotFragment && ready(R.id.gotItBtn));
        click(R.id.gotItBtn);
        until(() -> ((ViewPager) view(R.id.filterLayout)).getAdapter().getCount() > 0);
        click(R.id.capturePicture);
        until(() -> step() instanceof SelfieFragment && ready(R.id.addDrawing));

        // doodle: a stroke in the second width and a picked colour, then a text
        click(R.id.addDrawing);
        click(R.id.mainStrokeButton);
        until(() -> find(screens.top().getWindow().getDecorView(), StrokeWidthButton.class, 1) != null);
        find(screens.top().getWindow().getDecorView(), StrokeWidthButton.class, 1).performClick();
        View doodle = view(R.id.doodleView);
        View picker = view(R.id.doodleColorPicker);
        tap(picker, picker.getWidth() / 2f, picker.getHeight() / 4f);
        swipe(doodle, 50, 50, 250, 250);
        click(R.id.selfieBackButton);
        click(R.id.addText);
        tap(doodle, 100, 400);
        until(() -> ready(R.id.doodleText));
        ((TextView) view(R.id.doodleText)).setText("Thanks!");
        click(R.id.doneBtn);
        until(() -> Screens.find(doodle, "Thanks!") != null);
        click(R.id.done);
        // the selfie is taken once the screen is drawn without the text's selection border
        screens.show(screens.top());

        // share and thank: the photo goes up and the gift carries it
        until(() -> step() instanceof ShareScreenFragment && ready(R.id.thankYouDoneButton));
        click(R.id.thankYouDoneButton);
        until(() -> screens.top() instanceof ZalritoDetailActivity);
        JsonObject gift = gifts.get("10001", id);
        assertEquals("CLAIMED", gift.get("status").getAsString());
        assertTrue(gift.get("thankphotourl").getAsString().startsWith(server.baseUrl() + "uploads/"));
    }

    @Test
    public void theThankYouPhotoCanBeLeftForLater() throws Exception {
        long id = followThankYouLink();
        // the photo is not required: "do later" on its instructions leaves the claim
        until(() -> step() instanceof ReactionShotFragment && ready(R.id.secondaryActionButton));
        click(R.id.secondaryActionButton);
        until(() -> screens.top() instanceof ZalritoDetailActivity);
        JsonObject gift = gifts.get("10002", id);
        assertTrue(!gift.has("thankphotourl") || gift.get("thankphotourl").isJsonNull());
    }

    @Test
    public void aBoxyBallGiftWithNoDifficultyOpensItsGame() throws Exception {
        // the game of the gift names only its type: no difficulty is selected
        gifts.send("10002", 1001, "MINI_GAME_BOXY_BALL");
        openFromFeed("Ben sent a gift to Ava");
        until(() -> screens.top() instanceof HTMLGameActivity);
    }

    @Test
    public void aSecretMessageIsShownLast() throws Exception {
        gifts.send("10002", 1001, "MINI_GAME_NO_GAME", "secretMessage", "Look under the sofa");
        // reveal, then the cash-out page (a free gift has nothing to cash out: it passes on), then the secret
        unwrap("Ben sent a gift to Ava");
        until(() -> step() instanceof SecretMessageMovieFragment && ready(R.id.clickableViewId));
        click(R.id.clickableViewId);
        until(() -> Screens.find(screens.top().getWindow().getDecorView(), "Look under the sofa") != null);
        View message = Screens.find(screens.top().getWindow().getDecorView(), "Look under the sofa");
        while (!(message instanceof SecretMessageView)) message = (View) message.getParent();
        message.performClick();
        until(() -> screens.top() instanceof ZalritoDetailActivity);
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
