package com.zalrito.vouchrcommon.engine.deeplink;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;

/**
 * One kind of deep link. DeeplinkManagerHandlerImp hands a URI to the first handler whose
 * handlesUri is true. The helpers below give subclasses the shared loading overlay and retry
 * dialogs.
 */
public abstract class DeepLinkHandler {

    public abstract void launchUri(Uri uri, FragmentActivity requestingActivity);

    public abstract boolean handlesUri(Uri uri);

    /**
     * Offers to launch the same URI again through this handler.
     */
    protected void retryDeeplinkAlert(final FragmentActivity requestingActivity, final Uri uri) {
        retryDialog(requestingActivity, new Runnable() {
            @Override
            public void run() {
                launchUri(uri, requestingActivity);
            }
        });
    }

    /**
     * Try again runs the given action; cancel only closes the dialog.
     */
    protected void retryDialog(FragmentActivity requestingActivity, final Runnable retryAction) {
        AlertDialog alert = new AlertDialog.Builder(requestingActivity)
                .setTitle(R.string.thats_weird)
                .setMessage(R.string.uh_oh_something_went_wrong)
                .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        retryAction.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        alert.show();
    }

    /**
     * Shows the loading overlay when the activity has one (a LoadingBaseActivity).
     */
    protected void showLoading(FragmentActivity requestingActivity) {
        if (requestingActivity instanceof LoadingBaseActivity) {
            ((LoadingBaseActivity) requestingActivity).showLoadingActivityOnTop();
        }
    }

    protected void dismissLoading(FragmentActivity requestingActivity) {
        if (requestingActivity instanceof LoadingBaseActivity) {
            ((LoadingBaseActivity) requestingActivity).dismissLoadingActivityOnTop();
        }
    }
}
