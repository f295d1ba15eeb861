/*
 * Connects a ShareScreenFragment to its inflated view. The constructor looks up five views by id,
 * assigns them to the fragment's fields and wires the done button to target.done(); unbind clears
 * all of it again. Each lookup throws an exception naming the field when the id is missing or the
 * view has the wrong type.
 */
package com.zalrito.vouchrclaim.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class ShareScreenFragment_ViewBinding implements Unbinder {
  private ShareScreenFragment target;

  /**
   * Kept so that unbind can remove the click listener from the done button.
   */
  private View view2131690074;

  @UiThread
  public ShareScreenFragment_ViewBinding(final ShareScreenFragment target, View source) {
    this.target = target;

    View view;
    target.selfieImage = Utils.findRequiredViewAsType(source, R.id.selfieImage, "field 'selfieImage'", ImageView.class);
    target.selfieShareToolbar = Utils.findRequiredViewAsType(source, R.id.selfieShareToolbar, "field 'selfieShareToolbar'", ViewGroup.class);
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacyLayout, "field 'privacyLayout'", ViewGroup.class);
    target.privacyImageView = Utils.findRequiredViewAsType(source, R.id.privacyImageView, "field 'privacyImageView'", ImageView.class);
    target.privacyTextView = Utils.findRequiredViewAsType(source, R.id.privacyTextView, "field 'privacyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thankYouDoneButton, "method 'done'");
    view2131690074 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // call done twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareScreenFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfieImage = null;
    target.selfieShareToolbar = null;
    target.privacyLayout = null;
    target.privacyImageView = null;
    target.privacyTextView = null;

    view2131690074.setOnClickListener(null);
    view2131690074 = null;
  }
}
