/*
 * Wires an EditItemsViewAdapter.ViewHolder to its row view. It looks up the square container and
 * the close button, and it reads the default margin dimension into the holder. Debounced click
 * listeners call closeClick for the button and onClick for the whole row. unbind reverses this by
 * clearing the holder's fields and both listeners, and it may run at most once.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class EditItemsViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditItemsViewAdapter.ViewHolder target;

  private View view2131689817;

  private View viewSource;

  @UiThread
  public EditItemsViewAdapter$ViewHolder_ViewBinding(final EditItemsViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.squareContainer = Utils.findRequiredViewAsType(source, R.id.squareContainer, "field 'squareContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'closeClick'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
    // Kept so that unbind can still remove the close button's listener after the holder's field
    // has been cleared.
    view2131689817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    // The row root itself is the click target for editing, and it is kept for the same reason.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Stored as a pixel size, so the holder can pass it straight to setPadding when it binds a
    // view.
    target.margin = res.getDimensionPixelSize(R.dimen.default_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditItemsViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareContainer = null;
    target.closeButton = null;

    view2131689817.setOnClickListener(null);
    view2131689817 = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
