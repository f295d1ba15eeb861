package com.zalrito.vouchrcreate.create.doubleTwist.drawerlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout whose last child is a drawer that slides down from the top edge over the views below it
 * (any other children, and whatever the layout itself lies over). open and close take the id of
 * the drawer to move (AddMerchantActivity passes 4 for this top drawer); close() closes whichever
 * drawer is open. A listener hears each step.
 */
public class ADrawerLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 250;
    private static final int NO_DRAWER = 0;

    public enum DrawerState {
        CLOSED,
        OPENING,
        OPEN,
        CLOSING
    }

    public interface DrawerLayoutListener {
        void onBeginScroll(ADrawerLayout dl, DrawerState state);

        /**
         * The normalized offsets run from 0 (closed) to 1 (open); the pixel offsets are how much
         * of the drawer shows.
         */
        void onOffsetChanged(ADrawerLayout dl, DrawerState state, float offsetXNorm, float offsetYNorm,
                             int offsetX, int offsetY);

        void onPreClose(ADrawerLayout dl, DrawerState state);

        void onPreOpen(ADrawerLayout dl, DrawerState state);

        void onClose(ADrawerLayout dl, DrawerState state, int closedDrawerId);

        void onOpen(ADrawerLayout dl, DrawerState state);

        /**
         * Returning false cancels the open or close of that drawer.
         */
        boolean canOpenOrCloseDrawer(int drawer);
    }

    private DrawerLayoutListener listener;
    private DrawerState state = DrawerState.CLOSED;
    private int openDrawer = NO_DRAWER;
    private ValueAnimator animator;

    public ADrawerLayout(Context context) {
        super(context);
    }

    public ADrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(DrawerLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A closed drawer is kept just above the top edge, hidden.
        View drawer = getDrawerView();
        if (drawer != null && state == DrawerState.CLOSED) {
            drawer.setTranslationY(-drawer.getHeight());
            drawer.setVisibility(INVISIBLE);
        }
    }

    /**
     * Does nothing while that drawer is open or opening.
     */
    public void open(int drawer) {
        if (getDrawerView() == null || (openDrawer == drawer && (state == DrawerState.OPEN || state == DrawerState.OPENING))) {
            return;
        }
        if (listener != null && !listener.canOpenOrCloseDrawer(drawer)) {
            return;
        }
        openDrawer = drawer;
        if (listener != null) {
            listener.onPreOpen(this, state);
        }
        animateTo(DrawerState.OPENING, DrawerState.OPEN, 0f, drawer);
    }

    /**
     * Does nothing unless that drawer is open or opening.
     */
    public void close(int drawer) {
        if (getDrawerView() == null || openDrawer != drawer || state == DrawerState.CLOSED || state == DrawerState.CLOSING) {
            return;
        }
        if (listener != null && !listener.canOpenOrCloseDrawer(drawer)) {
            return;
        }
        if (listener != null) {
            listener.onPreClose(this, state);
        }
        animateTo(DrawerState.CLOSING, DrawerState.CLOSED, -getDrawerView().getHeight(), drawer);
    }

    public void close() {
        close(openDrawer);
    }

    private View getDrawerView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private void animateTo(DrawerState movingState, final DrawerState endState, float endTranslation, final int drawer) {
        final View drawerView = getDrawerView();
        if (animator != null) {
            animator.cancel();
        }
        state = movingState;
        drawerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onBeginScroll(this, state);
        }

        animator = ValueAnimator.ofFloat(drawerView.getTranslationY(), endTranslation);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translation = (float) animation.getAnimatedValue();
                drawerView.setTranslationY(translation);
                if (listener != null) {
                    int height = drawerView.getHeight();
                    int shown = (int) (height + translation);
                    listener.onOffsetChanged(ADrawerLayout.this, state, 0f,
                            height == 0 ? 0f : (float) shown / height, 0, shown);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A canceled move was replaced by another one, which reports its own end.
                if (canceled) {
                    return;
                }
                state = endState;
                if (endState == DrawerState.OPEN) {
                    if (listener != null) {
                        listener.onOpen(ADrawerLayout.this, state);
                    }
                } else {
                    drawerView.setVisibility(INVISIBLE);
                    openDrawer = NO_DRAWER;
                    if (listener != null) {
                        listener.onClose(ADrawerLayout.this, state, drawer);
                    }
                }
            }
        });
        animator.start();
    }
}
