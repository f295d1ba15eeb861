/*
 * Fills the privacy cell's four view fields by id and clears them again in unbind, which throws
 * when called a second time.
 */
package com.zalrito.vouchrcommon.actionsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class ZalritoPrivacyActionSheetCell_ViewBinding implements Unbinder {
  private ZalritoPrivacyActionSheetCell target;

  @UiThread
  public ZalritoPrivacyActionSheetCell_ViewBinding(ZalritoPrivacyActionSheetCell target) {
    // Uses the cell itself as the search root, so its layout must already be inflated into it, as
    // init does before binding.
    this(target, target);
  }

  @UiThread
  public ZalritoPrivacyActionSheetCell_ViewBinding(ZalritoPrivacyActionSheetCell target, View source) {
    this.target = target;

    // Any id missing from the inflated layout, or bound to a view of another type, makes the
    // lookup fail straight away.
    target.checkBoxImageView = Utils.findRequiredViewAsType(source, R.id.privacyItemCheckbox, "field 'checkBoxImageView'", ImageView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.privacyItemDescription, "field 'descriptionTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.privacyItemTitle, "field 'titleTextView'", TextView.class);
    target.privacyImageView = Utils.findRequiredViewAsType(source, R.id.privacyItemImage, "field 'privacyImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoPrivacyActionSheetCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.checkBoxImageView = null;
    target.descriptionTextView = null;
    target.titleTextView = null;
    target.privacyImageView = null;
  }
}
