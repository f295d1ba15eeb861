/*
 * An option button whose image reflects the selected game type. With no game type or the none type
 * it shows a static icon loaded through Glide. Otherwise it runs a frame animation built from the
 * game type's prefix, frame count and slowdown. setSelectedGameType restarts the image and toggles
 * the inherited checkmark.
 */
package com.zalrito.vouchrcreate.create.component;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.game.models.gametype.GameType;
import com.zalrito.vouchrcommon.game.models.gametype.NoneGameType;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.urbanairship.R;

public class GiftAnimationButton extends BaseOptionButton {
    @BindDimen(R.dimen.default_half_margin)
    protected int imageMargin;

    public GiftAnimationButton(Context context) {
        super(context);
    }

    public GiftAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        // Binding has to follow super.init, because the animated image view exists only once the
        // layout has been inflated.
        ButterKnife.bind(this);

        initializeStyleableAttr(context, attrs);
    }

    @BindView(com.zalrito.vouchrcreate.R.id.create_gift_animation)
    protected SUAnimatedImage createGiftAnimationView;

    @Nullable
    private GameType selectedGameType;


    @Override
    public int getLayout() {
        return com.zalrito.vouchrcreate.R.layout.gift_animation_button;
    }

    /**
     * Overloads View.startAnimation(Animation), which the base class still uses for its shake.
     * Example: with an imageMargin of 8px the static icon gets 12px padding on each side, while
     * the animation runs with none.
     */
    public void startAnimation(Activity activity) {
        if (selectedGameType == null || selectedGameType instanceof NoneGameType) {
            int margin = (int) (imageMargin * 1.5f);
            createGiftAnimationView.setPadding(margin, margin, margin, margin);
            GlideApp
                    .with(activity)
                    .load(com.zalrito.vouchrcreate.R.drawable.create_icon_games)
                    .into(createGiftAnimationView);
        } else {
            createGiftAnimationView.setPadding(0, 0, 0, 0);
            createGiftAnimationView.setupAnimation(
                    selectedGameType.getAnimationFilePrefix(),
                    selectedGameType.getNumberOfFrames(),
                    selectedGameType.getSlowDownPercentage(),
                    activity
            );
            createGiftAnimationView.playAnimation();
        }
    }

    public void stopAnimation() {
        if (createGiftAnimationView != null) {
            createGiftAnimationView.stopAnimation();
        }
    }

    /**
     * The context must be an Activity, since it is cast to one. A null game type shows the
     * checkmark, because null is not a NoneGameType, while startAnimation treats null like the
     * none type.
     */
    public void setSelectedGameType(GameType selectedGameType) {
        this.selectedGameType = selectedGameType;
        createGiftAnimationView.setIsInit(false);
        stopAnimation();
        startAnimation((Activity) getContext());
        if (this.selectedGameType instanceof NoneGameType) {
            hideCheckedIcon();
        } else {
            showCheckedIcon();
        }
    }
}
