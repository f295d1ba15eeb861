/*
 * Shows one photo full screen with its contributor's profile image and name, all taken from the
 * launching intent's extras. IntentBuilder writes those extras, skipping null or empty values, and
 * onCreate reads them back after binding the views. Tapping the photo or the close control leaves
 * the screen through back navigation.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class RevealPhotoGalleryActivity extends Activity {

    /**
     * These keys are shared by IntentBuilder.create and getExtra; renaming one side alone would
     * silently drop that value.
     */
    public static final String PHOTO_URL = "PHOTO_URL";
    public static final String PROFILE_IMAGE_URL = "PROFILE_IMAGE_URL";
    public static final String CONTRIBUTOR_NAME = "CONTRIBUTOR_NAME";

    @BindView(R.id.photo)
    protected WebImage photoImage;

    @BindView(R.id.contributorProfileImage)
    protected ProfileWebImage profileWebImage;

    @BindView(R.id.contributorName)
    protected TextView contributorName;

    private String photoUrl, profileUrl, contributorFullName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reveal_photo_gallery);
        // Binding has to happen before the setUrl and setText calls below, which would otherwise
        // hit null fields.
        ButterKnife.bind(this);
        getExtra();
        photoImage.setUrl(photoUrl);
        profileWebImage.setUrl(profileUrl);
        // Hides the profile image when no URL arrived, which happens whenever the builder got a
        // null or empty value; setUrl has already been called with null just above.
        if (profileUrl == null){
            profileWebImage.setVisibility(View.GONE);
        }
        contributorName.setText(contributorFullName);
    }

    private void getExtra(){
        Bundle extras = getIntent().getExtras();
        // With no extras all three fields stay null, so both images receive null URLs and the name
        // view is given null text.
        if (extras != null) {
            photoUrl = extras.getString(PHOTO_URL);
            profileUrl = extras.getString(PROFILE_IMAGE_URL);
            contributorFullName = extras.getString(CONTRIBUTOR_NAME);
        }
    }

    @OnClick({R.id.closePhoto, R.id.photo})
    protected void closePhoto() {
        // Default back handling finishes this activity and returns to the caller.
        RevealPhotoGalleryActivity.this.onBackPressed();
    }

    public static class IntentBuilder {

        String photoUrl;
        String profileImageUrl;
        String contributorName;

        private IntentBuilder() {
        }

        /**
         * The private constructor makes this the only way to obtain a builder; each setter returns
         * the same builder for chaining.
         */
        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public IntentBuilder setProfileImageUrl(String url) {
            this.profileImageUrl = url;
            return this;
        }

        public IntentBuilder setContributorName(String contributorName) {
            this.contributorName = contributorName;
            return this;
        }

        public Intent create(Context packageContext) {
            Intent intent = new Intent(packageContext, RevealPhotoGalleryActivity.class);
            // TextUtils.isEmpty treats null and an empty string alike, so either leaves the key
            // out and the reader gets null.
            if (!TextUtils.isEmpty(photoUrl)) {
                intent.putExtra(PHOTO_URL, photoUrl);
            }
            if (!TextUtils.isEmpty(profileImageUrl)) {
                intent.putExtra(PROFILE_IMAGE_URL, profileImageUrl);
            }
            if (!TextUtils.isEmpty(contributorName)) {
                intent.putExtra(CONTRIBUTOR_NAME, contributorName);
            }
            return intent;
        }

        public void start(Context packageContext) {
            // Combines create and startActivity in one call using the same context.
            packageContext.startActivity(create(packageContext));
        }
    }
}
