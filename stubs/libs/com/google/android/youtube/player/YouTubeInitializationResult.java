// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, no Maven artifact)
// YouTubeInitializationResult: why a player could not start. The stand-in player always starts, so no
// result is ever made; the members are those the app calls on a failure.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public final class YouTubeInitializationResult {

    private YouTubeInitializationResult() {
    }

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return null;
    }
}
