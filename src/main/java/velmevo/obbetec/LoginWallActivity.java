/*
 * Moves the splash icon from where it was measured on screen to the window centre, then animates
 * it back to its layout place at its final size while the main view plays its entrance. A window
 * focus change starts this at once if the icon has been measured and has not yet animated.
 * Otherwise it stores a callback in the inherited _imageLoadedCallback that runs the animation
 * when the image loads.
 */
package velmevo.obbetec;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.AnimationUtil;
import com.zalrito.vouchrcommon.util.ViewUtil;

public class LoginWallActivity extends LoginActivity {
    public static final String AFTER_LOGIN_KEY = "AFTER_LOGIN";

    @BindView(R.id.main) protected ViewGroup mainView;
    @BindView(R.id.boxyImageView) protected WebImage boxyImageView;

    /**
     * Final edge length of the icon in whole pixels. The icon's layout width and height are set to
     * this before it animates.
     */
    @BindDimen(R.dimen.splash_icon_size) protected int iconEndSize;

    private boolean splashIconAnimated = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        // Runs now only when the icon has not yet animated and has a measured height. In every
        // other case, including after it has already run, a new load callback replaces any earlier
        // one.
        if (!splashIconAnimated && boxyImageView.getMeasuredHeight() > 0) {
            performLayoutAnimation();
        } else {
            // animate once the icon image has been loaded
            _imageLoadedCallback = new Callback() {
                @Override public void onSuccess(Object data) {
                    performLayoutAnimation();
                }
                @Override public void onError(Throwable err) { }
            };
        }
    }

    private void performLayoutAnimation() {
        splashIconAnimated = true;

        // Finds the icon's centre in window coordinates: its absolute position plus half its
        // measured size, minus the status bar height. For example, x 100 and width 80 give a
        // centre x of 140.
        Point absolutePosition = ViewUtil.getViewAbsolutePosition(boxyImageView);
        Point boxyCenter = new Point(absolutePosition.x + boxyImageView.getMeasuredWidth() / 2,
                absolutePosition.y - ViewUtil.getStatusBarHeight(this) + boxyImageView.getMeasuredHeight() / 2);
        // On Lollipop and later, the status bar height is subtracted a second time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boxyCenter.y -= ViewUtil.getStatusBarHeight(this);
        }

        Point windowSize = ViewUtil.getWindowSize(this);
        Point windowCenter = new Point(windowSize.x / 2, windowSize.y / 2);

        // Shifts the icon so its centre sits on the window centre. For example, a window centre x
        // of 540 and an icon centre x of 140 give translationX 400.
        boxyImageView.setTranslationX(windowCenter.x - boxyCenter.x);
        boxyImageView.setTranslationY(windowCenter.y - boxyCenter.y);

        if (!mIsPromoIntent) {
            // Keeps the icon at its current visual size after its layout shrinks or grows to
            // iconEndSize. For example, a measured height of 300 and iconEndSize 100 give a start
            // scale of 3. When mIsPromoIntent is true, the icon starts at its end size.
            float startScale = (float) boxyImageView.getMeasuredHeight() / iconEndSize;
            boxyImageView.setScaleX(startScale);
            boxyImageView.setScaleY(startScale);
        }

        boxyImageView.getLayoutParams().width = iconEndSize;
        boxyImageView.getLayoutParams().height = iconEndSize;
        boxyImageView.setTag(R.id.key_dont_animate, true);

        AnimationUtil.animateViewEntrance(mainView);

        // Eases the scale back to 1 and the offsets back to 0 over 600 ms, so the icon ends at its
        // layout position and iconEndSize.
        boxyImageView.animate()
            .scaleX(1).scaleY(1)
            .translationX(0).translationY(0)
            .setDuration(600)
            .start();
    }
}
