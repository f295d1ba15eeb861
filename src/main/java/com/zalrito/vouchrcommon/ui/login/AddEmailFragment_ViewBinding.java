/*
 * Wires AddEmailFragment to its layout: the constructor finds each required view in source, stores
 * it in the fragment's field and attaches listeners that forward clicks, editor actions and text
 * changes to the fragment's methods. The views that carry listeners, and the text watcher, are
 * also kept here so unbind can detach them after the fragment's fields are cleared. The
 * constructor runs once per bind, then unbind once.
 */
package com.zalrito.vouchrcommon.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;

/**
 * Binds the email prompt's views, the done button's click, and the email field's text and editor
 * action listeners. The source annotations name R2 ids; the same names are looked up in R.
 */
public class AddEmailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the flag for a second unbind call.
   */
  private AddEmailFragment target;

  private View doneButtonView;

  private View enterEmailEditTextView;

  /**
   * Kept because removeTextChangedListener only drops the same instance.
   */
  private TextWatcher enterEmailEditTextTextWatcher;

  @UiThread
  public AddEmailFragment_ViewBinding(final AddEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onDoneClicked'");
    // castView fails if the found view is not a BottomBarButton.
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", BottomBarButton.class);
    doneButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    // This one view backs the field, the editor action listener and the text watcher.
    view = Utils.findRequiredView(source, R.id.enterEmailEditText, "field 'enterEmailEditText', method 'onEditorAction', and method 'onTextChanged'");
    target.enterEmailEditText = Utils.castView(view, R.id.enterEmailEditText, "field 'enterEmailEditText'", EditText.class);
    enterEmailEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The target's return value goes straight back to the framework.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    enterEmailEditTextTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards, and only the new text; the other two callbacks do nothing.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(enterEmailEditTextTextWatcher);
    // These three views get no listeners, so unbind only clears their fields.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.extraInfoTextView = Utils.findRequiredViewAsType(source, R.id.extraInfoTextView, "field 'extraInfoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmailFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;
    target.enterEmailEditText = null;
    target.titleTextView = null;
    target.errorTextView = null;
    target.extraInfoTextView = null;

    // Listeners are removed through the kept views, since the fragment's fields are already null
    // here.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    ((TextView) enterEmailEditTextView).setOnEditorActionListener(null);
    ((TextView) enterEmailEditTextView).removeTextChangedListener(enterEmailEditTextTextWatcher);
    // Dropped only after removal, because removal needs this same instance.
    enterEmailEditTextTextWatcher = null;
    enterEmailEditTextView = null;
  }
}
