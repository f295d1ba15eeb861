/*
 * A single-line text overlay the user drags, scales and rotates. The view handles its own touches:
 * the first single-finger touch selects it and records a finger-to-view offset, later moves drag
 * it by that offset, and a tap or double tap on an already selected view opens editing through the
 * TextToucher. An outside controller owns two-finger gestures, bracketing them with
 * setScalingOrRotating and driving onScaleChange, onRotationStart and rotate.
 */
package me.obbetec.doodle.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import me.obbetec.doodle.R;
import me.obbetec.doodle.gestures.creator.TextToucher;

public class DoodleTextView extends TextView implements View.OnTouchListener {
    private TextToucher textToucher;
    /**
     * Offset from the raw touch point to the view's position, fixed when a drag begins.
     */
    private float dX, dY;
    private boolean isScalingOrRotating, isEditable, originEstablished, isExpanded, isExporting;
    private float originalRotation, originalTextSize;
    private GestureDetector gestureDetector;

    /**
     * Only this constructor sets the TextToucher; the touch, edit and export callbacks all call
     * it.
     */
    public DoodleTextView(Context context, TextToucher textToucher) {
        super(context);
        this.textToucher = textToucher;
        init();
    }

    public DoodleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoodleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DoodleTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unspecified specs let the view size to its text whatever the parent allows.
        super.onMeasure(0, 0);
    }

    private void init() {
        this.setOnTouchListener(this);
        setSingleLine(true);
        originalTextSize = getTextSize();
        gestureDetector = new GestureDetector(getContext(), new SingleTapConfirm());
    }


    public void exportingImage() {
        this.isExporting = true;
        setSelected(false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(isSelected()) {
            setBackgroundResource(R.drawable.selected_textview_border);
        }else{
            setBackgroundResource(0);
        }

        // Cleared before reporting, so only the first draw after exportingImage notifies the
        // owner.
        if(isExporting) {
            this.isExporting = false;
            textToucher.onDrawFinished();
        }

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Deselecting drops the drag origin so the next touch starts fresh.
        if(!selected) {
            originEstablished = false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        int pointerCount = ev.getPointerCount();
        // Example: a first tap on an unselected view selects it with isEditable false, so its
        // tap-up opens nothing; a second tap finds it selected, sets isEditable, and editing
        // opens.
        if(gestureDetector.onTouchEvent(ev) && isSelected() && isEditable) {
            isExpanded = true;
            textToucher.textDoubleTapped(this);
            originEstablished = false;
        }else if (!isScalingOrRotating){
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    if (pointerCount >= 2) {
                        break;
                    } else {
                        // Example: with the view at x 100 and the finger at raw x 130, dX is -30;
                        // moving to raw 180 places the view at 150.
                        if (!originEstablished) {
                            originEstablished = true;
                            if(isSelected()) {
                                isEditable = true;
                            }else{
                                isEditable = false;
                            }
                            setSelected(true);
                            dX = view.getX() - ev.getRawX();
                            dY = view.getY() - ev.getRawY();
                            textToucher.textTouched((DoodleTextView) view, ev);
                            break;
                        } else {
                            view.animate()
                                    .x(ev.getRawX() + dX)
                                    .y(ev.getRawY() + dY)
                                    .setDuration(0)
                                    .start();
                            break;
                        }
                    }
                case MotionEvent.ACTION_UP:
                    // Lifting ends the drag so the next touch re-anchors.
                    originEstablished = false;
                    break;
                default:
                    // Other actions, including a second finger's pointer events, return unconsumed
                    // and skip the redraw.
                    return false;

            }
        }

        invalidate();
        return true;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // The size its owner sets (in sp) becomes the base that onScaleChange scales from.
        originalTextSize = getTextSize();
    }

    public void onScaleChange(float factor) {
        // Scales from the captured base, not the current size, so factors don't compound. Example:
        // 40 px × 1.5 = 60 px.
        float textScaled = this.originalTextSize * factor;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textScaled);
    }


    public void onRotationStart() {
        originalRotation = getRotation();
    }

    public void rotate(float rotation) {
        // Subtracts the gesture angle: from 10°, rotate(30) gives -20°.
        this.animate().rotation(originalRotation-rotation).setDuration(0).start();
    }

    public boolean isScalingOrRotating() {
        return isScalingOrRotating;
    }

    public void setScalingOrRotating(boolean scalingOrRotating) {
        // Starting a gesture drops the drag origin so a finger still down re-anchors afterwards
        // rather than jumping.
        isScalingOrRotating = scalingOrRotating;
        if(scalingOrRotating) {
            originEstablished = false;
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Double tap marks the view editable, so the check in onTouch can open editing on that
            // same event.
            isEditable = true;
            return true;
        }
    }
}
