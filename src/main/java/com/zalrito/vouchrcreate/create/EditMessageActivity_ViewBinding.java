/*
 * Connects EditMessageActivity to its layout. Three views go into fields; the done view is both a
 * field and the trigger for doneClicked; the cancel view only triggers cancelClicked. The listener
 * views are kept so unbind can detach them, and unbind may run only once.
 */
package com.zalrito.vouchrcreate.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.CreateToolbar;
import com.zalrito.vouchrcreate.R;

public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  private View doneButtonView;
  private View cancelButtonView;

  @UiThread
  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMessageActivity_ViewBinding(final EditMessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.editTextToolbar, "field 'toolbar'", CreateToolbar.class);
    target._footerTextView = Utils.findRequiredViewAsType(source, R.id._create_secret_msg_comment_textView, "field '_footerTextView'", TextView.class);
    target._messageEditText = Utils.findRequiredViewAsType(source, R.id.addMessageEditText, "field '_messageEditText'", EditText.class);
    // One lookup serves both the field and the click handler; castView then fails if the done view
    // is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.done, "field '_okButton' and method 'doneClicked'");
    target._okButton = Utils.castView(view, R.id.done, "field '_okButton'", ImageButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked();
      }
    });
    // Cancel has no field, so its view is kept only to detach the listener later.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target._footerTextView = null;
    target._messageEditText = null;
    target._okButton = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are cleared.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
