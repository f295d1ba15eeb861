/*
 * Shows a one-button dialog telling the user the sender removed the gift; tapping OK finishes the
 * given activity.
 */
package com.zalrito.vouchrclaim.claim;

import android.app.Activity;
import android.view.View;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;

/**
 * Holds only static helpers; the private constructor prevents instances.
 */
public class ClaimDialogBuilder {
    private ClaimDialogBuilder() {
    }

    public static void showGiftRemovedDialog(final Activity activity) {
        ZalritoDialog dialog = new ZalritoDialog(activity);
        dialog.setTitle(activity.getString(R.string.gift_unavailable))
                .setDescription(activity.getString(R.string.the_gift_has_been_removed_by_the_sender))
                .setSingleButton()
                .setPrimaryButtonText(activity.getString(android.R.string.ok))
                .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing the activity ends the whole screen along with the dialog.
                        activity.finish();
                    }
                })
                .show();
    }
}
