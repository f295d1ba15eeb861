/*
 * Runs the photo step of the claim flow: a camera preview with a swipeable strip of overlay images
 * on top. onCreateView binds the views, reads the arguments, creates a temp JPEG file and starts
 * loading the overlay URLs, and onResume checks the camera permission and starts the preview. A
 * capture tap disables the button and shows a loading overlay. The camera listener then writes the
 * JPEG bytes to the temp file on a background HandlerThread and posts back to set imageUri and
 * call acceptPicture. acceptPicture packs the URI, filter index and mirror flag into the claim
 * bundle and moves the flow forward.
 */
package com.zalrito.vouchrclaim.claim;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrclaim.claim.selfie.SelfieDialogListener;
import com.zalrito.vouchrclaim.claim.selfie.SelfieInstructionDialog;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.recieve.selfie.SelfieFilterManager;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.obbetec.doodle.views.SelfieOverlayAdapter;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReactionShotFragment extends ClaimFlowFragment {

    /**
     * Argument key. setExtras checks only that the key is present, so any value switches the
     * preview to the front camera.
     */
    public static final String FRONT_CAMERA_DEFAULT = "FRONT_CAMERA_DEFAULT";
    /**
     * Argument key. The dialog is shown only when its boolean is true, and the key is then removed
     * from the arguments bundle.
     */
    public static final String SHOW_INSTRUCTIONS = "SHOW_INSTRUCTIONS";
    private static final String TAG = ReactionShotFragment.class.getSimpleName();
    @BindView(R.id.swapCamera)
    protected ImageButton _swapCamera;
    @BindView(R.id.capturePicture)
    protected FloatingActionButton _actionButton;
    @BindView(R.id.acceptPictureButton)
    protected FloatingActionButton _acceptPictureButton;
    @BindView(R.id.create_toolbar_title)
    protected TextView titleTextView;
    @BindView(R.id.previewToolbar)
    protected CreateToolbar previewToolbar;
    @BindView(R.id.infoButton)
    protected ImageButton infoButton;

    @BindView(R.id.cameraActivityLayout)
    protected ViewGroup rootView ;

    @BindView(R.id.camera)
    protected CameraView cameraView ;

    @BindView(R.id.filterLayout)
    protected ViewPager filterViewPager;

    @BindView(R.id.filterTextView)
    protected TextView filterTextView;

    @BindView(R.id.cameraActionToolbar)
    protected ViewGroup cameraActionToolbar;

    /**
     * Temp JPEG target for captures. It is created in onCreateView only when null, so one file
     * serves each fragment instance across view recreations. If creation fails it stays null, and
     * onPictureTaken then drops the picture.
     */
    private File file;
    /**
     * Created on first use by getBackgroundHandler. onDestroyView quits its looper and clears it.
     */
    private Handler mBackgroundHandler;
    /**
     * Set only after a capture has been written to file. canAdvance depends on it being non-null.
     */
    private Uri imageUri = null ;
    private SelfieOverlayAdapter adapter;
    /**
     * Replaced as a whole when the overlay list arrives. Its size decides whether animateViewPager
     * runs.
     */
    private List<String> imageUrls = new ArrayList<String>() ;
    private Bundle extraClaimData;
    private Voucher voucher;
    /**
     * Set when the swipe hint is requested, so the dialog's OK button does not replay the hint.
     */
    private boolean shownFilters ;

    /**
     * Pager position at the moment of capture. acceptPicture maps it to a filter index.
     */
    private int currentFilterIndex ;
    private long zalritoId;
    private Subscription selfiesSubscription;


    /**
     * Receives the captured bytes from CameraView, re-enables capture, then hands the write to the
     * background thread.
     */
    private CameraListener mCallback
            = new CameraListener() {
        @Override
        public void onPictureTaken(final byte[] data) {

            _actionButton.setEnabled(true);
            SULogger.d(TAG, "onPictureTaken " + data.length);
            // Without a temp file there is nowhere to store the shot, so the loading overlay is
            // dismissed and the bytes are discarded.
            if (file == null) {
                ((LoadingBaseActivity) getActivity()).dismissLoadingActivityOnTop();
                return;
            }


            // The file write runs on the background looper. The result returns through
            // cameraView.post, so imageUri and the views are touched on the UI thread.
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    OutputStream os = null;
                    boolean saved = false;
                    try {
                        os = new FileOutputStream(file);
                        os.write(data);
                        os.close();
                        saved = true;

                    } catch (IOException e) {
                        SULogger.w(TAG, "Cannot write to " + file, e);
                    } finally {
                        // imageUri is set and the picture accepted, on the main thread, only when
                        // the bytes were written and the stream's final close did not throw.
                        if (os != null) {
                            try {
                                os.close();
                                // Copied into a final local so the posted Runnable can read it.
                                final boolean ok = saved;
                                cameraView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ok) {
                                            imageUri = Uri.fromFile(file) ;
                                            acceptPicture();
                                        } else {
                                            ((LoadingBaseActivity) getActivity()).dismissLoadingActivityOnTop();
                                        }
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Starts a timed screen event; onDestroyView stops it.
        Engine.analyticsManager().trackTimedEvent("Surprise_Photo_Capture_ScreenTime", null);
        extraClaimData = getArguments() ;
        final View reactionShotView = inflater.inflate(R.layout.activity_camera_square, container, false);

        ButterKnife.bind(this, reactionShotView);
        cameraView.addCameraListener(mCallback);

        // Adds the status bar height to the toolbar's top padding so its content sits below the
        // status bar.
        previewToolbar.setPadding(previewToolbar.getPaddingLeft(), previewToolbar.getPaddingTop() + ViewUtil.getStatusBarHeight(getContext()), previewToolbar.getPaddingRight(),previewToolbar.getPaddingBottom());

        // Must come after bind, because setExtras changes cameraView and may show a dialog. The
        // voucher it loads is also passed to the overlay request below.
        setExtras();

        infoButton.setVisibility(View.VISIBLE);

        // getExternalFilesDir may return null when shared storage is not available.
        File temp = getActivity().getExternalFilesDir(null) ;
        File storageDir = new File((temp != null ? temp.getAbsolutePath() : null) + "/.temp/");
        if (!storageDir.exists())
            storageDir.mkdir() ;
        try {
            if(null == file) {
                file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", storageDir);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The adapter starts with the current list, which is empty on first creation, and is
        // updated when the overlay URLs arrive.
        adapter = new SelfieOverlayAdapter(imageUrls);
        filterViewPager.setAdapter(adapter);
        filterViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only the selected position is kept; acceptPicture reads it when a picture is
                // accepted.
                currentFilterIndex = position ;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        final SelfieFilterManager filterManager = new SelfieFilterManager();
        // The subscription is kept so onDestroyView can unsubscribe if the view goes away before
        // loading finishes.
        selfiesSubscription = filterManager.getSelfies(voucher)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(final List<String> images) {
                        // When the last URL is empty, it is replaced by a null at the front. For
                        // example, [a, b, ""] becomes [null, a, b, ""] after the add and [null, a,
                        // b] after the remove. This mutates the emitted list, so the list must be
                        // mutable.
                        if (!images.isEmpty() && TextUtils.isEmpty(images.get(images.size() - 1))){
                            images.add(0, null);
                            images.remove(images.size() - 1);
                        }
                        imageUrls = images;
                        adapter.setImageUrls(imageUrls);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        SULogger.w(TAG, "Cannot load selfie filters", throwable);
                    }
                });

        return reactionShotView ;
    }

    /**
     * Shows the camera controls, then takes one of three paths. If the permission is denied and an
     * earlier request saved a denial, it hides the controls and shows an indefinite snackbar that
     * opens settings. If the permission is granted, it starts the preview. Otherwise it asks
     * through Dexter and stores the outcome. In that last path the preview is not started here; it
     * starts on a later call that finds the permission granted.
     */
    private void checkPermission() {
        cameraActionToolbar.setVisibility(View.VISIBLE);
        filterViewPager.setVisibility(View.VISIBLE);
        filterTextView.setVisibility(View.GONE);
        // Built on every call but used only in the Dexter path. On denial it shows a snackbar with
        // a settings button and hides the controls while the snackbar is shown.
        PermissionListener snackbarPermissionListener =
                SnackbarOnDeniedPermissionListener.Builder.with(rootView, R.string.camera_access_is_needed_to_take_pics)
                        .withOpenSettingsButton(R.string.camera_settings)
                        .withCallback(new Snackbar.Callback() {
                            @Override
                            public void onShown(Snackbar snackbar) {
                                snackbar.setActionTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                                snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
                                cameraActionToolbar.setVisibility(View.GONE);
                                filterViewPager.setVisibility(View.GONE);
                                filterTextView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {

                            }
                        })
                        .build();
        // -1 and 0 are PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED. The stored flag
        // defaults to true, so this branch is taken only after a denial has been saved.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == -1
              && !Engine.persistManager().getBoolean("CAMERA_PERMISSION_GRANTED", true)) {
            cameraActionToolbar.setVisibility(View.GONE);
            filterViewPager.setVisibility(View.GONE);
            filterTextView.setVisibility(View.GONE);
            Snackbar.make(rootView, R.string.camera_access_is_needed_to_take_pics, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                    .setAction(R.string.camera_settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = rootView.getContext();
                            // Opens this app's details page in the system settings, where the user
                            // can grant the camera permission.
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + context.getPackageName())
                            );
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }).show();
        } else if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == 0 ){
            initCameraView() ;
        } else {
            // onSameThread delivers the listener callbacks on the thread that called check. The
            // composite listener both stores the result and drives the denial snackbar.
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(new CompositePermissionListener(
                            new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Engine.persistManager().saveBoolean("CAMERA_PERMISSION_GRANTED", true);

                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    Engine.persistManager().saveBoolean("CAMERA_PERMISSION_GRANTED", false);

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    // Goes straight to the system prompt instead of showing a
                                    // custom rationale.
                                    token.continuePermissionRequest();
                                }
                            },
                            snackbarPermissionListener
                    )).onSameThread().check();
        }
    }

    /**
     * Crop output makes the saved picture match the view's aspect ratio, not the full sensor
     * frame.
     */
    private void initCameraView() {
        cameraView.start();
        cameraView.setCropOutput(true);
    }

    /**
     * Hints that the overlays can be swiped by scrolling the pager half a window width and back,
     * while the hint text slides in from the right edge. With REVERSE mode and a repeat count of
     * 1, the animator bounces from 0 to size.x/2, pauses one second at the turn, then returns on
     * an accelerating curve. On a 1080 px window the pager scrolls to 540, and the text moves from
     * x=1080 to x=540 and back. The animation starts only with two or more overlays, but
     * shownFilters is set either way.
     */
    public void animateViewPager(){
        shownFilters = true;
        final Point size = ViewUtil.getWindowSize(getContext());
        final int scrollToWidth = size.x / 2;
        final Handler handler = new Handler();
        filterTextView.setVisibility(View.VISIBLE);
        filterTextView.setX(size.x);
        final ValueAnimator animator = ValueAnimator.ofInt(0, scrollToWidth).setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final int valueAnim = (int) animation.getAnimatedValue();
                filterViewPager.scrollTo(valueAnim, 0);
                filterTextView.setX(size.x - valueAnim);
            }
        });
        animator.addListener(new AnimatorListenerAdapter(){

            @Override
            public void onAnimationRepeat(final Animator animation) {
                // Fires once, at the turn into the reverse pass. Pausing here holds the
                // half-scrolled position for the one-second delay.
                animator.pause();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animator.setInterpolator(new AccelerateInterpolator());
                        animator.resume();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                // Hides the hint text once the pager is back at its start.
                filterTextView.setVisibility(View.GONE);
            }
        });
        animator.setInterpolator(new BounceInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(1);
        boolean hasNumerousFilters = imageUrls.size() > 1;
        if (imageUrls != null && !imageUrls.isEmpty() && hasNumerousFilters) animator.start();
    }

    @Override
    public boolean canAdvance(){
        return (imageUri != null) ;
    }

    @Override
    public String getType() {
        return ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_REACTION_SHOT;
    }

    /**
     * Creates the HandlerThread on first use. Later calls reuse it until onDestroyView quits it
     * and clears the field.
     */
    private Handler getBackgroundHandler()
    {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    /**
     * Reads the fragment arguments: a voucher id, a front-camera flag and an instructions flag.
     * The voucher stays null when no id is passed.
     */
    private void setExtras() {

        Bundle extras = getArguments() ;

        if(extras != null) {
            if (extras.containsKey(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID.getTypeString())) {
                zalritoId = extras.getLong(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID.getTypeString());
                voucher = getZalrito(zalritoId) ;
            }

            if(extras.containsKey(FRONT_CAMERA_DEFAULT)) {
                cameraView.setFacing(Facing.FRONT);
            }

            if(extras.containsKey(SHOW_INSTRUCTIONS)) {
                // Show the instructions
                if (extras.getBoolean(SHOW_INSTRUCTIONS)) {
                    showInstructions();
                    // Removing the key from the shared arguments bundle keeps a recreated view
                    // from showing the dialog again.
                    extras.remove(SHOW_INSTRUCTIONS);
                }
            }
        }
    }
    /**
     * An id of 0 skips the lookup and returns null.
     */
    private Voucher getZalrito(long zalritoId) {
        Voucher v = null ;
        if(zalritoId != 0) {
            v = Engine.giftManager().getVoucher(zalritoId) ;
        }
        return v ;
    }
    /**
     * The dialog's OK starts the swipe hint at most once per fragment instance, guarded by
     * shownFilters.
     */
    private void showInstructions() {
        SelfieInstructionDialog dialog = new SelfieInstructionDialog(getContext(), voucher);
        dialog.addSelfieDialogListener(new SelfieDialogListener() {
            @Override
            public void okClicked() {
                if (!shownFilters) animateViewPager();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.cancel)
    protected void exitCamera() {
        Engine.analyticsManager().track("Zalrito_Camera_Cancel_Tapped", null);
        if (_actionButton.getVisibility() == View.GONE) {
            showCamera();
        } else if (!voucher.thankYouPhotoRequired()) {
            ClaimActivity activity = (ClaimActivity) getActivity();
            if(activity.onlyThankyouPhoto())
                activity.finish();
            else {
                activity.skipPhotoAndClaim();
                Engine.analyticsManager().track("Claim_Photo_do_later_clicked", null);
            }
        } else {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.acceptPictureButton)
    protected void acceptPicture(){
        final HashMap<String, String> properties = new HashMap<>() ;
        properties.put("camera", cameraView.getFacing().name()) ;

        // The division is done in long arithmetic before the cast, so a 2,345,678-byte file
        // reports "2345.0".
        properties.put("fileSize", String.valueOf((float) (file.length() / 1000L))) ;
        Engine.analyticsManager().track("Zalrito_Camera_TakePhoto_Tapped", properties);

        // Pager position p maps to filter index p-1, with 0 kept at 0. Positions 0 and 1 both give
        // 0, and position 3 gives 2. MIRROR_IMAGE is true when the front camera is in use.
        extraClaimData = ClaimDataBundleFactory.createClaimBundle(extraClaimData)
                .addUri(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_IMAGE_URI, imageUri)
                .addInt(ClaimDataBundleFactory.ClaimDataType.FILTER_INDEX, (currentFilterIndex == 0) ? 0 : (currentFilterIndex - 1))
                .addBoolean(ClaimDataBundleFactory.ClaimDataType.MIRROR_IMAGE, cameraView.getFacing() == Facing.FRONT)
                .getBundle() ;

        requestClaimFlowForward(extraClaimData) ;
        ((LoadingBaseActivity) getActivity()).dismissLoadingActivityOnTop();
        showCamera();
    }

    @OnClick(R.id.capturePicture)
    protected void capturePicture(){
        // Disabled until onPictureTaken, a failed capture or onResume re-enables it, so a second
        // tap cannot start another capture.
        _actionButton.setEnabled(false);
        Engine.analyticsManager().track("Photo_capture_clicked", null);
        ((LoadingBaseActivity) getActivity()).showLoadingActivityOnTop();
        // If capturePicture throws, the button and the loading overlay are restored here.
        try {
            cameraView.capturePicture();
        } catch (Exception e) {
            e.printStackTrace();
            _actionButton.setEnabled(true);
            ((LoadingBaseActivity) getActivity()).dismissLoadingActivityOnTop();
        }
    }

    @OnClick(R.id.infoButton)
    protected void infoButtonPressed(){
        showInstructions();
    }

    @Override
    public void onResume() {
        super.onResume();
        _actionButton.setEnabled(true);
        checkPermission();
    }

    @Override
    public void onPause() {
        // Stops the preview before pausing; the next onResume restarts it through checkPermission.
        cameraView.stop();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Engine.analyticsManager().stopTimedEvent("Surprise_Photo_Capture_ScreenTime", null);
        if (selfiesSubscription != null) {
            selfiesSubscription.unsubscribe();
            selfiesSubscription = null;
        }
        if (mBackgroundHandler != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                mBackgroundHandler.getLooper().quitSafely();
            else
                mBackgroundHandler.getLooper().quit();
            mBackgroundHandler = null;
        }
    }

    @OnClick(R.id.swapCamera)
    protected void swapCamera(){
        Engine.analyticsManager().track("Zalrito_Camera_SwitchCamera_Tapped", null);
        if(cameraView.getFacing() == Facing.FRONT)
            cameraView.setFacing(Facing.BACK);
        else
            cameraView.setFacing(Facing.FRONT);
    }

    private void showCamera()
    {
        cameraView.setVisibility(View.VISIBLE);
        _acceptPictureButton.setVisibility(View.GONE);
        _actionButton.setVisibility(View.VISIBLE);
        _swapCamera.setVisibility(View.VISIBLE);
    }

}
