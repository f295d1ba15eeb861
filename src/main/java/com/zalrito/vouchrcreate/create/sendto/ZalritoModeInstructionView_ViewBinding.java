/*
 * Binds the confirm button, close button and container of ZalritoModeInstructionView from its
 * inflated layout. Taps on the two buttons go to confirmRace and closeZalritoModeInstructions.
 * unbind clears the fields and click listeners, and throws if it is called a second time.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class ZalritoModeInstructionView_ViewBinding implements Unbinder {
  private ZalritoModeInstructionView target;

  private View confirmButtonView;
  private View closeButtonView;

  @UiThread
  public ZalritoModeInstructionView_ViewBinding(ZalritoModeInstructionView target) {
    // The view itself is the lookup source, since its init inflates the layout into it as
    // children.
    this(target, target);
  }

  @UiThread
  public ZalritoModeInstructionView_ViewBinding(final ZalritoModeInstructionView target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, with a message built from this description string.
    view = Utils.findRequiredView(source, R.id.confirmRace, "field 'confirmButton' and method 'confirmRace'");
    target.confirmButton = Utils.castView(view, R.id.confirmRace, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmRace();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeZalritoMode, "field 'closeButton' and method 'closeZalritoModeInstructions'");
    target.closeButton = Utils.castView(view, R.id.closeZalritoMode, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeZalritoModeInstructions();
      }
    });
    // The container has no click handler, so no reference to it is kept for unbind.
    target.container = Utils.findRequiredViewAsType(source, R.id.instructionView, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoModeInstructionView target = this.target;
    // this.target is set to null on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.closeButton = null;
    target.container = null;

    // Detaching the listeners removes the references from the buttons back to the view's handlers.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
