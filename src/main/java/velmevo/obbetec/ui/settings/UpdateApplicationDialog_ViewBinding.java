/*
 * Connects the update button in UpdateApplicationDialog's window to its onUpdate method through a
 * debouncing click listener, and unbind removes that listener again. No field of the dialog is
 * assigned, so the listener is the binding's only state besides the target.
 */
package velmevo.obbetec.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

public class UpdateApplicationDialog_ViewBinding implements Unbinder {
  private UpdateApplicationDialog target;

  private View updateButtonView;

  @UiThread
  public UpdateApplicationDialog_ViewBinding(UpdateApplicationDialog target) {
    // The search root is the window's decor view, so the dialog's content must already be set when
    // this runs, or update_btn is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateApplicationDialog_ViewBinding(final UpdateApplicationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'onUpdate'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApplicationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Only the listener needs releasing, because the constructor assigns nothing on the dialog.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
