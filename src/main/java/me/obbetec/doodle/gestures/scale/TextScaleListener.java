package me.obbetec.doodle.gestures.scale;

import android.view.ScaleGestureDetector;

/**
 * Passes the pinch steps of a ScaleGestureDetector on as plain scale factors.
 */
public class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * onScale gets the change since the previous step, e.g. 1.05 for a slight spread; returning
     * true starts the next step from this one.
     */
    public interface OnScaleListener {
        boolean onScale(float scaleFactor);

        void onScaleEnd();
    }

    private final OnScaleListener listener;

    public TextScaleListener(OnScaleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return listener.onScale(detector.getScaleFactor());
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        listener.onScaleEnd();
    }
}
