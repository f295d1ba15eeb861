package com.zalrito.vouchrclaim.claim.details;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Peer;
import velmevo.obbetec.start.Screens;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a person does around a gift's details: opens a gift from the home feed, finds a view by id name or text on
 * the topmost window (a dialog, a popup menu, or the top screen) and taps or types into it.
 */
public abstract class DetailsSteps extends AppTest {

    /** Signed in as Ava (facebook 10001), the home feed scrolled to the gift that shows the text, tapped. */
    protected ZalritoDetailActivity openGift(String text) throws Exception {
        if (screens.top() == null) {
            signIn("facebook", "10001");
            launch();
        }
        await(() -> find("zalritoName") != null);
        RecyclerView feed = (RecyclerView) find("activityFeedRecycler");
        feed.scrollBy(0, -100_000);
        View row = null;
        for (int i = 0; (row = exactly(feed, text)) == null && i < 30; i++) {
            feed.scrollBy(0, feed.getHeight() / 2);   // a swipe up, which also pages the feed
            idle();
        }
        if (row == null) throw new AssertionError("no gift in the feed shows " + text);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        return (ZalritoDetailActivity) idle();
    }

    /** The first view showing the key (id name or text) on the windows on screen, from the topmost down. */
    protected View find(String key) {
        return screens.find(key);
    }

    /** Taps the view (or the list row it is in) once it takes taps, lets the app run, and returns the top screen. */
    protected Activity tap(String key) throws Exception {
        press(key);
        return idle();
    }

    /** Taps the view (or the list row it is in) once it shows and takes taps; what the app asks for is not shown yet. */
    protected void press(String key) throws Exception {
        try {
            await(() -> find(key) != null);
        } catch (AssertionError e) {
            throw new AssertionError("nothing on screen shows " + key);
        }
        View v = find(key);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        final View target = v;
        await(target::isEnabled);
        if (target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** A finger drawn across the view by dx, dy px for half a second. */
    protected void drag(String key, float dx, float dy) throws Exception {
        View v = find(key);
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        idle();
    }

    protected void type(String key, String text, int imeAction) throws Exception {
        TextView field = (TextView) find(key);
        field.setText(text);
        field.onEditorAction(imeAction);
        idle();
    }

    /** Runs the app, its clock going on (map animations, timers), until the condition holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Lets the app run a second (answers of the stand-in arrive on other threads), then settles the screens. */
    protected Activity idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        return screens.settle();
    }

    /** The next screen the app asked for and the system has not shown (a share sheet, a screen left unopened). */
    protected static Intent asked() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Takes back the screen the app asked for, unopened (the system is not to show it). */
    protected Intent dismissAsked() {
        shadowOf(screens.top()).getNextStartedActivityForResult();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The gift as the stand-in holds it, as Ava sees it. */
    protected JsonObject serverGift(long id) throws Exception {
        return new Peer(server, "facebook", "10001").call("GET", "api/v2/voucher/" + id, null).getAsJsonObject();
    }

    /** The texts of the gift's conversation on the stand-in. */
    protected String serverConversation(long id) throws Exception {
        return new Peer(server, "facebook", "10001").call("GET", "api/v3/zalrito/" + id + "/conversation", null)
                .getAsJsonObject().get("messages").toString();
    }

    private static View exactly(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = exactly(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
