package com.zalrito.vouchrcommon.util;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Gives a view inside a LinearLayout a "weight" property, so ObjectAnimator can animate its
 * layout weight.
 */
public class ViewWeightAnimationWrapper {

    private final View view;

    public ViewWeightAnimationWrapper(View view) {
        this.view = view;
    }

    public float getWeight() {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    /**
     * Called by ObjectAnimator for each frame of the "weight" property.
     */
    public void setWeight(float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }
}
