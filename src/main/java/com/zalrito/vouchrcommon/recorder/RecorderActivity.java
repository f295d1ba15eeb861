/*
 * Records a short clip from the microphone while the record button is held, then lets the user
 * play it back, record it again or return it to the caller. A touch on the record button starts a
 * MediaRecorder and a CountDownTimer together; releasing the button, or the timer running out
 * after five seconds, calls stopRecording, which swaps the visible controls and prepares a
 * MediaPlayer on the same file. The fields audioFile, recorder, player and play are shared across
 * these steps, and onStop releases both media objects so that onResume must prepare the player
 * again. Microphone permission is checked on every resume, and the record button stays disabled
 * until it is granted.
 */
package com.zalrito.vouchrcommon.recorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.CircularProgressButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.FontUtil;
import com.zalrito.vouchrcommon.util.ThemeUtil;

import java.io.File;
import java.io.IOException;

public class RecorderActivity extends LoadingBaseActivity {

    public static final String AUDIO_FILE_KEY = "AudioFile";
    public static final String RECORDER_PERMISSION_GRANTED = "RECORDER_PERMISSION_GRANTED";

    private static final String SOUND_FILE = "SOUND_FILE";
    /**
     * The countdown length caps every recording at 5000 ms. The button progress is this time split
     * into 100 steps of ONE_PERCENT_OF_RECORD_TIME, which is 5000 / 100 = 50 ms.
     */
    private static final int MAXIMUM_RECORD_TIME_IN_MILLIS = 5000;
    private static final int ONE_PERCENT_OF_RECORD_TIME = MAXIMUM_RECORD_TIME_IN_MILLIS / 100;

    @BindView(R.id.recordButton)
    protected CircularProgressButton recordButton;
    @BindView(R.id.playButton)
    protected ImageView playButton;
    @BindView(R.id.cancelButton)
    protected ImageView cancelButton;
    @BindView(R.id.proceedButton)
    protected ImageView proceedButton;
    @BindView(R.id.recordTitle)
    protected TextView recordTitle;
    @BindView(R.id.recordTime)
    protected TextView recordTime;
    @BindView(R.id.contentLayout)
    protected ViewGroup rootView;

    private final String TAG = getClass().getSimpleName();
    /**
     * The last percentage pushed to the record button. It is reset to 0 on each press.
     */
    private int progress;
    private MediaRecorder recorder;
    private File audioFile;
    private MediaPlayer player;
    private float scale;
    /**
     * Kept so that releasing the button can cancel the countdown before onFinish stops the
     * recorder a second time.
     */
    private CountDownTimer timer = null;
    private long timePassed;
    /**
     * True when the next click on the play button should start playback, and false when it should
     * pause.
     */
    private boolean play = true;

    /**
     * Builds the launch intent. When a file is given, it is passed as a serializable extra, and
     * the activity opens straight into playback mode for that file instead of recording mode.
     */
    public static class IntentBuilder {
        private File soundFile;

        private IntentBuilder() {

        }

        public static RecorderActivity.IntentBuilder init() {
            return new RecorderActivity.IntentBuilder();
        }

        public Intent build(Context currentContext) {

            Intent intent = new Intent(currentContext, RecorderActivity.class);
            if (soundFile != null) {
                intent.putExtra(SOUND_FILE, soundFile);
            }
            return intent;
        }

        public RecorderActivity.IntentBuilder addSoundFile(File soundFile) {
            this.soundFile = soundFile;
            return this;
        }

        public void start(Context currentContext) {
            Intent intent = build(currentContext);
            currentContext.startActivity(intent);
        }

        public void startForResult(Activity currentActivity, int requestCode) {
            Intent intent = build(currentActivity);
            currentActivity.startActivityForResult(intent, requestCode);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        ButterKnife.bind(this);

        Engine.analyticsManager().track("Create_Zalrito_SR_Enter", null);

        // A fresh temp file is created first, and initExtra may then replace it with the caller's
        // file. Recording and playback both use whatever audioFile holds after these two calls.
        audioFile = createFile();
        initExtra();
        ThemeUtil.setStatusBarColor(R.color.zalrito_darkBlue, this);
        scale = getResources().getDisplayMetrics().density;

        // ACTION_DOWN starts the recorder and a fresh countdown, and ACTION_UP stops both.
        // Returning true consumes the whole gesture, which is what lets this listener receive the
        // ACTION_UP.
        recordButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startRecording();
                        progress = 0;
                        startTimer();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        stopRecording();
                        // Clears the progress ring after a release, whether or not the countdown
                        // had already filled it to 100.
                        recordButton.setProgress(0);
                        cancelTimer();
                        break;
                    }
                }
                return true;
            }
        });

        playButton.setOnTouchListener(new SpringTouchListener());
        cancelButton.setOnTouchListener(new SpringTouchListener());
        proceedButton.setOnTouchListener(new SpringTouchListener());
    }

    /**
     * Returns an empty .m4a file inside a ".temp" folder under the app's external files directory,
     * with the current time in milliseconds as the name prefix. Only the last directory level is
     * created. Any exception is printed, and null is returned in that case.
     */
    private File createFile() {
        File tempFile = null;
        try {
            File file = getApplicationContext().getExternalFilesDir(null);


            File tempFileDirectory = new File(((file != null ? file.getAbsolutePath() : null) + "/.temp/"));

            if (!tempFileDirectory.exists()) {
                tempFileDirectory.mkdir();
            }

            Log.i(TAG, tempFileDirectory.getAbsolutePath());

            tempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".m4a", tempFileDirectory);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempFile;
    }

    /**
     * With a SOUND_FILE extra, audioFile points at the caller's file. stopRecording is then called
     * while recorder is still null, so it only switches the screen to playback mode, prepares the
     * player and shows the duration.
     */
    private void initExtra() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(SOUND_FILE)) {
            audioFile = (File) getIntent().getExtras().getSerializable(SOUND_FILE);
            stopRecording();
        }
    }

    /**
     * Each click flips play, so clicks alternate start and pause. Playback finishing also sets
     * play back to true.
     */
    @OnClick(R.id.playButton)
    protected void playClicked() {


        Engine.analyticsManager().track("Create_Zalrito_SR_PlaySound", null);

        onPlay(play);
        play = !play;
    }

    @OnClick(R.id.proceedButton)
    protected void acceptSound() {


        Engine.analyticsManager().track("Create_Zalrito_SR_SelectRecording", null);

        finishAndReturn();
    }

    /**
     * onStop releases and nulls the player, so if the playback controls are showing when the
     * screen returns, a new player is prepared. play and the icon are reset because the new player
     * starts from the beginning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();

        if (player == null && playButton.getVisibility() == View.VISIBLE) {
            preparePlayer();
            play = true;
            GlideApp.with(this).load(R.drawable.icon_play_proper).into(playButton);
        }

        Engine.analyticsManager().trackScreen(this, "Create_Sound");
    }

    private void onPlay(boolean start) {
        if (start) {
            startPlaying();
            GlideApp.with(this).load(R.drawable.icon_pause_proper).into(playButton);
        } else {
            stopPlaying();
            GlideApp.with(this).load(R.drawable.icon_play_proper).into(playButton);
        }
    }

    /**
     * Any earlier player is released before a new one is built, because a MediaPlayer holds native
     * resources. Preparation is synchronous. On an IOException the trace is printed and the player
     * is left unprepared.
     */
    private void preparePlayer() {
        try {
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setDataSource(audioFile.getAbsolutePath());
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The completion listener restores play to true and shows the play icon, so the next click
     * starts the clip again rather than pausing it.
     */
    private void startPlaying() {
        try {
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    play = true;
                    GlideApp.with(RecorderActivity.this).load(R.drawable.icon_play_proper).into(playButton);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to recording mode by hiding the playback controls and showing the record button
     * again. The next recording writes over the same audioFile.
     */
    @OnClick(R.id.cancelButton)
    protected void redoRecording() {

        Engine.analyticsManager().track("Create_Zalrito_SR_Restart", null);

        if (player != null) {
            player.release();
        }
        playButton.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
        proceedButton.setVisibility(View.INVISIBLE);
        recordTime.setVisibility(View.INVISIBLE);

        recordButton.setVisibility(View.VISIBLE);
        recordTitle.setVisibility(View.VISIBLE);
    }


    private void stopPlaying() {
        // pause keeps the player prepared so the next start resumes playback.
        player.pause();
    }


    /**
     * A new MediaRecorder is built for each press. MediaRecorder needs the audio source set before
     * the output format, and the format set before the encoder and output file, then prepare
     * before start. Any failure is only printed, and recorder may then be left non-null but not
     * started.
     */
    private void startRecording() {

        Engine.analyticsManager().track("Create_Zalrito_SR_RecordSound", null);

        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());

            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * stop sits in a try with a finally so that reset, release and nulling happen even if stop
     * throws, which MediaRecorder does when no audio was captured, for example on a very short
     * press. That exception still reaches the outer catch, so the screen then stays in recording
     * mode.
     */
    private void stopRecording() {
        try {
            if (recorder != null) {

                try {
                    recorder.stop();
                } finally {
                    recorder.reset();
                    recorder.release();
                    recorder = null;
                }
            }

            recordButton.setVisibility(View.INVISIBLE);
            recordTitle.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            proceedButton.setVisibility(View.VISIBLE);
            preparePlayer();

            // getDuration is in milliseconds, and dividing by 1000.0 keeps the fraction: 3250 ms
            // is shown as 3.25 seconds.
            recordTime.setText(getResources().getString(R.string.record_time,
                    player.getDuration() / 1000.0));

            recordTime.setTypeface(FontUtil.getAvenirMedium());
            recordTime.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer division of elapsed time by the step size. For example, 2500 ms / 50 gives 50
     * percent. The range check guards the narrowing cast from long to int.
     */
    private int calculateProgress(long i, int divider) {
        long progress = i / divider;
        if (progress < Integer.MIN_VALUE || progress > Integer.MAX_VALUE)
            throw new IllegalArgumentException(progress + " cannot be cast to int without changing its value.");

        return (int) progress;
    }


    /**
     * Ticks every 10 ms over 5000 ms. Each tick turns the remaining time into elapsed time: 3800
     * ms left gives 1200 ms passed, which is 1200 / 50 = 24 percent. If the button is still held
     * at the end, onFinish fills the ring and stops recording itself. The later ACTION_UP then
     * finds recorder null and only repeats the switch to playback mode.
     */
    private void startTimer() {
        timePassed = 0;
        timer = new CountDownTimer(MAXIMUM_RECORD_TIME_IN_MILLIS, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                timePassed = MAXIMUM_RECORD_TIME_IN_MILLIS - millisUntilFinished;
                progress = calculateProgress(timePassed, ONE_PERCENT_OF_RECORD_TIME);
                recordButton.setProgress(progress);
            }

            @Override
            public void onFinish() {
                recordButton.setProgress(100);
                stopRecording();
            }
        };
        timer.start();
    }

    /**
     * Cancelling stops further ticks and prevents onFinish from running after a release.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Hands audioFile back under AUDIO_FILE_KEY with RESULT_OK to whoever started this screen for
     * a result.
     */
    private void finishAndReturn() {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUDIO_FILE_KEY, audioFile);
        returnIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Both media objects are released and nulled when the screen is hidden, which frees the
     * microphone. onResume checks for a null player to decide whether to prepare again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }

    }

    @Override
    protected void onDestroy() {
        Engine.analyticsManager().track("Create_Zalrito_SR_Exit", null);
        super.onDestroy();
    }

    /**
     * Disables recording, then picks one of three branches. If the permission is denied and the
     * stored flag is false, an indefinite snackbar offers the settings page; the flag defaults to
     * true, so this branch needs an earlier recorded denial. If the permission is granted, the
     * button is enabled. Otherwise Dexter asks for it: the answer is stored in the flag, and the
     * snackbar listener handles the denial.
     */
    private void checkPermission(){
        recordButton.setEnabled(false);
        PermissionListener snackbarPermissionListener =
                SnackbarOnDeniedPermissionListener.Builder
                        .with(rootView, R.string.mic_access_is_needed_to_record_audio)
                        .withOpenSettingsButton(R.string.recorder_settings)
                        .withCallback(new Snackbar.Callback() {
                            @Override
                            public void onShown(Snackbar snackbar) {
                                snackbar.setActionTextColor(ContextCompat.getColor(RecorderActivity.this, R.color.white));
                                // Runs once the snackbar is visible and makes it stay until
                                // dismissed.
                                snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
                                // Event handler for when the given Snackbar is visible
                            }

                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {

                            }
                        })
                        .build();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
                && !Engine.persistManager().getBoolean(RECORDER_PERMISSION_GRANTED, true)){
            Snackbar.make(rootView, R.string.mic_access_is_needed_to_record_audio, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.white))
                    .setAction(R.string.recorder_settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Context context = rootView.getContext();
                            // Opens the system app-details settings page for this package, where
                            // the user can grant the microphone permission by hand.
                            Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                            myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                            myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(myAppSettings);
                        }
                    }).show();
        }else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            recordButton.setEnabled(true);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.RECORD_AUDIO)
                    .withListener(new CompositePermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Engine.persistManager().saveBoolean(RECORDER_PERMISSION_GRANTED, true);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            Engine.persistManager().saveBoolean(RECORDER_PERMISSION_GRANTED, false);
                            Engine.analyticsManager().track("Create_Zalrito_SR_DenyPermission", null);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // The request continues without showing any rationale first.
                            token.continuePermissionRequest();
                        }
                    }, snackbarPermissionListener)).onSameThread().check();
        }
    }
}
