/*
 * Shows a rounded video thumbnail card that opens full-screen playback when tapped. init inflates
 * the layout into this view, binds the thumbnail and the margin dimension, and then sets its own
 * margins and outline. A thumbnail can come from a Media object, a URL or a ready bitmap, but only
 * setVideo stores the Media. A tap therefore does nothing until setVideo has run; after that it
 * logs an analytics event and launches ZalritoVideoPlayerActivity with the media's URL.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.util.Util;

import java.util.HashMap;

public class ZalritoVideoView extends PercentFrameLayout {

    @BindView(R.id.thumbNailImageView)
    protected ImageView thumbNailImageView;

    @BindDimen(R.dimen.reveal_item_margin)
    protected int revealItemMargin;

    private Media video;

    public ZalritoVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ZalritoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalritoVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.zalrito_video_view, this);
        // Binding must come before the margins are set, because it fills revealItemMargin.
        ButterKnife.bind(this, view);
        setClipChildren(false);
        setClipToPadding(false);

        // These are LinearLayout params, used by a LinearLayout parent: revealItemMargin on each
        // side, 64dp on top and none below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        params.setMargins(revealItemMargin, Util.dpToPixel(64), revealItemMargin, 0);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius is 1.5% of the width; a 1000px wide card gets 15px corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() * 0.015f);
            }
        });
        setLayoutParams(params);

    }

    public void setVideo(Media video) {
        // The thumbnail is loaded at 320x180, a 16:9 size, and centre-cropped into the image view.
        GlideApp.with(getContext()).load(video.getThumbnail()).override(320, 180).centerCrop().into(thumbNailImageView);
        this.video = video;
    }

    /**
     * Neither setUrl overload stores a Media, so taps stay inactive after only these are called.
     */
    public void setUrl(Bitmap thumbnail) {
        thumbNailImageView.setImageBitmap(thumbnail);
    }

    public void setUrl(String thumbNailUrl) {
        GlideApp.with(getContext()).load(thumbNailUrl).override(320, 180).centerCrop().into(thumbNailImageView);
    }

    /**
     * With no id, the click handler is attached to this view itself, as the binding class does.
     */
    @OnClick
    public void openVideoActivity() {
        if (video != null) {
            HashMap<String, String> props = new HashMap<>();
            // Every tap that opens the player records the same event name, with the item type set
            // to Video.
            props.put("itemType", "Video");
            Engine.analyticsManager().track("RevealScreen_ItemTapped", props);
            ZalritoVideoPlayerActivity.IntentBuilder.init().setVideoUrl(video.getUrl()).start(getContext());
        }
    }

}
