/*
 * EditText that turns the back key and the IME done action into DoodleEditTextListener calls;
 * setListener must run before either event, since both call the listener directly.
 */
package me.obbetec.doodle.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import me.obbetec.doodle.DoodleEditTextListener;

public class DoodleEditText extends EditText{

    private DoodleEditTextListener listener;

    public DoodleEditText(Context context) {
        super(context);
    }

    public DoodleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoodleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DoodleEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(DoodleEditTextListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Matches the key code only, so both the press and the release of back reach the listener,
        // and consuming it keeps the IME from handling back itself.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            listener.onKeyboardClosed();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        // Only DONE notifies the listener; every action still reaches the default handling below.
        switch(actionCode) {
            case EditorInfo.IME_ACTION_DONE:
                listener.onDone();
                break;
        }
        super.onEditorAction(actionCode);
    }
}
