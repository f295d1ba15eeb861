/*
 * Turns one-finger strokes into lines on a transparent layer and keeps them across state saves.
 * Touches pass through onTouchEvent to the inner GestureCreator, which builds a SerializablePath
 * and reports back to this view as its listener. onCurrentGestureChanged shows the line in
 * progress, and onGestureCreated moves it into the finished list. onDraw paints the optional
 * canvas bounds, then the finished lines in order, then the line in progress. No touch is taken
 * until setConfig has given a config.
 */
package me.obbetec.doodle.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import me.obbetec.doodle.DoodleViewConfig;
import me.obbetec.doodle.DoodleViewSaveState;
import me.obbetec.doodle.draw.SerializablePath;
import me.obbetec.doodle.gestures.creator.DoodleDrawingListener;
import me.obbetec.doodle.gestures.creator.GestureCreatorListener;

/**
 * Transparent drawing layer of DoodleView. While drawing is enabled, each one-finger stroke
 * becomes a line in the config's current colour and width; undo removes the newest line. While
 * drawing is disabled it takes no touches, so they reach the views below.
 */
public class DoodleDrawableView extends View implements GestureCreatorListener {

    /**
     * Finished lines, oldest first. undo pops from the end, and the saved state stores a copy of
     * this list.
     */
    private final ArrayList<SerializablePath> paths = new ArrayList<>();
    /**
     * One Paint is shared by all lines, so drawPath sets each line's colour and width just before
     * drawing it.
     */
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boundsPaint = new Paint();
    private final GestureCreator gestureCreator = new GestureCreator(this);

    private DoodleViewConfig config;
    /**
     * The line being drawn, painted above the finished ones. It is null between strokes.
     */
    private SerializablePath currentPath;
    private boolean drawingEnabled;
    private DoodleDrawingListener doodleDrawingListener;

    public DoodleDrawableView(Context context) {
        super(context);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        boundsPaint.setStyle(Paint.Style.STROKE);
        boundsPaint.setColor(Color.LTGRAY);
    }

    /**
     * The config is kept by reference: colour and width changes made to it later apply to the next
     * line.
     */
    public void setConfig(DoodleViewConfig config) {
        this.config = config;
        invalidate();
    }

    public void setDrawingEnabled(boolean drawingEnabled) {
        this.drawingEnabled = drawingEnabled;
    }

    public void setDoodleDrawingListener(DoodleDrawingListener doodleDrawingListener) {
        this.doodleDrawingListener = doodleDrawingListener;
    }

    public void undo() {
        if (!paths.isEmpty()) {
            // Only finished lines are removed. A line still under the finger stays.
            paths.remove(paths.size() - 1);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of that gesture is never sent here, so it
        // reaches the views below. The null check also keeps GestureCreator from reading a missing
        // config.
        if (!drawingEnabled || config == null) {
            return false;
        }
        return gestureCreator.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outline runs from (0,0) to the config's canvas size, for example a 1080 by 1920
        // rectangle.
        if (config != null && config.isShowCanvasBounds()) {
            canvas.drawRect(0, 0, config.getCanvasWidth(), config.getCanvasHeight(), boundsPaint);
        }
        for (SerializablePath path : paths) {
            drawPath(canvas, path);
        }
        if (currentPath != null) {
            drawPath(canvas, currentPath);
        }
    }

    private void drawPath(Canvas canvas, SerializablePath path) {
        pathPaint.setColor(path.getColor());
        pathPaint.setStrokeWidth(path.getWidth());
        canvas.drawPath(path, pathPaint);
    }

    /*
     * GestureCreatorListener
     */

    @Override
    public void onGestureCreated(SerializablePath path) {
        // The line moves from currentPath into paths, so it is drawn once, with the finished
        // lines.
        paths.add(path);
        currentPath = null;
        invalidate();
    }

    @Override
    public void onCurrentGestureChanged(SerializablePath currentGesture) {
        currentPath = currentGesture;
        invalidate();
    }

    @Override
    public void onDrawingStart() {
        if (doodleDrawingListener != null) {
            doodleDrawingListener.onDrawingStarted();
        }
    }

    @Override
    public void onDrawingEnd() {
        if (doodleDrawingListener != null) {
            doodleDrawingListener.onDrawingEnded();
        }
    }

    /*
     * Saved state: the config and the finished lines.
     */

    @Override
    protected Parcelable onSaveInstanceState() {
        DoodleViewSaveState state = new DoodleViewSaveState(super.onSaveInstanceState());
        state.setConfig(config);
        // A new list is saved, so later strokes or undos don't change it. The lines inside it are
        // the same objects.
        state.setPaths(new ArrayList<>(paths));
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that isn't ours goes to the superclass unchanged.
        if (!(state instanceof DoodleViewSaveState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        DoodleViewSaveState saveState = (DoodleViewSaveState) state;
        super.onRestoreInstanceState(saveState.getSuperState());
        config = saveState.getConfig();
        paths.clear();
        // Only finished lines come back. A line in progress at save time is lost.
        paths.addAll(saveState.getPaths());
        invalidate();
    }

    /**
     * Turns one-finger touches into lines. A second finger ends the current line, so pinches
     * leave no marks.
     */
    private class GestureCreator {

        private final GestureCreatorListener listener;
        private SerializablePath path;

        GestureCreator(GestureCreatorListener listener) {
            this.listener = listener;
        }

        boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Colour and width are read at touch down, so changing the config mid-stroke
                    // affects only the next line.
                    path = new SerializablePath();
                    path.setColor(config.getStrokeColor());
                    path.setWidth(config.getStrokeWidth());
                    path.addPathPoint(event.getX(), event.getY());
                    listener.onDrawingStart();
                    listener.onCurrentGestureChanged(path);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves with no line in progress, such as those after a second finger ended
                    // it, add nothing.
                    if (path != null) {
                        path.addPathPoint(event.getX(), event.getY());
                        listener.onCurrentGestureChanged(path);
                    }
                    break;
                // A second finger ends the line at its last point. Later moves of the same gesture
                // draw nothing until the next ACTION_DOWN.
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (path != null) {
                        // Only a lift adds its point. A cancel or a second finger ends the line
                        // where it already stands.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            path.addPathPoint(event.getX(), event.getY());
                        }
                        // The line is cleared before the callbacks run, so they see no line in
                        // progress.
                        SerializablePath finished = path;
                        path = null;
                        // The line is in paths before the listener hears that drawing ended.
                        listener.onGestureCreated(finished);
                        listener.onDrawingEnd();
                    }
                    break;
            }
            // Always claiming the event keeps the whole gesture coming to this view.
            return true;
        }
    }
}
