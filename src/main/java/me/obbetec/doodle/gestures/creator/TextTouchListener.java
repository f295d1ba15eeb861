/*
 * Callbacks for text views and the text editor: touches, double taps, finished draws and edited
 * text.
 */
package me.obbetec.doodle.gestures.creator;

import android.view.MotionEvent;

import me.obbetec.doodle.views.DoodleTextView;

public interface TextTouchListener {
    void onTextTouched(DoodleTextView view, MotionEvent ev);
    void onDoubleTapped(DoodleTextView view);
    void onDrawFinished();
    void onTextChanged(String newText);
}
