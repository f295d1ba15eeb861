package com.zalrito.vouchrcreate.newcreate;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrcreate.CreateFlow;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.YouDidItActivity;
import com.zalrito.vouchrcreate.create.gifttag.GiftTagActivity;

import android.widget.DatePicker;

import java.io.File;
import java.util.Calendar;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateZalritoActivityTest extends CreateFlow {

    /**
     * Next asks for a recipient, then for something in the gift; a typed email gets the gift with a friend to
     * watch; each kind of item goes in (title, note, GIF, photos from the gallery, the camera and image search,
     * a recording, a video from the app's camera, which goes with its thumbnail); an item comes out through edit;
     * the free gift is sent at once.
     */
    @Test
    public void eachKindOfItemGoesInAndTheFreeGiftIsSent() throws Exception {
        openCreate();
        tap("nextButton");
        assertEquals(GiftTagActivity.class, screens.top().getClass());
        tap("choose_a_friend_layout");
        type("searchEditTextView", "eve@example.com");
        tap("doneButton");
        type("_firstNameEditText", "Eve");
        type("_lastNameEditText", "Adams");
        tap("_doneBtn");
        tap("invite_friends_button");
        tap("Chloe Nguyen");
        tap("sendInviteButton");
        tap("done_button");
        tap("nextButton");
        view("Hey!");
        tap("Got it");

        addTitle("For Eve");
        tapPage("Add some thoughtful words");
        type("messageEditText", "Enjoy!");
        tap("signButton");
        tapPage("GIF");
        ((SearchView) view("searchView")).setQuery("happy", true);
        pickFirst("giphyRecyclerView");
        tap("addGifButton");
        Uri picture = picture();
        screens.answer(Intent.ACTION_PICK, i -> new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().setData(picture)));
        addPhoto("Choose existing");
        screens.answer(MediaStore.ACTION_IMAGE_CAPTURE, i -> new Instrumentation.ActivityResult(Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))));
        addPhoto("Take photo");
        tapPage("Photo");
        tap("Search Google images");
        ((SearchView) view("searchBox")).setQuery("coffee", true);
        pickFirst("recycler_view");
        tap("doneButton");
        record(1500);
        tap("proceedButton");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapPage("Video");
        tap("capturePicture");      // recording
        tap("capturePicture");
        tap("addButton");
        assertEquals(8, items(8));

        removeInEdit(R.id.titleId);
        assertEquals(7, items(7));
        view("Title");      // the title can be added again

        nextWithoutChallenge();
        tap("sendItButton");
        assertEquals(YouDidItActivity.class, screens.top().getClass());   // Eve is not a friend yet
        JsonObject gift = lastCreated();
        assertEquals("CREATED", gift.get("status").getAsString());
        assertEquals(4, gift.getAsJsonArray("photos").size());      // a GIF picked from Giphy goes as a photo
        assertEquals(1, gift.getAsJsonArray("notes").size());
        assertEquals(1, gift.getAsJsonArray("sounds").size());
        assertTrue(gift.getAsJsonArray("videos").get(0).getAsJsonObject().get("thumbnail").getAsString().contains("uploads/gifts/"));
        assertEquals("eve@example.com", gift.getAsJsonObject("to").getAsJsonArray("users").get(0).getAsJsonObject().get("email").getAsString());
        assertTrue(gift.getAsJsonArray("viewers").toString().contains("Chloe"));
    }

    /** A race among friends, opening on a later day, in a wrapping paper from a pack: the options reach the gift. */
    @Test
    public void aRaceWithAnOpenDate() throws Exception {
        openCreate();
        tapPage("To");
        tap("make_race_layout");
        tap("choose_friends_button");
        tap("Ben Carter");
        tap("Chloe Nguyen");
        tap("sendInviteButton");
        tap("change_time_layout");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        ((DatePicker) view("datePicker")).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap("okBtn");
        tap("okBtn");       // the time as it is
        tap("done_button");
        addTitle("First one wins");
        tapPage("Wrapping");
        // the bar's title reads (white on the dark bar) and Close stands apart from it
        TextView title = (TextView) view(((Toolbar) view("toolbar")).getTitle().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        Rect titleBox = new Rect(), closeBox = new Rect();
        title.getGlobalVisibleRect(titleBox);
        view("close_wrapping").getGlobalVisibleRect(closeBox);
        assertFalse(Rect.intersects(titleBox, closeBox));
        pickFirst("recycler_view");
        tap("cropButton");
        nextWithoutChallenge();
        view("date_locked_text_one");
        tap("sendItButton");

        assertEquals(YouDidItActivity.class, screens.top().getClass());
        JsonObject gift = lastCreated();
        assertEquals("ZALRITO_MODE", gift.getAsJsonObject("to").getAsJsonArray("realm").get(0).getAsString());
        assertEquals(2, gift.getAsJsonObject("to").getAsJsonArray("users").size());
        Calendar opens = Calendar.getInstance();
        opens.setTimeInMillis(gift.get("dateClaimable").getAsLong());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), opens.get(Calendar.DAY_OF_YEAR));
        assertEquals("CUSTOM", gift.getAsJsonObject("wrappingPaper").get("type").getAsString());
        assertTrue(gift.getAsJsonObject("wrappingPaper").get("imageURL").getAsString().contains("uploads/wrapping"));
    }

    /** A recording played, paused and played again plays on. */
    @Test
    public void aRecordingPlaysAgainAfterAPause() throws Exception {
        openCreate();
        record(4500);
        MediaPlayer player = ReflectionHelpers.getField(screens.top(), "player");
        // as on a device, a call the player's state does not allow puts it in error
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        tap("playButton");
        tap("playButton");      // pause
        tap("playButton");
        assertTrue(player.isPlaying());
    }

    /** A promo link fills the gift with the sponsor's card, which the sender cannot take out; it goes through the summary. */
    @Test
    public void aPromoFillsTheGift() throws Exception {
        signIn("facebook", "10001");
        launch();
        link("zalrito://create?promo=WELCOME10");
        view("Free Zalrito!");
        tap("let's go");
        // the gift as the friend will open it; its screen animates without end, so frames come on the device's time
        ShadowChoreographer.setPaused(true);
        viewIn("overlayView", "previewButton").performClick();
        settle(2000);
        assertEquals(ClaimActivity.class, screens.top().getClass());
        screens.back();
        settle(1000);
        ShadowChoreographer.setPaused(false);
        viewIn("overlayView", "doneButton").performClick();
        settle(2000);
        view("You're sending a free Coffee Corner gift card!");
        assertEquals(3, items(3));       // the promo's title, picture and card
        removeInEdit(R.id.giftCardId);   // locked: it stays
        assertEquals(3, items(3));

        sendToAFriend();
        nextWithoutChallenge();
        view("Sponsored");
        tap("sendButton");
        JsonObject gift = lastCreated();
        assertEquals("WELCOME10", gift.getAsJsonObject("promo").get("code").getAsString());
        assertEquals("PAID", gift.getAsJsonObject("paymentInfo").get("paymentState").getAsString());
    }

    /** A sound that came with a create link can be taken out of the gift. */
    @Test
    public void aLinkedSoundCanBeTakenOut() throws Exception {
        signIn("facebook", "10001");
        launch();
        link("zalrito://create?title=Listen&media=" + Uri.encode("[{\"mediaType\":\"SOUND\",\"url\":\""
                + server.baseUrl() + "uploads/sound/hello.m4a\"}]"));
        tap("doneButton");
        assertEquals(2, items(2));
        removeInEdit(R.id.recordId);
        assertEquals(1, items(1));

        sendToAFriend();
        nextWithoutChallenge();
        tap("sendItButton");
        assertEquals(0, lastCreated().getAsJsonArray("sounds").size());
    }

    /** A search cleared before its results come shows every friend again. */
    @Test
    public void clearingTheFriendSearchShowsEveryFriendAgain() throws Exception {
        openCreate();
        tapPage("To");
        tap("choose_a_friend_layout");
        ListView friends = (ListView) view("friendListLayoutListView");
        view("Ben Carter");
        int all = friends.getCount();
        EditText search = (EditText) view("searchEditTextView");
        search.setText("Ben");
        search.setText("");
        settle(1000);
        assertEquals(all, friends.getCount());
    }

    /** Holds the record button down for the given time, on a page that records that long. */
    private void record(int ms) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
        tapPage("Record");
        View record = view("recordButton");
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settle(ms);
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private void addPhoto(String source) throws Exception {
        tapPage("Photo");
        tap(source);
        tap("doneButton");
    }

    /** Taps the first result of a list once the results show. */
    private void pickFirst(String list) throws Exception {
        RecyclerView results = (RecyclerView) view(list);
        for (int i = 0; i < 50 && results.getChildCount() == 0; i++) settle(200);
        click(results.getChildAt(0));
    }

    private static Uri picture() throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }
}
