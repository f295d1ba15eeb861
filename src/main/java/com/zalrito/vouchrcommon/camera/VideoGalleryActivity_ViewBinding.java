/*
 * Attaches the activity's four view fields and its two button click handlers to views found under
 * a root view, and detaches them all again on unbind. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id or a wrong view type
 * fails with the description string that names the field. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.zalrito.vouchrcommon.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;

public class VideoGalleryActivity_ViewBinding implements Unbinder {
  private VideoGalleryActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View cancelButtonView;

  private View addButtonView;

  @UiThread
  public VideoGalleryActivity_ViewBinding(VideoGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoGalleryActivity_ViewBinding(final VideoGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", BottomBarButton.class);
    cancelButtonView = view;
    // Debouncing stops a double tap from calling cancel, and so onBackPressed, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addGifButton' and method 'addImage'");
    target.addGifButton = Utils.castView(view, R.id.addButton, "field 'addGifButton'", BottomBarButton.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.videoView = null;
    target.progressBar = null;
    target.cancelButton = null;
    target.addGifButton = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
