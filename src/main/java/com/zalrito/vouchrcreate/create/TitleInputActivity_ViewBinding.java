/*
 * Binds a TitleInputActivity's four view fields from its layout through ButterKnife's Unbinder
 * contract and clears them again on unbind; no listeners are attached here.
 */
package com.zalrito.vouchrcreate.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcreate.R;

public class TitleInputActivity_ViewBinding implements Unbinder {
  private TitleInputActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  @UiThread
  public TitleInputActivity_ViewBinding(TitleInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleInputActivity_ViewBinding(TitleInputActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.okButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'okButton'", BottomBarButton.class);
    target.cancelbutton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelbutton'", BottomBarButton.class);
    target.textClearBtn = Utils.findRequiredViewAsType(source, R.id.textClearBtn, "field 'textClearBtn'", Button.class);
    target.addTitleEditText = Utils.findRequiredViewAsType(source, R.id.addTitleEditText, "field 'addTitleEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleInputActivity target = this.target;
    // unbind is allowed once; a second call throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.cancelbutton = null;
    target.textClearBtn = null;
    target.addTitleEditText = null;
  }
}
