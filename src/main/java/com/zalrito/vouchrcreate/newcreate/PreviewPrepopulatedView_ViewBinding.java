/*
 * Connects PreviewPrepopulatedView's fields to the child views under a source view, looked up by
 * id. Each lookup throws if the view is missing or has the wrong type. The close, preview and done
 * buttons get click listeners that call the view's matching handler. unbind clears those fields
 * and listeners and can run only once per binding.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.BottomBarLayout;
import com.zalrito.vouchrcreate.R;

public class PreviewPrepopulatedView_ViewBinding implements Unbinder {
  private PreviewPrepopulatedView target;

  private View closeButtonView;
  private View previewButtonView;
  private View doneButtonView;

  /**
   * Uses the target view itself as the root for finding its child views.
   */
  @UiThread
  public PreviewPrepopulatedView_ViewBinding(PreviewPrepopulatedView target) {
    this(target, target);
  }

  @UiThread
  public PreviewPrepopulatedView_ViewBinding(final PreviewPrepopulatedView target, View source) {
    this.target = target;

    View view;
    target.editViewTitle = Utils.findRequiredViewAsType(source, R.id.editViewTitle, "field 'editViewTitle'", TextView.class);
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomBtnLayout, "field 'bottomBarLayout'", BottomBarLayout.class);
    target.loadingPreviewLayout = Utils.findRequiredViewAsType(source, R.id.loadingPreviewLayout, "field 'loadingPreviewLayout'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.messageBanner = Utils.findRequiredViewAsType(source, R.id.messageBanner, "field 'messageBanner'", ViewGroup.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
    target.bannerTextView = Utils.findRequiredViewAsType(source, R.id.bannerTextView, "field 'bannerTextView'", TextView.class);
    // The clickable views are kept in their own fields so unbind can detach their listeners after
    // the target's fields have been cleared.
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'closeCreate'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run closeCreate
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.previewButton, "field 'previewButton' and method 'previewZalrito'");
    target.previewButton = Utils.castView(view, R.id.previewButton, "field 'previewButton'", BottomBarButton.class);
    previewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewZalrito();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'useThisClicked'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", BottomBarButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useThisClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPrepopulatedView target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editViewTitle = null;
    target.bottomBarLayout = null;
    target.loadingPreviewLayout = null;
    target.recyclerView = null;
    target.messageBanner = null;
    target.bannerImage = null;
    target.bannerTextView = null;
    target.closeButton = null;
    target.previewButton = null;
    target.doneButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    previewButtonView.setOnClickListener(null);
    previewButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
