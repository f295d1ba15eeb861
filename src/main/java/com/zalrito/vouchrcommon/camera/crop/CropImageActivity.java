/*
 * Loads an image from the input URI into a crop view with a fixed viewport ratio. When the user
 * confirms, it writes the cropped region as JPEG to the output URI and returns that URI to the
 * caller. The nested builder packs the URIs and the ratio into intent extras, and onCreate reads
 * them back, so the two share the extra keys. The crop button stays disabled until the image has
 * loaded. The write runs on an IO thread, and both success and failure end the activity with a
 * result.
 */
package com.zalrito.vouchrcommon.camera.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lyft.android.scissors.CropView;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;

import java.io.FileNotFoundException;
import java.io.OutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Activity used for cropping image. When started it shows cropping dialog and on crop it returns new picture URI
 *
 * Intent should be created using {@link IntentBuilder}.
 *
 * Intent will propagate to crop activity:
 *      - photo uri
 *      - output uri
 *      - aspect ratio
 * Intent returned to caller:
 *      - uri of cropped image
 *
 */
public class CropImageActivity extends LoadingBaseActivity {

    /**
     * Extra keys shared by IntentBuilder.build and onCreate; renaming a key on only one side
     * breaks the hand-off.
     */
    public final static String INPUT_URI = "INPUT_URI";
    public final static String OUTPUT_URI = "OUTPUT_URI";
    public final static String ASPECT_RATIO = "ASPECT_RATIO";

    @BindView(R.id.cropImageView) protected CropView cropView;
    @BindView(R.id.cancelButton) protected BottomBarButton cancelButton;
    @BindView(R.id.cropButton) protected BottomBarButton doneButton;

    private float aspectRatio;
    /**
     * Read once in onCreate; it is both where the crop is written and the URI handed back on
     * success.
     */
    private Uri saveUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
        // Stays disabled until Glide reports the bitmap ready, so a crop is never requested on an
        // empty view.
        doneButton.setEnabled(false);

        Intent intent = getIntent();

        saveUri = intent.getParcelableExtra(OUTPUT_URI);
        Uri loadUri = intent.getParcelableExtra(INPUT_URI);
        // Falls back to 0.75 when the extra is absent. IntentBuilder leaves the extra out for
        // ratios of 0 or less, so setAspectRatio(0), or never calling it, yields 0.75 here, while
        // setAspectRatio(1f) gives a square viewport.
        aspectRatio = intent.getFloatExtra(ASPECT_RATIO, 0.75f);
        GlideApp
                .with(this)
                .asBitmap()
                .load(loadUri)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide run its normal failure handling; the crop
                        // button stays disabled, so cancel or back is the only way out.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        doneButton.setEnabled(true);
                        // Returning false lets Glide still deliver the bitmap into cropView after
                        // the button is enabled.
                        return false;
                    }
                })
                .into(cropView);
        cropView.setViewportRatio(aspectRatio);
    }

    @OnClick(R.id.cancelButton)
    public void onCancelPressed() {
        setResultCancel();
    }

    @OnClick(R.id.cropButton)
    public void onCropPressed() {
        // The overlay is dismissed in both subscriber callbacks, so it is removed whether the
        // write succeeds or fails.
        showLoadingActivityOnTop();
        // Opening the stream inside fromCallable defers it to the IO scheduler. A
        // FileNotFoundException is wrapped by Exceptions.propagate so that it reaches the error
        // callback instead of escaping the callable.
        Observable.fromCallable(new Func0<OutputStream>() {
            @Override
            public OutputStream call() {
                try {
                    return getContentResolver().openOutputStream(saveUri);
                } catch (FileNotFoundException e) {
                    throw Exceptions.propagate(e);
                }
            }
        }).flatMap(new Func1<OutputStream, Observable<Void>>() {
            @Override
            public Observable<Void> call(OutputStream outputStream) {
                // Observable.from wraps the Future returned by the crop request, so the JPEG write
                // at quality 100 is awaited on the IO thread and its single result is emitted.
                return Observable.from(cropView.extensions()
                        .crop()
                        .format(Bitmap.CompressFormat.JPEG)
                        .quality(100)
                        .into(outputStream, true));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismissLoadingActivityOnTop();
                        setResult(saveUri);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoadingActivityOnTop();
                        // Any failure, in opening the stream or in writing, ends the activity as
                        // cancelled, so the caller receives no URI.
                        setResultCancel();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResultCancel();
    }

    protected void setResult(Uri resultUri) {
        setResult(RESULT_OK, getResultIntent(resultUri));
        finish();
    }

    protected void setResultCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Protected so subclasses can change the result payload; callers read the URI back from
     * MediaStore.EXTRA_OUTPUT.
     */
    protected Intent getResultIntent(Uri resultUri) {
        return new Intent().putExtra(MediaStore.EXTRA_OUTPUT, resultUri);
    }

    /**
     * Builder to start activity for result without hassle
     */
    public static class IntentBuilder {

        private Uri saveUri;
        private Uri inputUri;
        private float aspectRatio;

        private IntentBuilder() {}

        public IntentBuilder setInputUri(Uri inputUri) {
            this.inputUri = inputUri;
            return this;
        }

        public IntentBuilder setSaveUri(Uri saveUri) {
            this.saveUri = saveUri;
            return this;
        }

        public IntentBuilder setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * Creates instance of builder and returns it
         *
         * @return builder instance
         */
        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        /**
         * Each extra is added only when it is set. Null URIs and ratios of 0 or less are left out,
         * so onCreate gets a null URI or the 0.75 default.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            if (inputUri != null) {
                intent.putExtra(INPUT_URI, inputUri);
            }
            if (saveUri != null) {
                intent.putExtra(OUTPUT_URI, saveUri);
            }
            if (aspectRatio > 0) {
                intent.putExtra(ASPECT_RATIO, aspectRatio);
            }
            return intent;
        }

        public void start(Context context) {
            context.startActivity(build(context));
        }

        public void startForResult(Activity activity) {
            Intent intent = build(activity);
            // CameraOpsManager.REQUEST_CROP is the request code, which lets the caller's
            // onActivityResult tell crop results apart from others.
            activity.startActivityForResult(intent, CameraOpsManager.REQUEST_CROP);
        }
    }
}
