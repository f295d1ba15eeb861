/*
 * Shows one GIF from a URL and lets the user accept or cancel it. The caller builds the launch
 * Intent with IntentBuilder, which puts the SimpleMedia under SIMPLE_MEDIA. onCreate reads it
 * back, shows a progress bar and loads its URL through Glide, hiding the bar once the load ends
 * either way. The add button returns that SimpleMedia with RESULT_OK and closes the screen, while
 * cancel behaves like the back button.
 */
package com.zalrito.vouchrcommon.giphy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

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
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;

public class GiphyGalleyActivity extends AppCompatActivity {

    /**
     * These are the extra keys written by IntentBuilder.create, and onCreate reads SIMPLE_MEDIA
     * back with the same key.
     */
    public static String PHOTO_URL = "PHOTO_URL";
    public static String SIMPLE_MEDIA = "SIMPLE_MEDIA";

    @BindView(R.id.photo)
    protected ImageView photoImageView;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.cancelButton)
    protected BottomBarButton cancelButton;

    @BindView(R.id.addGifButton)
    protected BottomBarButton addGifButton;

    private SimpleMedia simpleMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giphy_galley);

        ButterKnife.bind(this);

        // Requires the launching Intent to carry extras with a SimpleMedia under SIMPLE_MEDIA, as
        // IntentBuilder.setSimpleMedia provides, because the rest of onCreate uses it.
        simpleMedia = getIntent().getExtras().getParcelable(SIMPLE_MEDIA);

        progressBar.setVisibility(View.VISIBLE);
        cancelButton.setOnTouchListener(new SpringTouchListener());
        addGifButton.setOnTouchListener(new SpringTouchListener());

        // Returning false from both callbacks lets Glide go on with its normal handling, so the
        // image or error result still reaches photoImageView; the callbacks only hide the spinner.
        GlideApp.with(this)
                .load(simpleMedia.getUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoImageView);
    }

    @OnClick(R.id.cancelButton)
    protected void cancel() {
        onBackPressed();
    }

    @OnClick(R.id.addGifButton)
    protected void addGif() {
        // The chosen SimpleMedia travels under the "GIF_URL" extra, so the key must match what the
        // receiving side looks up.
        setResult(RESULT_OK, new Intent().putExtra("GIF_URL", simpleMedia));
        finish();
    }

    /**
     * Builds the Intent for this screen. Each setter returns the builder so calls can be chained,
     * e.g. init().setSimpleMedia(media).start(activity).
     */
    public static class IntentBuilder {

        private String photoUrl;
        private SimpleMedia simpleMedia;

        private IntentBuilder() {}

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public IntentBuilder setSimpleMedia(SimpleMedia simpleMedia) {
            this.simpleMedia = simpleMedia;
            return this;
        }

        public Intent create(Context context) {
            Intent intent = new Intent(context, GiphyGalleyActivity.class);

            // An empty or null URL is left out rather than stored as an extra.
            if (!TextUtils.isEmpty(photoUrl)) {
                intent.putExtra(PHOTO_URL, photoUrl);
            }

            if (simpleMedia != null) {
                intent.putExtra(SIMPLE_MEDIA, simpleMedia);
            }

            return intent;
        }

        /**
         * Starting for a result is what lets addGif's setResult reach the calling activity.
         */
        public void start(Activity context) {
            // GiphySearchActivity checks for this request code in onActivityResult.
            context.startActivityForResult(create(context), CameraOpsManager.REQUEST_GIPHY);
        }

    }

}
