/*
 * Sends user 1001 a gift from user 10002 with a chosen game type, opens it from the feed, and
 * drives the game until the reveal step, the gift's detail screen or the server shows the outcome.
 * The touch game gets its surface by calling the surface holder's callbacks directly and is swiped
 * until the reveal shows. The two AndEngine games are lost, retried and closed through
 * loseRetryAndLeave. The HTML game is driven by calling the page's JavaScript interface through
 * reflection in bridge. The dare takes a picture and checks the turn the server records. The
 * reveal step's arguments carry the game score.
 */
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
import com.zalrito.vouchrcommon.game.smashbox.SmashBoxyActivity;
import com.zalrito.vouchrcommon.game.touch_games.GameSurfaceView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each family of games, started from the claim the way ClaimGameFragment starts it, with its result. */
public class GamesTest extends ClaimSteps {

    @Test
    public void aTouchGameIsSwipedOpen() throws Exception {
        gifts.send("10002", 1001, "MINI_GAME_STRIP");
        openFromFeed("Ben sent a gift to Ava");
        // the tutorial; a touch starts the game on its surface
        until(() -> step() instanceof ClaimGameFragment && ((TextView) view(R.id.tipDescID)).getText().length() > 0);
        tap(step().getView(), 100, 100);
        until(() -> ((ViewGroup) view(R.id.surfaceHolder)).getChildCount() > 0);
        GameSurfaceView surface = (GameSurfaceView) ((ViewGroup) view(R.id.surfaceHolder)).getChildAt(0);
        // The swipe points below are fractions of the surface's size, so the surface must first be
        // laid out with a nonzero width.
        until(() -> surface.getWidth() > 0);
        // the device hands the laid out view its surface
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            // Each callback receives the view's own holder, as a device would pass it.
            callback.surfaceCreated(surface.getHolder());
        }
        until(() -> {
            // A vertical swipe at mid width from 40% to 60% of the height (y 400 to 600 on a 1000
            // px tall surface) is repeated on each poll while the game fragment is still the
            // current step.
            if (step() instanceof ClaimGameFragment) swipe(surface, surface.getWidth() / 2f, surface.getHeight() * 0.4f, surface.getWidth() / 2f, surface.getHeight() * 0.6f);
            return step() instanceof RevealFragment;
        });
        // This touch game hands the reveal a score of -1.
        assertEquals(-1, step().getArguments().getInt(ClaimActivity.GAME_SCORE));
    }

    @Test
    public void theAndEngineGamesAreLostRetriedAndLeft() throws Exception {
        // the tutorial names the target of 10 that the game is won at
        loseRetryAndLeave("MINI_GAME_FLAPPYBOXXIE", FlappyMainActivity.class, R.id.flappyCloseButton, "fly Boxy through 10 gates.");
        loseRetryAndLeave("MINI_GAME_SMASH_BOX", SmashBoxyActivity.class, R.id.closeGameButton, "smash 10 Boxies.");
    }

    private void loseRetryAndLeave(String gameType, Class<?> game, int close, String tutorial) throws Exception {
        // The gift id from send is kept, so its status can be read from the server after the game
        // is left.
        long id = gifts.send("10002", 1001, gameType);
        openFromFeed("Ben sent a gift to Ava");
        until(() -> game.isInstance(screens.top()) && ready(R.id.playButton));
        // Only the end of the tutorial text is compared, so any text before the target sentence
        // does not matter.
        assertTrue(((TextView) view(R.id.tutorialDescription)).getText().toString().endsWith(tutorial));
        pause(500);
        click(R.id.playButton);
        // no taps: Boxy drops to the floor, or the boxes land, and the game is over
        until(() -> ready(R.id.buttonOne));
        // The first button on the game-over screen starts the game again.
        click(R.id.buttonOne);
        until(() -> ready(close));       // Smash Boxy plays again at once, Flappy Boxy gets ready first
        click(close);
        // leaving the game cancels the claim
        until(() -> screens.top() instanceof ZalritoDetailActivity);
        // The gift's status on the server is still CREATED, so the gift was not claimed.
        assertEquals("CREATED", gifts.get("10002", id).get("status").getAsString());
    }

    @Test
    public void anHtmlGameIsWonThroughItsPage() throws Exception {
        gifts.send("10002", 1001, "MINI_GAME_HTML_SCORED");
        openFromFeed("Ben sent a gift to Ava");
        until(() -> screens.top() instanceof HTMLGameActivity);
        WebView web = (WebView) view(R.id.webview);
        // The page is the server's boxtap game under games/, loaded from the server's base URL.
        assertEquals(server.baseUrl() + "games/boxtap/index.html", shadowOf(web).getLastLoadedUrl());
        // the page's part, through its bridge: loaded, a score past the target
        Object page = shadowOf(web).getJavascriptInterface("GameInterface");
        bridge(page, "loadingCompleted");
        until(() -> ready(R.id.playButton));
        click(R.id.playButton);
        // The score 12 is boxed as an Integer; reflection unboxes it if the bridge method takes an
        // int.
        bridge(page, "score", 12);
        until(() -> ready(R.id.btnClaimNow));
        click(R.id.btnClaimNow);
        until(() -> step() instanceof RevealFragment);
        // The page's score of 12 reaches the reveal step's arguments unchanged.
        assertEquals(12, step().getArguments().getInt(ClaimActivity.GAME_SCORE));
    }

    @Test
    public void theScoreBannerLeavesTheGameWhenItFadesOut() throws Exception {
        gifts.send("10002", 1001, "MINI_GAME_HTML_SCORED");
        openFromFeed("Ben sent a gift to Ava");
        until(() -> screens.top() instanceof HTMLGameActivity);
        Object page = shadowOf((WebView) view(R.id.webview)).getJavascriptInterface("GameInterface");
        bridge(page, "loadingCompleted");
        until(() -> ready(R.id.playButton));
        click(R.id.playButton);
        bridge(page, "score", 12);
        until(() -> ready(R.id.btnClaimNow));
        // untouched, it fades in, stays and fades out; then it no longer lies over the game
        until(() -> view(R.id.btnClaimNow) == null);
    }

    /** The page's script calls the app through the bridge the activity added to the WebView. */
    private static void bridge(Object page, String method, Object... args) throws Exception {
        // getMethods lists public methods, inherited ones included, and matching is by name and
        // argument count only, so every overload with that count is invoked.
        for (java.lang.reflect.Method m : page.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // Allows the call even when the bridge object's class is not public.
                m.setAccessible(true);
                m.invoke(page, args);
            }
        }
    }

    @Test
    public void aDareIsTakenOnWithAPhoto() throws Exception {
        // The game JSON gives the dare its scoring type, APPROVAL, and its message.
        JsonObject dare = Gifts.json("gameType", "MINI_GAME_DARE", "scoringType", "APPROVAL", "dareMessage", "sing in the rain");
        long id = gifts.send("10002", 1001, "MINI_GAME_DARE", "game", dare);
        // The camera permission is granted before the dare opens the app's camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openFromFeed("Ben sent a gift to Ava");
        until(() -> screens.top() instanceof DareActivity && ready(R.id.letsGoButton));
        click(R.id.letsGoButton);
        // the app's camera: a picture
        until(() -> ready(R.id.capturePicture));
        click(R.id.capturePicture);
        // Polls the server's game turns for this gift, using user 10002's token, until at least
        // one turn exists while the dare screen is back on top.
        until(() -> screens.top() instanceof DareActivity && gifts.call("GET", "api/v3/game/turn?voucherId=" + id + "&token=" + gifts.token("10002"), null).getAsJsonArray().size() > 0);
        JsonArray turns = gifts.call("GET", "api/v3/game/turn?voucherId=" + id + "&token=" + gifts.token("10002"), null).getAsJsonArray();
        assertEquals("PENDING", turns.get(0).getAsJsonObject().get("turnState").getAsString());
        // The turn's image URL starts with the server's base URL, so the picture was uploaded to
        // the server before the turn was recorded.
        assertTrue(turns.get(0).getAsJsonObject().getAsJsonObject("turnMap").get("imgUrl").getAsString().startsWith(server.baseUrl()));
    }
}
