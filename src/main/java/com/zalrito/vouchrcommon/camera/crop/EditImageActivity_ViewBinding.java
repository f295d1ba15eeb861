/*
 * Connects EditImageActivity's image view and buttons from the activity's layout, and undoes that
 * wiring on unbind. The constructor fails if any required view is missing or of the wrong type. It
 * sends debounced clicks to onDonePressed and onCancelPressed. Both button views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.zalrito.vouchrcommon.camera.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;

public class EditImageActivity_ViewBinding implements Unbinder {
  private EditImageActivity target;

  private View view2131689745;

  private View view2131689735;

  @UiThread
  public EditImageActivity_ViewBinding(EditImageActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditImageActivity_ViewBinding(final EditImageActivity target, View source) {
    this.target = target;

    View view;
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onDonePressed'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", BottomBarButton.class);
    view2131689745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancelPressed'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", BottomBarButton.class);
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;
    target.doneButton = null;
    target.cancelButton = null;

    // Detaching the listeners stops the buttons from keeping a reference to the activity.
    view2131689745.setOnClickListener(null);
    view2131689745 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
