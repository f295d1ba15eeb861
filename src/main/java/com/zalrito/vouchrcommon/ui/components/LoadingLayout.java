/*
 * Frame layout that inflates its own spinner and expects exactly one other child as content. After
 * inflation and on later child additions it checks the child count, picks the non-spinner child as
 * content and moves it below the spinner in drawing order. showLoading disables a registered list
 * of views, fades in the spinner and shrinks and fades out the content; hideLoading does the
 * reverse. subscribeViewWithObservable ties these two calls to an Rx observable.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.util.SULogger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Loading layout view that can be included in a loading page.
 * <p/>
 * It provides a simple interface for enabling or disabling views for loading or showing a loading indicator.
 * The loading spinner is inflated by the view itself; besides it, this view expects exactly one content subview.
 */

public class LoadingLayout extends FrameLayout {
    private final static String TAG = LoadingLayout.class.getCanonicalName();

    @BindView(R.id.loadingSpinner)
    protected ProgressBar loadingSpinner;

    /**
     * Views toggled by show and hide; add allows duplicates, remove drops one occurrence,
     * removeAll drops every occurrence.
     */
    private List<View> viewsDisabledDuringLoading;

    /**
     * Set by evaluateViews to the last child that is not the spinner.
     */
    private View contentView;

    /**
     * True only while evaluateViews removes and re-adds the content, so the resulting onViewAdded
     * call does not start evaluateViews again.
     */
    private boolean reorderingContent;

    public LoadingLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.loading_layout_component, this);
        // The list must exist before hideLoading runs, because hideLoading iterates it.
        viewsDisabledDuringLoading = new ArrayList<View>();
        ButterKnife.bind(this);
        hideLoading();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children are already added by the time onFinishInflate runs, so the child count
        // check sees them.
        evaluateViews();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Children added while the layout has no parent are skipped here, such as the spinner
        // inflated in init.
        if (getParent() != null && !reorderingContent) {
            evaluateViews();
        }
    }

    public void disableViewsDuringLoading(List<? extends View> views) {
        viewsDisabledDuringLoading.addAll(views);
    }

    public void disableViewDuringLoading(View view) {
        viewsDisabledDuringLoading.add(view);
    }

    public void enableViewsDuringLoading(List<View> views) {
        viewsDisabledDuringLoading.removeAll(views);
    }

    public void enableViewDuringLoading(View view) {
        viewsDisabledDuringLoading.remove(view);
    }

    private void evaluateViews() {
        // One spinner plus one content view gives a count of 2; only the spinner logs "has 0",
        // while three children throw with "has 2".
        if (getChildCount() != 2) {
            String message = "This view needs one extra subview, has " + (getChildCount() - 1);
            if (getChildCount() > 1) {
                throw new RuntimeException(message);
            } else {
                SULogger.e(TAG, message);
            }

        }
        // If several non-spinner children exist, the last one in index order becomes the content.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != loadingSpinner) {
                contentView = v;
            }
        }
        if (contentView != null) {
            reorderingContent = true;
            // After the removal only the spinner remains, so the count is 1 and the content goes
            // back in at index 0, drawn beneath the spinner.
            removeView(contentView);
            addView(contentView, getChildCount() - 1);
            reorderingContent = false;
        }
    }

    private void disableViewsForLoading() {
        for (View v : viewsDisabledDuringLoading) {
            v.setEnabled(false);
        }
    }

    private void enableViewsForLoading() {
        for (View v : viewsDisabledDuringLoading) {
            v.setEnabled(true);
        }
    }

    public void showLoading() {
        // The spinner fades in at once, while the content waits 200 ms, then fades and scales to
        // zero.
        disableViewsForLoading();
        ViewCompat.animate(loadingSpinner).alpha(1).translationZ(10).start();
        ViewCompat.animate(contentView).alpha(0)
                .scaleX(0.0f)
                .scaleY(0.0f)
                .translationZ(10).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(200).
                withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        contentView.clearAnimation();
                    }
                }).start();

    }

    public void hideLoading() {
        // The spinner fades out at once, while the content, after a 200 ms delay, returns to full
        // opacity and scale.
        enableViewsForLoading();
        ViewCompat.animate(loadingSpinner).alpha(0).translationZ(10).start();
        ViewCompat.animate(contentView).alpha(1)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .translationZ(10).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(200).
                withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        contentView.clearAnimation();
                    }
                }).start();

    }

    /**
     *  signals a loading state until the observable emits or fails
     * @param sharedObservable
     * @return   returns the rxObservable that was passed in.
     */
    public Observable<?> subscribeViewWithObservable(final Observable<?> sharedObservable) {
        // The subscription is made here, and the same observable instance is returned; a caller
        // subscribing to it starts a second subscription unless the source is shared.
        sharedObservable.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                showLoading();
            }
        }).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                hideLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoading();
            }
        }, Actions.empty());
        return sharedObservable;
    }
}
