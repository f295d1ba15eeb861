package com.zalrito.vouchrcreate.newcreate;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zalrito.vouchrcreate.CreateFlow;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.YouDidItActivity;
import com.zalrito.vouchrcreate.create.gifttag.GiftTagActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CreateZalritoActivityTest extends CreateFlow {

    /**
     * Next asks for a recipient, then for something in the gift; a typed email gets the gift with a friend to
     * watch; each kind of item goes in (title, note, GIF, photos from the gallery, the camera and image search,
     * a recording); an item comes out through edit; the free gift is sent at once.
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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        tapPage("Record");
        View record = view("recordButton");
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settle(1500);
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 5, 5, 0));
        tap("proceedButton");
        assertEquals(7, items());

        tap("editButton");
        click(tileOf("Title").findViewById(R.id.closeButton));
        tap("closeButton");
        settle(1500);
        assertEquals(6, items());
        view("Title");      // the title can be added again

        nextWithoutChallenge();
        tap("sendItButton");
        assertEquals(YouDidItActivity.class, screens.top().getClass());   // Eve is not a friend yet
        JsonObject gift = lastCreated();
        assertEquals("CREATED", gift.get("status").getAsString());
        assertEquals(3, gift.getAsJsonArray("photos").size());
        assertEquals(1, gift.getAsJsonArray("animations").size());
        assertEquals(1, gift.getAsJsonArray("notes").size());
        assertEquals(1, gift.getAsJsonArray("sounds").size());
        assertEquals("eve@example.com", gift.getAsJsonObject("to").getAsJsonArray("users").get(0).getAsJsonObject().get("email").getAsString());
        assertTrue(gift.getAsJsonArray("viewers").toString().contains("Chloe"));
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

    /** The edit screen's tile of an item, by the item's carousel title. */
    private View tileOf(String item) throws Exception {
        RecyclerView tiles = (RecyclerView) viewIn("overlayView", "recyclerview");
        for (int i = 0; i < tiles.getChildCount(); i++) {
            ViewGroup square = tiles.getChildAt(i).findViewById(R.id.squareContainer);
            Object tag = square.getChildAt(0).getTag();
            if (tag instanceof GiftItem && item.equals(((GiftItem) tag).getTitle())) return tiles.getChildAt(i);
        }
        throw new AssertionError("no tile " + item);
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
