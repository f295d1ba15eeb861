package com.zalrito.vouchrclaim.claim.details;

import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.robolectric.annotation.Config;
import velmevo.obbetec.start.FusedLocation;

@Config(application = FusedLocation.App.class)
public class ScratchMapTest extends DetailsSteps {
    void all() throws Exception { dump(screens.top().getWindow().getDecorView(), ""); }
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = null; try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        System.out.println("[all] " + ind + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + (v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void map() throws Exception {
        System.out.println("DBGLOC connected=" + com.zalrito.vouchrcommon.engine.Engine.locationManager());
        openGift("Ava claimed the gift");
        all();
        try {
            tap("mapAction");
            for (int i = 0; i < 5; i++) idle();
            System.out.println("=====MAP " + screens.top());
            all();
            View map = find("mapContainer");
            long t = android.os.SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
            idle();
            System.out.println("=====TOUCHED");
            all();
            tap("searchThisAreaButton");
            idle(); idle();
            all();
            tap("listAction");
            idle();
            System.out.println("=====LIST");
            all();
        } catch (Throwable t) { System.out.println("=====ERR " + t); t.printStackTrace(System.out); }
    }
}
