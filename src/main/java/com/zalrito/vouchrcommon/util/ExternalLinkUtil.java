/*
 * Opens a URL in a Custom Tab whose main toolbar takes the given color and whose secondary toolbar
 * uses the app's white color resource.
 */
package com.zalrito.vouchrcommon.util;

import android.content.Context;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;

import com.zalrito.vouchrcommon.R;

public class ExternalLinkUtil {
    private ExternalLinkUtil() {}

    /**
     * toolBarColor is used as a color int, not as a resource id.
     */
    public static void openLink(Context context, Uri url, int toolBarColor) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

        intentBuilder.setToolbarColor(toolBarColor);
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.white));
        CustomTabsIntent customTabsIntent = intentBuilder.build();

        customTabsIntent.launchUrl(context, url);
    }
}
