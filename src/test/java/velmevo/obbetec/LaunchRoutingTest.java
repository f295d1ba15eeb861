/*
 * Checks where a launch leads: the login wall when signed out, the tabs when signed in, a deep
 * link's own screen with the tabs beneath it, and an upgrade notice that cannot be dismissed when
 * the server asks for a newer version.
 */
package velmevo.obbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.tabs.TabActivity;
import velmevo.obbetec.ui.settings.UpdateApplicationDialog;

public class LaunchRoutingTest extends AppTest {

    @Test
    public void signedOutLaunchOpensTheLoginWall() throws Exception {
        assertEquals(LoginWallActivity.class, launch().getClass());
    }

    @Test
    public void signedInLaunchOpensTheTabs() throws Exception {
        signIn("facebook", "10001");
        assertEquals(TabActivity.class, launch().getClass());
    }

    @Test
    public void deepLinkOpensTheTabsAndThenTheLinksScreen() throws Exception {
        signIn("facebook", "10001");
        // Setting the package makes the link resolve inside this app and not to any other handler.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zalrito://verified/email"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SettingsEmailActivity.class, screens.start(link).getClass());
        // Going back from the link's screen shows the tabs, so they were opened beneath it.
        assertEquals(TabActivity.class, screens.back().getClass());
    }

    @Test
    public void outdatedAppGetsAnUpgradeNoticeThatStaysUp() throws Exception {
        server.setMinimumVersion("99.0.0");
        // The delay makes the version check answer after launch, so the notice comes up over a
        // screen that has already started.
        server.setLatency(500);
        launch();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateApplicationDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        // Back is pressed on the notice, yet it must stay up and not be cancelable.
        notice.onBackPressed();
        assertTrue(notice.isShowing());
        assertTrue(!shadowOf(notice).isCancelable());
    }
}
