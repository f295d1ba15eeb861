/*
 * Connects SettingsVideoActivity's views. The constructor looks up the video player into
 * secretVideoView and routes clicks on the close view to closeVideo() through a debouncing
 * listener. unbind() releases both. The one-argument constructor searches the window's decor view,
 * so the content view must already be set.
 */
package velmevo.obbetec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.SUVideoViewPlayer;

public class SettingsVideoActivity_ViewBinding implements Unbinder {
  private SettingsVideoActivity target;

  private View view2131821073;

  @UiThread
  public SettingsVideoActivity_ViewBinding(SettingsVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsVideoActivity_ViewBinding(final SettingsVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view tree, so a layout without these views fails
    // at bind time.
    target.secretVideoView = Utils.findRequiredViewAsType(source, R.id.settingsVideo, "field 'secretVideoView'", SUVideoViewPlayer.class);
    view = Utils.findRequiredView(source, R.id.closeVideo, "method 'closeVideo'");
    view2131821073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsVideoActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secretVideoView = null;

    view2131821073.setOnClickListener(null);
    view2131821073 = null;
  }
}
