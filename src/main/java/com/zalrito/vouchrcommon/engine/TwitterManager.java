/*
 * Builds share intents aimed only at the Twitter app, and checks whether that app is installed.
 * startup must run before isTwitterAppInstalled, because the check uses the context that startup
 * stores. Both share methods build an ACTION_SEND intent carrying a JPEG stream, and the second
 * also adds the message as text.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalrito.vouchrcommon.util.Util;

public class TwitterManager {
    /**
     * Package name of the Twitter app; it is used both for the installed check and to pin each
     * share intent to that app.
     */
    private static final String TWITTER_APP_URL = "com.twitter.android";
    public static String TWITTER_KEY = "YOUR_TWITTER_KEY";
    public static String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    private Context appContext;

    public void startup(Context appContext) {
        this.appContext = appContext;
    }

    public void shutdown() {
    }

    public boolean isTwitterAppInstalled() {
        return Util.checkAppInstalledOrNot(appContext, TWITTER_APP_URL);
    }

    public Intent sharePhoto(Uri photo) {
        // extras for image only
        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_STREAM,photo);
        tweetIntent.setType("image/jpeg");

        tweetIntent.setPackage(TWITTER_APP_URL); // force twitter-only share
        return tweetIntent;
    }

    public Intent sharePhotoAndMessage(Uri photo, String message) {
        // extras for image and message
        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_STREAM,photo);
        tweetIntent.putExtra(Intent.EXTRA_TEXT, message);
        tweetIntent.setType("image/jpeg");

        tweetIntent.setPackage(TWITTER_APP_URL); // force twitter-only share
        return tweetIntent;
    }

}
