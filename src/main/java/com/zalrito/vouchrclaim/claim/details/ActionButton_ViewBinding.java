/*
 * Fills ActionButton's six @BindView fields with views looked up by id in the source view, and
 * clears them again on unbind. ButterKnife.bind(this) in ActionButton creates it. Each lookup
 * throws when a view is missing or has the wrong type, naming the field in the message.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.countdown.CountDownView;
import com.zalrito.vouchrcommon.ui.components.ZalritoWebImage;

public class ActionButton_ViewBinding implements Unbinder {
  private ActionButton target;

  @UiThread
  public ActionButton_ViewBinding(ActionButton target, View source) {
    this.target = target;

    // The description string is used only in the exception message for a missing or mistyped view.
    target.background = Utils.findRequiredViewAsType(source, R.id.detailsActionButtonBackground, "field 'background'", ZalritoWebImage.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.detailsHeaderButtonContainer, "field 'container'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.headerButton, "field 'button'", Button.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countDownView'", CountDownView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.headerTitleLabel, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.headerSubTitleLabel, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionButton target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws, and drops this
    // binding's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.container = null;
    target.button = null;
    target.countDownView = null;
    target.title = null;
    target.subTitle = null;
  }
}
