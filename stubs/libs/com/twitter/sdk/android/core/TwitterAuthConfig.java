// Stand-in for Twitter Kit (com.twitter.sdk.android, not served) TwitterAuthConfig: the consumer key and
// secret given to the Twitter kit.
package com.twitter.sdk.android.core;

public final class TwitterAuthConfig {

    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
