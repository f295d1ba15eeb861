package com.zalrito.vouchrcommon.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets one click through and drops the ones that follow it within
 * MIN_CLICK_INTERVAL, so a double tap does not run the action twice. Subclasses put the action in
 * onSingleClick.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    /**
     * Clicks closer together than this, in milliseconds, count as one.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * Time base is SystemClock.elapsedRealtime(), so changes to the wall clock do not matter. Only
     * accepted clicks move it.
     */
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
