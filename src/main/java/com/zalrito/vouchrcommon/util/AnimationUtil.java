package com.zalrito.vouchrcommon.util;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.zalrito.vouchrcommon.R;


public class AnimationUtil {
    private AnimationUtil(){}

    /**
     * Defaults: 600 ms per child, each child starting 50 ms after the previous one.
     */
    public static void animateViewEntrance(View mainView) {
        animateViewEntrance(mainView, 600, 50);
    }

    /**
     * we apply the tracking tag to each view, then the action of replaying the view is controlled by the tag on the UI
     */
    public static void animateViewEntrance(View mainView, final int viewAnimationDuration, final int viewDelayMultiplier) {
        // The tag makes the entrance run at most once per view; later calls on the same view do
        // nothing.
        if( mainView.getTag(R.id.key_dont_animate) == null){//if the view has not been animated yet, then execute
            mainView.setTag(R.id.key_dont_animate, true); //mark the view as already animated
            animateSubviews(mainView, viewAnimationDuration, viewDelayMultiplier,
                        false, new ValueCallable<View, ViewPropertyAnimator>() {
                            @Override
                            public ViewPropertyAnimator call(View view) throws Exception {
                                // Read before zeroing so each child fades back to its own alpha
                                // rather than to 1.
                                float startAlpha = view.getAlpha();

                                // Children start shifted down by the dimen and slide back up to
                                // their place.
                                view.setTranslationY(view.getContext().getResources()
                                        .getDimensionPixelOffset(R.dimen.animation_utils_movement_distance));

                                view.setAlpha(0);

                                return  view.animate()
                                        .alpha(startAlpha)
                                        .translationY(0);
                            }
                        });
        }
    }

    public interface ValueCallable<Input, Output> {
        /**
         * Computes a result, or throws an exception if unable to do so.
         *
         * @return computed result
         * @throws Exception if unable to compute a result
         */
        Output call(Input input) throws Exception;
    }

    //different cells have different delay, the order of delay is determined by their order in the LinearLayout
    public static void animateSubviews(final View mainView, int viewAnimationDuration, int viewDelayMultiplier, boolean invertOrder,
                                       ValueCallable<View, ViewPropertyAnimator> animationCallable){
        Interpolator interpolator = new DecelerateInterpolator();
        int startIndex;
        int endIndex;
        int change;

        // Only children of a LinearLayout are animated; any other view is left untouched.
        if (mainView instanceof LinearLayout) {
            if (invertOrder) {
                //逆序的话就变成了从后向前
                startIndex = ((LinearLayout) mainView).getChildCount() - 1;
            } else {
                startIndex = 0;
            }

            if (invertOrder) {
                endIndex = -1;
            } else {
                endIndex = ((LinearLayout) mainView).getChildCount();
            }

            if (invertOrder) {
                change = -1;
            } else {
                change = 1;
            }

            //需要计算每一个的index
            int count = 0;
            // Walks 0 to count-1, or count-1 down to 0 when inverted; endIndex is exclusive in
            // both directions.
            for (int i = startIndex; invertOrder ? (i > endIndex) : (i < endIndex); i += change) {
                View subView = ((LinearLayout) mainView).getChildAt(i);

                // Tagged children are skipped but still counted, so delays keep their positions:
                // with 50 ms, the third child starts at 100 ms even if the second is skipped.
                if (subView.getTag(R.id.key_dont_animate) == null) {

                    try {
                        animationCallable.call(subView)
                                .setInterpolator(interpolator)
                                .setDuration(viewAnimationDuration)
                                .setStartDelay(count * viewDelayMultiplier)
                                .start();
                    } catch (Exception e) {
                        // A failing child is logged and the remaining children still animate.
                        e.printStackTrace();
                    }
                }
                count ++;
            }
        }
    }


}
