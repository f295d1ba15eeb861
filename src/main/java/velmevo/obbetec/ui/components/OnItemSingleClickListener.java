package velmevo.obbetec.ui.components;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that lets one click through and drops the clicks that follow it within
 * MIN_CLICK_INTERVAL, so a double tap on a row opens its target once.
 */
public abstract class OnItemSingleClickListener implements AdapterView.OnItemClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * 0 until the first accepted click, so that click is never dropped, even when the clock itself
     * is still below MIN_CLICK_INTERVAL (as right after boot).
     */
    private long lastClickTime = 0;

    public abstract void onItemSingleClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onItemSingleClick(parent, view, position, id);
    }
}
