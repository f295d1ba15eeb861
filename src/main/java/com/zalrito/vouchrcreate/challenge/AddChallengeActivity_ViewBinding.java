/*
 * Binds an AddChallengeActivity's layout views to its fields, wires three debounced click
 * listeners to its methods and reads one dimension into it; unbind reverses this. The
 * single-argument constructor searches the whole window by passing the decor view as the root.
 * Each "required" lookup throws if the id is missing or the view has the wrong type, so the layout
 * must contain all these ids. Unbind may run only once, because the first call clears the target
 * and a second call throws.
 */
package com.zalrito.vouchrcreate.challenge;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.RoundedBlueBurbankButton;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.BowView;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.component.ContinueBtn;

public class AddChallengeActivity_ViewBinding implements Unbinder {
  private AddChallengeActivity target;

  /**
   * These views are kept so unbind can detach their listeners; the back button has no field on the
   * activity, so this is its only reference.
   */
  private View selectButtonView;
  private View nextButtonView;
  private View backButtonView;

  @UiThread
  public AddChallengeActivity_ViewBinding(AddChallengeActivity target) {
    // Using the decor view as the root lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChallengeActivity_ViewBinding(final AddChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.challengeViewPager, "field 'viewPager'", ViewPager.class);
    // The select button is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.selectButton, "field 'selectButton' and method 'selectChallenge'");
    target.selectButton = Utils.castView(view, R.id.selectButton, "field 'selectButton'", RoundedBlueBurbankButton.class);
    selectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectChallenge();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextButton' and method 'skip'");
    target.nextButton = Utils.castView(view, R.id.nextBtn, "field 'nextButton'", ContinueBtn.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.challengeModeToolbar, "field 'toolbar'", RelativeLayout.class);
    target.addChallengeParent = Utils.findRequiredViewAsType(source, R.id.addChallengeParent, "field 'addChallengeParent'", PercentRelativeLayout.class);
    target.buttonImageView = Utils.findRequiredViewAsType(source, R.id.buttonImageView, "field 'buttonImageView'", BowView.class);
    // The back button is bound only to cancelChallenge and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'cancelChallenge'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelChallenge();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to a whole number of pixels for the current display density.
    target.defaultMargin = res.getDimensionPixelSize(R.dimen.default_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChallengeActivity target = this.target;
    // Guards against a second unbind, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.selectButton = null;
    target.nextButton = null;
    target.backgroundImageView = null;
    target.toolbar = null;
    target.addChallengeParent = null;
    target.buttonImageView = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
