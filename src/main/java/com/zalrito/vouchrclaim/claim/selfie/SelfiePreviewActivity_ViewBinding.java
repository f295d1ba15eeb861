/*
 * Stores the preview ImageView from the inflated layout into SelfiePreviewActivity, failing
 * immediately if the id is absent. unbind clears that field.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class SelfiePreviewActivity_ViewBinding implements Unbinder {
  private SelfiePreviewActivity target;

  @UiThread
  public SelfiePreviewActivity_ViewBinding(SelfiePreviewActivity target, View source) {
    this.target = target;

    target.selfiePreviewImage = Utils.findRequiredViewAsType(source, R.id.selfiePreviewImage, "field 'selfiePreviewImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfiePreviewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfiePreviewImage = null;
  }
}
