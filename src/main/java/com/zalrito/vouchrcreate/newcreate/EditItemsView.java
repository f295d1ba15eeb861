/*
 * A full-screen panel that shows snapshots of the given views in a two-column grid. setup renders
 * each view's drawing cache into an ImageView that carries the original's tag, gift_item_info tag
 * and id, then passes the list and this view to EditItemsViewAdapter. While the panel is attached,
 * the status bar is black; the previous color is restored on detach. The close button or a tap on
 * the recycler's background records an analytics event and removes the panel from its parent.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.util.ActivityUtil;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditItemsView extends FrameLayout {

    /**
     * The maximum distance in pixels between the down and up positions for a touch to count as a
     * tap.
     */
    private static final int MAX_CLICK_DISTANCE = 12;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.closeButton)
    protected ImageView closeButton;
    private float startX;
    private float startY;
    @ColorInt
    protected int oldStatusBarColor;

    public EditItemsView(@NonNull Context context) {
        super(context);
        init();
    }

    public EditItemsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditItemsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.edit_view, this);
        ButterKnife.bind(this);
        // Two columns are used, despite the variable's name.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        ViewUtil.setEdgeEffect(this.recyclerView, getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The status bar is changed only when the context resolves to an Activity; otherwise it is
        // left alone.
        if (ActivityUtil.getActivity(this.getContext()) instanceof Activity) {
            Activity activity = ActivityUtil.getActivity(this.getContext());
            this.oldStatusBarColor = ThemeUtil.getStatusBarColorInt(activity);
            ThemeUtil.setStatusBarColor(R.color.black, activity);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ActivityUtil.getActivity(this.getContext()) instanceof Activity) {
            ThemeUtil.setStatusBarColorInt(this.oldStatusBarColor, ActivityUtil.getActivity(this.getContext()));
        }
    }

    // A touch that lifts close to where it went down counts as a tap on the background and closes the view
    @OnTouch(R.id.recyclerview)
    public boolean backgroundClicked(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.startX = motionEvent.getX();
                this.startY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // For example, a touch down at (10,10) and up at (16,18) covers 10 px, which is
                // under 12, so the panel closes; a scroll of 40 px does not.
                if (Util.distanceBetweenTwoPointsInPx(this.startX, this.startY, motionEvent.getX(), motionEvent.getY()) < MAX_CLICK_DISTANCE) {
                    this.close();
                }
                break;
        }
        // Returning false leaves every event to the RecyclerView, so scrolling and item touches
        // keep working.
        return false;
    }

    @OnClick(R.id.closeButton)
    public void close() {
        HashMap<String, String> map = new HashMap<>();
        // Both the button and a background tap reach this method, so every close is tracked with
        // this same closeMethod value.
        map.put("closeMethod", "Close Button");
        Engine.analyticsManager().track("Create_Zalrito_Edit_EditClosed", map);
        // The parent is cast to ViewGroup. Removing the panel detaches it, which runs
        // onDetachedFromWindow and restores the status bar color.
        ViewGroup parent = (ViewGroup) this.getParent();
        parent.removeView(this);
    }

    public void setup(List<View> views) {
        List<View> finalViews = new ArrayList<>();
        for (View view : views) {
            // The cache is enabled and the view invalidated before getDrawingCache is read; if the
            // cache is null, the ImageView gets a null bitmap and shows nothing.
            view.setDrawingCacheEnabled(true);
            view.invalidate();
            Bitmap cache = view.getDrawingCache();
            Bitmap bm = cache != null ? Bitmap.createBitmap(cache) : null;
            ImageView imageView = new ImageView(this.getContext());
            imageView.setImageBitmap(bm);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The tag, gift_item_info and id are copied from the original, so each snapshot can be
            // matched back to the view it came from.
            imageView.setTag(view.getTag());
            imageView.setTag(R.id.gift_item_info, view.getTag(R.id.gift_item_info));
            imageView.setId(view.getId());
            finalViews.add(imageView);
        }
        this.recyclerView.setAdapter(new EditItemsViewAdapter(finalViews, this));
    }
}
