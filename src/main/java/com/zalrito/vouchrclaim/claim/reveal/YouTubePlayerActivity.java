/*
 * Plays one YouTube video with its contributor's name and an optional description, all read from
 * the launching intent. onCreate inflates the layout, binds the views, copies the extras into
 * fields and only then starts player initialization, because the player callbacks read those
 * fields to cue the video and fill the text views. If initialization fails with a user-recoverable
 * error, the library's dialog is shown, and returning from it runs initialization again.
 * IntentBuilder creates the launching intent under the same extra keys.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.zalrito.vouchrclaim.R;

public class YouTubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @BindView(R.id.youtubePlayerContainer)
    protected LinearLayout youtubePlayerContainer;

    @BindView(R.id.youtubePlayerView)
    protected YouTubePlayerView youTubePlayerView;

    @BindView(R.id.youtubeDescription)
    protected TextView youtubeDescription;

    @BindView(R.id.scrollView)
    protected ScrollView scrollView;

    @BindView(R.id.contributorName)
    protected TextView contributorName;

    /**
     * These keys are shared by IntentBuilder.create and getExtra, so changing one changes both the
     * sending and the reading side.
     */
    public static final String YOUTUBE_VIDEO_DESCRIPTION = "YOUTUBE_VIDEO_DESCRIPTION";
    public static final String VIDEO_CONTRIBUTOR = "VIDEO_CONTRIBUTOR";
    public static final String YOUTUBE_VIDEO_MEDIA_ID = "YOUTUBE_VIDEO_MEDIA_ID";
    /**
     * Passed to every YouTubePlayerView.initialize call, both in onCreate and on retry after the
     * recovery dialog.
     */
    private static final String YOUTUBE_KEY = "YOUR_YOUTUBE_CLIENT_ID";
    private String videoMediaId;
    private String videoDescription;
    private String contributorFullName;
    /**
     * Request code given to the recovery dialog; onActivityResult matches it to retry
     * initialization.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_player);
        // Binding has to follow setContentView so the annotated views exist, and getExtra needs
        // scrollView bound before it can hide it.
        ButterKnife.bind(this);

        getExtra();

        youTubePlayerView.initialize(YOUTUBE_KEY, this);
    }

    /**
     * Keys missing from the bundle leave their fields null. IntentBuilder drops empty strings, so
     * an empty description never adds its key and the scroll view is hidden. With no extras at all
     * nothing is set and the scroll view stays visible.
     */
    private void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoMediaId = extras.getString(YOUTUBE_VIDEO_MEDIA_ID);
            contributorFullName = extras.getString(VIDEO_CONTRIBUTOR);
            if (extras.containsKey(YOUTUBE_VIDEO_DESCRIPTION)){
                videoDescription = extras.getString(YOUTUBE_VIDEO_DESCRIPTION);
            } else {
                scrollView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // For a restored player, the video is not cued again; the text views are filled either way.
        if (!wasRestored) {
            youTubePlayer.cueVideo(videoMediaId);
            // Cueing prepares the video without starting playback, so the viewer presses play.
            youTubePlayer.setShowFullscreenButton(false);
        }
        contributorName.setText(contributorFullName);
        // A null or empty description leaves the description view showing its layout text.
        if (!TextUtils.isEmpty(videoDescription)) {
            youtubeDescription.setText(videoDescription);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Log.v(getClass().getSimpleName(), youTubeInitializationResult.toString());

        // Recoverable errors get the library's own dialog, whose result returns through
        // onActivityResult. Other errors only show a long toast.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // The error_player string is used as a format pattern, with the result's text filled
            // into its placeholder.
            String errorMessage = String.format(getString(R.string.error_player), youTubeInitializationResult.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so leaving the recovery dialog in any way triggers
        // another initialize.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            youTubePlayerView.initialize(YOUTUBE_KEY, this);
        }
    }

    /**
     * A tap on the area around the player or on the description closes the screen the same way
     * Back does.
     */
    @OnClick({R.id.youtubePlayerContainer, R.id.youtubeDescription})
    protected void clickOffYoutubePlayer() {
        onBackPressed();
    }

    /**
     * Fluent builder for the launching intent. The constructor is private, so init() is the only
     * way to get an instance.
     */
    public static class IntentBuilder {
        String videoMediaId;
        String description;
        String contributorFullName;

        private IntentBuilder() {

        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        /**
         * The value is stored as the media id, then sent under YOUTUBE_VIDEO_MEDIA_ID and passed
         * to cueVideo.
         */
        public IntentBuilder setVideoUrl(String videoMediaId) {
           this.videoMediaId = videoMediaId;
            return this;
        }

        public IntentBuilder setVideoDescription(String description) {
            this.description = description;
            return this;
        }

        public IntentBuilder setContributor(String contributorFullName) {
            this.contributorFullName = contributorFullName;
            return this;
        }

        /**
         * An extra is added only when its value is non-empty, so null and "" both leave the key
         * out of the intent.
         */
        public Intent create(Context context) {
            Intent i = new Intent(context, YouTubePlayerActivity.class);
            if (!TextUtils.isEmpty(videoMediaId)) {
                i.putExtra(YOUTUBE_VIDEO_MEDIA_ID, videoMediaId);
            }

            if (!TextUtils.isEmpty(description)) {
                i.putExtra(YOUTUBE_VIDEO_DESCRIPTION, description);
            }

            if (!TextUtils.isEmpty(contributorFullName)) {
                i.putExtra(VIDEO_CONTRIBUTOR, contributorFullName);
            }
            return i;
        }

        public void start(Context context) {
            context.startActivity(create(context));
        }
    }

}
