package me.obbetec.doodle.gestures.rotation;

import android.view.MotionEvent;

import me.obbetec.doodle.DoodleTextListener;

/**
 * Two-finger rotation. When a second finger comes down the line between the two fingers is
 * remembered; every move then reports, through getAngle, how far the line has turned since.
 */
public class RotationGestureDetector {

    private static final int INVALID_POINTER_ID = -1;

    private final DoodleTextListener listener;

    private int firstPointerId = INVALID_POINTER_ID;
    private int secondPointerId = INVALID_POINTER_ID;
    private float startX1, startY1, startX2, startY2;
    private float angle;

    public RotationGestureDetector(DoodleTextListener listener) {
        this.listener = listener;
    }

    /**
     * Degrees the finger line has turned since the rotation started, in (-180, 180]. Turning the
     * fingers anticlockwise on screen gives positive values.
     */
    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstPointerId = event.getPointerId(event.getActionIndex());
                secondPointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger is ignored while two are already tracked.
                if (firstPointerId != INVALID_POINTER_ID && secondPointerId == INVALID_POINTER_ID) {
                    int firstIndex = event.findPointerIndex(firstPointerId);
                    if (firstIndex < 0) {
                        break;
                    }
                    secondPointerId = event.getPointerId(event.getActionIndex());
                    int secondIndex = event.getActionIndex();
                    startX1 = event.getX(firstIndex);
                    startY1 = event.getY(firstIndex);
                    startX2 = event.getX(secondIndex);
                    startY2 = event.getY(secondIndex);
                    angle = 0;
                    listener.onRotationStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstPointerId != INVALID_POINTER_ID && secondPointerId != INVALID_POINTER_ID) {
                    int firstIndex = event.findPointerIndex(firstPointerId);
                    int secondIndex = event.findPointerIndex(secondPointerId);
                    if (firstIndex < 0 || secondIndex < 0) {
                        break;
                    }
                    angle = angleBetweenLines(startX1, startY1, startX2, startY2,
                            event.getX(firstIndex), event.getY(firstIndex),
                            event.getX(secondIndex), event.getY(secondIndex));
                    listener.OnRotation(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int liftedId = event.getPointerId(event.getActionIndex());
                if (liftedId == firstPointerId || liftedId == secondPointerId) {
                    boolean wasRotating = secondPointerId != INVALID_POINTER_ID;
                    // The finger left down becomes the first one, so a new second finger starts
                    // a new rotation.
                    firstPointerId = liftedId == firstPointerId ? secondPointerId : firstPointerId;
                    secondPointerId = INVALID_POINTER_ID;
                    if (wasRotating) {
                        listener.onRotationEnd();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (secondPointerId != INVALID_POINTER_ID) {
                    listener.onRotationEnd();
                }
                firstPointerId = INVALID_POINTER_ID;
                secondPointerId = INVALID_POINTER_ID;
                break;
        }
        return true;
    }

    /**
     * Screen y grows downwards, so the start angle minus the current angle is positive for an
     * anticlockwise turn.
     */
    private static float angleBetweenLines(float startX1, float startY1, float startX2, float startY2,
                                           float x1, float y1, float x2, float y2) {
        double startAngle = Math.atan2(startY2 - startY1, startX2 - startX1);
        double currentAngle = Math.atan2(y2 - y1, x2 - x1);
        float degrees = (float) Math.toDegrees(startAngle - currentAngle) % 360;
        if (degrees <= -180) {
            degrees += 360;
        } else if (degrees > 180) {
            degrees -= 360;
        }
        return degrees;
    }
}
