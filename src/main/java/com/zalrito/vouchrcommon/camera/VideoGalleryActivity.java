/*
 * Plays back a recorded video from the URI passed in the starting intent and lets the user accept
 * it or go back to record again. The video loops, and its height is scaled to fit the view's
 * width. Accepting sends the camera name, duration and file size to analytics, then returns the
 * URI as RESULT_OK data. Cancelling tracks the re-record tap and goes back. IntentBuilder puts the
 * URI and camera name into the extras that onCreate reads, and start launches this activity for a
 * result.
 */
package com.zalrito.vouchrcommon.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;

import java.io.File;
import java.util.HashMap;

public class VideoGalleryActivity extends AppCompatActivity {


    public static final String VIDEO_URI = "VIDEO_URI";
    public static final String CAMERA_USED = "CAMERA_USED";

    @BindView(R.id.video)
    protected VideoView videoView;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.cancelButton)
    protected BottomBarButton cancelButton;
    @BindView(R.id.addButton)
    protected BottomBarButton addGifButton;

    private Uri uri;
    private String cameraUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_gallery);
        // Binding has to come after setContentView, because the views it looks up by id live in
        // that layout.
        ButterKnife.bind(this);

        // getExtras() is used without a null check, so the activity needs to be started with
        // extras, as IntentBuilder.create supplies.
        this.uri = getIntent().getExtras().getParcelable(VIDEO_URI);
        this.cameraUsed = getIntent().getExtras().getString(CAMERA_USED);

        // Tapping the video only resumes playback when it is paused, because playVideo skips start
        // while it is playing.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               playVideo();
            }
        });

        // The controller is anchored to the video view, which gives the user seek and pause
        // controls over the same VideoView.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        videoView.setVideoURI(uri);
        // The spinner stays visible until the player has prepared, and onPrepared hides it.
        progressBar.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                progressBar.setVisibility(View.GONE);
                ViewGroup.LayoutParams lp = videoView.getLayoutParams();
                float videoWidth = mp.getVideoWidth();
                float videoHeight = mp.getVideoHeight();
                float viewWidth = videoView.getWidth();
                // The height comes from the view's width times the video's height/width ratio,
                // computed in float. For example, a view 1080 wide showing a 1920x1080 video gives
                // 1080 * 0.5625 = 607.5, truncated to 607.
                lp.height = (int) (viewWidth * (videoHeight / videoWidth));
                videoView.setLayoutParams(lp);
                playVideo();
            }
        });

    }

    private void playVideo() {
        if(!videoView.isPlaying()) {
            videoView.start();
        }
    }

    @OnClick(R.id.cancelButton)
    protected void cancel() {
        // The re-record tap is tracked with no properties.
        Engine.analyticsManager().track("Surprise_Video_ReRecord_Tapped", null);
        onBackPressed();
    }

    @OnClick(R.id.addButton)
    protected void addImage() {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("camera", cameraUsed);
        // getDuration reports milliseconds.
        properties.put("length", String.valueOf(videoView.getDuration()));
        // The file size is reported in whole KiB. For example, 2,500,000 bytes / 1024 = 2441. The
        // URI's path is read as a local file, and File.length gives 0 when no such file exists.
        properties.put("fileSize", String.valueOf(new File(uri.getPath()).length()/1024));
        Engine.analyticsManager().track("Surprise_Video_AcceptVideo", properties);
        // The caller receives the same URI back as the result intent's data.
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }



    /**
     * Fluent builder for the launch intent. Its URI and camera name become the VIDEO_URI and
     * CAMERA_USED extras.
     */
    public static class IntentBuilder {


        Uri uri;
        String cameraUsed;

        private IntentBuilder(){}

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public IntentBuilder cameraUsed(String cameraUsed) {
            this.cameraUsed = cameraUsed;
            return this;
        }


        public Intent create(Context context) {
            Intent intent = new Intent(context, VideoGalleryActivity.class);
            intent.putExtra(VIDEO_URI, uri);
            intent.putExtra(CAMERA_USED, cameraUsed);
            return intent;
        }

        public void start(Activity context) {
            // The result comes back to the launching activity's onActivityResult under
            // CameraActivity.REQUEST_VIDEO_RESULT.
            context.startActivityForResult(create(context), CameraActivity.REQUEST_VIDEO_RESULT);
        }
    }

}
