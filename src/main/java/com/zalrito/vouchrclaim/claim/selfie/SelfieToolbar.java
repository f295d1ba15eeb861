/*
 * Drives the selfie editing controls on top of a DoodleView. The text and drawing buttons switch
 * the doodle into TEXT or DRAWING mode, and the back button or back key returns it to NONE, with
 * the button row shown or hidden through animated layout transitions to match. It also listens to
 * the doodle for color, drawing and filter-count events, to the stroke width view for size picks,
 * and to the filter pager to fade the filter button. setDoodleView must be called before any
 * button is pressed or pager event arrives, since every handler uses doodleView. A finished export
 * is written to a JPEG file and handed to selfieListener.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.AnimationUtil;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.obbetec.doodle.DoodleViewListener;
import me.obbetec.doodle.views.DoodleView;

public class SelfieToolbar extends FrameLayout implements DoodleViewListener, SelfieStrokeWidthView.StrokeWidthListener, ViewPager.OnPageChangeListener {

    /**
     * Stroke widths offered by the width picker; init selects index 2, so the picker starts at 20.
     */
    private static final float[] sizes = new float[] {5f, 10f, 20f, 30f};
    /**
     * Alpha levels for the filter button: full when a filter page has content, dimmed when
     * doodleView reports it empty.
     */
    public static final int FULL_ALPHA = 255;
    public static final int DISABLED_ALPHA = 100;

    private int DURATION = 200;

    @BindView(R.id.content)
    protected ViewGroup content;

    @BindView(R.id.buttonLayout)
    protected ViewGroup buttonLayout;

    @BindView(R.id.addTextBtn)
    protected ImageButton addTextBtn;

    @BindView(R.id.addDrawingBtn)
    protected ImageButton addDrawingBtn;

    @BindView(R.id.selfieBackBtn)
    protected ImageButton selfieBackBtn;

    @BindView(R.id.leftActionButton)
    protected ImageButton leftActionButton;

    @BindView(R.id.cycleFilterBtn)
    protected ImageButton cycleFilterBtn;

    @BindView(R.id.selfieStrokeWidthView)
    protected SelfieStrokeWidthView selfieStrokeWidthView;

    private DoodleView doodleView;

    private SelfieListener selfieListener;

    /**
     * isDrawingMode and isTextMode decide which button onColorChanged tints and which one
     * resetDrawingTextButton clears; drawing is checked first.
     */
    private boolean isDrawingMode = false;
    private boolean isTextMode;
    /**
     * Last color seen in each mode, restored on re-entry; 0 means none has been recorded.
     */
    private int drawingBackgroundColor;
    private int textBackgroundColor;
    private LayoutTransition buttonLayoutTransition;

    public SelfieToolbar(Context context) {
        super(context);
        init();
    }

    public SelfieToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelfieToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelfieToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setSelfieListener(SelfieListener selfieListener) {
        this.selfieListener = selfieListener;
    }

    private void init() {
        inflate(getContext(), R.layout.layout_selfie_toolbar, this);
        ButterKnife.bind(this);

        // Start delays are zeroed and an overshoot is set for appearing and disappearing buttons,
        // so the row reacts at once with a slight bounce, each over DURATION ms.
        buttonLayoutTransition = new LayoutTransition();
        buttonLayoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        buttonLayoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        buttonLayoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
        buttonLayoutTransition.setInterpolator(LayoutTransition.APPEARING, new OvershootInterpolator(1));
        buttonLayoutTransition.setInterpolator(LayoutTransition.DISAPPEARING, new OvershootInterpolator(1));
        buttonLayoutTransition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, new OvershootInterpolator(1));
        buttonLayoutTransition.setDuration(DURATION);

        selfieStrokeWidthView.setSizes(sizes, 2);
        selfieStrokeWidthView.setListener(this);
        content.setLayoutTransition(new LayoutTransition());
        buttonLayout.setLayoutTransition(buttonLayoutTransition);

        AnimationUtil.animateViewEntrance(buttonLayout);

        addTextBtn.setOnTouchListener(new SpringTouchListener());
        addDrawingBtn.setOnTouchListener(new SpringTouchListener());
        selfieBackBtn.setOnTouchListener(new SpringTouchListener());
        leftActionButton.setOnTouchListener(new SpringTouchListener());
        cycleFilterBtn.setOnTouchListener(new SpringTouchListener());
    }

    @OnClick(R.id.selfieBackBtn)
    protected void resetButtons() {
        // Runs before the mode flags are changed, since it reads them to choose which button's
        // tint to clear.
        resetDrawingTextButton();
        isDrawingMode = false;
        isTextMode = true;
        doodleView.setMode(DoodleView.Mode.NONE);
        leftActionButton.setVisibility(GONE);
        addTextBtn.setVisibility(VISIBLE);
        // Called after the mode is set to NONE, so the filter button reappears when more than one
        // filter exists.
        setFilterButtonVisibility();
        addDrawingBtn.setVisibility(VISIBLE);
        addDrawingBtn.setSelected(false);
        addTextBtn.setSelected(false);
        selfieBackBtn.setVisibility(GONE);
        selfieStrokeWidthView.hideSizeDropDown();
        selfieStrokeWidthView.setVisibility(GONE);
    }

    @OnClick(R.id.addDrawingBtn)
    protected void startDrawing() {
        Engine.analyticsManager().track("Claim_Selfie_draw_clicked", null);
        // The slide-in animations and button swaps run only on the first entry into drawing mode.
        // A repeat tap just re-applies the mode, the filter visibility and the stored color.
        if(!isDrawingMode) {
            isTextMode = false;
            addTextBtn.setVisibility(GONE);
            addDrawingBtn.setSelected(true);
            selfieBackBtn.setVisibility(VISIBLE);
            animateLeftActionButton();
            animateRightActionButton();
        }
        isDrawingMode = true;
        doodleView.setMode(DoodleView.Mode.DRAWING);
        setFilterButtonVisibility();
        if(drawingBackgroundColor != 0) {
            onColorChanged(drawingBackgroundColor);
        }
    }

    @OnClick(R.id.addTextBtn)
    protected void startAddingText() {
        Engine.analyticsManager().track("Claim_Selfie_text_clicked", null);
        isTextMode = true;
        doodleView.setMode(DoodleView.Mode.TEXT);
        // Unlike drawing, the text path has no guard, so a repeat tap re-runs every step.
        addDrawingBtn.setVisibility(GONE);
        setFilterButtonVisibility();
        selfieBackBtn.setVisibility(VISIBLE);
        selfieStrokeWidthView.setVisibility(GONE);
        addTextBtn.setSelected(true);
        if(textBackgroundColor != 0) {
            onColorChanged(textBackgroundColor);
        }
    }

    @OnClick(R.id.cycleFilterBtn)
    protected void cycleFilter() {
        doodleView.cycleFilter();
        cycleFilterBtn.setSelected(true);
    }

    @OnClick(R.id.leftActionButton)
    protected void onLeftAction() {
        if(isDrawingMode) {
            doodleView.undo();
        }
    }

    private void setFilterButtonVisibility() {
        // The filter button shows only with more than one filter and while no editing mode is
        // active; for example, two filters in DRAWING mode still hide it. The pager must already
        // have an adapter.
        boolean hasMultipleFilters = doodleView.getFilterViewPager().getAdapter().getCount() > 1;
        if(hasMultipleFilters) {
            if(doodleView.getMode() == DoodleView.Mode.NONE) {
                cycleFilterBtn.setVisibility(VISIBLE);
            } else {
                cycleFilterBtn.setVisibility(GONE);
            }
        } else {
            cycleFilterBtn.setVisibility(GONE);
        }
    }

    protected void setDoodleView(DoodleView doodleView) {
        this.doodleView = doodleView;
        this.doodleView.setMode(DoodleView.Mode.NONE);
        this.doodleView.addDoodleViewListener(this);
        doodleView.getFilterViewPager().addOnPageChangeListener(this);
    }

    private void animateLeftActionButton() {
        // The APPEARING transition is switched off while the button becomes visible, so the
        // layout's own animation does not run alongside this slide in from 64 dp to the left. It
        // is restored afterwards for later changes.
        buttonLayoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        int distance = Util.dpToPixel(64);
        leftActionButton.setTranslationX(-distance);
        leftActionButton.setAlpha(0);
        leftActionButton.setVisibility(View.VISIBLE);
        leftActionButton.animate().alpha(1).translationX(0).setDuration(DURATION).setInterpolator(new OvershootInterpolator(1)).start();
        buttonLayoutTransition.enableTransitionType(LayoutTransition.APPEARING);
    }

    private void animateRightActionButton() {
        // Mirrors animateLeftActionButton, sliding the stroke width view in from 64 dp to the
        // right.
        buttonLayoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        int distance = Util.dpToPixel(64);
        selfieStrokeWidthView.setTranslationX(distance);
        selfieStrokeWidthView.setAlpha(0);
        selfieStrokeWidthView.setVisibility(View.VISIBLE);
        selfieStrokeWidthView.animate().alpha(1).translationX(0).setDuration(DURATION).setInterpolator(new OvershootInterpolator(1)).start();
        buttonLayoutTransition.enableTransitionType(LayoutTransition.APPEARING);
    }

    private void resetDrawingTextButton() {
        if(isDrawingMode) {
            ImageUtils.changeBackgroundColor(addDrawingBtn, 0);
        } else if(isTextMode) {
            ImageUtils.changeBackgroundColor(addTextBtn, 0);
        }
    }

    /**
     * Stores the color for the active mode so startDrawing or startAddingText can restore it
     * later. When both flags are false the color is ignored.
     */
    @Override
    public void onColorChanged(int color) {
        if(isDrawingMode) {
            drawingBackgroundColor = color;
            ImageUtils.changeBackgroundColor(addDrawingBtn, color);
        } else if(isTextMode) {
            textBackgroundColor = color;
            ImageUtils.changeBackgroundColor(addTextBtn, color);
        }
    }

    public void exportImage() {
        doodleView.exportImage();
    }

    /**
     * Returns true when the press was used to leave an editing mode, which is whenever the back
     * button is showing; otherwise the caller handles it.
     */
    boolean handleBackPressed() {
        if(selfieBackBtn.getVisibility() == VISIBLE) {
            resetButtons();
            return true;
        }
        return false;
    }

    @Override
    public void modeChanged(DoodleView.Mode mode) {

    }

    @Override
    public void textDialogChanged(boolean isShown) {

    }

    @Override
    public void onSizeChanges(float size) {
        doodleView.setStrokeWidth(size);
    }

    @Override
    public void startedDrawing() {
        // Closes the width list as soon as the user starts drawing, so the floating list does not
        // stay open over the doodle.
        selfieStrokeWidthView.hideSizeDropDown();
    }

    @Override
    public void onFilterCountChanged(int filterCount) {
        setFilterButtonVisibility();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Pages whose filter is empty dim the button to DISABLED_ALPHA.
        float selectedItemColor = doodleView.isFilterEmpty(position) ? DISABLED_ALPHA : FULL_ALPHA;
        float nextItemColor = doodleView.isFilterEmpty(position + 1) ? DISABLED_ALPHA : FULL_ALPHA;

        // Blend the button alpha between the current and next page while scrolling
        float color = (1 - positionOffset) * selectedItemColor + positionOffset * nextItemColor;

        // For an empty current page, a non-empty next page and positionOffset 0.4, color is 0.6 *
        // 100 + 0.4 * 255 = 162. mutate gives this button its own drawable state, so the alpha
        // change is not shared with other views using the same drawable.
        cycleFilterBtn.getDrawable().mutate().setAlpha((int)color);
    }

    @Override
    public void onPageSelected(int position) {
        // Reusing onPageScrolled with offset 0 sets the alpha to the selected page's level alone.
        onPageScrolled(position, 0, 0);
    }

    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Saves the bitmap as a JPEG at quality 95 in a .temp folder under the app's external files
     * directory. The temp file name starts with the current time in milliseconds, and the file is
     * then passed to selfieListener.
     */
    public void exportedBitmapComplete(Bitmap bitmap) {
        File otherAppsFolderOutside = getContext().getExternalFilesDir(null);
        String folderName = (otherAppsFolderOutside != null ? otherAppsFolderOutside.getAbsolutePath() : null) + "/.temp/";
        File folder = new File(folderName);
        if(!folder.exists()) {
            // mkdir creates only the .temp folder itself; if it cannot, createTempFile fails with
            // an IOException that is caught below.
            folder.mkdir();
        }
        FileOutputStream fos = null;
        try {
            File myTempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", folder);

            fos = new FileOutputStream(myTempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            // An IOException from creating or opening the file skips this call and is only
            // printed; the stream is closed in finally either way.
            selfieListener.fileReady(myTempFile);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
