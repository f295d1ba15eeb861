/*
 * Connects a WrappingViewHolder to the views of an inflated header layout. The constructor looks
 * up the required views by id, casts them into the holder's fields and reads the shadow dimension
 * in pixels. It also attaches a debouncing click listener that calls clear on the holder. unbind
 * nulls those fields and detaches the listener, and can run only once.
 */
package com.zalrito.vouchrcreate.create.wrapping;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcreate.R;

public class WrappingViewHolder_ViewBinding implements Unbinder {
  private WrappingViewHolder target;

  /**
   * The clear button view, kept so unbind can remove its click listener.
   */
  private View view2131690743;

  @UiThread
  public WrappingViewHolder_ViewBinding(final WrappingViewHolder target, View source) {
    this.target = target;

    View view;
    target.webImage = Utils.findRequiredViewAsType(source, R.id.wrapping_paper_header_image, "field 'webImage'", WebImage.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.wrapping_paper_header_text, "field 'headerTextView'", EditText.class);
    // One lookup serves both the button field and its click handler.
    view = Utils.findRequiredView(source, R.id.clearSearch, "field 'btnClearSearch' and method 'clear'");
    target.btnClearSearch = Utils.castView(view, R.id.clearSearch, "field 'btnClearSearch'", Button.class);
    view2131690743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels for elevation.
    target.elevation = res.getDimensionPixelSize(R.dimen.wrapping_paper_shadow);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrappingViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webImage = null;
    target.headerTextView = null;
    target.btnClearSearch = null;

    view2131690743.setOnClickListener(null);
    view2131690743 = null;
  }
}
