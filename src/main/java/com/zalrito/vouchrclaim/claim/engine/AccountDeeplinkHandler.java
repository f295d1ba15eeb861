/*
 * Handles ACCOUNT deep links and acts only when the "action" query parameter equals
 * emailVerifySuccess; any other value is ignored. In that case it checks for a session token on an
 * IO thread. Once a token exists, it shows a welcome toast on the main thread and closes the email
 * setup view if the activity is still alive.
 */
package com.zalrito.vouchrclaim.claim.engine;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;
import com.zalrito.vouchrcommon.ui.login.EmailSetupHelper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountDeeplinkHandler extends DeepLinkHandler {

    /**
     * Calling equals on the constant means a missing "action" parameter (null) simply does not
     * match.
     */
    public static final String EMAIL_VERIFY_SUCCESS = "emailVerifySuccess";
    private static final List<DeeplinkAction> supportedActions = Arrays.asList(DeeplinkAction.ACCOUNT);

    @Override
    public void launchUri(final Uri uri, final FragmentActivity requestingActivity) {
        String action = uri.getQueryParameter("action");

        if (EMAIL_VERIFY_SUCCESS.equals(action)) {
            Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // Fails when no session token is available yet
                    if (Engine.getToken() == null) {
                        // Throwing sends the chain to onError, which does nothing, so with no
                        // token the user sees no toast and nothing is retried.
                        throw new RuntimeException();
                    }
                    return Engine.getToken();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // The toast is shown before the lifecycle check below; only closing
                            // the email view is guarded.
                            Toast.makeText(requestingActivity, R.string.email_verified_welcome_to_the_club, Toast.LENGTH_LONG).show();
                            // The token check finishes asynchronously, so the activity may already
                            // be finishing or destroyed when this runs; closing the view is
                            // skipped in that case.
                            if (!requestingActivity.isDestroyed() && !requestingActivity.isFinishing()) {
                                EmailSetupHelper.closeEmailIssueView(requestingActivity);
                            }
                        }
                    });
        }

    }

    @Override
    public boolean handlesUri(Uri uri) {
        DeeplinkAction openingAction = DeeplinkAction.fromUri(uri);

        return supportedActions.contains(openingAction);
    }
}
