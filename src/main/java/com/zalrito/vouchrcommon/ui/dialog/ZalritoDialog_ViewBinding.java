/*
 * Connects a ZalritoDialog's view fields to the views inside its inflated layout using
 * ButterKnife, and releases them again. The constructor looks up each layout id under source and
 * assigns the typed view to the matching field on the target. findRequiredViewAsType throws if an
 * id is missing or the view has the wrong type. unbind() may run only once: it clears the stored
 * target and sets each field to null, so the dialog no longer holds the views.
 */
package com.zalrito.vouchrcommon.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class ZalritoDialog_ViewBinding implements Unbinder {
  /**
   * This reference is kept until unbind(); once it is null, the binding counts as cleared.
   */
  private ZalritoDialog target;

  /**
   * Must run on the UI thread. source is the root view, and its subtree must contain every id
   * looked up below.
   */
  @UiThread
  public ZalritoDialog_ViewBinding(ZalritoDialog target, View source) {
    this.target = target;

    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.dialogProfileImageView, "field 'profileImageView'", ProfileWebImage.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialogTitleTextView, "field 'titleTextView'", BurbankTextView.class);
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialogDescriptionTextView, "field 'dialogDescriptionTextView'", BurbankTextView.class);
    target.titleTextView2 = Utils.findRequiredViewAsType(source, R.id.dialogTitleTextView2, "field 'titleTextView2'", BurbankTextView.class);
    target.descriptionTextView2 = Utils.findRequiredViewAsType(source, R.id.dialogDescriptionTextView2, "field 'descriptionTextView2'", BurbankTextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.dialogButtonLayout, "field 'buttonLayout'", LinearLayout.class);
    target.dialogCardImageView = Utils.findRequiredViewAsType(source, R.id.dialogCardImageView, "field 'dialogCardImageView'", WebImage.class);
    target.primaryButton = Utils.findRequiredViewAsType(source, R.id.dialogPrimaryButton, "field 'primaryButton'", Button.class);
    target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.dialogSecondaryButton, "field 'secondaryButton'", Button.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ViewGroup.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialogContent, "field 'dialogContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoDialog target = this.target;
    // A second unbind() call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
    target.titleTextView = null;
    target.dialogDescriptionTextView = null;
    target.titleTextView2 = null;
    target.descriptionTextView2 = null;
    target.buttonLayout = null;
    target.dialogCardImageView = null;
    target.primaryButton = null;
    target.secondaryButton = null;
    target.frame = null;
    target.dialogContent = null;
  }
}
