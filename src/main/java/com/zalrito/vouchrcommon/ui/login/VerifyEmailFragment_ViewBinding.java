/*
 * Connects VerifyEmailFragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes that on unbind. The constructor looks each view up by id, failing if one is
 * missing or of the wrong type. It keeps the two clickable views so unbind can remove their
 * listeners.
 */
package com.zalrito.vouchrcommon.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.LoadingLayout;

public class VerifyEmailFragment_ViewBinding implements Unbinder {
  private VerifyEmailFragment target;

  /**
   * Holds the loadingResetLayout view only so unbind can detach its click listener.
   */
  private View view2131689917;

  /**
   * Holds the changeEmail view for the same reason.
   */
  private View view2131689920;

  @UiThread
  public VerifyEmailFragment_ViewBinding(final VerifyEmailFragment target, View source) {
    this.target = target;

    View view;
    target.resendText = Utils.findRequiredViewAsType(source, R.id.resendText, "field 'resendText'", TextView.class);
    target.resentTextDescription = Utils.findRequiredViewAsType(source, R.id.resentTextDescription, "field 'resentTextDescription'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    // loadingResetLayout is both a field and a click target, so it is found once and then cast;
    // the lookup message names both uses.
    view = Utils.findRequiredView(source, R.id.loadingResetLayout, "field 'loadingResetLayout' and method 'onViewClicked'");
    target.loadingResetLayout = Utils.castView(view, R.id.loadingResetLayout, "field 'loadingResetLayout'", LoadingLayout.class);
    view2131689917 = view;
    // Debouncing listeners drop taps that come in quick succession, so a double tap does not start
    // two resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeEmail, "method 'changeEmail'");
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyEmailFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views whose
    // references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resendText = null;
    target.resentTextDescription = null;
    target.emailTextView = null;
    target.loadingResetLayout = null;

    view2131689917.setOnClickListener(null);
    view2131689917 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;
  }
}
