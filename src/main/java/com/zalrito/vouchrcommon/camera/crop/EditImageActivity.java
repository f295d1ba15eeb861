/*
 * Shows the image at a given URI and, when the user confirms, returns that same URI unchanged;
 * cancel or back returns a cancelled result instead. The nested builder writes the URI into the
 * extra that onCreate reads. The done button stays disabled until Glide has loaded the bitmap.
 * Each resume of the screen is reported to analytics under the name Image_Edit.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;

/**
 * Activity used for editing image. When started it shows image editing dialog and on done it returns new picture URI
 *
 * Intent should be created using {@link IntentBuilder}.
 *
 * Intent will propagate to edit activity:
 *      - photo uri
 * Intent returned to caller:
 *      - uri of edited image
 *
 */
public class EditImageActivity extends LoadingBaseActivity {

    /**
     * Extra key shared by IntentBuilder.build and onCreate.
     */
    public final static String IMAGE_URI = "IMAGE_URI";

    @BindView(R.id.cropImageView) protected ImageView cropView;
    @BindView(R.id.cancelButton)  protected BottomBarButton cancelButton;
    @BindView(R.id.doneButton) protected BottomBarButton doneButton;

    /**
     * Serves as both the image to display and the value returned on done; nothing here modifies
     * the image.
     */
    private Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        ButterKnife.bind(this);
        // Kept disabled until the bitmap is ready, so done cannot return a URI whose image was
        // never shown.
        doneButton.setEnabled(false);

        Intent intent = getIntent();

        // Stays null when the builder had no URI set.
        imageUri = intent.getParcelableExtra(IMAGE_URI);
        GlideApp
                .with(this)
                .asBitmap()
                .load(imageUri)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling, and the done
                        // button remains disabled.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        doneButton.setEnabled(true);
                        return false;
                    }
                })
                .into(cropView);
    }

    @OnClick(R.id.cancelButton)
    public void onCancelPressed() {
        setResultCancel();
    }

    @OnClick(R.id.doneButton)
    public void onDonePressed() {
        // Hands back the input URI under MediaStore.EXTRA_OUTPUT, because no change is applied to
        // the image here.
        setResult(imageUri);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen is tracked
        // again.
        Engine.analyticsManager().trackScreen(this, "Image_Edit");
    }

    protected Intent getResultIntent(Uri resultUri) {
        return new Intent().putExtra(MediaStore.EXTRA_OUTPUT, resultUri);
    }

    /**
     * Builder to start activity for result without hassle
     */
    public static class IntentBuilder {

        private Uri imageUri;

        private IntentBuilder() {}
        /**
         * Creates instance of builder and returns it
         *
         * @return builder instance
         */
        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, EditImageActivity.class);
            // A null URI leaves the extra out, so onCreate reads null.
            if (imageUri != null) {
                intent.putExtra(IMAGE_URI, imageUri);
            }
            return intent;
        }

        public void start(Context context) {
            context.startActivity(build(context));
        }

        public void startForResult(Activity activity) {
            Intent intent = build(activity);
            // CameraOpsManager.REQUEST_EDIT is the request code, which separates edit results from
            // crop results in the caller.
            activity.startActivityForResult(intent, CameraOpsManager.REQUEST_EDIT);
        }
    }
}
