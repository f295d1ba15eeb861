/*
 * A WebImage that, from either constructor, applies a full-width 4:3 rectangle mask scale and
 * shows the wrapper06 drawable until something else replaces the image.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.zalrito.vouchrcommon.R;

public class ZalritoCreatePreviewWebImage extends WebImage {

  // ====================================================================================================
  // region Constructors
  // ====================================================================================================

  public ZalritoCreatePreviewWebImage(Context context) {
    super(context);
    init();
  }

  public ZalritoCreatePreviewWebImage(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  // endregion

  // ====================================================================================================
  // region Setup Methods
  // ====================================================================================================

  protected void init() {
    // Runs from both constructors, so a subclass that overrides init replaces both defaults.
    setWebImageMediaScale(WebImageMediaScale.FULLWIDTH_MASK_RECTANGLE_4_3);
    setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wrapper06));
  }

  // endregion
}
