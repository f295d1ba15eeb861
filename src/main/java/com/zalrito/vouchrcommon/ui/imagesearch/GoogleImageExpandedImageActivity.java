/*
 * Shows one image full screen: onCreate inflates the layout, finds the WebImage and gives it the
 * URL from the launching intent's "url" extra.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.app.Activity;
import android.os.Bundle;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class GoogleImageExpandedImageActivity extends Activity {
    WebImage iView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_expandedimage);
        iView = (WebImage) findViewById(R.id.ivResult);
        String imageUrl = getIntent().getStringExtra("url");
        iView.setUrl(imageUrl);

    }
}
