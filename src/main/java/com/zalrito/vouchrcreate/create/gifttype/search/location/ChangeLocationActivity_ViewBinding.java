/*
 * Connects ChangeLocationActivity to its layout: it looks up the views by id, stores them in the
 * activity's fields, and sends editor actions, text changes and clicks to the activity's handler
 * methods. It keeps each view that got a listener so unbind can detach the listeners and clear the
 * fields later.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class ChangeLocationActivity_ViewBinding implements Unbinder {
  private ChangeLocationActivity target;

  /**
   * These view fields are kept only so unbind can remove the listeners set on them.
   */
  private View view2131689769;
  private TextWatcher view2131689769TextWatcher;
  private View view2131689770;
  private View view2131689768;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public ChangeLocationActivity_ViewBinding(ChangeLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLocationActivity_ViewBinding(final ChangeLocationActivity target, View source) {
    this.target = target;

    View view;
    // The edit text gets both an editor-action listener and a text watcher, so a single lookup
    // serves the field and both handlers.
    view = Utils.findRequiredView(source, R.id.changeLocationEditText, "field 'changeLocationEditText', method 'onEditorAction', and method 'onChange'");
    target.changeLocationEditText = Utils.castView(view, R.id.changeLocationEditText, "field 'changeLocationEditText'", EditText.class);
    view2131689769 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    view2131689769TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689769TextWatcher);
    target.locationListView = Utils.findRequiredViewAsType(source, R.id.locationListView, "field 'locationListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.currentLocationItem, "field 'currentLocationItem' and method 'onCurrentLocationItem'");
    target.currentLocationItem = Utils.castView(view, R.id.currentLocationItem, "field 'currentLocationItem'", ViewGroup.class);
    view2131689770 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so the current-location result is not
    // sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationItem();
      }
    });
    target.recentSearchHeader = Utils.findRequiredViewAsType(source, R.id.recentSearchHeader, "field 'recentSearchHeader'", TextView.class);
    // The cancel button has no field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelPresesed'");
    view2131689768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPresesed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLocationActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeLocationEditText = null;
    target.locationListView = null;
    target.currentLocationItem = null;
    target.recentSearchHeader = null;

    ((TextView) view2131689769).setOnEditorActionListener(null);
    ((TextView) view2131689769).removeTextChangedListener(view2131689769TextWatcher);
    // The watcher instance is kept until it has been removed, because removeTextChangedListener
    // needs the same object that was added.
    view2131689769TextWatcher = null;
    view2131689769 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689768.setOnClickListener(null);
    view2131689768 = null;
  }
}
