/*
 * Wires a ZalritoVideoPlayerActivity to its views. The constructor fills the zalritoVideoContainer
 * and videoView fields and keeps the done button in a field, so that unbind can take its listener
 * off again. unbind nulls the target's fields and the kept view, and calling it a second time
 * throws.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

/**
 * Binds the video container and the video view, and routes the done button to onClose.
 */
public class ZalritoVideoPlayerActivity_ViewBinding implements Unbinder {
  private ZalritoVideoPlayerActivity target;

  private View doneButtonView;

  @UiThread
  public ZalritoVideoPlayerActivity_ViewBinding(ZalritoVideoPlayerActivity target) {
    // The decor view covers the whole window, so every id the activity uses can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalritoVideoPlayerActivity_ViewBinding(final ZalritoVideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // This throws when the id is missing or the view has another class, so a wrong layout fails at
    // bind time.
    target.zalritoVideoContainer = Utils.findRequiredViewAsType(source, R.id.zalritoVideoContainer, "field 'zalritoVideoContainer'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // No field keeps the button. It is looked up only to attach onClose.
    view = Utils.findRequiredView(source, R.id.videoDoneButton, "method 'onClose'");
    doneButtonView = view;
    // Debouncing keeps a quick double tap from calling onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zalritoVideoContainer = null;
    target.videoView = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
