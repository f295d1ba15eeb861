/*
 * Binds PaymentSetupActivity's fields to views found by id under a source view and wires its click
 * handlers: the send and done views call onSend and cancel calls onCancel, each through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * source. The clicked views are kept in fields so that unbind can detach their listeners, after it
 * nulls the activity's view fields.
 */
package com.zalrito.vouchrcreate.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;
import com.zalrito.vouchrcreate.R;

public class PaymentSetupActivity_ViewBinding implements Unbinder {
  private PaymentSetupActivity target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  private View view2131689814;

  private View view2131689756;

  private View view2131690138;

  @UiThread
  public PaymentSetupActivity_ViewBinding(PaymentSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSetupActivity_ViewBinding(final PaymentSetupActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent under source, and the description string
    // names the field or method in the message.
    target.paymentRootView = Utils.findRequiredView(source, R.id.paymentRootView, "field 'paymentRootView'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", CreateToolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.paymentView = Utils.findRequiredViewAsType(source, R.id.paymentView, "field 'paymentView'", PaymentView.class);
    target.doneScreen = Utils.findRequiredView(source, R.id.doneScreen, "field 'doneScreen'");
    // Looked up once as a plain View, so one instance serves both the typed field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onSend'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", BottomBarButton.class);
    view2131689814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onSend'");
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSetupActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentRootView = null;
    target.toolbarView = null;
    target.scrollView = null;
    target.paymentView = null;
    target.doneScreen = null;
    target.sendButton = null;

    view2131689814.setOnClickListener(null);
    view2131689814 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
  }
}
