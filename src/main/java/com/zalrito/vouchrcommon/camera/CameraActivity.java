/*
 * Runs a full-screen camera in photo or video mode, chosen by the RECORD_TYPE extra that
 * IntentBuilder writes and onCreate reads. onCreate sets up the CameraView, its gestures and a
 * temporary output file. onResume checks camera permission every time and starts the preview only
 * once access is granted; onPause stops it. In photo mode a tap takes a picture, and the listener
 * writes the JPEG on a background thread and returns its URI as the result. In video mode the same
 * button starts and stops recording, a 10 000 ms countdown caps the clip and fills a progress
 * ring, and the clip goes to VideoGalleryActivity, whose OK result is passed back to the caller.
 */
package com.zalrito.vouchrcommon.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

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
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Gesture;
import com.otaliastudios.cameraview.GestureAction;
import com.otaliastudios.cameraview.SessionType;
import com.otaliastudios.cameraview.VideoQuality;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.LogoutService;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;
import com.zalrito.vouchrcommon.util.SULogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class CameraActivity extends LoadingBaseActivity {

    private final String TAG = getClass().getSimpleName();

    public static final int ZALRITO_CAMERA_RESULT = 3251;
    public static final int REQUEST_VIDEO_RESULT = 3252;
    public static final String RECORD_TYPE = "RECORD_TYPE";
    public static final String CAMERA_PERMISSION_GRANTED = "CAMERA_PERMISSION_GRANTED";
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Recording cap in ms; startTimer counts down from it and its onFinish stops capture.
     */
    private static final int MAXIMUM_RECORD_TIME_IN_MILLIS = 10000;
    /**
     * Milliseconds per percent of the 10 000 ms cap, so elapsed ms divided by it gives progress
     * from 0 to 100; also used as the full-progress value 100 when the countdown ends.
     */
    private static final int ONE_PERCENT_OF_RECORD_TIME = 100;
    /**
     * Created on first use by getBackgroundHandler; onDestroy quits its looper and clears it.
     */
    private Handler mBackgroundHandler;

    /**
     * Elapsed recording time in ms, reset to 0 by each startTimer.
     */
    private long timePassed = 0;

    @BindView(R.id.swapCamera)
    protected ImageButton swapCamera;

    @BindView(R.id.capturePicture)
    protected FloatingActionButton actionButton;

    @BindView(R.id.acceptPictureButton)
    protected FloatingActionButton acceptPictureButton;

    @BindView(R.id.progressBar)
    protected CircularProgressButton progressButton;

    @BindView(R.id.infoButton)
    protected ImageButton infoButton;

    @BindView(R.id.cameraActivityLayout)
    protected ViewGroup rootView;

    @BindView(R.id.camera)
    protected CameraView cameraView;

    @BindView(R.id.cameraActionToolbar)
    protected ViewGroup cameraActionToolbar;

    @BindView(R.id.createToolbar)
    protected CreateToolbar createToolbar;

    /**
     * Temporary output created once in onCreate; photos are written into it and videos recorded
     * into it. It stays null if creation fails, and the photo writer then drops the picture.
     */
    private File file;

    /**
     * Mode used when the launching intent has no RECORD_TYPE extra.
     */
    private RecordType recordType = RecordType.PHOTO;

    /**
     * True between the start and stop taps in video mode; decides what the next capture tap does
     * and whether onDestroy cancels the countdown.
     */
    private boolean recording = false;

    public enum RecordType {
        PHOTO,
        VIDEO
    }

    /**
     * Photo mode disables the button until onPictureTaken re-enables it, so no second capture can
     * be requested while one is pending. Video mode toggles: the first tap records into file and
     * shows a white square on red, the second stops and restores the idle look. Any exception is
     * printed and swallowed, leaving the UI as far as it got.
     */
    @OnClick(R.id.capturePicture)
    protected void capturePicture() {
        try {

            if (recordType == RecordType.PHOTO) {
                showLoadingActivityOnTop();
                actionButton.setEnabled(false);
                cameraView.capturePicture();
            } else {
                if (!recording) {
                    recording = true;
                    cameraView.startCapturingVideo(file);
                    actionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.zalrito_red)));
                    actionButton.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                    actionButton.setImageResource(R.drawable.square);
                    startTimer();
                } else {
                    recording = false;
                    cameraView.stopCapturingVideo();
                    setupRecordingActionButton();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ticks every 10 ms to fill the ring; the timer is kept in the static LogoutService.timer so
     * setupRecordingActionButton and onDestroy can cancel it.
     */
    private void startTimer() {

        timePassed = 0;

        progressButton.setVisibility(View.VISIBLE);
        LogoutService.timer = new CountDownTimer(MAXIMUM_RECORD_TIME_IN_MILLIS, 10) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Example: with 7 500 ms left, timePassed is 2 500 and progress is 2 500 / 100 =
                // 25.
                timePassed = MAXIMUM_RECORD_TIME_IN_MILLIS - millisUntilFinished;

                int realProgress = (int) (timePassed / ONE_PERCENT_OF_RECORD_TIME);

                progressButton.setProgress(realProgress);
            }

            @Override
            public void onFinish() {
                // Stopping at the cap ends the clip without a second tap.
                cameraView.stopCapturingVideo();
                progressButton.setProgress(ONE_PERCENT_OF_RECORD_TIME);
                progressButton.setVisibility(View.GONE);
            }
        };
        LogoutService.timer.start();
    }

    /**
     * Gives the button its idle video look, a red circle on white, hides the ring and cancels any
     * running countdown. It also clears recording, so it serves as the common reset for a stop
     * tap, a finished clip and the first setup in video mode.
     */
    private void setupRecordingActionButton() {
        recording = false;
        actionButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.zalrito_red)));
        actionButton.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        actionButton.setImageResource(R.drawable.circle);
        progressButton.setVisibility(View.GONE);
        if (LogoutService.timer != null) {
            LogoutService.timer.cancel();
        }
    }

    /**
     * Any facing other than FRONT switches to FRONT; the analytics event name depends on the mode.
     */
    @OnClick(R.id.swapCamera)
    protected void swapCamera() {

        if (recordType == RecordType.PHOTO) {
            Engine.analyticsManager().track("Zalrito_Camera_SwitchCamera_Tapped", null);
        } else {
            Engine.analyticsManager().track("Surprise_Video_SwitchCamera_Tapped", null);
        }

        if (cameraView.getFacing() == Facing.FRONT) {
            cameraView.setFacing(Facing.BACK);
        } else {
            cameraView.setFacing(Facing.FRONT);
        }
    }

    /**
     * Closes without setting a result, so the caller gets RESULT_CANCELED.
     */
    @OnClick(R.id.cancel)
    protected void cancelCamera() {

        if (recordType == RecordType.PHOTO) {
            Engine.analyticsManager().track("Zalrito_Camera_Cancel_Tapped", null);
        } else {
            Engine.analyticsManager().track("Surprise_Video_Cancel_Tapped", null);
        }
        finish();
    }

    /**
     * Returns the photo as a file URI in an OK result, then logs the lens and size. Size is whole
     * kilobytes by integer division: a 2 500-byte file gives 2, sent as "2.0". Reached from the
     * background writer thread.
     */
    private void finishCamera(File image) {
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);

        HashMap<String, String> apiParams = new HashMap<>();
        apiParams.put("camera", cameraView.getFacing().name());
        apiParams.put("fileSize", String.valueOf((float) (file.length() / 1000)));
        Engine.analyticsManager().track("Zalrito_Camera_TakePhoto_Tapped", apiParams);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);

        // The extra is the enum that IntentBuilder.build stores as a Serializable.
        if (getIntent().hasExtra(RECORD_TYPE)) {
            recordType = (RecordType) getIntent().getSerializableExtra(RECORD_TYPE);
        }

        if (recordType == RecordType.PHOTO)
            Engine.analyticsManager().trackTimedEvent("Surprise_Photo_Capture_ScreenTime", null);
        else Engine.analyticsManager().trackTimedEvent("Surprise_Video_Capture_ScreenTime", null);


        cameraView.addCameraListener(new CameraListener() {

            @Override
            public void onPictureTaken(final byte[] data) {
                super.onPictureTaken(data);
                showLoadingActivityOnTop();
                // Re-enables the button that capturePicture disabled.
                actionButton.setEnabled(true);
                SULogger.d(TAG, "onPictureTaken " + data.length);

                // The JPEG is written on the background thread so file I/O stays off the UI
                // thread. finishCamera is reached only when the JPEG was written. If writing
                // fails, the activity stays open.
                getBackgroundHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // No temp file could be made in onCreate, so there is nowhere to write the
                        // bytes.
                        if (file == null) {
                            return;
                        }
                        OutputStream os = null;
                        try {
                            os = new FileOutputStream(file);
                            os.write(data);
                            os.close();
                            finishCamera(file);
                        } catch (IOException e) {
                            SULogger.w(TAG, "Cannot write to " + file, e);
                        } finally {
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onVideoTaken(File video) {
                super.onVideoTaken(video);
                setupRecordingActionButton();
                Engine.analyticsManager().track("Surprise_Video_TapAndHold", null);
                VideoGalleryActivity.IntentBuilder.init().setUri(Uri.fromFile(video))
                        .cameraUsed(CameraActivity.this.cameraView.getFacing().name())
                        .start(CameraActivity.this);

            }
        });

        createToolbar.showCancel(true);

        // Video mode records at most 720p and starts with the idle record button; photo mode keeps
        // the button as laid out.
        if (recordType == RecordType.VIDEO) {
            cameraView.setSessionType(SessionType.VIDEO);
            cameraView.setVideoQuality(VideoQuality.MAX_720P);
            setupRecordingActionButton();
        } else {
            cameraView.setSessionType(SessionType.PICTURE);
        }

        cameraView.mapGesture(Gesture.TAP, GestureAction.FOCUS_WITH_MARKER); // Tap for focus
        cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // Pinch to zoom
        cameraView.mapGesture(Gesture.LONG_TAP, GestureAction.EXPOSURE_CORRECTION);
        cameraView.setCropOutput(true);

        // Output goes to a hidden .temp folder in the app's external files directory. If the
        // folder can't be made, createTempFile below throws and file stays null.
        Context context = getApplicationContext();
        File externalFilesDir = context.getExternalFilesDir(null);
        File outputDirectory = new File((externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/.temp/");
        if (!outputDirectory.exists()) {
            outputDirectory.mkdir();
        }

        try {
            // Made once per activity instance; the name is the current time in ms plus random
            // characters from createTempFile, ending in .jpg or .mp4.
            if (file == null) {
                if (recordType == RecordType.PHOTO) {
                    file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", outputDirectory);
                } else {
                    file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".mp4", outputDirectory);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so coming back from the settings screen with access granted
        // starts the preview.
        checkPermission();

        if (recordType == RecordType.PHOTO) Engine.analyticsManager().trackScreen(this, "Photo_Capture");
        else Engine.analyticsManager().trackScreen(this, "Video_Capture");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground; checkPermission in
        // onResume starts it again.
        cameraView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (recordType == RecordType.PHOTO)
            Engine.analyticsManager().stopTimedEvent("Surprise_Photo_Capture_ScreenTime", null);
        else Engine.analyticsManager().stopTimedEvent("Surprise_Video_Capture_ScreenTime", null);

        // The shared countdown is cancelled only while a recording is running.
        if (recording && LogoutService.timer != null) {
            LogoutService.timer.cancel();
        }
        cameraView.destroy();
        // Quitting the looper ends the worker thread; clearing the field lets getBackgroundHandler
        // build a new one if needed.
        if (mBackgroundHandler != null) {
            mBackgroundHandler.getLooper().quit();
            mBackgroundHandler = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the video screen becomes this activity's own result, so the original
        // caller receives it directly.
        if (requestCode == REQUEST_VIDEO_RESULT && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The first call starts a worker thread named "background" and binds a handler to its looper;
     * later calls reuse it.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    /**
     * Handles three states. If access is denied and a stored flag records an earlier denial, only
     * a settings prompt is shown. If granted, the preview starts. Otherwise Dexter asks, saves the
     * answer in CAMERA_PERMISSION_GRANTED, and on denial onDeniedListener shows a settings prompt.
     */
    private void checkPermission() {

        // Shown first so the controls come back once access is granted; each denial path hides
        // them again.
        cameraActionToolbar.setVisibility(View.VISIBLE);

        // Used when Dexter reports a denial; once shown it becomes indefinite and hides the camera
        // controls.
        final PermissionListener onDeniedListener =
                SnackbarOnDeniedPermissionListener.Builder.with(rootView,
                        R.string.camera_access_is_needed_to_take_pics)
                        .withOpenSettingsButton(R.string.camera_settings)
                        .withCallback(new Snackbar.Callback() {
                            @Override
                            public void onShown(Snackbar snackbar) {
                                snackbar.setActionTextColor(ContextCompat.getColor(CameraActivity.this, R.color.white));
                                snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
                                cameraActionToolbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {

                            }
                        })
                        .build();

        // -1 is PackageManager.PERMISSION_DENIED. The stored flag defaults to true, so this branch
        // applies only after onPermissionDenied has saved false; a first denial still goes to the
        // Dexter request below.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1
                && !Engine.persistManager().getBoolean(CAMERA_PERMISSION_GRANTED, true)) {

            cameraActionToolbar.setVisibility(View.GONE);

            Snackbar.make(rootView,
                    R.string.camera_access_is_needed_to_take_pics, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ContextCompat.getColor(CameraActivity.this, R.color.white))
                    .setAction(R.string.camera_settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens this app's system details screen, where camera access can be
                            // granted.
                            Context context = rootView.getContext();
                            Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + context.getPackageName()));
                            myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                            myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(myAppSettings);
                        }
                    })
                    .show();

        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCameraView();
        } else {

            // Ask for permission
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(new CompositePermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Engine.persistManager().saveBoolean(CAMERA_PERMISSION_GRANTED, true);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // Saved so the next check skips Dexter and goes straight to the
                            // settings prompt.
                            Engine.persistManager().saveBoolean(CAMERA_PERMISSION_GRANTED, false);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Goes on to the system dialog without a custom rationale.
                            token.continuePermissionRequest();
                        }
                    }, onDeniedListener)).onSameThread().check();
        }

    }

    private void initCameraView() {
        cameraView.start();
    }

    /**
     * Builds the launch intent; the mode is PHOTO unless setRecordType changes it, and it travels
     * under RECORD_TYPE.
     */
    public static class IntentBuilder {

        RecordType recordType = RecordType.PHOTO;

        private IntentBuilder() {

        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, CameraActivity.class);
            intent.putExtra(RECORD_TYPE, recordType);
            return intent;
        }

        public IntentBuilder setRecordType(RecordType recordType) {
            this.recordType = recordType;
            return this;
        }

    }

}
