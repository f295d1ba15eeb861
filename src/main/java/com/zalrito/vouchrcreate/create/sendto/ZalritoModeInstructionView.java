/*
 * A full-screen overlay that inflates its own instruction layout, binds its buttons and reports
 * confirm and close taps to an InstructionListener. It overrides setVisibility. Showing the view
 * runs an entrance animation on the inner container and, when animateContainer is set, also slides
 * the whole view up from one window height below. Hiding with that flag slides the view down and
 * applies the new visibility only once the slide ends. setListener has to be called before either
 * button can be tapped, because the click handlers call the listener directly.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.AnimationUtil;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.R;

/**
 * Overlay with instructions for zalrito mode. When animateContainer is set, showing slides it up
 * from below the window and hiding slides it back down.
 */
public class ZalritoModeInstructionView extends FrameLayout {

    /**
     * These fields are filled by ButterKnife.bind in init, matched by id in the inflated layout.
     */
    @BindView(R.id.closeZalritoMode)
    protected ImageView closeButton;

    @BindView(R.id.confirmRace)
    protected TextView confirmButton;

    @BindView(R.id.instructionView)
    protected ViewGroup container;

    private InstructionListener listener;
    /**
     * Defaults to false, so visibility changes apply at once unless shouldAnimateContainer(true)
     * was called. It is read on each setVisibility call.
     */
    private boolean animateContainer;

    public ZalritoModeInstructionView(@NonNull Context context) {
        this(context, null);
    }

    public ZalritoModeInstructionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalritoModeInstructionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(InstructionListener listener) {
        this.listener = listener;
    }

    public void shouldAnimateContainer(boolean animateContainer) {
        this.animateContainer = animateContainer;
    }

    private void init() {
        // Because this view is passed as the root, the layout is attached as its child and this
        // view is returned, so v is this view itself.
        View v = inflate(getContext(), R.layout.layout_zalrito_mode_instruction, this);
        ButterKnife.bind(this, v);

        confirmButton.setOnTouchListener(new SpringTouchListener());
        closeButton.setOnTouchListener(new SpringTouchListener());
    }

    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void setVisibility(final int visibility) {
        // The window height is used as the slide distance. For a 1920 px tall window, showing
        // starts the view at translationY 1920 and animates it to 0.
        Point windowSize = ViewUtil.getWindowSize(getContext());
        if (visibility == VISIBLE) {
            // The view is made visible before the slide starts, so the slide can be seen.
            super.setVisibility(View.VISIBLE);
            AnimationUtil.animateViewEntrance(container);
            if (animateContainer) {
                this.setTranslationY(windowSize.y);
                this.animate().translationY(0).setInterpolator(new DecelerateInterpolator());
            }
        } else {
            if (animateContainer) {
                // The view stays visible while it slides down. Calling the superclass
                // setVisibility in the end action hides it only after the animation, and avoids
                // calling back into this override.
                this.animate().translationY(windowSize.y).setInterpolator(new AccelerateInterpolator()).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ZalritoModeInstructionView.super.setVisibility(visibility);
                    }
                });
            } else {
                super.setVisibility(visibility);
            }
        }
    }

    @OnClick(R.id.confirmRace)
    protected void confirmRace() {
        // Both handlers call the listener without checking it, so a tap before setListener fails.
        listener.confirmZalritoMode();
    }

    @OnClick(R.id.closeZalritoMode)
    protected void closeZalritoModeInstructions() {
        listener.closeZalritoModeInstruction();
    }
}
