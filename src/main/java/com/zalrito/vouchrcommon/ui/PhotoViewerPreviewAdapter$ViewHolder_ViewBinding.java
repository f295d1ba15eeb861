/*
 * Binds a thumbnail view holder to its layout: it finds the thumbnails view, stores it in the
 * holder's thumbnail field as a WebImage, and sends clicks to selectImage through a debouncing
 * listener. unbind undoes both, and can be called only once.
 */
package com.zalrito.vouchrcommon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class PhotoViewerPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoViewerPreviewAdapter.ViewHolder target;

  private View thumbnailView;

  @UiThread
  public PhotoViewerPreviewAdapter$ViewHolder_ViewBinding(final PhotoViewerPreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing from the inflated layout, so a layout without this id fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.thumbnails, "field 'thumbnail' and method 'selectImage'");
    target.thumbnail = Utils.castView(view, R.id.thumbnails, "field 'thumbnail'", WebImage.class);
    thumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewerPreviewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;

    // Removing the listener lets the view no longer hold the holder.
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
  }
}
