/*
 * Checks the news inbox against the server: the list shows as many rows as the server's inbox,
 * with the first message first, and a tapped row opens the gift's detail screen. After leaving the
 * screen, the server must report no unread messages. The unread helper counts entries whose read
 * flag is false, both before launch and while polling afterwards.
 */
package velmevo.obbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import ca.obbetec.alpha.obbetec.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Peer;
import velmevo.obbetec.start.Screens;

public class NewsActivityTest extends AppTest {

    @Test
    public void inboxListsMessagesOpensOneAndIsMarkedReadOnLeave() throws Exception {
        signIn("facebook", "10001");
        Peer ava = new Peer(server, "facebook", "10001");
        // Ava's inbox is read from the server as the same user who is signed in, giving both the
        // expected row count and the first message.
        JsonArray inbox = ava.call("GET", "api/v2/user/1001/inbox", null).getAsJsonArray();
        // The test needs unread messages to start with, or the final check would pass with nothing
        // marked.
        assertTrue(unread(inbox) > 0);
        launch();
        Activity news = screens.start(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        ListView table = news.findViewById(R.id.tableView);
        await(() -> table.getAdapter().getCount() == inbox.size());
        // Settling lays out the rows, so getChildAt(0) returns a row before its text is read.
        screens.settle();
        String first = inbox.get(0).getAsJsonObject().get("message").getAsString();
        assertEquals(first, ((TextView) Screens.find(table.getChildAt(0), "newsMessageTextView")).getText().toString());

        table.performItemClick(table.getChildAt(0), 0, 0);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZalritoDetailActivity.class.getName(), open.getComponent().getClassName());

        screens.back();
        // Messages are marked read only after the screen is left, so the server is polled until
        // zero remain unread.
        await(() -> unread(ava.call("GET", "api/v2/user/1001/inbox", null).getAsJsonArray()) == 0);
    }

    private static int unread(JsonArray inbox) {
        int n = 0;
        for (JsonElement e : inbox) {
            if (!e.getAsJsonObject().get("read").getAsBoolean()) n++;
        }
        return n;
    }
}
