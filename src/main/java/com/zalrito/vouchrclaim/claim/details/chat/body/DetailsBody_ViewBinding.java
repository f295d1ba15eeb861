package com.zalrito.vouchrclaim.claim.details.chat.body;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

/**
 * Binds the spinner and the list of the shared body layout. Subclasses such as CommonDetailsBody
 * have no binding of their own, so ButterKnife walks up to this one for them.
 */
public class DetailsBody_ViewBinding implements Unbinder {
  private DetailsBody target;

  @UiThread
  public DetailsBody_ViewBinding(DetailsBody target) {
    // The view itself is used as the root to search for children.
    this(target, target);
  }

  @UiThread
  public DetailsBody_ViewBinding(DetailsBody target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsBody target = this.target;
    // Unbind is one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
  }
}
