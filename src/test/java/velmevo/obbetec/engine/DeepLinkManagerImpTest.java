/*
 * Checks that deep links reach the right screens. follow builds an ACTION_VIEW intent for a link,
 * resolves it to the app's own activity that accepts it, starts that activity and collects the
 * intents it starts until there are enough. opened then drops the launcher's plain tab-screen
 * intent and picks the one of the expected class. The signed-in test also checks an extra on each
 * target, plus the dialogs shown by links that answer in place. The signed-out test checks that
 * links go to the login wall, which carries the original URI and a message built from the link.
 */
package velmevo.obbetec.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Screens;

public class DeepLinkManagerImpTest extends AppTest {

    @Test
    public void signedInLinksOpenTheirScreens() throws Exception {
        // Signing in first is what separates this test from the signed-out one, where the same
        // kind of links end at LoginWallActivity instead.
        signIn("facebook", "10001");
        String[][] links = {
                // link, screen it opens, an extra and what it holds
                {"zalrito://create?title=Picnic", "com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity", "VoucherBuilderActivity.PREPOPULATE_TITLE", "Picnic"},
                {"zalrito://offer?promo=WELCOME10", "velmevo.obbetec.tabs.TabActivity", "ACTIVITY_PROMO_CODE", "WELCOME10"},
                {"zalrito://linkgiftcode/K7Q2", "com.zalrito.vouchrclaim.claim.GiftDeepLinkLoadingActivity", null, null},
                {"zalrito://feed", "velmevo.obbetec.tabs.TabActivity", null, null},
                {"zalrito://sendBack/1002", "com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity", "VoucherBuilderActivity.PREPOPULATE_CONTACT", "Carter"},
                {"zalrito://verified/email", "velmevo.obbetec.SettingsEmailActivity", null, null},
                {"zalrito://home", "velmevo.obbetec.tabs.TabActivity", null, null},
                {"obbetec://addemail", "velmevo.obbetec.SettingsEmailActivity", null, null},
                {"zalrito://invitefriend/K7Q2", "com.zalrito.vouchrclaim.claim.DeepLinkLoadingActivity", null, null},
                {"zalrito://merchantSelector?merchantJson=" + Uri.encode("{\"id\":3001,\"name\":\"Coffee Corner\"}"),
                        "com.zalrito.vouchrcreate.create.gifttype.GiftTypeConfirmActivity", null, null},
                {"zalrito://connect/facebook", "com.zalrito.social.sociallogin.facebook.FacebookLoginHiddenActivity", null, null},
                {"zalrito://facebook_permission/user_friends", "com.zalrito.social.sociallogin.facebook.FacebookLoginHiddenActivity", null, null},
        };
        // Ava signed in with Facebook, so its SDK holds her token (without the friends permission)
        AccessToken.setCurrentAccessToken(new AccessToken("fb-10001", FacebookSdk.getApplicationId(), "10001", Arrays.asList("public_profile"),
                null, AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null));
        // Each link waits for two started intents: the tab screen that comes first and the link's
        // own screen. opened removes the former.
        for (String[] link : links) {
            Intent opened = opened(follow(link[0], 2), link[1]);
            // A null third column skips this check. The link is the failure message, so a failing
            // row names itself. The value goes through String.valueOf, so an extra of any type is
            // compared by its text.
            if (link[2] != null) assertTrue(link[0], String.valueOf(opened.getExtras().get(link[2])).contains(link[3]));
        }

        // links that answer in place: a share sheet, or a note that the link is unknown
        String promo = "{\"id\":\"4001\",\"code\":\"WELCOME10\",\"merchant\":{\"id\":3001,\"name\":\"Coffee Corner\"}}";
        // These links only start the routing activity (one intent) and answer with an action sheet
        // dialog. The promo JSON is URI-encoded so its braces and quotes stay inside one query
        // value.
        for (String link : new String[] {"zalrito://connect/email", "zalrito://promo?promo=" + Uri.encode(promo)}) {
            follow(link, 1);
            assertTrue(link, ShadowDialog.getLatestDialog() instanceof ZalritoActionSheet);
        }
        // An unknown host still starts the routing activity. The check looks for the text in the
        // latest dialog's own view tree, not in the activity's.
        follow("zalrito://nothing", 1);
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "find what you are looking for."));
    }

    @Test
    public void signedOutLinksAskToSignInFirstAndKeepTheLink() throws Exception {
        // Signed out, the link's screen is replaced by the wall, and the wall's data is the
        // original link, compared as a parsed Uri.
        Intent wall = opened(follow("zalrito://home", 2), "velmevo.obbetec.LoginWallActivity");
        assertEquals(Uri.parse("zalrito://home"), wall.getData());

        wall = opened(follow("zalrito://offer?promo=WELCOME10", 2), "velmevo.obbetec.LoginWallActivity");
        assertEquals(Uri.parse("zalrito://offer?promo=WELCOME10"), wall.getData());
        // The link carries only the promo code, yet the message names the merchant, so the wall's
        // text comes from looking the code up rather than from the link alone.
        assertTrue(wall.getStringExtra("ca.obbetec.obbetec.fb.msg2").contains("Coffee Corner"));

        wall = opened(follow("zalrito://linkgiftcode/K7Q2?creator.firstName=Ben&creator.lastName=Carter", 2), "velmevo.obbetec.LoginWallActivity");
        // The creator's first and last name come in as query parameters. The message shows the
        // first name and the last name's initial.
        assertTrue(wall.getStringExtra("ca.obbetec.obbetec.fb.msg2").contains("Ben C"));
    }

    /**
     * Opens the link the way the system does (the activity whose intent filter takes it) and returns the
     * screens the app then asks for, once there are at least the given number.
     */
    public static List<Intent> follow(String link, int screens) throws Exception {
        // setPackage limits resolution to this app, so resolveActivity returns its own deep-link
        // activity, not another handler.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A link that no filter in the manifest accepts gives a null result here, and the next
        // line then fails with a NullPointerException.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The class is loaded by the resolved name and driven by setup() through create, start,
        // resume and visible.
        Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), view).setup();
        List<Intent> started = new ArrayList<>();
        // Each pass drains every intent started so far, so the list can hold more than the
        // requested count.
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(i);
            return started.size() >= screens;
        });
        return started;
    }

    /** The screen the link itself opened (besides the tabs the launcher opens first), of the given class. */
    private static Intent opened(List<Intent> started, String screen) {
        // Only the first TabActivity intent with no flags and no extras counts as the launcher's.
        // A tab screen the link opens with flags or extras stays. The break right after the
        // removal stops the loop before the list's iterator sees the change.
        for (Intent i : started) {
            if (i.getComponent().getClassName().equals("velmevo.obbetec.tabs.TabActivity") && i.getFlags() == 0 && i.getExtras() == null) {
                started.remove(i);
                break;
            }
        }
        for (Intent i : started) {
            if (i.getComponent().getClassName().equals(screen)) return i;
        }
        // The message lists whatever intents remain, to show what the link opened instead.
        throw new AssertionError(screen + " not in " + started);
    }
}
