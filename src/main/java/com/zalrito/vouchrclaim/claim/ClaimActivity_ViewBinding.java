/*
 * Wires ClaimActivity's container field to the fragment_container view found in source, failing if
 * that view is missing or not a ViewGroup; unbind clears it again.
 */
package com.zalrito.vouchrclaim.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class ClaimActivity_ViewBinding implements Unbinder {
  private ClaimActivity target;

  @UiThread
  public ClaimActivity_ViewBinding(ClaimActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
