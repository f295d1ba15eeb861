/*
 * Connects the sheet's view fields to views looked up by id in its layout, and routes taps on the
 * cancel button and on the content frame to cancelButtonClicked. unbind undoes this by nulling the
 * fields and removing both click listeners; the two view fields exist only so that unbind can
 * reach those views again.
 */
package com.zalrito.vouchrcommon.actionsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class ZalritoActionSheet_ViewBinding implements Unbinder {
  private ZalritoActionSheet target;

  private View view2131690066;

  private View view2131690062;

  @UiThread
  public ZalritoActionSheet_ViewBinding(ZalritoActionSheet target) {
    // Looks views up under the dialog window's decor view, so it only works after setContentView
    // has put the layout there, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalritoActionSheet_ViewBinding(final ZalritoActionSheet target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has
    // another type.
    target.sheetOptionListView = Utils.findRequiredViewAsType(source, R.id.sheetOptionListView, "field 'sheetOptionListView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.sheetTitleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sheetCancelButton, "field 'cancelBtn' and method 'cancelButtonClicked'");
    target.cancelBtn = Utils.castView(view, R.id.sheetCancelButton, "field 'cancelBtn'", TextView.class);
    view2131690066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClicked();
      }
    });
    // Tapping the frame around the options cancels the sheet in the same way as the cancel button.
    view = Utils.findRequiredView(source, R.id.actionSheetContentFrame, "field 'actionSheetContentFrame' and method 'cancelButtonClicked'");
    target.actionSheetContentFrame = Utils.castView(view, R.id.actionSheetContentFrame, "field 'actionSheetContentFrame'", ViewGroup.class);
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClicked();
      }
    });
    target.sheetOptions = Utils.findRequiredViewAsType(source, R.id.sheetOptions, "field 'sheetOptions'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoActionSheet target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheetOptionListView = null;
    target.titleTextView = null;
    target.cancelBtn = null;
    target.actionSheetContentFrame = null;
    target.sheetOptions = null;

    view2131690066.setOnClickListener(null);
    view2131690066 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
  }
}
