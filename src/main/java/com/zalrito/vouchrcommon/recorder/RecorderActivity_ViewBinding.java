/*
 * Connects RecorderActivity to its layout by finding each view by id and assigning it to the
 * matching activity field. Clicks on the play, cancel and proceed views are wired to playClicked,
 * redoRecording and acceptSound. unbind reverses all of this, and it can run only once.
 */
package com.zalrito.vouchrcommon.recorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.CircularProgressButton;
import com.zalrito.vouchrcommon.R;

public class RecorderActivity_ViewBinding implements Unbinder {
  private RecorderActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View view2131689781;

  private View view2131689735;

  private View view2131689782;

  @UiThread
  public RecorderActivity_ViewBinding(RecorderActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecorderActivity_ViewBinding(final RecorderActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with an exception naming the field if the view is missing or of
    // the wrong type. The description string exists for that message.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", CircularProgressButton.class);
    view = Utils.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'playClicked'");
    target.playButton = Utils.castView(view, R.id.playButton, "field 'playButton'", ImageView.class);
    view2131689781 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'redoRecording'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", ImageView.class);
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redoRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.proceedButton, "field 'proceedButton' and method 'acceptSound'");
    target.proceedButton = Utils.castView(view, R.id.proceedButton, "field 'proceedButton'", ImageView.class);
    view2131689782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptSound();
      }
    });
    target.recordTitle = Utils.findRequiredViewAsType(source, R.id.recordTitle, "field 'recordTitle'", TextView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.recordTime, "field 'recordTime'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'rootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecorderActivity target = this.target;
    // A second call throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordButton = null;
    target.playButton = null;
    target.cancelButton = null;
    target.proceedButton = null;
    target.recordTitle = null;
    target.recordTime = null;
    target.rootView = null;

    // Removing the listeners stops the views from keeping references to the activity's methods
    // after unbinding.
    view2131689781.setOnClickListener(null);
    view2131689781 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    view2131689782.setOnClickListener(null);
    view2131689782 = null;
  }
}
