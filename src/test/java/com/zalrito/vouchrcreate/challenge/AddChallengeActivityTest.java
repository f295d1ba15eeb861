package com.zalrito.vouchrcreate.challenge;

import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrito.vouchrcommon.game.touch_games.GameSurfaceView;
import com.zalrito.vouchrcreate.CreateFlow;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.ZalritoCreateLoadingActivity;

import java.lang.reflect.Method;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddChallengeActivityTest extends CreateFlow {

    /** The challenge screen lists the server's games; a game can be tried; one tried in challenge mode sets the score the gift keeps. */
    @Test
    public void aTriedGameSetsTheChallengeScore() throws Exception {
        openCreate();
        sendToAFriend();
        addTitle("Beat this");
        tap("nextButton");

        ViewPager games = (ViewPager) view("challengeViewPager");
        assertEquals(6, games.getAdapter().getCount());     // the app's "add a challenge" card and the five games it supports
        games.setCurrentItem(1, false);
        settle(1000);
        tap("Try it");      // the first game, Unwrap me, plays its preview on the surface the device hands it
        GameSurfaceView surface = (GameSurfaceView) ((ViewGroup) view("container")).getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertEquals("Swipe down to unwrap me!", ((TextView) view("bubbleChatTextId")).getText().toString());
        screens.top().onBackPressed();
        games.setCurrentItem(5, false);
        settle(1000);
        for (int i = 0; i < games.getChildCount(); i++) {
            TextView title = games.getChildAt(i).findViewById(R.id.challengeTitle);
            if (title != null && "Box Tap".contentEquals(title.getText())) {
                ((Spinner) games.getChildAt(i).findViewById(R.id.difficultySpinner)).setSelection(3);   // Challenge
            }
        }
        settle(1000);

        // the game's page (its script) reports the score the player reached
        Object page = shadowOf((WebView) view("webview")).getJavascriptInterface("GameInterface");
        Method setScoreToWin = page.getClass().getMethod("setScoreToWin", int.class);
        setScoreToWin.setAccessible(true);
        setScoreToWin.invoke(page, 42);
        settle(3000);
        assertEquals(ZalritoCreateLoadingActivity.class, screens.top().getClass());
        tap("sendItButton");

        JsonObject game = lastCreated().getAsJsonObject("game");
        assertEquals("MINI_GAME_HTML_SCORED", game.get("gameType").getAsString());
        assertEquals("CHALLENGE", game.getAsJsonObject("selectedDifficulty").get("name").getAsString());
        assertEquals(42, game.getAsJsonObject("selectedDifficulty").get("score").getAsInt());
    }
}
