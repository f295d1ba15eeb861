// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter, not served) Twitter: the kit handed to
// Fabric.with with its auth config; it starts nothing.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Kit;

public final class Twitter extends Kit {

    private final TwitterAuthConfig authConfig;

    public Twitter(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }
}
