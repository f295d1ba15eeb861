package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ExtendedEditText extends EditText {

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context) {
        super(context);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // On Done the field drops focus and hides the keyboard before the default editor action
        // runs.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            clearFocus();
            forceHideKeyboard();
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the release of the back key is handled here; the press and all other keys go to the
        // superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // dispatch the back key so the activity still receives it, then drop focus
            dispatchKeyEvent(event);
            clearFocus();
            // Returning false leaves the event unconsumed, even though it was already dispatched
            // above.
            handled = false;
        } else {
            // otherwise just let the event pass through to the
            // super class.
            handled = super.onKeyPreIme(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // super runs first so the input method serves this view before showSoftInput is called.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The keyboard follows focus, so each clearFocus call in this class also hides the
        // keyboard through this path.
        if (!focused) {
            forceHideKeyboard();
        } else {
            forceShowKeyboard();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch turns the cursor back on.
        setCursorVisible(true);
        return super.onTouchEvent(event);
    }

    public void forceShowKeyboard() {
        Context cont = getContext();
        if (cont != null) {
            InputMethodManager imm = (InputMethodManager) cont.getSystemService(Context.INPUT_METHOD_SERVICE);
            // showSoftInput only ever shows the keyboard, so calling this while the keyboard is
            // already up leaves it showing.
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        }
    }

    public void forceHideKeyboard() {
        Context cont = getContext();
        if (cont != null) {
            InputMethodManager imm = (InputMethodManager) cont.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
