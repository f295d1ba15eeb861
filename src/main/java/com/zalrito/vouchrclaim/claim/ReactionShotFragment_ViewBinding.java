/*
 * Connects ReactionShotFragment's annotated fields to views in its inflated layout and routes
 * clicks to the fragment's handler methods. The constructor looks up each required view by id and
 * casts it to the field's type. For clickable views it also keeps the view and sets a debouncing
 * listener that calls the matching method. unbind undoes this: it nulls every bound field, removes
 * the kept listeners and throws if called twice.
 */
package com.zalrito.vouchrclaim.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;

public class ReactionShotFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  private ReactionShotFragment target;

  /**
   * These view fields are kept only so unbind can detach their click listeners after the fragment
   * fields are nulled.
   */
  private View view2131689742;

  private View view2131689740;

  private View view2131689741;

  private View view2131689743;

  private View view2131689735;

  @UiThread
  public ReactionShotFragment_ViewBinding(final ReactionShotFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the source view. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.swapCamera, "field '_swapCamera' and method 'swapCamera'");
    target._swapCamera = Utils.castView(view, R.id.swapCamera, "field '_swapCamera'", ImageButton.class);
    view2131689742 = view;
    // The debouncing listener ignores clicks that arrive before the previous click's post has run,
    // so a burst of taps reaches swapCamera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swapCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.capturePicture, "field '_actionButton' and method 'capturePicture'");
    target._actionButton = Utils.castView(view, R.id.capturePicture, "field '_actionButton'", FloatingActionButton.class);
    view2131689740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capturePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptPictureButton, "field '_acceptPictureButton' and method 'acceptPicture'");
    target._acceptPictureButton = Utils.castView(view, R.id.acceptPictureButton, "field '_acceptPictureButton'", FloatingActionButton.class);
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptPicture();
      }
    });
    // Views without click handlers are found and cast in a single call, and no extra reference is
    // kept.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.create_toolbar_title, "field 'titleTextView'", TextView.class);
    target.previewToolbar = Utils.findRequiredViewAsType(source, R.id.previewToolbar, "field 'previewToolbar'", CreateToolbar.class);
    view = Utils.findRequiredView(source, R.id.infoButton, "field 'infoButton' and method 'infoButtonPressed'");
    target.infoButton = Utils.castView(view, R.id.infoButton, "field 'infoButton'", ImageButton.class);
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoButtonPressed();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.cameraActivityLayout, "field 'rootView'", ViewGroup.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.filterViewPager = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterViewPager'", ViewPager.class);
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.filterTextView, "field 'filterTextView'", TextView.class);
    target.cameraActionToolbar = Utils.findRequiredViewAsType(source, R.id.cameraActionToolbar, "field 'cameraActionToolbar'", ViewGroup.class);
    // Cancel has a click handler but no field, so only the view is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'exitCamera'");
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReactionShotFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._swapCamera = null;
    target._actionButton = null;
    target._acceptPictureButton = null;
    target.titleTextView = null;
    target.previewToolbar = null;
    target.infoButton = null;
    target.rootView = null;
    target.cameraView = null;
    target.filterViewPager = null;
    target.filterTextView = null;
    target.cameraActionToolbar = null;

    // Listeners are removed through the stored views, because the fragment's fields were already
    // nulled above.
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
