/*
 * Connects an EditItemsView to two child views found by id. Debounced clicks on the close button
 * call close, and raw touch events on the RecyclerView go to backgroundClicked. unbind clears both
 * fields and both listeners, and it may run only once.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class EditItemsView_ViewBinding implements Unbinder {
  private EditItemsView target;

  private View view2131690003;

  private View view2131689896;

  @UiThread
  public EditItemsView_ViewBinding(EditItemsView target) {
    // Uses the target itself as the root to search, which requires EditItemsView to be a View.
    this(target, target);
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public EditItemsView_ViewBinding(final EditItemsView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'close'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    view2131690003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'backgroundClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view2131689896 = view;
    // Returns whatever backgroundClicked returns. When that is true the touch counts as consumed,
    // and the RecyclerView's own touch handling does not receive the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.backgroundClicked(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditItemsView target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.recyclerView = null;

    // The view references are kept separately because the target's fields have already been set to
    // null above.
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131689896.setOnTouchListener(null);
    view2131689896 = null;
  }
}
