package com.zalrito.vouchrcreate;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Screens;
import velmevo.obbetec.start.ShadowTextPaint;

@Config(shadows = ShadowTextPaint.class)
public class CreateGiftTest extends AppTest {
    static {
        // a spinner tells of a new selection after its next layout, as on a device (not at once, again and again)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getOwnerActivity() == screens.top()) return d.getWindow().getDecorView();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return screens.top().getWindow().getDecorView();
    }

    /** A view on the top screen (or its dialog), once it shows: the app may wait for the network or a timer. */
    private View view(String key) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            View v = Screens.find(root(), key);
            if (v == null) v = Screens.find(screens.top().getWindow().getDecorView(), key);
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("no view " + key + " on " + screens.top());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            screens.settle();
        }
    }

    private Activity tap(String key) throws Exception {
        View v = view(key);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settleFor(1500);
    }

    /** A carousel page of the create screen, by its title. */
    private Activity tapPage(String title) throws Exception {
        ((View) view(title).getParent()).performClick();
        return settleFor(1500);
    }

    private void type(String key, String text) throws Exception {
        EditText field = (EditText) view(key);
        field.requestFocus();
        field.setText(text);
        screens.settle();
    }

    private Activity settleFor(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            long w = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (System.currentTimeMillis() - w > 2000) System.out.println("DBG slow idle " + (System.currentTimeMillis() - w));
            Thread.sleep(20);
        }
        return screens.settle();
    }

    private int items() {
        return ((ViewGroup) screens.top().findViewById(R.id.physicsLayout)).getChildCount();
    }

    private void dbg(String what) {
        Activity a = screens.top();
        System.out.println("DBG " + what + " top=" + a.getClass().getSimpleName()
                + (a.findViewById(R.id.physicsLayout) != null ? " items=" + items() : ""));
    }

    private Uri picture() throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }

    private void open() throws Exception {
        signIn("facebook", "10001");
        launch();
        tap("createFab");
        settleFor(3000);
        dbg("create");
    }

    interface Step { void run() throws Exception; }

    private void step(String name, Step s) {
        try {
            s.run();
            dbg("after " + name);
        } catch (Throwable e) {
            System.out.println("DBG FAIL " + name + ": " + e);
            e.printStackTrace(System.out);
        }
    }

    @org.junit.Ignore @Test
    public void addItems() throws Exception {
        open();
        step("title", () -> {
            tapPage("Title");
            type("addTitleEditText", "Happy day");
            tap("addButton");
        });
        step("note", () -> {
            tapPage("Add some thoughtful words");
            type("messageEditText", "Enjoy it!");
            tap("signButton");
        });
        step("gif", () -> {
            tapPage("GIF");
            ((SearchView) view("searchView")).setQuery("happy", true);
            settleFor(2000);
            RecyclerView rv = (RecyclerView) view("giphyRecyclerView");
            System.out.println("DBG gifs " + rv.getAdapter().getItemCount());
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1200);
            rv.getChildAt(0).performClick();
            settleFor(1500);
            tap("addGifButton");
        });
        step("photo", () -> {
            Uri pic = picture();
            screens.answer(Intent.ACTION_PICK, i -> new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().setData(pic)));
            tapPage("Photo");
            tap("Choose existing");
            tap("doneButton");
        });
        step("record", () -> {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1500, 0));
            tapPage("Record");
            View rec = view("recordButton");
            long t = SystemClock.uptimeMillis();
            rec.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            settleFor(1500);
            rec.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 5, 5, 0));
            settleFor(500);
            tap("proceedButton");
        });
        step("next", () -> {
            tap("nextButton");
            settleFor(1500);
        });
    }

    @org.junit.Ignore @Test
    public void recipient() throws Exception {
        open();
        step("tag", () -> {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
            tapPage("To");
            tap("choose_a_friend_layout");
            settleFor(1500);
            ListView list = (ListView) view("friendListLayoutListView");
            System.out.println("DBG rows " + list.getAdapter().getCount());
            int ben = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object o = ((com.zalrito.vouchrcreate.create.sendto.DataWrapper) list.getAdapter().getItem(i)).getData();
                String name = o instanceof com.zalrito.vouchrcommon.engine.obj.generics.Contact ? ((com.zalrito.vouchrcommon.engine.obj.generics.Contact) o).getFullName() : String.valueOf(o);
                System.out.println("DBG row " + i + " " + name);
                if (name != null && name.contains("Ben")) ben = i;
            }
            list.performItemClick(null, ben < 0 ? 1 : ben, 0);
            settleFor(1500);
            tap("done_button");
        });
        step("title", () -> {
            tapPage("Title");
            type("addTitleEditText", "For Ben");
            tap("addButton");
        });
        step("next", () -> {
            tap("nextButton");
            settleFor(3000);
        });
        step("skip challenge", () -> {
            tap("nextBtn");
            settleFor(5000);
        });
        step("send", () -> {
            tap("sendItButton");
            settleFor(5000);
            System.out.println("DBG final extras " + screens.top().getIntent().getExtras() + " data " + screens.top().getIntent().getData());
        });
    }

    private View viewIn(String parent, String key) throws Exception {
        View v = Screens.find(view(parent), key);
        if (v == null) throw new AssertionError("no view " + key + " in " + parent);
        return v;
    }

    @Test
    public void paid() throws Exception {
        signIn("facebook", "10001");
        launch();
        velmevo.obbetec.start.Peer ava = new velmevo.obbetec.start.Peer(server, "facebook", "10001");
        com.google.gson.JsonObject book = null;
        for (com.google.gson.JsonElement m : ava.call("GET", "api/v3/merchants/selector?currency=CAD", null).getAsJsonObject().getAsJsonArray("featuredMerchants")) {
            if (m.getAsJsonObject().get("name").getAsString().equals("Book Nook")) book = m.getAsJsonObject();
        }
        Uri link = Uri.parse("zalrito://create?title=" + Uri.encode("Book time") + "&amount=25&currency=CAD&merchant=" + Uri.encode(book.toString()));
        step("link", () -> {
            screens.start(new Intent(Intent.ACTION_VIEW, link).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
            settleFor(3000);
        });
        step("use it", () -> {
            viewIn("overlayView", "doneButton").performClick();
            settleFor(3000);
        });
        step("tag", () -> {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
            tapPage("To");
            tap("choose_a_friend_layout");
            settleFor(1500);
            ListView list = (ListView) view("friendListLayoutListView");
            list.performItemClick(null, 1, 0);
            settleFor(1500);
            tap("done_button");
        });
        step("next", () -> {
            tap("nextButton");
            settleFor(3000);
        });
        step("skip challenge", () -> {
            tap("nextBtn");
            settleFor(5000);
        });
        step("pay", () -> {
            tap("sendButton");
            settleFor(3000);
            type("cardNumber", "4111111111111111");
            type("expiryDate", "12/30");
            type("cvv", "123");
            type("nameOnCard", "Ava Martin");
            type("addressOne", "1 King St W");
            type("city", "Toronto");
            type("zipOrPostalCode", "M5H 1A1");
            type("phoneNumber", "+14165550100");
            View card = view("cardNumber");
            System.out.println("DBG card " + card.getWidth() + "x" + card.getHeight() + " focusable " + card.isFocusable() + " req " + card.requestFocus() + " focused " + card.isFocused() + " current " + screens.top().getCurrentFocus());
            tap("sendButton");
            settleFor(4000);
        });
        step("limit", () -> {
            velmevo.obbetec.start.Peer me = new velmevo.obbetec.start.Peer(server, "facebook", "10001");
            for (int i = 0; i < 12; i++) {
                try {
                    me.call("POST", "api/v2/voucher?a=1", "{\"voucher\":{\"media\":[]},\"to\":{\"realm\":[\"NONE\"],\"users\":[{\"id\":\"1002\"}]},\"product\":{\"title\":\"x\"}}");
                } catch (java.io.IOException e) {
                    System.out.println("DBG limit at " + i + " " + e);
                    break;
                }
            }
        });
    }

    @org.junit.Ignore @Test
    public void challenge() throws Exception {
        open();
        step("tag", () -> {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
            tapPage("To");
            tap("choose_a_friend_layout");
            settleFor(1500);
            ((ListView) view("friendListLayoutListView")).performItemClick(null, 1, 0);
            settleFor(1500);
            tap("done_button");
            tapPage("Title");
            type("addTitleEditText", "Play first");
            tap("addButton");
            tap("nextButton");
            settleFor(3000);
        });
        step("game", () -> {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view("challengeViewPager");
            System.out.println("DBG games " + pager.getAdapter().getCount());
            pager.setCurrentItem(6, false);
            settleFor(1500);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View card = pager.getChildAt(i);
                TextView t = card.findViewById(R.id.challengeTitle);
                if (t != null && "Box Tap".equals(t.getText().toString())) {
                    ((android.widget.Spinner) card.findViewById(R.id.difficultySpinner)).setSelection(3);
                }
            }
            settleFor(2000);
            System.out.println("DBG top " + screens.top());
            android.webkit.WebView wv = (android.webkit.WebView) view("webview");
            Object page = shadowOf(wv).getJavascriptInterface("GameInterface");
            java.lang.reflect.Method m = page.getClass().getMethod("setScoreToWin", int.class);
            m.setAccessible(true);
            m.invoke(page, 42);
            settleFor(5000);
        });
        step("send", () -> {
            tap("sendItButton");
            settleFor(5000);
            velmevo.obbetec.start.Peer me = new velmevo.obbetec.start.Peer(server, "facebook", "10001");
            System.out.println("DBG created " + me.call("GET", "api/v2/user/1001/created?limit=1", null));
        });
    }

    @Test
    public void limitAndPromo() throws Exception {
        signIn("facebook", "10001");
        launch();
        step("promo", () -> {
            screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("zalrito://create?promo=WELCOME10")).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
            settleFor(3000);
            Dialog d = ShadowDialog.getLatestDialog();
            System.out.println("DBG dialog " + d + " showing " + (d != null && d.isShowing()));
            if (d != null) screens.dump(d.getWindow().getDecorView(), "D ");
        });
        step("limit", () -> {
            velmevo.obbetec.start.Peer me = new velmevo.obbetec.start.Peer(server, "facebook", "10001");
            for (int i = 0; i < 12; i++) {
                try {
                    me.call("POST", "api/v2/voucher?a=1", "{\"voucher\":{\"media\":[]},\"to\":{\"realm\":[\"NONE\"],\"users\":[{\"id\":\"1002\"}]},\"product\":{\"title\":\"x\"}}");
                } catch (java.io.IOException e) {
                    break;
                }
            }
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) d.dismiss();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
            tapPage("To");
            tap("choose_a_friend_layout");
            settleFor(1500);
            ((ListView) view("friendListLayoutListView")).performItemClick(null, 1, 0);
            settleFor(1500);
            tap("done_button");
            tap("nextButton");
            settleFor(3000);
            tap("nextBtn");
            settleFor(5000);
            Dialog d2 = ShadowDialog.getLatestDialog();
            System.out.println("DBG dialog " + d2 + " showing " + (d2 != null && d2.isShowing()));
            if (d2 != null) screens.dump(d2.getWindow().getDecorView(), "D ");
            System.out.println("DBG alert " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        });
    }
}
