/*
 * Wires a YouTubePlayerActivity's views to its fields with ButterKnife and later removes that
 * wiring. The constructor looks up each required view in the source hierarchy and stores it on the
 * target. It puts debounced click listeners on the container and on the description, and both call
 * clickOffYoutubePlayer. unbind reverses this by clearing the target's fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zalrito.vouchrclaim.R;

public class YouTubePlayerActivity_ViewBinding implements Unbinder {
  private YouTubePlayerActivity target;

  /**
   * Kept so unbind can detach the container's click listener.
   */
  private View view1280694194;

  private View view1280694195;

  @UiThread
  public YouTubePlayerActivity_ViewBinding(final YouTubePlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.youtubePlayerContainer, "field 'youtubePlayerContainer' and method 'clickOffYoutubePlayer'");
    target.youtubePlayerContainer = Utils.castView(view, R.id.youtubePlayerContainer, "field 'youtubePlayerContainer'", LinearLayout.class);
    view1280694194 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a burst of taps
    // calls clickOffYoutubePlayer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOffYoutubePlayer();
      }
    });
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youTubePlayerView, "field 'youTubePlayerView'", YouTubePlayerView.class);
    // The description is bound to the same handler as the container, so tapping either one
    // dismisses the player.
    view = Utils.findRequiredView(source, R.id.youtubeDescription, "field 'youtubeDescription' and method 'clickOffYoutubePlayer'");
    target.youtubeDescription = Utils.castView(view, R.id.youtubeDescription, "field 'youtubeDescription'", TextView.class);
    view1280694195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOffYoutubePlayer();
      }
    });
    target.contributorName = Utils.findRequiredViewAsType(source, R.id.contributorName, "field 'contributorName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouTubePlayerActivity target = this.target;
    // The first call clears target, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtubePlayerContainer = null;
    target.youTubePlayerView = null;
    target.youtubeDescription = null;
    target.contributorName = null;
    target.scrollView = null;

    // Removing the anonymous handlers stops these views from keeping a reference to the activity.
    view1280694194.setOnClickListener(null);
    view1280694194 = null;
    view1280694195.setOnClickListener(null);
    view1280694195 = null;
  }
}
