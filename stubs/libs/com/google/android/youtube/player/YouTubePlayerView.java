// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, no Maven artifact)
// YouTubePlayerView: a black frame showing the id of the cued video. initialize() always succeeds: it
// hands its player to the listener on the main thread (wasRestored false). The player plays nothing;
// it shows the cued video id in the view.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView label;
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private final class Player implements YouTubePlayer {
        @Override
        public void cueVideo(String videoId) {
            label.setText(videoId);
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }
    }
}
