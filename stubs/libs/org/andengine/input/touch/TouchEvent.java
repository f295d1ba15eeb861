// Stand-in for AndEngine (org.andengine, GLES2 API): TouchEvent, keeps the action and the scene coordinates of one touch.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

    private final int mAction;
    private final float mX;
    private final float mY;

    public TouchEvent(final int pAction, final float pX, final float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    /** One of MotionEvent's ACTION_DOWN, ACTION_MOVE, ACTION_UP, ACTION_CANCEL. */
    public int getAction() {
        return mAction;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public boolean isActionDown() {
        return mAction == MotionEvent.ACTION_DOWN;
    }
}
