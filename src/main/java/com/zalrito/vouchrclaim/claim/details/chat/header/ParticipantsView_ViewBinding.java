/*
 * Binds ParticipantsView's participantImages field to the LinearLayout with that id in a source
 * view. unbind nulls it, and a repeat unbind throws IllegalStateException.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class ParticipantsView_ViewBinding implements Unbinder {
  private ParticipantsView target;

  @UiThread
  public ParticipantsView_ViewBinding(ParticipantsView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout, so the field is set whenever
    // binding succeeds.
    target.participantImages = Utils.findRequiredViewAsType(source, R.id.participantImages, "field 'participantImages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participantImages = null;
  }
}
