/*
 * Connects CropImageActivity's crop view and buttons from the activity's layout, and undoes that
 * wiring on unbind. The constructor looks up all three views and fails if any is missing or of the
 * wrong type. It routes button clicks through debouncing listeners to onCropPressed and
 * onCancelPressed. Both button views are kept in fields so that unbind can detach their listeners.
 */
package com.zalrito.vouchrcommon.camera.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lyft.android.scissors.CropView;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View view2131689736;

  private View view2131689735;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Searches from the window's decor view, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropView'", CropView.class);
    view = Utils.findRequiredView(source, R.id.cropButton, "field 'doneButton' and method 'onCropPressed'");
    target.doneButton = Utils.castView(view, R.id.cropButton, "field 'doneButton'", BottomBarButton.class);
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropPressed();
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
    CropImageActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;
    target.doneButton = null;
    target.cancelButton = null;

    // Clearing the listeners stops the buttons from keeping a reference to the activity after
    // unbinding.
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
