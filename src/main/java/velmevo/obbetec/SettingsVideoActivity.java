/*
 * Full-screen player for a bundled raw video. onCreate reads a raw resource id, passed as an int
 * under VIDEO_URL, and starts playback. Either the video ending or the close button returns to the
 * previous screen. ButterKnife.bind runs after setContentView so the bound views exist.
 */
package velmevo.obbetec;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.SUVideoViewPlayer;

public class SettingsVideoActivity extends ZalritoActivity implements MediaPlayer.OnCompletionListener {

    public static final String VIDEO_URL = "VIDEO_URL";

    @BindView(R.id.settingsVideo) SUVideoViewPlayer secretVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_video);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Playback starts only when the extra is present; otherwise the player stays idle until
        // closed.
        if (bundle.containsKey(VIDEO_URL)) {
            playVideo(bundle.getInt(VIDEO_URL));
        }

        secretVideoView.setOnCompletionListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        secretVideoView.setVisibility(View.INVISIBLE);
        onBackPressed();
    }

    @OnClick(R.id.closeVideo)
    protected void closeVideo() {
        onBackPressed();
    }

    private void playVideo(int rawVideoResId) {
        secretVideoView.setVideoRawResourceID(rawVideoResId);
        secretVideoView.playVideo();
    }
}
