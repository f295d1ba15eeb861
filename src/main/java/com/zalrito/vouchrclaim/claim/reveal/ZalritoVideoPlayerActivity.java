/*
 * Plays a video from a URL passed in the launching intent, using a VideoView with standard media
 * controls. onCreate binds the views, reads the URL, and attaches a MediaController anchored to
 * the video; it then sets the path and starts playback only when the URL is non-empty. The done
 * button closes the screen like Back, and IntentBuilder creates the matching intent.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;

public class ZalritoVideoPlayerActivity extends Activity {

    @BindView(R.id.zalritoVideoContainer)
    protected FrameLayout zalritoVideoContainer;

    @BindView(R.id.videoView)
    protected VideoView videoView;

    public static final String VIDEO_URL = "VIDEO_URL";

    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zalrito_video_player);
        ButterKnife.bind(this);

        getExtra();

        MediaController mediaController = new MediaController(this);
        // Anchoring positions the playback controls over the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // With a null or empty URL the controller is still attached but nothing is loaded or
        // played.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoPath(videoUrl);
            videoView.start();
        }
    }

    private void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoUrl = extras.getString(VIDEO_URL);
        }
    }

    @OnClick(R.id.videoDoneButton)
    public void onClose() {
        onBackPressed();
    }

    public static class IntentBuilder {

        String videoUrl;

        private IntentBuilder() {

        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Intent create(Context context) {
            Intent i = new Intent(context, ZalritoVideoPlayerActivity.class);
            // The URL is added only when non-empty; otherwise getExtra reads null and no video is
            // loaded.
            if (!TextUtils.isEmpty(videoUrl)) {
                i.putExtra(VIDEO_URL, videoUrl);
            }
            return i;
        }

        public void start(Context context) {
            context.startActivity(create(context));
        }
    }
}
