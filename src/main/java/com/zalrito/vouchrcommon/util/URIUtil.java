/*
 * Helpers that read path pieces from deep-link URIs, plus a dialog shown when a deep link can't be
 * resolved. The segment getters return null instead of throwing when the URI has too few parts.
 */
package com.zalrito.vouchrcommon.util;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.zalrito.vouchrcommon.R;

import java.util.List;

public class URIUtil{

    /**
     * An empty path makes get(0) throw IndexOutOfBoundsException, which is logged and turned into
     * null.
     */
    public static String getFirstValue(Uri uri) {
        String segmentToReturn = null;
        try {
            segmentToReturn = uri.getPathSegments().get(0);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return segmentToReturn;
    }

    public static String getLastValue(Uri uri){
        String segmentToReturn = null;
        try {
            List<String> pathSegments = uri.getPathSegments();
            // On an empty path the index is -1, which throws and is caught the same way.
            segmentToReturn = pathSegments.get(pathSegments.size() - 1);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return segmentToReturn;
    }

    // obbetec://product/00000/$shareCode
    public static String getSecondValue(Uri uri) {
        String[] arr = uri.toString().split("/");
        if(arr.length>=5)
            return arr[4];

        return null;
    }

    /**
     * The caller's listener is set on the dialog itself, so it runs whenever the dialog is
     * dismissed, whether by the OK button or any other way.
     */
    public static void showUnknownDeeplinkDialog(Context activityForResult, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog alert = new AlertDialog.Builder(activityForResult)
                .setTitle(R.string.thats_weird)
                .setMessage(R.string.we_cant_find_what_you_are_looking_for)
                .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setOnDismissListener(dismissListener)
                .create();
        alert.show();
    }
}
