/*
 * Animates a wrapping-paper change by fading a blurred copy of a view's image in or out, without
 * resizing anything. The start and end passes record the height of each ImageView or
 * WrappingPaperView, skipping BowView. createAnimator then acts only on end views whose transition
 * name matches WRAPPING_PAPER_TRANSITION. A ViewGroup gets one animator per child, played
 * together, while a single view is animated only when its height changed. Each animator builds or
 * reuses a two-layer drawable and drives the alpha of its blurred top layer from the animated
 * fraction.
 */
package com.zalrito.vouchrcreate.create;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrito.vouchrcommon.ui.components.wrappingpaper.BowView;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic implementation for {@link android.transition.Transition} to animate a wrapping paper
 * change
 */
public class WrappingTransition extends Transition {

    public static final String WRAPPING_PAPER_TRANSITION = "wrappingPaperTransition";
    private static final String WRAPPING_HEIGHT_KEY
            = "velmevo.obbetec.ui.create.obbetecBuilderHelper:WrappingTransition:height";

    /**
     * Captures the view's height and stores it in the transition values, if the view is an
     * instance of {@link android.widget.ImageView} or {@link WrappingPaperView}.
     *
     * Do nothing if the {@link TransitionValues#view} is an instance of {@link BowView}.
     *
     * @param transitionValues store the view's height, with the key constant:
     * {@link #WRAPPING_HEIGHT_KEY}
     */
    private void captureValues(TransitionValues transitionValues) {
        // BowView is tested first, so it is skipped even if it also matches a later branch. A
        // skipped view stores no height, which makes createAnimator return null for it.
        if (transitionValues.view instanceof BowView) {
            return;
        } else if (transitionValues.view instanceof ImageView) {
            int height = transitionValues.view.getHeight();
            transitionValues.values.put(WRAPPING_HEIGHT_KEY, height);
        } else if (transitionValues.view instanceof WrappingPaperView) {
            int height = transitionValues.view.getHeight();
            transitionValues.values.put(WRAPPING_HEIGHT_KEY, height);
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        // non-null checks
        if (startValues == null
                || endValues == null
                || startValues.values.get(WRAPPING_HEIGHT_KEY) == null
                || endValues.values.get(WRAPPING_HEIGHT_KEY) == null) {
            return null;
        }

        // condition to only process the views with specific transition name
        if (!WRAPPING_PAPER_TRANSITION.equalsIgnoreCase(endValues.view.getTransitionName())) {
            return null;
        }

        // The stored value is an Integer; it is unboxed as int and then widened to float.
        float startHeight = (int) startValues.values.get(WRAPPING_HEIGHT_KEY);
        float endHeight = (int) endValues.values.get(WRAPPING_HEIGHT_KEY);

        // This branch has no height-equality check, so the children of a matching ViewGroup are
        // animated even when the start and end heights are equal.
        if (endValues.view instanceof ViewGroup) {
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animatorList = new ArrayList<>();
            // Each child's own drawable or background is faded, using the group's heights to pick
            // the direction.
            for (int i = 0; i < ((ViewGroup) endValues.view).getChildCount(); i++) {
                View childView = ((ViewGroup) endValues.view).getChildAt(i);
                animatorList.add(getValueAnimator(childView, startHeight, endHeight));
            }
            animatorSet.playTogether(animatorList);
            return animatorSet;
        } else if (endValues.view instanceof ImageView || endValues.view instanceof View) {
            // Equal heights mean there is no change to show, so no animator is returned.
            if (startHeight != endHeight) {
                return getValueAnimator(endValues.view, startHeight, endHeight);
            }
        }
        return null;
    }

    @NonNull
    private ValueAnimator getValueAnimator(final View view, final float startHeight,
                                           final float endHeight) {
        // Direction comes from the height comparison. Shrinking, e.g. from 300 to 0, runs from 1
        // to 0 and fades the blurred layer out. Growing, e.g. from 0 to 300, or equal heights run
        // from 0 to 1 and fade it in.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(
                startHeight > endHeight ? 1.0f: 0.0f,
                startHeight > endHeight ? 0.0f: 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // Cached per animator, so the blur is computed on the first frame only rather than on
            // every update.
            BitmapDrawable deBlurBitmap;
            LayerDrawable layerDrawable;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    if (imageView.getDrawable() != null) {
                        // First frame only. A plain BitmapDrawable is wrapped with a blurred copy
                        // as layer 1, tagged blurredDrawableID. An existing LayerDrawable is
                        // reused and its tagged layer looked up, so repeated transitions do not
                        // stack blurs.
                        if (layerDrawable == null) {
                            if (imageView.getDrawable() instanceof BitmapDrawable) {
                                BitmapDrawable bitmapDrawable
                                        = (BitmapDrawable) imageView.getDrawable();
                                deBlurBitmap = new BitmapDrawable(view.getResources(),
                                        ImageUtils.blurBitmap(bitmapDrawable.getBitmap()));
                                layerDrawable = new LayerDrawable(
                                        new BitmapDrawable[]{bitmapDrawable, deBlurBitmap});
                                layerDrawable.setId(1, R.id.blurredDrawableID);
                            } else if (imageView.getDrawable() instanceof LayerDrawable) {
                                layerDrawable = (LayerDrawable) imageView.getDrawable();
                                deBlurBitmap = (BitmapDrawable) layerDrawable.
                                        findDrawableByLayerId(R.id.blurredDrawableID);
                            }
                        }
                        // Reached when the drawable is neither kind or has no tagged layer; the
                        // view is then left unchanged on every frame.
                        if (deBlurBitmap == null) {
                            return;
                        }
                        // Maps the fraction to an 8-bit alpha, e.g. 0.5 gives (int) 127.5 = 127.
                        deBlurBitmap.setAlpha((int) ((float) animation.getAnimatedValue() * 255f));
                        imageView.setImageDrawable(layerDrawable);
                    }
                } else if (view != null) {
                    if (view.getBackground() != null) {
                        if (layerDrawable == null) {
                            if (view.getBackground() instanceof BitmapDrawable) {
                                BitmapDrawable bitmapDrawable
                                        = (BitmapDrawable) view.getBackground();
                                deBlurBitmap = new BitmapDrawable(view.getResources(),
                                        ImageUtils.blurBitmap(bitmapDrawable.getBitmap()));
                                layerDrawable = new LayerDrawable(
                                        new BitmapDrawable[]{bitmapDrawable, deBlurBitmap});
                                layerDrawable.setId(1, R.id.blurredDrawableID);
                            } else if (view.getBackground() instanceof LayerDrawable) {
                                layerDrawable = (LayerDrawable) view.getBackground();
                                deBlurBitmap = (BitmapDrawable) layerDrawable.
                                        findDrawableByLayerId(R.id.blurredDrawableID);
                            }
                        }
                        if (deBlurBitmap == null) {
                            return;
                        }
                        deBlurBitmap.setAlpha((int) ((float) animation.getAnimatedValue() * 255f));
                        view.setBackground(layerDrawable);
                    }
                }
            }
        });
        return valueAnimator;
    }
}
