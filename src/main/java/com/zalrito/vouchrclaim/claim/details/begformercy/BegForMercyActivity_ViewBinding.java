/*
 * Binds BegForMercyActivity's annotated fields to views found under source and wires their clicks.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * to the target. It attaches debounced click listeners: all three score buttons call
 * buttonOneClicked, which tells them apart by tag, and cancel calls onCancel. The four clickable
 * views are kept so unbind can detach their listeners after nulling every target field; unbind may
 * run only once.
 */
package com.zalrito.vouchrclaim.claim.details.begformercy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.RoundedBlueBurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class BegForMercyActivity_ViewBinding implements Unbinder {
  private BegForMercyActivity target;

  /**
   * Each of these four fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131689732;

  private View view2131689733;

  private View view2131689734;

  private View view2131689735;

  @UiThread
  public BegForMercyActivity_ViewBinding(final BegForMercyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.reactionProfileImg = Utils.findRequiredViewAsType(source, R.id.reaction_profileImg, "field 'reactionProfileImg'", ProfileWebImage.class);
    target.selfieBubbleText = Utils.findRequiredViewAsType(source, R.id.selfieBubbleText, "field 'selfieBubbleText'", BurbankTextView.class);
    target.lowerScoreTextView = Utils.findRequiredViewAsType(source, R.id.lowerScoreTextView, "field 'lowerScoreTextView'", BurbankTextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.buttonOne, "field 'buttonOne' and method 'buttonOneClicked'");
    target.buttonOne = Utils.castView(view, R.id.buttonOne, "field 'buttonOne'", RoundedBlueBurbankButton.class);
    view2131689732 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // sends one lowerScore request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOneClicked(p0);
      }
    });
    // This button uses the same handler as buttonOne; the score comes from its tag.
    view = Utils.findRequiredView(source, R.id.buttonTwo, "field 'buttonTwo' and method 'buttonOneClicked'");
    target.buttonTwo = Utils.castView(view, R.id.buttonTwo, "field 'buttonTwo'", RoundedBlueBurbankButton.class);
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonThree, "field 'buttonThree' and method 'buttonOneClicked'");
    target.buttonThree = Utils.castView(view, R.id.buttonThree, "field 'buttonThree'", RoundedBlueBurbankButton.class);
    view2131689734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOneClicked(p0);
      }
    });
    // Cancel leads to onCancel, which calls finish.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'onCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundImage'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BegForMercyActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reactionProfileImg = null;
    target.selfieBubbleText = null;
    target.lowerScoreTextView = null;
    target.buttonOne = null;
    target.buttonTwo = null;
    target.buttonThree = null;
    target.cancelButton = null;
    target.backgroundImage = null;
    target.container = null;

    // Removing the listeners drops the anonymous listeners that reference the activity.
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
