/*
 * Binds a YouTubeVideoView. It looks up the thumbnail image, reads the reveal item margin from
 * resources in pixels, and makes the whole source view a debounced click target that calls
 * openVideoActivity. unbind clears the image field and the click listener, and it throws if called
 * twice.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class YouTubeVideoView_ViewBinding implements Unbinder {
  private YouTubeVideoView target;

  private View view1280694192;

  @UiThread
  public YouTubeVideoView_ViewBinding(final YouTubeVideoView target, View source) {
    this.target = target;

    target.thumbNailImageView = Utils.findRequiredViewAsType(source, R.id.thumbNailImageView, "field 'thumbNailImageView'", WebImage.class);
    // The listener goes on the source view itself rather than on a child, so a tap anywhere on the
    // card opens the video.
    view1280694192 = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVideoActivity();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, which is the unit setMargins
    // takes.
    target.revealItemMargin = res.getDimensionPixelSize(R.dimen.reveal_item_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouTubeVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbNailImageView = null;

    view1280694192.setOnClickListener(null);
    view1280694192 = null;
  }
}
