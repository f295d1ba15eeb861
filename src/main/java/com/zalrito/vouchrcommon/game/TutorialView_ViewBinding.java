/*
 * Connects a TutorialView to its nine child views. The constructor finds each one by id in the
 * source view, checks its type and assigns it to the matching field, and unbind clears those
 * fields again. No listeners are set here, so unbinding only drops the references.
 */
package com.zalrito.vouchrcommon.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class TutorialView_ViewBinding implements Unbinder {
  private TutorialView target;

  @UiThread
  public TutorialView_ViewBinding(TutorialView target) {
    // With the view itself as the source, lookups search the layout that TutorialView.init
    // inflated into it.
    this(target, target);
  }

  @UiThread
  public TutorialView_ViewBinding(TutorialView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the field name
    // in the message shows which lookup failed.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tutorialDescription, "field 'descriptionTextView'", TextView.class);
    target.tutorialImageView = Utils.findRequiredViewAsType(source, R.id.tutorialImage, "field 'tutorialImageView'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", BurbankButton.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.tutorialBackground, "field 'backgroundImageView'", ImageView.class);
    target.challengeTitleTextView = Utils.findRequiredViewAsType(source, R.id.challengeTitle, "field 'challengeTitleTextView'", TextView.class);
    target.challengeDescTextView = Utils.findRequiredViewAsType(source, R.id.challengeDescription, "field 'challengeDescTextView'", TextView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.tutorialProfile, "field 'profileImageView'", ProfileWebImage.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.tutorialHeader, "field 'header'", ViewGroup.class);
    target.challengeHeader = Utils.findRequiredViewAsType(source, R.id.tutorialChallenge, "field 'challengeHeader'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialView target = this.target;
    // Reads and clears target first, so a second unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view fields are null, so setTutorial on the same TutorialView would throw
    // NullPointerException.
    target.descriptionTextView = null;
    target.tutorialImageView = null;
    target.playButton = null;
    target.backgroundImageView = null;
    target.challengeTitleTextView = null;
    target.challengeDescTextView = null;
    target.profileImageView = null;
    target.header = null;
    target.challengeHeader = null;
  }
}
