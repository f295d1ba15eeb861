/*
 * Binds UploadWrappingPaperFragment's upload button: finds it by id, casts it into the fragment's
 * TextView field, and attaches a click listener that calls openGallery. The view is kept here so
 * unbind can detach that listener. unbind also clears the field and throws if called twice.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class UploadWrappingPaperFragment_ViewBinding implements Unbinder {
  private UploadWrappingPaperFragment target;

  private View uploadButtonView;

  @UiThread
  public UploadWrappingPaperFragment_ViewBinding(final UploadWrappingPaperFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.uploadButton, "field 'uploadButton' and method 'openGallery'");
    target.uploadButton = Utils.castView(view, R.id.uploadButton, "field 'uploadButton'", TextView.class);
    uploadButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession, so a fast double tap opens the gallery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadWrappingPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadButton = null;

    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
  }
}
