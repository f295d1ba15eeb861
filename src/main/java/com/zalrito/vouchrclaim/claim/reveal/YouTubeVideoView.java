/*
 * Shows a YouTube media item as a tappable thumbnail card on the reveal screen. Construction
 * inflates the layout and binds the thumbnail and the margin dimension, then sets a rounded
 * outline and the layout params. setVideo must be called before any tap so that the thumbnail, the
 * description and the contributor name are filled in. A tap on the card is wired through the
 * binding class: it logs an analytics event and starts YouTubePlayerActivity with the video id,
 * description and contributor.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.graphics.Outline;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.Util;

import java.util.HashMap;

public class YouTubeVideoView extends PercentFrameLayout {
  /**
   * Set by setVideo; openVideoActivity reads its media id, so setVideo must run before the card is
   * tapped.
   */
  private Media video;
  /**
   * Stays null when the media has no user id or no profile is found for it, and is passed as-is to
   * the player intent.
   */
  private String contributorFullName;
  private String videoDescription;

  @BindView(R.id.thumbNailImageView)
  protected WebImage thumbNailImageView;

  @BindDimen(R.dimen.reveal_item_margin)
  protected int revealItemMargin;

  public YouTubeVideoView(@NonNull Context context) {
    this(context, null);
  }

  public YouTubeVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Every constructor chains here, so init runs exactly once per instance.
   */
  public YouTubeVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int
          defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    final View view = inflate(getContext(), R.layout.you_tube_view, this);
    // Binding must come before the layout params, because it is what fills revealItemMargin.
    ButterKnife.bind(this, view);
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
            .WRAP_CONTENT);
    // Both side margins use the bound dimension, the top margin is a fixed 64 dp converted to
    // pixels, and there is no bottom margin.
    layoutParams.setMargins(revealItemMargin, Util.dpToPixel(64), revealItemMargin, 0);
    // Children and padding are not clipped, so content can draw beyond this view's bounds.
    setClipChildren(false);
    setClipToPadding(false);
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        // The corner radius scales with width; for example, a card 400 px wide gets a 6 px radius.
        final float radius = view.getWidth() * 0.015f;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
      }
    });
    setLayoutParams(layoutParams);
  }

  public void setVideo(Media video) {
    thumbNailImageView.setUrl(video.getThumbnail());
    this.video = video;
    // Without a note, the description keeps whatever value it had before.
    if (video.getNote() != null) {
      videoDescription = video.getNote().getText();
    }
    if (video.getUserid() != null) {
      // If the user manager has no profile for this id, the previous contributor name is left in
      // place.
      final User profile = Engine.userManager().getProfile(video.getUserid().longValue());
      if (profile != null) {
        contributorFullName = profile.getFullName();
      }
    }
  }

  @OnClick
  public void openVideoActivity() {
    // The item type tells this tap apart from other reveal items in the RevealScreen_ItemTapped
    // event.
    final HashMap<String, String> props = new HashMap<>();
    props.put("itemType", "Youtube");
    Engine.analyticsManager().track("RevealScreen_ItemTapped", props);
    YouTubePlayerActivity.IntentBuilder
            .init()
            .setVideoUrl(video.getMediaId())
            .setVideoDescription(videoDescription)
            .setContributor(contributorFullName)
            .start(getContext());
  }
}
