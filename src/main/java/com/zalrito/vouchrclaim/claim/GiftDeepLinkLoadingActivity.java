/*
 * Shows a loading overlay while it resolves a gift deep link to either gift details or a profile
 * screen. onCreate reads the URI and a serialized ProfileLauncher from the intent, then
 * processGiftDeeplink chooses a request by login state. A logged-in user redeems the invite code
 * from the URI. A guest holding a resource token fetches the voucher named by the voucherId query
 * parameter. Both requests share one callback that picks the next screen or reports the error
 * through the launcher or a dialog. Back presses are ignored throughout.
 */
package com.zalrito.vouchrclaim.claim;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.engine.ProfileLauncher;
import com.zalrito.vouchrcommon.engine.ActivitySecurity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.URIUtil;

/**
 * This class is a fullscreen activity that contains an overlay that shows a loading indicator, and
 * processes gift deep links.
 */
@ActivitySecurity(ActivitySecurity.Security.GUEST_AUTH)
public class GiftDeepLinkLoadingActivity extends LoadingBaseActivity {

    private static final String TAG = GiftDeepLinkLoadingActivity.class.getSimpleName();

    private static final String URI_EXTRA = "DeepLinkURI";
    private static final String PROFILE_LAUNCHER_EXTRA = "ProfileLauncher";

    /**
     * Deserialized from the intent in onCreate and used by both callback paths, so the intent must
     * carry it, as IntentBuilder.init does.
     */
    private ProfileLauncher launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link_loading);
        launcher = (ProfileLauncher) getIntent().getSerializableExtra(PROFILE_LAUNCHER_EXTRA);

        showLoadingActivityOnTop(0);

        processGiftDeeplink(Uri.parse(getIntent().getStringExtra(URI_EXTRA)), this);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the deep link is being processed
        SULogger.d(TAG, "back pressed");
    }

    private void processGiftDeeplink(Uri uri, final LoadingBaseActivity requestingActivity) {
        final Callback<Voucher> callback = new Callback<Voucher>() {
             @Override
             public void onSuccess(Voucher voucher) {
                 boolean hasGuestToken = Engine.userManager().hasGuestToken();

                 // A claimed voucher opens gift details only when there is no guest token. For
                 // example, a claimed voucher for a user without a guest token opens details,
                 // while the same voucher with a guest token goes to the profile screen.
                 if (voucher.isClaimed() && !hasGuestToken) {
                     // The user's own profile is requested before the details screen opens.
                     Engine.userManager().requestProfile(Engine.userManager().getMyUserId(), true,
                             true, null);
                     Engine.deepLinkManager().openGiftDetails(voucher.getId(), null, requestingActivity);
                 } else {
                     launcher.profileScreen(requestingActivity, Engine.userManager().getMyUserId(),
                             voucher.getId());
                 }
             }

            @Override
            public void onError(Throwable err) {
                SULogger.e(TAG, "Error Processing Deep Link:" + err);
                // Errors of the app's Error type go to the launcher's error screen. Any other
                // throwable, such as the NumberFormatException below, shows the unknown deep link
                // dialog and closes this activity when it is dismissed.
                if (err instanceof Error) {
                    launcher.profileActivityDeepLinkError(requestingActivity,
                            Engine.userManager().getMyUserId(), (Error) err);
                } else {
                    URIUtil.showUnknownDeeplinkDialog(requestingActivity, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            GiftDeepLinkLoadingActivity.this.finish();
                        }
                    });
                }
            }
        };

        // If the user is neither logged in nor holding a guest resource token, no branch runs, no
        // request is made, and the activity does not finish.
        if (Engine.userManager().isLoggedIn()) {
            String code = URIUtil.getFirstValue(uri);
            if (code != null) {
                Engine.gift().redeemInviteVoucherCode(code, callback);
            } else {
                // no code = no instruction = do nothing except finish
                finish();
            }

        } else if (Engine.userManager().getGuestResourceToken() != null) {
            // fetch the voucher first to see if this gift has already been claimed. If so, we go
            // to the gift details screen, otherwise, the profile screen

            String voucherId = uri.getQueryParameter("voucherId");

            if (!TextUtils.isEmpty(voucherId)) {
                // A non-numeric voucherId is reported to the callback here, before any request is
                // made.
                long id;
                try {
                    id = Long.parseLong(voucherId);
                } catch (NumberFormatException e) {
                    // For voucherId=12x the NumberFormatException is not an Error, so onError
                    // shows the unknown deep link dialog and then finishes.
                    callback.onError(e);
                    return;
                }
                // For voucherId=42 the voucher with id 42 is fetched, and the callback decides
                // between details and profile.
                Engine.gift().getVoucher(id, callback);
            } else {
                // no voucher specified, just finish
                finish();
            }

        }


    }

    public static class IntentBuilder {
        public static Intent init(Context context, String uri, ProfileLauncher launcher) {
            Intent intent = new Intent(context, GiftDeepLinkLoadingActivity.class);
            intent.putExtra(URI_EXTRA, uri);
            intent.putExtra(PROFILE_LAUNCHER_EXTRA, launcher);
            // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so this
            // activity starts as the root of the task.
            intent.setFlags(intent.getFlags()
                    | Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent;
        }
    }
}
