/*
 * Binder for ViewerImageView's three child views. The constructor looks each one up by id in the
 * source view and assigns it to the target's field, and unbind clears them again. Views are only
 * read here: no listeners are attached.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class ViewerImageView_ViewBinding implements Unbinder {
  private ViewerImageView target;

  /**
   * Each required lookup fails immediately if the id is missing from source or the view is not of
   * the stated type. The quoted field name is used in that error message.
   */
  @UiThread
  public ViewerImageView_ViewBinding(ViewerImageView target, View source) {
    this.target = target;

    target.profileWebImage = Utils.findRequiredViewAsType(source, R.id.profileWebImage, "field 'profileWebImage'", ProfileWebImage.class);
    target.microTextView = Utils.findRequiredViewAsType(source, R.id.microText, "field 'microTextView'", TextView.class);
    target.trophyImageView = Utils.findRequiredViewAsType(source, R.id.trophyImageView, "field 'trophyImageView'", ImageView.class);
  }

  /**
   * Nulling this.target first makes a second unbind call throw instead of silently repeating.
   */
  @Override
  @CallSuper
  public void unbind() {
    ViewerImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileWebImage = null;
    target.microTextView = null;
    target.trophyImageView = null;
  }
}
