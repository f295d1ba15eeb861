/*
 * Fills ZalritoTag's three view fields by id from the given source view and clears them again on
 * unbind. findRequiredViewAsType throws if an id is missing or its view has a different type, so
 * the layout must contain all three. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class ZalritoTag_ViewBinding implements Unbinder {
  private ZalritoTag target;

  @UiThread
  public ZalritoTag_ViewBinding(ZalritoTag target, View source) {
    this.target = target;

    target.toTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'toTextView'", TextView.class);
    target.profileWebImage = Utils.findRequiredViewAsType(source, R.id.profileWebImage, "field 'profileWebImage'", ProfileWebImage.class);
    // The view with this id must be a ZalritoTag.TagImageView in the layout, or binding fails.
    target.innerView = Utils.findRequiredViewAsType(source, R.id.innerView, "field 'innerView'", ZalritoTag.TagImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoTag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toTextView = null;
    target.profileWebImage = null;
    target.innerView = null;
  }
}
