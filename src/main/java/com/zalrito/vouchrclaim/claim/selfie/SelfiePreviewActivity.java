/*
 * Full-screen preview that uses Glide to load a local image file into a single ImageView.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.GlideApp;

import java.io.File;

public class SelfiePreviewActivity extends AppCompatActivity {

    public static final String PREVIEW_IMAGE_URL = "PREVIEW_IMAGE_URL";

    @BindView(R.id.selfiePreviewImage) protected ImageView selfiePreviewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie_preview);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // With no extras or no PREVIEW_IMAGE_URL entry, the image view stays empty. The stored
        // value is read as a filesystem path.
        if (extras != null && extras.containsKey(PREVIEW_IMAGE_URL)) {
            String path = extras.getString(PREVIEW_IMAGE_URL);
            GlideApp.with(this).load(new File(path)).into(selfiePreviewImage);
        }

    }
}
