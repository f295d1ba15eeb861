/*
 * Wires a ThankYouPhotoActivity to its views through ButterKnife's Unbinder contract. The
 * constructor finds required views in the source hierarchy and stores them in the activity's
 * fields. It also attaches debounced click listeners that call the activity's done, cancel and
 * text-bubble handlers. The three clickable views are kept here so unbind can detach their
 * listeners after clearing the activity's fields, and unbind may run only once.
 */
package com.zalrito.vouchrcreate.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.zalrito.vouchrcreate.R;

public class ThankYouPhotoActivity_ViewBinding implements Unbinder {
  private ThankYouPhotoActivity target;

  private View view2131690138;

  private View view2131689756;

  private View view2131689750;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  @UiThread
  public ThankYouPhotoActivity_ViewBinding(ThankYouPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThankYouPhotoActivity_ViewBinding(final ThankYouPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested class,
    // and the quoted text names the field in that error.
    target._boxyAnimation = Utils.findRequiredViewAsType(source, R.id.reaction_selfieAnimationView, "field '_boxyAnimation'", SUAnimatedImage.class);
    target._reactionBubbleTextView = Utils.findRequiredViewAsType(source, R.id.reaction_bubbleView_textView, "field '_reactionBubbleTextView'", BurbankTextView.class);
    target._avatarImg = Utils.findRequiredViewAsType(source, R.id.reaction_profileImg, "field '_avatarImg'", ProfileWebImage.class);
    // The done view is both the _okButton field and a click source, so it is found once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.done, "field '_okButton' and method 'donePressed'");
    target._okButton = Utils.castView(view, R.id.done, "field '_okButton'", ImageButton.class);
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelPressed'");
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.reaction_bubbleView, "method 'onTextBubbleClicked'");
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the done and cancel handlers, this one receives the clicked view.
        target.onTextBubbleClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThankYouPhotoActivity target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so any later call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._boxyAnimation = null;
    target._reactionBubbleTextView = null;
    target._avatarImg = null;
    target._okButton = null;

    // Detaching the listeners drops the reference the anonymous listener classes hold to the
    // activity.
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
  }
}
