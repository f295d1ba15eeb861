/*
 * Wires a CreateFAB to itself: the whole button is the click source for openCreateGift, and the
 * create icon is loaded from the button's context. unbind detaches the click handler and may run
 * only once.
 */
package com.zalrito.vouchrcreate.create;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrito.vouchrcreate.R;

public class CreateFAB_ViewBinding implements Unbinder {
  private CreateFAB target;

  private View viewSource;

  @UiThread
  public CreateFAB_ViewBinding(CreateFAB target) {
    // The button is its own source, since the click handler and icon belong to the button itself.
    this(target, target);
  }

  @UiThread
  public CreateFAB_ViewBinding(final CreateFAB target, View source) {
    this.target = target;

    View view;
    view = source;
    viewSource = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not start the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCreateGift();
      }
    });
    Context context = source.getContext();
    target.iconCreate = ContextCompat.getDrawable(context, R.drawable.icon_create);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Only the listener is removed; iconCreate stays set on the button.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
