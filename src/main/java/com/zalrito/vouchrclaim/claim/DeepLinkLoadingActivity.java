/*
 * Shows a loading overlay while it turns an invite deep link, passed as a string extra, into a
 * screen. onCreate parses the URI, and processDeepLink accepts the invite code through
 * obbetecService. A returned Voucher opens its gift details. An Error failure shows a dialog whose
 * retry button relaunches the same URI through the deep link manager. IntentBuilder.init builds
 * the intent that carries the URI.
 */
package com.zalrito.vouchrclaim.claim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkScheme;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.URIUtil;

import rx.Subscriber;

/**
 * This class is a fullscreen activity that contains an overlay that shows a loading indicator, and
 * processes invite deep links.
 */
public class DeepLinkLoadingActivity extends LoadingBaseActivity {

    /**
     * The same key is written by IntentBuilder.init and read in onCreate, so both must change
     * together.
     */
    private static final String URI_EXTRA = "DeepLinkURI";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link_loading);

        showLoadingActivityOnTop(0);

        // The intent must carry the URI extra, as IntentBuilder.init sets it, because Uri.parse
        // does not accept a null string.
        processDeepLink(Uri.parse(getIntent().getStringExtra(URI_EXTRA)));
    }

    private void processDeepLink(final Uri uri) {
        // Only the ZALRITO scheme with the INVITE_FRIEND action does any work. Any other scheme
        // or action does nothing here.
        switch (DeeplinkScheme.fromUri(uri)) {
            case ZALRITO:
                switch (DeeplinkAction.fromUri(uri)) {
                    case INVITE_FRIEND:
                        // The invite code is whatever value URIUtil.getFirstValue takes from the
                        // URI, and it is passed to acceptInvite unchanged.
                        String inviteCode = URIUtil.getFirstValue(uri);
                        ServiceManager.obbetecService()
                                .acceptInvite(inviteCode)
                                .subscribe(new Subscriber<Voucher>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Only failures of the app's Error type get a dialog, and
                                        // other throwables produce no message here.
                                        if (e instanceof Error) {
                                            ZalritoDialog zalritoDialog = new ZalritoDialog(DeepLinkLoadingActivity.this);
                                            zalritoDialog.showError((Error) e)
                                                    .setSecondaryButtonText(getString(R.string.retry))
                                                    .setOnSecondaryButtonClickedListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Retry does not repeat the request here. It hands
                                                            // the original URI back to the deep link manager,
                                                            // which starts the whole handling again.
                                                            Engine.deepLinkManager().launchUri(uri,
                                                                    DeepLinkLoadingActivity.this);
                                                        }})
                                                    .show();
                                        }
                                    }

                                    @Override
                                    public void onNext(Voucher voucher) {
                                        // Success opens the details of the voucher the invite
                                        // returned, identified by its id.
                                        Engine.deepLinkManager().openGiftDetails(voucher.getId(), null,
                                                DeepLinkLoadingActivity.this);
                                    }
                                });
                        break;
                }
                break;
        }
    }

    public static class IntentBuilder {
        public static Intent init(Context context, String uri) {
            Intent intent = new Intent(context, DeepLinkLoadingActivity.class);
            intent.putExtra(URI_EXTRA, uri);
            // NO_HISTORY keeps this activity out of the back stack once the user leaves it, and
            // NEW_TASK allows it to be started from a context that is not an activity.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
