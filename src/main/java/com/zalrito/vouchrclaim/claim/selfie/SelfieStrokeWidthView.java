/*
 * Shows a button for the current stroke width and, when it is tapped, a floating column of width
 * choices laid over the whole window. setSizes builds one button per width into a vertical list
 * that sits outside this view's own layout. showSizeDropDown attaches that list through a
 * full-screen overlay on the root view, places it directly above the main button and animates it
 * in. Picking a width marks it selected, closes the list, updates the main button and reports the
 * width to the listener. Tapping the overlay, or detaching this view, closes the list without
 * changing anything.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.AnimationUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

public class SelfieStrokeWidthView extends LinearLayout {
    private StrokeWidthListener listener;
    @BindView(R.id.mainStrokeButton)
    protected StrokeWidthButton mainStrokeButton;
    @BindDimen(R.dimen.default_quarter_margin)
    protected int quarterMargin;

    private float size;
    /**
     * Not part of the inflated layout; it only has a parent while the dropdown is open, when it
     * sits inside overlay.
     */
    protected LinearLayout strokeButtons;
    /**
     * Total pixel height of the list, summed in setSizes and used to lift the list above the main
     * button.
     */
    protected int dropdownHeight = 0;
    /**
     * Recreated on each open and detached on close; null until the first open.
     */
    private FrameLayout overlay;

    public SelfieStrokeWidthView(Context context) {
        super(context);
        init();
    }

    public SelfieStrokeWidthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelfieStrokeWidthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // The layout must be inflated before binding, because mainStrokeButton and quarterMargin
        // are resolved from it. hideSizeDropDown then starts the list hidden, with no overlay to
        // remove yet.
        inflate(getContext(), com.zalrito.vouchrclaim.R.layout.layout_selfie_stroke_width, this);
        ButterKnife.bind(this);
        strokeButtons = new LinearLayout(getContext());
        strokeButtons.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        strokeButtons.setOrientation(VERTICAL);
        mainStrokeButton.setOnTouchListener(new SpringTouchListener());
        hideSizeDropDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the overlay from the root view. The overlay is not this view's child, so it
        // would otherwise stay on screen after this view leaves the window.
        hideSizeDropDown();
        super.onDetachedFromWindow();
    }

    /**
     * selectedIndex must be a valid index into sizes, since it is read directly at the end. Each
     * new button is inserted at position 0, so the list runs in reverse: for {5, 10, 20, 30} the
     * 30 button is on top and 5 is at the bottom, nearest the main button.
     */
    public void setSizes(float[] sizes, int selectedIndex) {
        int index = 0;
        dropdownHeight = 0;
        for(float size : sizes) {
            final StrokeWidthButton strokeWidthButton = new StrokeWidthButton(getContext());
            strokeWidthButton.setSize(size);
            strokeWidthButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSize(strokeWidthButton);
                }
            });
            // Copies the layout params the button already carries to add a bottom gap, so each row
            // adds its height plus one quarter margin. For example, four 40 px buttons with a 4 px
            // margin give a dropdownHeight of 176.
            LayoutParams params = new LayoutParams(strokeWidthButton.getLayoutParams());
            params.bottomMargin = quarterMargin;
            strokeWidthButton.setLayoutParams(params);
            dropdownHeight += strokeWidthButton.getLayoutParams().height + quarterMargin;
            strokeButtons.addView(strokeWidthButton, 0);
            if(index == selectedIndex) {
                strokeWidthButton.setSelected(true);
            }
            index++;
        }
        mainStrokeButton.setSize(sizes[selectedIndex]);
    }

    /**
     * Every child is re-marked so only the chosen button stays selected. The listener hears the
     * new width only after the list has closed and the main button shows it.
     */
    private void setSize(StrokeWidthButton selectedButton) {
        size = selectedButton.getSize();
        for(int i = 0; i<strokeButtons.getChildCount(); i++) {
            StrokeWidthButton child = (StrokeWidthButton)strokeButtons.getChildAt(i);
            child.setSelected(child == selectedButton);
        }
        hideSizeDropDown();
        mainStrokeButton.setSize(size);
        if(listener != null) {
            listener.onSizeChanges(size);
        }
    }

    @OnClick(R.id.mainStrokeButton)
    protected void mainStrokeButtonPressed() {
        showSizeDropDown();
    }

    public void showSizeDropDown() {
        // The visibility check stops a second tap from adding another overlay while one is already
        // showing.
        if (strokeButtons.getVisibility() != VISIBLE) {
            overlay = new FrameLayout(getContext());
            overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewGroup rootGroup = (ViewGroup) getRootView();
            rootGroup.addView(overlay);
            overlay.addView(strokeButtons);
            Point mainButtonPoint = ViewUtil.getViewAbsolutePosition(mainStrokeButton);
            strokeButtons.setVisibility(VISIBLE);
            strokeButtons.setX(mainButtonPoint.x);
            // Placing the list dropdownHeight pixels above the main button's absolute position
            // puts its bottom row just over that button.
            strokeButtons.setY(mainButtonPoint.y - dropdownHeight);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSizeDropDown();
                }
            });
            // Each child starts fully transparent and lower by 32 dp times its distance from the
            // end, then slides up and fades in. With four rows the top one starts 128 dp down and
            // the bottom one 32 dp down.
            AnimationUtil.animateSubviews(strokeButtons, 225, 25, true, new AnimationUtil.ValueCallable<View, ViewPropertyAnimator>() {
                @Override
                public ViewPropertyAnimator call(View view) throws Exception {
                    ViewGroup viewGroup = (ViewGroup)view.getParent();
                    int index = viewGroup.indexOfChild(view);
                    int inverseIndex = viewGroup.getChildCount() - index;
                    view.setTranslationY(Util.dpToPixel(32)*inverseIndex);
                    view.setAlpha(0);
                    return view.animate().translationY(0).alpha(1);
                }
            });
        }
    }

    public void hideSizeDropDown() {
        strokeButtons.setVisibility(GONE);
        if(overlay != null && overlay.getParent() != null) {
            ((ViewGroup)overlay.getParent()).removeView(overlay);
            // The list must be taken out of the overlay so it can be added to a new overlay on the
            // next open, since a view may only have one parent.
            overlay.removeAllViews();
        }
    }

    public StrokeWidthListener getListener() {
        return listener;
    }

    public void setListener(StrokeWidthListener listener) {
        this.listener = listener;
    }

    public interface StrokeWidthListener {
        void onSizeChanges(float size);
    }
}
