/*
 * Fills a row with up to five viewer avatars, followed by at most one extra tile: either a +N
 * count of the remaining viewers, or an invite or share tile when inviting is allowed. setViewers
 * rebuilds the row from scratch on every call. All extra tiles share one background drawable, and
 * setExtraColor recolors its stroke. The color set by setExtraColor is also read while tiles are
 * being built, so it must be called before setViewers for the text and icon tint to match.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.util.Util;

import java.util.List;

/**
 * Displays a list of participant's profile pictures
 */
public class ParticipantsView extends FrameLayout {
    @BindView(R.id.participantImages)
    protected LinearLayout participantImages;
    /**
     * Largest number of avatars shown before the overflow tile.
     */
    private final int limit = 5;
    /**
     * Loaded once in init and set as the background of every extra tile, so a stroke change here
     * shows on all of them.
     */
    private Drawable extraInfoDrawable;

    /**
     * Static, so all instances share it; it holds 2dp in pixels and is recomputed in each
     * setViewers call.
     */
    private static int smallMargin = Util.dpToPixel(2);

    /**
     * Read while tiles are built, for the text and icon tint; white until setExtraColor changes
     * it.
     */
    @ColorRes protected int extraInfoColor = R.color.white;

    public ParticipantsView(@NonNull Context context) {
        super(context);
        init();
    }

    public ParticipantsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParticipantsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_profile_image_viewer, this);
        ButterKnife.bind(this, view);
        extraInfoDrawable = ContextCompat.getDrawable(getContext(), R.drawable.additonal_friend_count_background);
    }

    public void setExtraColor(@ColorRes int extraInfoColor) {
        this.extraInfoColor = extraInfoColor;
        // mutate keeps the stroke change from reaching other drawables loaded from the same
        // resource. The cast throws ClassCastException if that resource is not a GradientDrawable,
        // and the stroke is 1dp wide.
        GradientDrawable myGrad = (GradientDrawable)extraInfoDrawable.mutate();
        myGrad.setStroke(Util.dpToPixel(1), ContextCompat.getColor(getContext(), this.extraInfoColor));
    }

    public void setViewers(@NonNull List<Viewer> viewers, boolean invitingIsAllowed, boolean isPromo) {
        // Clearing first makes each call a full rebuild, so repeated calls do not stack tiles.
        participantImages.removeAllViews();
        int count = 0;
        smallMargin = Util.dpToPixel(2);

        // An empty list leaves the row empty even when inviting is allowed, because the extra tile
        // is only added inside this loop.
        for (Viewer viewer : viewers) {
            if (count != limit) {
                count++;
                ViewerImageView viewerImageView = new ViewerImageView(getContext());
                viewerImageView.setViewer(viewer);
                participantImages.addView(viewerImageView);

                // If the count is the size of viewer and inviting is allowed, add the inviting allowed view.
                if (count == viewers.size() && invitingIsAllowed) {
                    if (isPromo) {
                        addShareIcon();
                    } else {
                        addInviteMoreButton();
                    }
                }
            } else {
                // Reached at the sixth viewer, after five avatars are shown. The loop then breaks,
                // so at most one overflow tile is added.
                FrameLayout frameLayout = new FrameLayout(getContext());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Util.dpToPixel(32), Util.dpToPixel(32));
                layoutParams.setMargins(smallMargin, 0, smallMargin, 0);

                frameLayout.setBackground(extraInfoDrawable);
                frameLayout.setLayoutParams(layoutParams);

                TextView textView = new TextView(getContext());
                FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                textLayoutParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(textLayoutParams);
                textView.setPadding(0, 0, 0, 6);
                textView.setTextSize(12);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextColor(ContextCompat.getColor(getContext(), extraInfoColor));
                // Worked example: 9 viewers gives 9 - 5, so the tile reads +4.
                String text = "+" + (viewers.size() - limit);
                // With exactly 6 viewers and inviting allowed, 6 - 5 - 1 is 0, so the invite or
                // share tile is added in place of a +1 tile and the sixth avatar is not drawn.
                // With 7 or more viewers, the count tile is shown and no invite tile.
                if ((viewers.size() - limit - 1 == 0) && invitingIsAllowed) {
                    if (isPromo) {
                        addShareIcon();
                    } else {
                        addInviteMoreButton();
                    }
                } else {
                    textView.setText(text);
                    frameLayout.addView(textView);
                    participantImages.addView(frameLayout);
                }
                break;
            }
        }
    }

    /**
     * Builds a 32dp square tile with the shared background and a "+" in extraInfoColor, and
     * appends it to the end of the row.
     */
    private void addInviteMoreButton() {
        FrameLayout frameLayout = new FrameLayout(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Util.dpToPixel(32), Util.dpToPixel(32));
        layoutParams.setMargins(smallMargin, 0, smallMargin, 0);

        frameLayout.setBackground(extraInfoDrawable);
        frameLayout.setLayoutParams(layoutParams);

        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER;
        textView.setPadding(0, 0, 0, 6);
        textView.setLayoutParams(textLayoutParams);
        textView.setTextColor(ContextCompat.getColor(getContext(), extraInfoColor));
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextSize(22);
        textView.setText("+");

        frameLayout.addView(textView);
        participantImages.addView(frameLayout);
    }

    /**
     * Same 32dp tile as the invite button, but holding the share icon, which is loaded through
     * Glide and tinted with extraInfoColor.
     */
    private void addShareIcon() {
        FrameLayout frameLayout = new FrameLayout(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Util.dpToPixel(32), Util.dpToPixel(32));
        layoutParams.setMargins(smallMargin, 0, smallMargin, 0);

        frameLayout.setBackground(extraInfoDrawable);
        frameLayout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(getContext());
        imageView.setPadding(Util.dpToPixel(4), Util.dpToPixel(8), Util.dpToPixel(8), Util.dpToPixel(8));
        GlideApp.with(getContext()).load(R.drawable.icon_share_promo).into(imageView);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), extraInfoColor));

        frameLayout.addView(imageView);
        participantImages.addView(frameLayout);
    }
}
