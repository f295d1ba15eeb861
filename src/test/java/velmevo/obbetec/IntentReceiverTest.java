/*
 * Checks how the app reacts to push broadcasts: a data push that updates or deletes a gift in the
 * local gift manager, a push the user opens that starts the launcher with its link, and a feed
 * push that makes the app fetch the activity feed again. Each test signs in and launches the app
 * first, so the receiver has a signed-in session to work with. The push helper sends the broadcast
 * and then runs the main looper, so anything the receiver posts there has run before the test
 * checks its result.
 */
package velmevo.obbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.ActivityFeed;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Peer;
import velmevo.obbetec.start.Screens;

public class IntentReceiverTest extends AppTest {

    @Test
    public void dataPushUpdatesTheGiftAndAnOpenedPushFollowsItsLink() throws Exception {
        signIn("facebook", "10001");
        launch();
        Peer ben = new Peer(server, "facebook", "10002");
        // Ben's most recent created gift (limit=1) is the gift the pushes name by its id.
        long gift = ben.call("GET", "api/v2/user/1002/created?limit=1", null).getAsJsonObject()
                .getAsJsonArray("vouchers").get(0).getAsJsonObject().get("id").getAsLong();
        // Ben comments on the gift on the server, so an update push for it brings in a new last
        // comment the app did not hold before.
        ben.call("POST", "api/v3/zalrito/" + gift + "/conversation", "{\"displayData\":[{\"type\":\"TYPE_TEXT\",\"text\":\"See you Friday\"}]}");

        Bundle data = new Bundle();
        data.putString("action", "update");
        data.putString("type", "voucher");
        data.putString("uriList", String.valueOf(gift));
        push("com.urbanairship.push.RECEIVED", data);
        // The gift is fetched in the background, so the test polls until the gift manager holds it
        // with Ben's comment.
        await(() -> Engine.giftManager().getVoucher(gift) != null
                && "See you Friday".equals(Engine.giftManager().getVoucher(gift).getLastComment()));

        // The same bundle is sent again with only its action changed, so the delete names the same
        // gift id; no wait is needed because push() has already run the main looper.
        data.putString("action", "delete");
        push("com.urbanairship.push.RECEIVED", data);
        assertNull(Engine.giftManager().getVoucher(gift));

        Bundle alert = new Bundle();
        alert.putString("com.urbanairship.push.ALERT", "Ben Carter: See you Friday");
        alert.putString("actionUri", "zalrito://zalrito/" + gift);
        // An opened push carries its alert text and link; the receiver is expected to start the
        // launcher with that link as its data.
        push("com.urbanairship.push.OPENED", alert);
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(Uri.parse("zalrito://zalrito/" + gift), launcher.getData());
    }

    @Test
    public void aFeedPushFetchesTheFeedAgain() throws Exception {
        signIn("facebook", "10001");
        Activity tabs = launch();
        await(() -> {
            View feed = Screens.find(tabs.getWindow().getDecorView(), "activityFeedRecycler");
            return feed != null && ((ViewGroup) feed).getChildCount() > 0;
        });
        // The feed the app holds once the list shows rows; the later wait compares by identity, so
        // only a newly fetched feed object ends it.
        ActivityFeed shown = heldFeed();
        assertNotNull(shown);

        Bundle data = new Bundle();
        data.putString("action", "update");
        data.putString("type", "feed");
        push("com.urbanairship.push.RECEIVED", data);
        await(() -> heldFeed() != shown);
    }

    /** The feed the app holds, which the next feed screen starts from. */
    private static ActivityFeed heldFeed() {
        ActivityFeed[] held = new ActivityFeed[1];
        // The array lets the lambda store the first emitted feed; if nothing is emitted during
        // subscribe, null is returned.
        Engine.activityFeedManager().getActivityFeedObservable("joined", null, false).take(1).subscribe(f -> held[0] = f);
        return held[0];
    }

    /** What the push service hands the app: the broadcast its receiver takes. */
    private static void push(String action, Bundle message) {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE", message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Runs the main looper's pending work, so what the receiver posts there is done before
        // push() returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
