/*
 * Runs the whole app from a typed script, the way a person would use it. Before the test, a gift
 * server starts on port 8089, System.in is swapped for the script, System.out is captured in a
 * buffer, and app.interactive is set, so the inherited launch reads the script from System.in.
 * Afterwards the captured transcript goes to the real console and is checked for both permission
 * prompts and for the final screen. The server's records are checked through a Peer signed in as
 * the same Facebook user. restore puts back the streams and the property, then stops the server.
 */
package velmevo.obbetec.start;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import giftserver.GiftServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start as a person takes it (the README's example): Ava signs in, sends Ben a gift with a title picked from
 * her friends list (the contacts allowed), then opens Ben's gift from her feed, plays its game, unwraps and claims
 * it, thanks him with a doodled photo (the camera allowed), comments and signs out.
 */
public class StartTest extends AppLauncher {
    /**
     * Each string is one command line, and the lone "y" lines answer the contacts and camera
     * prompts that launch later asserts were printed. The trailing empty string makes the join end
     * in a newline, so "quit" arrives as a complete line.
     */
    private static final String SCRIPT = String.join("\n",
            "tap Log in with Facebook", "10001", "wait",
            "tap createFab", "wait", "tap To", "tap Choose a friend", "y", "tap Ben Carter", "tap done_button",
            "tap Title", "type addTitleEditText Happy birthday Ben", "tap addButton", "wait",
            "tap Next", "wait", "tap No challenge", "wait", "wait", "tap Send it", "wait", "back",
            "scroll activityFeedRecycler down", "scroll activityFeedRecycler down", "scroll activityFeedRecycler down",
            "scroll activityFeedRecycler down", "scroll activityFeedRecycler down",
            "tap Ben sent a gift to Ava", "tap titleTextView", "tap toggleActionButton", "tap OPEN YOUR ZALRITO",
            "tap tipDescID", "swipe surfaceHolder 0 300", "swipe surfaceHolder 0 300", "swipe surfaceHolder 0 300",
            "swipe surfaceHolder 0 300", "swipe surfaceHolder 0 300", "swipe surfaceHolder 0 300", "wait",
            "tap wrapping_paper_view", "wait", "tap Next",
            "link zalrito://thankyou/5001", "y", "tap Got it", "wait", "tap capturePicture", "tap overLayImage",
            "tap addDrawing", "swipe doodleView 200 300", "tap done", "tap thankYouDoneButton", "wait",
            "type commentEditText Thank you Ben", "enter commentEditText", "back",
            "tap menu_settings", "scroll Help down", "tap Log out", "tap OK", "quit", "");

    private GiftServer server;
    /**
     * Saved so restore can put the real streams back, and so launch can still print to the console
     * while System.out points at the buffer.
     */
    private InputStream stdin;
    private PrintStream stdout;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void person() throws Exception {
        server = GiftServer.start(8089);
        stdin = System.in;
        stdout = System.out;
        System.setIn(new ByteArrayInputStream(SCRIPT.getBytes(StandardCharsets.UTF_8)));
        // Autoflush true sends every println into printed as it happens, and UTF-8 matches the
        // toString("UTF-8") decoding in launch.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        // Cleared again in restore, so later tests in the same JVM do not run interactively.
        System.setProperty("app.interactive", "true");
    }

    @After
    public void restore() {
        System.clearProperty("app.interactive");
        System.setIn(stdin);
        System.setOut(stdout);
        // Stopped last, after the streams are back, so anything printed on shutdown reaches the
        // real console.
        server.stop();
    }

    @Test
    @Override
    public void launch() throws Exception {
        try {
            super.launch();
        } finally {
            stdout.print(printed.toString("UTF-8"));
        }
        String out = printed.toString("UTF-8");
        assertTrue(out.contains("[app] Allow the app READ_CONTACTS?") && out.contains("[app] Allow the app CAMERA?"));

        // Same Facebook user 10001 that the script's first step signs in with, so the queries
        // below see Ava's data.
        Peer ava = new Peer(server, "facebook", "10001");
        // Takes the first voucher in user 1001's created list and checks its title, status and
        // recipient against what the script typed and chose.
        JsonObject sent = ava.call("GET", "api/v2/user/1001/created?limit=1", null).getAsJsonObject()
                .getAsJsonArray("vouchers").get(0).getAsJsonObject();
        assertEquals("Happy birthday Ben", sent.getAsJsonObject("experienceid").getAsJsonObject("productid").get("title").getAsString());
        assertEquals("CREATED", sent.get("status").getAsString());   // sent
        assertEquals(1002, sent.getAsJsonObject("to").getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsLong());

        JsonObject received = ava.call("GET", "api/v2/voucher/5001", null).getAsJsonObject();
        assertEquals("CLAIMED", received.get("status").getAsString());
        assertTrue(received.get("thankphotourl").getAsString().startsWith(server.baseUrl() + "uploads/"));
        assertTrue(ava.call("GET", "api/v3/zalrito/5001/conversation", null).toString().contains("Thank you Ben"));
        // lastIndexOf picks the last "[app] screen " line, so only the screen shown after Log out
        // and OK is checked, not any earlier visit.
        assertTrue(out.substring(out.lastIndexOf("[app] screen ")).startsWith("[app] screen velmevo.obbetec.LoginWallActivity"));
    }
}
