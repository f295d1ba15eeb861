/*
 * Wires GiphyGalleyActivity to its layout. It looks up the photo, progress bar and two buttons by
 * id, stores them in the activity's fields, and routes clicks on the buttons to cancel and addGif.
 * unbind reverses this by clearing those fields and detaching the click listeners, and it may be
 * called only once.
 */
package com.zalrito.vouchrcommon.giphy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;

public class GiphyGalleyActivity_ViewBinding implements Unbinder {
  private GiphyGalleyActivity target;

  private View cancelButtonView;

  private View addGifButtonView;

  @UiThread
  public GiphyGalleyActivity_ViewBinding(GiphyGalleyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiphyGalleyActivity_ViewBinding(final GiphyGalleyActivity target, View source) {
    this.target = target;

    View view;
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click handler; the view is kept in cancelButtonView
    // so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", BottomBarButton.class);
    cancelButtonView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.addGifButton, "field 'addGifButton' and method 'addGif'");
    target.addGifButton = Utils.castView(view, R.id.addGifButton, "field 'addGifButton'", BottomBarButton.class);
    addGifButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGif();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiphyGalleyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.progressBar = null;
    target.cancelButton = null;
    target.addGifButton = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    addGifButtonView.setOnClickListener(null);
    addGifButtonView = null;
  }
}
