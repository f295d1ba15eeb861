/*
 * Binds RevealPhotoGalleryActivity's three views from its layout and routes clicks on both the
 * photo and the close control to closePhoto through debounced listeners. The two clicked views are
 * kept here so unbind can remove their listeners after clearing the activity's fields. unbind
 * works once and throws on a second call.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class RevealPhotoGalleryActivity_ViewBinding implements Unbinder {
  private RevealPhotoGalleryActivity target;

  private View photoImageClickView;
  private View closePhotoClickView;

  @UiThread
  public RevealPhotoGalleryActivity_ViewBinding(final RevealPhotoGalleryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photoImage' and method 'closePhoto'");
    target.photoImage = Utils.castView(view, R.id.photo, "field 'photoImage'", WebImage.class);
    photoImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePhoto();
      }
    });
    target.profileWebImage = Utils.findRequiredViewAsType(source, R.id.contributorProfileImage, "field 'profileWebImage'", ProfileWebImage.class);
    target.contributorName = Utils.findRequiredViewAsType(source, R.id.contributorName, "field 'contributorName'", TextView.class);
    // The close control is not stored on the activity; it is held here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.closePhoto, "method 'closePhoto'");
    closePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevealPhotoGalleryActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImage = null;
    target.profileWebImage = null;
    target.contributorName = null;

    // Detaching the listeners releases their references to the activity.
    photoImageClickView.setOnClickListener(null);
    photoImageClickView = null;
    closePhotoClickView.setOnClickListener(null);
    closePhotoClickView = null;
  }
}
