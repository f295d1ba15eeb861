/*
 * Finds the activity's five views by id, either in a given root or in the window's decor view, and
 * assigns them to its fields; unbind sets those fields back to null.
 */
package com.zalrito.vouchrcommon.game.html;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.game.EndGameView;
import com.zalrito.vouchrcommon.game.TutorialView;
import com.wang.avi.AVLoadingIndicatorView;

public class HTMLGameActivity_ViewBinding implements Unbinder {
  private HTMLGameActivity target;

  @UiThread
  public HTMLGameActivity_ViewBinding(HTMLGameActivity target) {
    // The decor view is the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HTMLGameActivity_ViewBinding(HTMLGameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_obbetec_game, "field 'container'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.tutorialView = Utils.findRequiredViewAsType(source, R.id.tutorialView, "field 'tutorialView'", TutorialView.class);
    target.endGameView = Utils.findRequiredViewAsType(source, R.id.endGameView, "field 'endGameView'", EndGameView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HTMLGameActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.webView = null;
    target.loadingView = null;
    target.tutorialView = null;
    target.endGameView = null;
  }
}
