/*
 * Forwards text view events to a TextTouchListener; a double tap first marks the view expanded, so
 * the listener sees that state.
 */
package me.obbetec.doodle.gestures.creator;

import android.view.MotionEvent;

import me.obbetec.doodle.views.DoodleTextView;

public class TextToucher {

    private TextTouchListener listener;

    public TextToucher(TextTouchListener listener) {
        this.listener = listener;
    }

    public void textTouched(DoodleTextView view, MotionEvent ev) {
        listener.onTextTouched(view, ev);
    }

    public void textDoubleTapped(DoodleTextView view) { view.setExpanded(true); listener.onDoubleTapped(view); }

    public void onDrawFinished() {
        listener.onDrawFinished();
    }
}
