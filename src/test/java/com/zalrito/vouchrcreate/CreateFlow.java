package com.zalrito.vouchrcreate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zalrito.vouchrcommon.engine.Engine;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Peer;
import velmevo.obbetec.start.Screens;

import static org.robolectric.Shadows.shadowOf;

/** A person building a gift: finds what the screens show, taps and types, and waits for the app as it answers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the device's text measure: a text that grows until it fills its view (CurvedTextView) stops
public abstract class CreateFlow extends AppTest {
    static {
        // a spinner tells of a new selection after its next layout, as on a device (not at once, over and over)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** The person has let the app read the contacts and record sound. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.RECORD_AUDIO);
    }

    /** Signed in as Ava, from the tabs' create button to the create screen. */
    protected Activity openCreate() throws Exception {
        signIn("facebook", "10001");
        launch();
        settle(500);
        tap("createFab");
        return settle(3000);
    }

    /** A link opened on the device. */
    protected Activity link(String uri) throws Exception {
        screens.follow(uri);
        return settle(3000);
    }

    /** A view on the top screen or its dialog, by id name or text, once it shows (the app may wait for the network or a timer). */
    protected View view(String key) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            View v = screens.find(key);
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("no view " + key + " on " + screens.top());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            screens.settle();
        }
    }

    protected View viewIn(String parent, String key) throws Exception {
        View v = Screens.find(view(parent), key);
        if (v == null) throw new AssertionError("no view " + key + " in " + parent);
        return v;
    }

    protected Activity tap(String key) throws Exception {
        return click(view(key));
    }

    protected Activity click(View v) throws Exception {
        Screens.tap(v);
        return settle(1500);
    }

    /** A page of the create screen's carousel, by its title. */
    protected Activity tapPage(String title) throws Exception {
        return click((View) view(title).getParent());
    }

    /** The person taps the field (it takes the focus) and types. */
    protected void type(String key, String text) throws Exception {
        EditText field = (EditText) view(key);
        field.requestFocus();
        field.setText(text);
        screens.settle();
    }

    /** Lets the app run for ms of its time (animations, timers) while network answers arrive. */
    protected Activity settle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);      // the app's timers on other threads run on real time
        }
        return screens.settle();
    }

    /** The items in the gift on the create screen, once there are as many as expected (they drop in one by one). */
    protected int items(int expected) throws Exception {
        ViewGroup gift = screens.top().findViewById(R.id.physicsLayout);
        for (int i = 0; i < 50 && gift.getChildCount() != expected; i++) settle(200);
        return gift.getChildCount();
    }

    /** The tag screen from the carousel, a friend from the list (Ben), done. */
    protected void sendToAFriend() throws Exception {
        // the list shows the friends the app holds when it opens: their request, sent at sign-in, has answered
        for (int i = 0; i < 50 && !(Engine.userManager().getMyFriends().contains(1002L) && Engine.userManager().getProfile(1002) != null); i++) {
            settle(200);
        }
        tapPage("To");
        tap("choose_a_friend_layout");
        ListView friends = (ListView) view("friendListLayoutListView");
        View ben = view("Ben Carter");
        int row = friends.getPositionForView(ben);
        friends.performItemClick(ben, row, friends.getItemIdAtPosition(row));
        settle(1000);
        tap("done_button");
    }

    protected void addTitle(String title) throws Exception {
        tapPage("Title");
        type("addTitleEditText", title);
        tap("addButton");
    }

    /** Next on the create screen, then no challenge: the gift is made. */
    protected Activity nextWithoutChallenge() throws Exception {
        tap("nextButton");
        view("nextBtn");
        tap("nextBtn");
        return settle(3000);
    }

    /**
     * The edit screen: its tiles wobble without end, so while it shows, the display draws its frames on the
     * device's time (every 15 ms) rather than at once whenever asked, which would never let the time pass.
     * In it, the item whose gift view has the id is removed.
     */
    protected void removeInEdit(int itemId) throws Exception {
        ShadowChoreographer.setPaused(true);
        try {
            tap("editButton");
            RecyclerView tiles = (RecyclerView) viewIn("overlayView", "recyclerView");
            for (int i = 0; i < tiles.getChildCount(); i++) {
                ViewGroup square = tiles.getChildAt(i).findViewById(R.id.squareContainer);
                if (square.getChildAt(0).getId() == itemId) click(tiles.getChildAt(i).findViewById(R.id.closeButton));
            }
            tap("close_button");
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        settle(1500);
    }

    /** The newest gift Ava made, as the gift server keeps it. */
    protected JsonObject lastCreated() throws Exception {
        return new Peer(server, "facebook", "10001").call("GET", "api/v2/user/1001/created?limit=1", null)
                .getAsJsonObject().getAsJsonArray("vouchers").get(0).getAsJsonObject();
    }
}
