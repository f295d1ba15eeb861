/*
 * Callback interface reporting an integer animation state and the end of a drop-down animation.
 */
package com.zalrito.vouchrcommon.ui.components;

public interface ISUAnimationDropDown {
    public void animationState(int n);

    public void animationDropDownEnded();
}
