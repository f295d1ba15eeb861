/*
 * Connects a DeletablePreference to its inflated row. The constructor finds the required delete
 * button, stores it in the preference's field and in its own view field, and attaches
 * ButterKnife's debouncing click listener, which drops rapid repeat clicks and calls
 * deletePreference. unbind reverses this once, clearing both references and the listener.
 */
package com.zalrito.vouchrcommon.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class DeletablePreference_ViewBinding implements Unbinder {
  private DeletablePreference target;

  private View view2131690008;

  @UiThread
  public DeletablePreference_ViewBinding(DeletablePreference target, View source) {
    this.target = target;

    View view;
    target.deleteButton = Utils.castView(view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'deletePreference'"), R.id.deleteButton, "field 'deleteButton'", ImageButton.class);
    view2131690008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePreference();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletablePreference target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteButton = null;

    view2131690008.setOnClickListener(null);
    view2131690008 = null;
  }
}
