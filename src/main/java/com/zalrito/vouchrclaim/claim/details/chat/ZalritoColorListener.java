/*
 * Receives a color as a resource id, not as a resolved color value.
 */
package com.zalrito.vouchrclaim.claim.details.chat;

import android.support.annotation.ColorRes;

public interface ZalritoColorListener {
    void setZalritoMainColor(@ColorRes int colorResId);
}
