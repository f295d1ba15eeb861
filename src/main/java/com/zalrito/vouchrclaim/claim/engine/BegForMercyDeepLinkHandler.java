/*
 * Opens the beg-for-mercy screen for BEG_FOR_MERCY deep links. launchUri reads the voucher id from
 * the URI's first value and the requesting user from a JSON "requestUser" query parameter. It then
 * starts BegForMercyActivity for a result, using that activity's REQUEST_CODE.
 */
package com.zalrito.vouchrclaim.claim.engine;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.zalrito.vouchrclaim.claim.details.begformercy.BegForMercyActivity;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.util.URIUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BegForMercyDeepLinkHandler extends DeepLinkHandler {

    private static final List<DeeplinkAction> supportedActions = Arrays.asList(DeeplinkAction.BEG_FOR_MERCY);

    @Override
    public void launchUri(Uri uri, FragmentActivity requestingActivity) {
        try {
            long zalritoId = Long.parseLong(URIUtil.getFirstValue(uri));
            // The requestUser parameter must hold a JSON object; the User is built from the parsed
            // object.
            User requestUser = new User(new JSONObject(uri.getQueryParameter("requestUser")));

            BegForMercyActivity.IntentBuilder.init()
                    .setVoucherId(zalritoId)
                    .setRequestUser(requestUser)
                    .startActivityForResult(requestingActivity, BegForMercyActivity.REQUEST_CODE);
        } catch (JSONException e) {
            // Only a JSONException from parsing requestUser is caught here; it shows the retry
            // alert for the same URI.
            e.printStackTrace();
            retryDeeplinkAlert(requestingActivity, uri);
        }
    }

    @Override
    public boolean handlesUri(Uri uri) {
        DeeplinkAction openingAction = DeeplinkAction.fromUri(uri);

        return supportedActions.contains(openingAction);
    }
}
