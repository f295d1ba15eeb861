/*
 * Wires SelfieFragment to its inflated layout. It finds each required view by id, casts it to the
 * field's type and stores it in the fragment, then attaches click handlers for the overlay image,
 * the help button, Done and Cancel. unbind reverses this: it clears every field, detaches every
 * click listener and marks the binding as used, so a second unbind throws. A lookup for an id that
 * is absent from the layout fails immediately rather than leaving a null field.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;

import me.obbetec.doodle.views.DoodleView;

public class SelfieFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the binding has already been cleared.
   */
  private SelfieFragment target;

  /**
   * Click views are kept only so unbind can detach their listeners. Done and Cancel have no
   * fragment field of their own.
   */
  private View overlayImageClickView;
  private View overlayHelpButtonClickView;
  private View doneClickView;
  private View cancelClickView;

  @UiThread
  public SelfieFragment_ViewBinding(final SelfieFragment target, View source) {
    this.target = target;

    target.doodleView = Utils.findRequiredViewAsType(source, R.id.doodleView, "field 'doodleView'", DoodleView.class);
    target.selfieActionToolbar = Utils.findRequiredViewAsType(source, R.id.selfieToolbar, "field 'selfieActionToolbar'", SelfieToolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CreateToolbar.class);
    target.selfieWrapper = Utils.findRequiredView(source, R.id.selfieWrapperView, "field 'selfieWrapper'");
    View view;
    // The same view fills the overlayImageView field and is the click target for hideOverlay, so
    // it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.overLayImage, "field 'overlayImageView' and method 'hideOverlay'");
    target.overlayImageView = Utils.castView(view, R.id.overLayImage, "field 'overlayImageView'", ImageView.class);
    overlayImageClickView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first click has
    // been handled, so handlers are not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideOverlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlayHelpButton, "field 'overlayHelpButton' and method 'showOverlay'");
    target.overlayHelpButton = Utils.castView(view, R.id.overlayHelpButton, "field 'overlayHelpButton'", ImageButton.class);
    overlayHelpButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOverlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onDone'");
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doodleView = null;
    target.selfieActionToolbar = null;
    target.toolbar = null;
    target.selfieWrapper = null;
    target.overlayImageView = null;
    target.overlayHelpButton = null;

    // Clearing the listeners stops the views from keeping references to the fragment after unbind.
    overlayImageClickView.setOnClickListener(null);
    overlayImageClickView = null;
    overlayHelpButtonClickView.setOnClickListener(null);
    overlayHelpButtonClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
