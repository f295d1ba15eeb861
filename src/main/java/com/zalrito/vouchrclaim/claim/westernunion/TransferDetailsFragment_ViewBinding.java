/*
 * Connects a TransferDetailsFragment to its inflated view. The constructor looks up eight required
 * views by id and stores them in the fragment's fields. It also sends taps on the show-locations
 * button to showLocationsPressed through a debounced listener. unbind nulls those fields, detaches
 * the listener, and throws if it is called a second time.
 */
package com.zalrito.vouchrclaim.claim.westernunion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class TransferDetailsFragment_ViewBinding implements Unbinder {
  private TransferDetailsFragment target;

  private View showLocationsButtonView;

  @UiThread
  public TransferDetailsFragment_ViewBinding(final TransferDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these views fails at bind time.
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TextView.class);
    target.errorBody = Utils.findRequiredViewAsType(source, R.id.errorBody, "field 'errorBody'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", ImageView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
    target.mtcnTrackingNumber = Utils.findRequiredViewAsType(source, R.id.mtcnTrackingNumber, "field 'mtcnTrackingNumber'", TextView.class);
    target.transferLayout = Utils.findRequiredViewAsType(source, R.id.transferLayout, "field 'transferLayout'", LinearLayout.class);
    // This button is only a click target and is not stored in the fragment; the binding keeps it
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.showLocationsButton, "method 'showLocationsPressed'");
    showLocationsButtonView = view;
    // Repeated taps that arrive before the first one is handled are dropped, so only one location
    // screen is started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationsPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferDetailsFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorImage = null;
    target.errorTitle = null;
    target.errorBody = null;
    target.errorLayout = null;
    target.headerImageView = null;
    target.amountTextView = null;
    target.mtcnTrackingNumber = null;
    target.transferLayout = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener holds.
    showLocationsButtonView.setOnClickListener(null);
    showLocationsButtonView = null;
  }
}
