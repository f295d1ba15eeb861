/*
 * Binds a StartViewHolder to views in its inflated layout. The constructor looks up each required
 * view by id and stores it in the holder's fields. It also attaches debounced click listeners to
 * the later and lets-go buttons, which call the holder's matching methods. unbind undoes all of
 * this and may run only once per binding; a second call throws.
 */
package com.zalrito.vouchrcommon.game.dare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class DareViewPagerAdapter$StartViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here is how a repeated unbind is detected.
   */
  private DareViewPagerAdapter.StartViewHolder target;

  /**
   * Kept separately so unbind can still remove the click listener after it has nulled the holder's
   * field.
   */
  private View laterButtonView;

  private View letsGoButtonView;

  @UiThread
  public DareViewPagerAdapter$StartViewHolder_ViewBinding(DareViewPagerAdapter.StartViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.readyContainer = Utils.findRequiredViewAsType(source, R.id.readyContainer, "field 'readyContainer'", ViewGroup.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.laterButton, "field 'laterButton' and method 'laterButton'");
    target.laterButton = Utils.castView(view, R.id.laterButton, "field 'laterButton'", TextView.class);
    laterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.laterButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.letsGoButton, "field 'letsGoButton' and method 'letsGoButton'");
    target.letsGoButton = Utils.castView(view, R.id.letsGoButton, "field 'letsGoButton'", TextView.class);
    letsGoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.letsGoButton();
      }
    });
    target.readyTextView = Utils.findRequiredViewAsType(source, R.id.readyTextView, "field 'readyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DareViewPagerAdapter.StartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind hits the guard above.
    this.target = null;

    target.readyContainer = null;
    target.laterButton = null;
    target.letsGoButton = null;
    target.readyTextView = null;

    // Removing the listener drops the anonymous listener's captured reference to the holder.
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
    letsGoButtonView.setOnClickListener(null);
    letsGoButtonView = null;
  }
}
