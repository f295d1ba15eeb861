package com.zalrito.vouchrclaim.claim;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Screens;

/** The way into a received gift and the steps of the claim flow, for the claim and game tests. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the device's real pictures: photos taken and drawn are decoded again
public abstract class ClaimSteps extends AppTest {
    protected Gifts gifts;

    @Before
    public void gifts() {
        gifts = new Gifts(server.baseUrl());
        // frames come when time passes (until below), not at once: a screen that animates without end would never idle
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Ava (signed in) starts the app, taps the newest gift row of her feed (the one whose last line holds
     * {@code feedText}) and, on its details, the header's action button ("Open your Zalrito!"): the claim flow.
     */
    protected void openFromFeed(String feedText) throws Exception {
        if (!Engine.userManager().isLoggedIn()) signIn("facebook", "10001");
        Activity feed = launch();
        until(() -> Screens.find(feed.getWindow().getDecorView(), feedText) != null);
        View row = Screens.find(feed.getWindow().getDecorView(), feedText);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        until(() -> screens.top() != feed && view(R.id.headerButton) != null && ((TextView) view(R.id.headerButton)).getText().length() > 0);
        Activity details = screens.top();
        click(R.id.headerButton);
        until(() -> screens.top() != details && (!(screens.top() instanceof ClaimActivity) || step() != null));
    }

    /** A link to the app followed (from a message, mail or push): the launcher gets it. */
    protected void follow(String link) throws Exception {
        screens.follow(link);
    }

    /** The claim step on screen. */
    protected Fragment step() {
        Activity top = screens.top();
        return top instanceof FragmentActivity ? ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fragment_container) : null;
    }

    protected View view(int id) {
        return screens.top().findViewById(id);
    }

    /** A tap on the view (the time between two taps lets a debounced listener take the next one). */
    protected void click(int id) {
        view(id).performClick();
        for (int i = 0; i < 4; i++) Screens.frame();
    }

    /** A view of the screen a person can tap now. */
    protected boolean ready(int id) {
        View v = view(id);
        return v != null && v.isShown() && v.isEnabled();
    }

    /** A finger drawn across the view from (x1, y1) to (x2, y2), in the view's own coordinates. */
    protected void swipe(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** A finger tapping the view at (x, y). */
    protected void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets {@code millis} of the device's time pass. */
    protected void pause(long millis) throws Exception {
        long end = SystemClock.uptimeMillis() + millis;
        until(() -> SystemClock.uptimeMillis() >= end);
    }

    /** Lets time pass on the device (frames, animations, network answers, screens started) until the condition holds. */
    protected void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                screens.settle();
                throw new AssertionError("timed out; on screen: " + screens.top() + " step " + step());
            }
            Screens.frame();
            if (screens.changing()) screens.settle();
            Thread.sleep(2);
        }
        screens.settle();
    }
}
