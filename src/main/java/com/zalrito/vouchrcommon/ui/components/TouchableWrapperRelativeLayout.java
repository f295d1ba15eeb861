/*
 * A RelativeLayout that watches the touch events passing through it and calls a registered
 * listener when a press lasts more than 200 ms from down to up. Every event is then handed to the
 * normal dispatch, so children still receive all touches; with no listener set, nothing is
 * reported.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchableWrapperRelativeLayout extends RelativeLayout {
    /**
     * Milliseconds of uptime. A down at 1000 and an up at 1250 give 250 > 200, so the listener
     * fires; an up at 1200 does not, because the test is strict.
     */
    private static final long SCROLL_TIME = 200;
    private UserInteraction afterUserInterection;
    private long lastTouched = 0L;


    public TouchableWrapperRelativeLayout(final Context context) {
        super(context);
    }

    public TouchableWrapperRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableWrapperRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        long now;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This time is what the next ACTION_UP measures against. A cancelled gesture
                // leaves it unchanged.
                lastTouched = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                now = SystemClock.uptimeMillis();
                if (now - lastTouched > SCROLL_TIME && afterUserInterection != null) {
                    afterUserInterection.onUserTouched();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:

        }
        // The listener has already run by now, so on ACTION_UP it is called before any child sees
        // the up event.
        return super.dispatchTouchEvent(ev);
    }

    public void setAfterUserInterection(UserInteraction afterUserInterection) {
        this.afterUserInterection = afterUserInterection;
    }

    public interface UserInteraction {
        void onUserTouched();
    }
}
