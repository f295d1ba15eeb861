// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, no Maven artifact)
// YouTubePlayer: the player handed to OnInitializedListener; see YouTubePlayerView for what the
// stand-in player does.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    void setShowFullscreenButton(boolean show);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
