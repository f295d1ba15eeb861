/*
 * Holds BottomBarButtons in a LinearLayout and recomputes the layout's own side margins and each
 * button's top margin after inflation, on attach, on child additions once it has a parent, and on
 * every layout pass. The side margins grow by 32dp each when the first child is a ROUND button and
 * either one child is visible or the window is wider than 400dp, and they shrink back when that
 * stops holding. extrasAdded records whether the extra is applied, so it is added or removed only
 * once. Angled buttons get top margins that step down toward the last child, and any child that is
 * not a BottomBarButton throws.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

/**
 * A container {@link LinearLayout} for {@link BottomBarButton}s that adjusts
 * their margins to look correct.
 */
public class BottomBarLayout extends LinearLayout {
    private static final String TAG = BottomBarLayout.class.getSimpleName();

    /**
     * True while this layout's own left and right margins include the extra 32dp; updateMargins
     * changes it only when it changes the params, so additions and removals stay paired.
     */
    boolean extrasAdded = false;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        evaluateViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        evaluateViews();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Additions made while the layout has no parent are skipped here and covered by the
        // evaluation in onFinishInflate or onAttachedToWindow.
        if (getParent() != null) {
            evaluateViews();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Only a change in extrasAdded schedules another pass, so the posted requestLayout does
        // not repeat once the margins settle.
        boolean hadExtras = extrasAdded;
        evaluateViews();
        // This pass has placed the layout already, so side margins changed here are laid out in
        // the next one.
        if (extrasAdded != hadExtras) {
            // Posted rather than called directly, because this code runs inside the layout pass
            // itself.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * Example with two children: an ANGLED first child gets (2-0-1)*11 = 11dp of top margin and an
     * ANGLED second child gets (2-1-1)*11 = 0dp. Other types keep their current top margin.
     */
    private int getMarginForType(BottomBarButton button, int index) {

        switch (button.getType()) {
            case ANGLED:
                return Util.dpToPixel((getChildCount() - index - 1) * 11);
            default:
                return ((LinearLayout.LayoutParams) button.getLayoutParams()).topMargin;
        }
    }

    /**
     * Side margins are updated first, then every child's top margin is reset from its type;
     * several callbacks repeat this, so running it again must give the same result.
     */
    private void evaluateViews() {
        // More than two children only logs a warning; they are still laid out.
        if (getChildCount() > 2) {
            SULogger.w(TAG, "This view may not look correct with more than 2 views");
        }

        updateMargins();

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof BottomBarButton) {
                BottomBarButton bottomBarButton = (BottomBarButton) v;
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) bottomBarButton.getLayoutParams();
                params.setMargins(params.leftMargin, getMarginForType(bottomBarButton, i),
                                  params.rightMargin, params.bottomMargin);

            }
            else {
                // Any other child type aborts evaluation, even a hidden one.
                throw new IllegalArgumentException(
                        "BottomBarButtonLayout must only contain BottomBarButtons!");
            }
        }
    }


    /**
     * Adds extra side margins when the first button is round and either it is the only visible
     * button or the window is wider than 400dp; removes them again otherwise.
     */
    private void updateMargins() {
        ViewGroup.MarginLayoutParams buttonParams;
        int extraMarginsInt = Util.dpToPixel(32);

        boolean meetsRequirements = false;

        // Example: one visible child always qualifies; with two visible children a window 411dp
        // wide qualifies and one 360dp wide does not; with no visible children nothing qualifies.
        if (getVisibleChildCount() == 1) {
            meetsRequirements = true;
        }
        else {
            if (getVisibleChildCount() > 0) {
                meetsRequirements = Util.pixelToDp(ViewUtil.getWindowSize(getContext()).x) > 400;
            }
        }

        if (meetsRequirements && getChildAt(0) instanceof BottomBarButton &&
            ((BottomBarButton) getChildAt(0)).getType() ==
            BottomBarButton.TopAngleType.ROUND) {

            if (!extrasAdded) {
                // These are this layout's own params in its parent; a null result leaves
                // extrasAdded unchanged, so a later evaluation tries again.
                buttonParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                if (buttonParams != null) {
                    extrasAdded = true;

                    buttonParams.setMargins(buttonParams.leftMargin + extraMarginsInt,
                                            buttonParams.topMargin,
                                            buttonParams.rightMargin + extraMarginsInt,
                                            buttonParams.bottomMargin);
                }
            }
        }
        else {

            // Subtracts exactly the amount added earlier, so the earlier margins come back.
            if (extrasAdded) {
                buttonParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                if (buttonParams != null) {
                    extrasAdded = false;

                    buttonParams.setMargins(buttonParams.leftMargin - extraMarginsInt,
                                            buttonParams.topMargin,
                                            buttonParams.rightMargin - extraMarginsInt,
                                            buttonParams.bottomMargin);
                }
            }
        }
    }


    /**
     * Counts only VISIBLE children; INVISIBLE and GONE children both count as hidden.
     */
    private int getVisibleChildCount() {

        int visibleCount = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == VISIBLE) {
                visibleCount++;
            }
        }

        return visibleCount;
    }
}
