/*
 * Binds ZalritoVideoView: it finds the required thumbnail image, sets a click listener on the
 * source view that calls openVideoActivity, and reads reveal_item_margin as a pixel size. unbind
 * clears the image field and the listener, and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class ZalritoVideoView_ViewBinding implements Unbinder {
  private ZalritoVideoView target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewSource;

  @UiThread
  public ZalritoVideoView_ViewBinding(final ZalritoVideoView target, View source) {
    this.target = target;

    target.thumbNailImageView = Utils.findRequiredViewAsType(source, R.id.thumbNailImageView, "field 'thumbNailImageView'", ImageView.class);
    viewSource = source;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap calls openVideoActivity once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVideoActivity();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to a whole number of pixels.
    target.revealItemMargin = res.getDimensionPixelSize(R.dimen.reveal_item_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbNailImageView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
