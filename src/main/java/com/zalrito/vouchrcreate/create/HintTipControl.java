/*
 * Shows one floating text hint at a time next to a target view inside a caller-supplied layout.
 * showHint first fades out any current hint, builds a styled TextView from the HintType, adds it
 * to the layout, schedules its placement for the next layout pass, and grows it in with an
 * overshoot. Placement reads the absolute positions of the target and of the hint's parent, and
 * sets the hint's translation to the difference so the hint lines up with the target on screen.
 * The activity, layout and current hint are held through weak references, and a closing tag on the
 * hint view keeps hideCurrentHint from starting a second fade.
 */
package com.zalrito.vouchrcreate.create;

import android.app.Activity;
import android.graphics.Point;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.R;

import java.lang.ref.WeakReference;

public class HintTipControl {
    public final static int ANIMATION_DURATION = 300;
    /**
     * Tag put on a hint view while it fades out; hideCurrentHint skips views that carry it, so
     * repeated calls do not restart the fade.
     */
    public final static String ANIMATING_CLOSE = "AnimatingClose";
    public final static int TIP_FONT_SIZE = 15;
    public final static int TIP_FONT_SIZE_LARGE = 20;

    private WeakReference<Activity> _context;
    private WeakReference<ViewGroup> _mainLayout;
    /**
     * Null until the first showHint, and cleared once the removed view is collected;
     * hideCurrentHint checks both cases.
     */
    private WeakReference<View> _currentHint;
    private View _targetView;

    public HintTipControl(Activity context, ViewGroup mainLayout) {
        this._context = new WeakReference(context);
        this._mainLayout = new WeakReference(mainLayout);
    }

    /**
     * Casts the view's context to Activity, so it throws ClassCastException for any other context;
     * the flag test masks only the translucent-status bit.
     */
    private static boolean isTranslucentStatusBar(View view) {
        Window window = ((Activity)view.getContext()).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        return (lp.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    /**
     * Defers placement to a global layout callback, because measured widths and heights stay 0
     * until the hint has been laid out.
     */
    private static void setBtnLocation(final View view, final View hintBtn, final HintType hintType) {
        hintBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (hintBtn.getParent() != null) {
                    Point containerPos = ViewUtil.getViewAbsolutePosition((View) hintBtn.getParent());
                    int statusBarHeight = ViewUtil.getStatusBarHeight(view.getContext());
                    Point viewPosition = ViewUtil.getViewAbsolutePosition(view);
                    int viewWidth = view.getMeasuredWidth();
                    int viewHeight = view.getMeasuredHeight();

                    int buttonWidth = hintBtn.getMeasuredWidth();
                    int buttonHeight = hintBtn.getMeasuredHeight();

                    int leftX = viewPosition.x;

                    // Example: a target at x 100 with width 200 and a hint of width 80 gives
                    // centerX 100 + 100 - 40 = 160 and rightX 100 + 200 - 80 = 220.
                    int centerX = viewPosition.x + viewWidth / 2 - buttonWidth / 2;
                    int rightX = viewPosition.x + viewWidth - buttonWidth;

                    // aboveY puts the hint's bottom edge on the target's top edge; belowY puts its
                    // top edge on the target's bottom edge.
                    int aboveY = viewPosition.y - buttonHeight;
                    int belowY = viewPosition.y + viewHeight;
                    // With a translucent status bar, both candidate rows move up by the status bar
                    // height.
                    if (HintTipControl.isTranslucentStatusBar(hintBtn)) {
                        belowY -= statusBarHeight;
                        aboveY -= statusBarHeight;
                    }
                    int hintX = 0;
                    int hintY = 0;
                    // ADD_FRIEND sits below the target at its left edge, ADD_MERCHANT sits above
                    // it at its left edge, and PERSONALIZE_GIFT sits above it, centered.
                    switch (hintType) {
                        case ADD_FRIEND:
                            hintX = leftX;
                            hintY = belowY;
                            break;
                        case PERSONALIZE_GIFT:
                            hintX = centerX;
                            hintY = aboveY;
                            break;
                        case ADD_MERCHANT:
                            hintX = leftX;
                            hintY = aboveY;
                            break;
                        default:
                            break;
                    }
                    // Keep hint button in main layout
                    hintBtn.setTranslationX(hintX - containerPos.x);
                    hintBtn.setTranslationY(hintY - containerPos.y);
                }
            }
        });
    }

    public void showHint(View targetView, String text, HintType hintType, View.OnClickListener onClickListener) {
        // Keeps one hint on screen at a time; the old one fades while the new one appears.
        hideCurrentHint();
        this._targetView = targetView;
        ViewGroup.LayoutParams _params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View hintButton = createHintButton(text, hintType, onClickListener);
        _currentHint = new WeakReference<>(hintButton);
        _mainLayout.get().addView(hintButton, _params);
        // Called after addView so the callback catches the layout pass that first measures the new
        // hint.
        setBtnLocation(this._targetView, hintButton, hintType);
        // Starts invisible at zero scale and grows to full size over 300 ms, overshooting slightly
        // before settling.
        hintButton.setAlpha(0.0f);
        hintButton.setScaleX(0);
        hintButton.setScaleY(0);
        hintButton.animate()
                .scaleY(1)
                .scaleX(1)
                .alpha(1.0f)
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    /**
     * Does nothing when no hint was shown, the view has been collected, or it is already closing;
     * otherwise removal waits for the end of the 300 ms fade.
     */
    public void hideCurrentHint() {
        if (_currentHint != null && _currentHint.get() != null) {
            if (!ANIMATING_CLOSE.equals(_currentHint.get().getTag())) {
                final View currentButton = _currentHint.get();
                currentButton.setTag(ANIMATING_CLOSE);
                currentButton.animate()
                        .alpha(0.0f)
                        .setDuration(ANIMATION_DURATION)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup parent = (ViewGroup)currentButton.getParent();
                                if (parent != null) {
                                    parent.removeView(currentButton);
                                }
                            }
                        }).start();
            }
        }

    }

    private View createHintButton(String text, final HintType hintType, View.OnClickListener onClickListener) {
        TextView btn = new TextView(_context.get());
        btn.setTextColor(ContextCompat.getColor(_context.get(), R.color.white));
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hintType.fontSize);
        btn.setTextColor(ContextCompat.getColor(_context.get(), hintType.textColor));
        btn.setBackgroundResource(hintType.backgroundDrawable);
        btn.setOnClickListener(onClickListener);
        btn.setText(text);
        btn.setTypeface(Util.getBurbankBigRegularMedium());
        return btn;
    }

    /**
     * Each type carries a text color resource, a font size in dip and a background drawable, and
     * also selects the placement used in setBtnLocation.
     */
    public enum HintType {
        ADD_FRIEND(R.color.white, TIP_FONT_SIZE, R.drawable.tip_tofield),
        ADD_MERCHANT(R.color.white, TIP_FONT_SIZE, R.drawable.tip_gift_type),
        PERSONALIZE_GIFT(R.color.personalize_hint_text_color, TIP_FONT_SIZE_LARGE, R.drawable.icon_yellowtip);

        @ColorRes
        private int textColor;

        private int fontSize;

        @DrawableRes
        private int backgroundDrawable;

        HintType(int textColor, int fontSize, int backgroundDrawable) {
            this.textColor = textColor;
            this.fontSize = fontSize;
            this.backgroundDrawable = backgroundDrawable;
        }
    }
}
