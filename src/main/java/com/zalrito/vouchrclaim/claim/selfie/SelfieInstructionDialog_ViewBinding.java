/*
 * Connects SelfieInstructionDialog's fields to its inflated layout. It stores the profile image,
 * bubble text and secondary button, and routes clicks on the secondary button to showHelp and on
 * the got-it button to onDone through debouncing listeners. unbind clears the fields, detaches
 * both listeners and can run only once.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class SelfieInstructionDialog_ViewBinding implements Unbinder {
  private SelfieInstructionDialog target;

  private View secondaryActionButtonClickView;
  /**
   * The got-it button has no field in the dialog; this reference exists only so unbind can detach
   * its listener.
   */
  private View gotItButtonClickView;

  @UiThread
  public SelfieInstructionDialog_ViewBinding(final SelfieInstructionDialog target, View source) {
    this.target = target;

    target.profileWebImage = Utils.findRequiredViewAsType(source, R.id.reaction_profileImg, "field 'profileWebImage'", ProfileWebImage.class);
    target.selfieBubbleText = Utils.findRequiredViewAsType(source, R.id.selfieBubbleText, "field 'selfieBubbleText'", TextView.class);
    View view;
    // One lookup serves both the secondaryActionButton field and the showHelp click handler.
    view = Utils.findRequiredView(source, R.id.secondaryActionButton, "field 'secondaryActionButton' and method 'showHelp'");
    target.secondaryActionButton = Utils.castView(view, R.id.secondaryActionButton, "field 'secondaryActionButton'", TextView.class);
    secondaryActionButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.gotItBtn, "method 'onDone'");
    gotItButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieInstructionDialog target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileWebImage = null;
    target.selfieBubbleText = null;
    target.secondaryActionButton = null;

    // Detaching the listeners releases the views' references to the dialog.
    secondaryActionButtonClickView.setOnClickListener(null);
    secondaryActionButtonClickView = null;
    gotItButtonClickView.setOnClickListener(null);
    gotItButtonClickView = null;
  }
}
