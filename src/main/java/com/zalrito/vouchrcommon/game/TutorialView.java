/*
 * Renders a game tutorial card from a Tutorial model. Every constructor inflates the card layout
 * into this LinearLayout and binds its child views, and setTutorial then fills them in. In
 * challenge mode the challenge header is shown and the description and profile photo are skipped;
 * otherwise the regular header is shown with both. The caller attaches the play action through
 * setPlayButtonClickListener.
 */
package com.zalrito.vouchrcommon.game;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.R2;
import com.zalrito.vouchrcommon.game.models.Tutorial;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ImageUtils;

public class TutorialView extends LinearLayout {

    @BindView(R2.id.tutorialDescription)
    protected TextView descriptionTextView;
    @BindView(R2.id.tutorialImage)
    protected ImageView tutorialImageView;
    @BindView(R2.id.playButton)
    protected BurbankButton playButton;
    @BindView(R2.id.tutorialBackground)
    protected ImageView backgroundImageView;
    @BindView(R2.id.challengeTitle)
    protected TextView challengeTitleTextView;
    @BindView(R2.id.challengeDescription)
    protected TextView challengeDescTextView;
    @BindView(R2.id.tutorialProfile)
    protected ProfileWebImage profileImageView;
    @BindView(R2.id.tutorialHeader)
    protected ViewGroup header;
    @BindView(R2.id.tutorialChallenge)
    protected ViewGroup challengeHeader;

    /**
     * Holds a dimension resource id, not a pixel value, and is passed as is to the profile image's
     * border width.
     */
    @DimenRes
    private int borderThickness = R.dimen.image_thin_border;

    public TutorialView(Context context) {
        super(context);
        init();
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TutorialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Inflating with this as root puts the layout's children inside this view, which has to
        // happen before bind looks them up.
        inflate(getContext(), R.layout.layout_game_tutorial, this);
        ButterKnife.bind(this);
    }

    public void setTutorial(Tutorial tutorial) {
        // tutorial must be non-null. Each branch sets the visibility of both headers, so calling
        // again with the other mode switches them.
        if (tutorial.isChallengeMode()) {
            header.setVisibility(GONE);
            challengeHeader.setVisibility(VISIBLE);
        } else {
            header.setVisibility(VISIBLE);
            challengeHeader.setVisibility(GONE);

            descriptionTextView.setText(tutorial.getDescription(), TextView.BufferType.SPANNABLE);

            // The photo loads only when the URL is non-empty, while the oval shape and white
            // border are applied either way.
            if (!TextUtils.isEmpty(tutorial.getProfileImageUrl())) {
                GlideApp.with(getContext()).load(tutorial.getProfileImageUrl()).into(profileImageView);
            }

            profileImageView.setOval(true);
            profileImageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.zalrito_pure_white));
            profileImageView.setBorderWidth(borderThickness);
        }

        // An image id of 0 means there is no image; INVISIBLE keeps the space the image would
        // take, unlike GONE.
        if (tutorial.getImage() != 0) {
            tutorialImageView.setImageResource(tutorial.getImage());
            tutorialImageView.setVisibility(VISIBLE);
        } else {
            tutorialImageView.setVisibility(INVISIBLE);
        }

        // With 0, the background keeps whatever the layout or an earlier call set.
        if (tutorial.getBackground() != 0) {
            backgroundImageView.setImageResource(tutorial.getBackground());
        }

        // Each call replaces the button's touch listener with a new spring listener and tints the
        // button with the tutorial's play color.
        playButton.setOnTouchListener(new SpringTouchListener());
        ImageUtils.changeBackgroundColor(playButton, tutorial.getPlayColor());
    }

    public void setPlayButtonClickListener(View.OnClickListener clickListener) {
        playButton.setOnClickListener(clickListener);
    }
}
