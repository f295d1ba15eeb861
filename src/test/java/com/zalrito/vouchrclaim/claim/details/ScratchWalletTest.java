package com.zalrito.vouchrclaim.claim.details;

import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.robolectric.annotation.Config;
import velmevo.obbetec.start.FusedLocation;
import velmevo.obbetec.start.Peer;

@Config(application = FusedLocation.App.class)
public class ScratchWalletTest extends DetailsSteps {
    void all() throws Exception { ScratchMapTest.dump(find("content") != null ? find("content").getRootView() : screens.top().getWindow().getDecorView(), ""); }

    @Test
    public void giftCard() throws Exception {
        signIn("facebook", "10001");
        launch();
        try {
            tap("menu_wallet");
            idle(); idle();
            System.out.println("=====WALLET");
            all();
            tap("merchantName");
            idle();
            System.out.println("=====CARD " + screens.top());
            all();
            tap("copyBtn");
            android.content.ClipboardManager cm = (android.content.ClipboardManager) screens.top().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            System.out.println("=====CLIP " + cm.getPrimaryClip().getItemAt(0).getText());
            tap("Redemption instructions");
            System.out.println("=====DESC " + screens.top());
            all();
        } catch (Throwable t) { System.out.println("=====ERR " + t); t.printStackTrace(System.out); }
    }

    @Test
    public void wu() throws Exception {
        signIn("facebook", "10004");
        launch();
        try {
            tap("menu_wallet");
            idle(); idle();
            System.out.println("=====WALLET");
            all();
            tap("Western Union cash");
            idle(); idle();
            System.out.println("=====CARD " + screens.top());
            all();
            tap("showLocationsButton");
            for (int i = 0; i < 5; i++) idle();
            System.out.println("=====MAP " + screens.top());
            all();
            View map = find("mapContainer");
            long t = android.os.SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
            idle();
            tap("searchThisAreaButton");
            idle(); idle();
            System.out.println("=====SEARCHED");
            all();
            tap("listAction");
            System.out.println("=====LIST");
            all();
            tap("Western Union - Kensington");
            System.out.println("=====ASKED " + asked());
        } catch (Throwable t) { System.out.println("=====ERR " + t); t.printStackTrace(System.out); }
    }

    @Test
    public void mercy() throws Exception {
        Peer chloe = new Peer(server, "gplus", "20003");
        try {
            com.google.gson.JsonArray list = chloe.call("GET", "api/v2/user/1003/received", null).getAsJsonObject().toString().isEmpty() ? null : null;
        } catch (Throwable t) { System.out.println("=====ERR0 " + t); }
        try {
            ZalritoDetailActivity a = openGift("Ava sent a gift to Chloe");
            long id = a.getZalritoId();
            screens.back();
            chloe.call("POST", "api/v2/voucher/" + id + "/begformercy", null);
            a = openGift("Chloe begged for mercy");
            all();
            tap("Chloe begged for mercy");
            idle();
            System.out.println("=====MERCY " + screens.top());
            all();
            tap("buttonOne");
            idle();
            System.out.println("=====AFTER " + screens.top());
            System.out.println("=====SERVER " + serverGift(id).get("game"));
        } catch (Throwable t) { System.out.println("=====ERR " + t); t.printStackTrace(System.out); }
    }
}
