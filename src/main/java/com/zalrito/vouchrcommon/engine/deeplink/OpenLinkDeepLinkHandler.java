/*
 * Handles deep links whose action is OPEN_URL by opening the address given in the url query
 * parameter as an external link, tinted with the app's zalrito_blue color.
 */
package com.zalrito.vouchrcommon.engine.deeplink;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.util.ExternalLinkUtil;

import java.util.Arrays;
import java.util.List;

public class OpenLinkDeepLinkHandler extends DeepLinkHandler {

    private static final List<DeeplinkAction> supportedActions = Arrays.asList(
            DeeplinkAction.OPEN_URL
    );

    @Override
    public void launchUri(Uri uri, FragmentActivity requestingActivity) {
        String urlParam = uri.getQueryParameter("url");
        // A missing url parameter makes the link a silent no-op.
        if (urlParam == null) {
            return;
        }
        Uri url = Uri.parse(urlParam);
        ExternalLinkUtil.openLink(requestingActivity, url, ContextCompat.getColor(requestingActivity, R.color.zalrito_blue));
    }

    @Override
    public boolean handlesUri(Uri uri) {
        // Only the action decides; the scheme is not checked.
        return supportedActions.contains(DeeplinkAction.fromUri(uri));
    }

}
