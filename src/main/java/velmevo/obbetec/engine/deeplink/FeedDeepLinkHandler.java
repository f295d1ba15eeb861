/*
 * Opens the current user's profile screen for a FEED deep link, through the ProfileLauncher given
 * at construction.
 */
package velmevo.obbetec.engine.deeplink;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.zalrito.vouchrclaim.claim.engine.ProfileLauncher;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;

import java.util.Arrays;
import java.util.List;

public class FeedDeepLinkHandler extends DeepLinkHandler {

    private final static List<DeeplinkAction> supportedActions = Arrays.asList(DeeplinkAction.FEED);

    private final ProfileLauncher profileLauncher;

    /**
     * launchUri calls this launcher directly, so it must be non-null.
     */
    public FeedDeepLinkHandler(ProfileLauncher launcher) {
        this.profileLauncher = launcher;
    }

    /**
     * The user id is read from Engine.userManager() at launch time, not from the link.
     */
    public void launchUri(Uri uri, FragmentActivity requestingActivity) {
        // The link's contents are ignored. The zalrito id is always 0.
        profileLauncher.profileScreen(requestingActivity, Engine.userManager().getMyUserId(), 0L);
    }

    public boolean handlesUri(Uri uri) {
        DeeplinkAction action = DeeplinkAction.fromUri(uri);
        return supportedActions.contains(action);
    }

}
