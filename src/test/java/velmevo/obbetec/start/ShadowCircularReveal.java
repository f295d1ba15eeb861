package velmevo.obbetec.start;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's render thread, for a circular reveal: the radius grows on the display's frames and the reveal ends.
 * With native graphics on SDK 35 Robolectric starts a reveal and never ends it, so the app's listeners (the create
 * screen opening from the tabs) never hear of its end.
 */
@Implements(ViewAnimationUtils.class)
public class ShadowCircularReveal {
    @Implementation
    protected static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return ValueAnimator.ofFloat(startRadius, endRadius);
    }
}
