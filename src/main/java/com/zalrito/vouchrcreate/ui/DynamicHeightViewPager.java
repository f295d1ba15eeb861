/*
 * ViewPager that can advance its pages on a timer, wrapping from the last page to the first, and
 * stops the timer when it leaves the window; measuring is left to ViewPager.
 */
package com.zalrito.vouchrcreate.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

public class DynamicHeightViewPager extends ViewPager {
    private Timer timer = new Timer();

    public DynamicHeightViewPager(Context context) {
        super(context);
    }

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startAutoSwipe(int millisecondDelay) {
        // A cancelled java.util.Timer cannot schedule new tasks, so the old one is cancelled and a
        // fresh one is created on each start.
        stopAutoSwipe();
        timer = new Timer();
        // The first swipe comes after millisecondDelay, then one follows every millisecondDelay.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The timer's thread hands the page change to the main thread. Use timer.cancel to unset timer.
                post(new Runnable() {
                    @Override
                    public void run() {
                        int count = getAdapter().getCount();
                        // Wraps around, e.g. with 3 pages item 2 moves to (2 + 1) % 3 = 0.
                        int currentItem = (getCurrentItem() + 1) % count;
                        setCurrentItem(currentItem, true);
                    }
                });
            }
        }, millisecondDelay, millisecondDelay);
    }

    public void stopAutoSwipe() {
        timer.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoSwipe();
    }
}
