/*
 * Binds ChallengeCardView's fields from its own view tree. It sends clicks on the image and the
 * preview button to startGame and spinner selections to difficultySelected, and reads two margins
 * as pixel sizes. Each required lookup throws if an id is missing or has the wrong type. Unbind
 * clears the fields and listeners, and it may run only once.
 */
package com.zalrito.vouchrcreate.challenge;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcreate.R;

public class ChallengeCardView_ViewBinding implements Unbinder {
  private ChallengeCardView target;

  private View challengeImageView;
  private View previewButtonView;
  private View spinnerView;

  @UiThread
  public ChallengeCardView_ViewBinding(ChallengeCardView target) {
    // The card inflates its layout into itself, so the card is also the root that is searched.
    this(target, target);
  }

  @UiThread
  public ChallengeCardView_ViewBinding(final ChallengeCardView target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.challengeTitle, "field 'titleTextView'", TextView.class);
    target.chooseDifficultyLayout = Utils.findRequiredViewAsType(source, R.id.challengeChooseLayout, "field 'chooseDifficultyLayout'", LinearLayout.class);
    // The image is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.challengeTypeImage, "field 'challengeImage' and method 'startGame'");
    target.challengeImage = Utils.castView(view, R.id.challengeTypeImage, "field 'challengeImage'", ImageView.class);
    challengeImageView = view;
    // The debounced listener keeps rapid repeat taps from calling startGame more than once in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.challengePreviewButton, "field 'previewButton' and method 'startGame'");
    target.previewButton = Utils.castView(view, R.id.challengePreviewButton, "field 'previewButton'", BottomBarButton.class);
    previewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGame();
      }
    });
    target.previewButtonContainer = Utils.findRequiredViewAsType(source, R.id.challengePreviewButtonContainer, "field 'previewButtonContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.difficultySpinner, "field 'spinner' and method 'difficultySelected'");
    target.spinner = Utils.castView(view, R.id.difficultySpinner, "field 'spinner'", Spinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the parent, cast to Spinner, and the position are forwarded. castParam throws if
        // the parent is not a Spinner, and the row view and id are dropped.
        target.difficultySelected(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "difficultySelected", 0), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.challengeDescription = Utils.findRequiredViewAsType(source, R.id.challengeDescription, "field 'challengeDescription'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.defaultMargin = res.getDimensionPixelSize(R.dimen.default_margin);
    target.defaultHalfMargin = res.getDimensionPixelSize(R.dimen.default_half_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeCardView target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.chooseDifficultyLayout = null;
    target.challengeImage = null;
    target.previewButton = null;
    target.previewButtonContainer = null;
    target.spinner = null;
    target.challengeDescription = null;

    challengeImageView.setOnClickListener(null);
    challengeImageView = null;
    previewButtonView.setOnClickListener(null);
    previewButtonView = null;
    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;
  }
}
