/*
 * Fills GiftTagActivity's two view fields by looking up required views by id under a root view and
 * clears them on unbind. The one-argument constructor uses the window's decor view as root, and
 * unbind may be called only once.
 */
package com.zalrito.vouchrcreate.create.gifttag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.sendto.ZalritoModeInstructionView;

public class GiftTagActivity_ViewBinding implements Unbinder {
  private GiftTagActivity target;

  @UiThread
  public GiftTagActivity_ViewBinding(GiftTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftTagActivity_ViewBinding(GiftTagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.giftTagView = Utils.findRequiredViewAsType(source, R.id.gitTagView, "field 'giftTagView'", GiftTagView.class);
    target.zalritoModeInstructionView = Utils.findRequiredViewAsType(source, R.id.zalritoInstruction, "field 'zalritoModeInstructionView'", ZalritoModeInstructionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftTagActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftTagView = null;
    target.zalritoModeInstructionView = null;
  }
}
