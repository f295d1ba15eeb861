package com.zalrito.vouchrcommon.game;

import android.Manifest;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.ClaimGameFragment;
import com.zalrito.vouchrclaim.claim.ClaimSteps;
import com.zalrito.vouchrclaim.claim.Gifts;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrclaim.claim.reveal.RevealFragment;
import com.zalrito.vouchrcommon.game.dare.DareActivity;
import com.zalrito.vouchrcommon.game.flyingboxy.FlappyMainActivity;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;
import com.zalrito.vouchrcommon.game.touch_games.GameSurfaceView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each family of games, started from the claim the way ClaimGameFragment starts it, with its result. */
public class GamesTest extends ClaimSteps {



    @Test
    public void anHtmlGameIsWonThroughItsPage() throws Exception {
        gifts.send("10002", 1001, "MINI_GAME_HTML_SCORED");
        openFromFeed("Ben sent a gift to Ava");
        until(() -> screens.top() instanceof HTMLGameActivity);
        WebView web = (WebView) view(R.id.webview);
        assertEquals(server.baseUrl() + "games/boxtap/index.html", shadowOf(web).getLastLoadedUrl());
        // the page's part, through its bridge: loaded, a score past the target
        Object page = shadowOf(web).getJavascriptInterface("GameInterface");
        bridge(page, "loadingCompleted");
        until(() -> ready(R.id.playButton));
        click(R.id.playButton);
        bridge(page, "score", 12);
        until(() -> ready(R.id.btnClaimNow));
        click(R.id.btnClaimNow);
        until(() -> step() instanceof RevealFragment);
        assertEquals(12, step().getArguments().getInt(ClaimActivity.GAME_SCORE));
    }

    /** The page's script calls the app through the bridge the activity added to the WebView. */
    private static void bridge(Object page, String method, Object... args) throws Exception {
        for (java.lang.reflect.Method m : page.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(page, args);
            }
        }
    }

}
