/*
 * Wires DatePickerDialog to its content: each annotated field is looked up and must exist with the
 * expected type. The OK and Cancel buttons get click listeners that call the dialog's handlers.
 * Binding must come after setContentView, as it does in onCreate. unbind reverses all of this once
 * and throws on a second call.
 */
package com.zalrito.vouchrcreate.create.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  private View view2131690153;

  private View view2131690154;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target) {
    // The dialog's views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    target.datePickerCalendar = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePickerCalendar'", DatePicker.class);
    target.datePickerSpinner = Utils.findRequiredViewAsType(source, R.id.datePickerSpinner, "field 'datePickerSpinner'", DatePicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    target.timePickerLayout = Utils.findRequiredViewAsType(source, R.id.timePickerLayout, "field 'timePickerLayout'", ViewGroup.class);
    target.datePickerLayout = Utils.findRequiredViewAsType(source, R.id.datePickerLayout, "field 'datePickerLayout'", ViewGroup.class);
    View view;
    // The same view fills the field and receives the click listener, so it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.okBtn, "field 'okButton' and method 'okButtonClicked'");
    target.okButton = Utils.castView(view, R.id.okBtn, "field 'okButton'", Button.class);
    view2131690153 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs a
    // posted re-enable. A fast double tap therefore cannot run the date step and the time step
    // back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelButton' and method 'cancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancelBtn, "field 'cancelButton'", Button.class);
    view2131690154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a second unbind throw. Fields are cleared before the stored button
    // views lose their listeners.
    DatePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePickerCalendar = null;
    target.datePickerSpinner = null;
    target.timePicker = null;
    target.timePickerLayout = null;
    target.datePickerLayout = null;
    target.okButton = null;
    target.cancelButton = null;

    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131690154.setOnClickListener(null);
    view2131690154 = null;
  }
}
