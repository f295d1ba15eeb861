/*
 * Sets CountDownView's annotated view fields to the views with matching ids inside a given source
 * view, and nulls them again on unbind.
 */
package com.zalrito.vouchrclaim.claim.countdown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class CountDownView_ViewBinding implements Unbinder {
  private CountDownView target;

  @UiThread
  public CountDownView_ViewBinding(CountDownView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout lacking any of these ids fails here.
    target.topLevelText = Utils.findRequiredViewAsType(source, R.id.topLevelText, "field 'topLevelText'", TextView.class);
    target.daysView = Utils.findRequiredViewAsType(source, R.id.daysView, "field 'daysView'", DigitsView.class);
    target.hoursView = Utils.findRequiredViewAsType(source, R.id.hoursView, "field 'hoursView'", DigitsView.class);
    target.minView = Utils.findRequiredViewAsType(source, R.id.minView, "field 'minView'", DigitsView.class);
    target.secondsView = Utils.findRequiredViewAsType(source, R.id.secondsView, "field 'secondsView'", DigitsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownView target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLevelText = null;
    target.daysView = null;
    target.hoursView = null;
    target.minView = null;
    target.secondsView = null;
  }
}
