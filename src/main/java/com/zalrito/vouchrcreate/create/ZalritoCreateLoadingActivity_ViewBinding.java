/*
 * Connects the loading activity to its inflated views. Each annotated field is filled from the
 * source view by id and type, and clicks on nopeButton are forwarded to nopePressed through a
 * debouncing listener. Both constructors are marked for the UI thread, and the one-argument form
 * searches the activity window's decor view. unbind reverses every step and may be called only
 * once.
 */
package com.zalrito.vouchrcreate.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.BottomBarLayout;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcreate.R;

/**
 * Binds the annotated fields of ZalritoCreateLoadingActivity to their views and wires nopeButton
 * to nopePressed; unbind undoes both.
 */
public class ZalritoCreateLoadingActivity_ViewBinding implements Unbinder {
  private ZalritoCreateLoadingActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the nopeButton view.
   */
  private View view2131689962;

  @UiThread
  public ZalritoCreateLoadingActivity_ViewBinding(ZalritoCreateLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalritoCreateLoadingActivity_ViewBinding(final ZalritoCreateLoadingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that failure's message.
    target.happyWithZalritoTextView = Utils.findRequiredViewAsType(source, R.id.happyWithZalritoTextView, "field 'happyWithZalritoTextView'", TextView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingBar'", ProgressBar.class);
    target.wrappingPaperView = Utils.findRequiredViewAsType(source, R.id.wrappingPaperView, "field 'wrappingPaperView'", WrappingPaperView.class);
    target.lockedDateOneTextView = Utils.findRequiredViewAsType(source, R.id.date_locked_text_one, "field 'lockedDateOneTextView'", TextView.class);
    target.lockedDateTwoTextView = Utils.findRequiredViewAsType(source, R.id.date_locked_text_two, "field 'lockedDateTwoTextView'", TextView.class);
    // Looked up once as a plain view, then cast to the field type, and kept so the listener can be
    // attached and later removed.
    view = Utils.findRequiredView(source, R.id.nopeButton, "field 'nopeButton' and method 'nopePressed'");
    target.nopeButton = Utils.castView(view, R.id.nopeButton, "field 'nopeButton'", BottomBarButton.class);
    view2131689962 = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a double tap does not run nopePressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nopePressed();
      }
    });
    target.sendItButton = Utils.findRequiredViewAsType(source, R.id.sendItButton, "field 'sendItButton'", BottomBarButton.class);
    target.bottomButtonsContainer = Utils.findRequiredViewAsType(source, R.id.bottomButtonsContainer, "field 'bottomButtonsContainer'", BottomBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoCreateLoadingActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.happyWithZalritoTextView = null;
    target.loadingBar = null;
    target.wrappingPaperView = null;
    target.lockedDateOneTextView = null;
    target.lockedDateTwoTextView = null;
    target.nopeButton = null;
    target.sendItButton = null;
    target.bottomButtonsContainer = null;

    // Removing the listener drops its reference to the target activity.
    view2131689962.setOnClickListener(null);
    view2131689962 = null;
  }
}
