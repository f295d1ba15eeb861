/*
 * Callback contract for image search: selecting an image, searching a term, text edits and the
 * current image source.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.net.Uri;
import android.support.annotation.Nullable;

public interface ImageSelectedListener {
    void onImageSelected(Uri fullImageUrl, String source);
    void onTermSearched(String term);
    void onTextChanged(String term);
    @Nullable
    String getCurrentImageSource();
}
