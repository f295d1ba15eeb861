package me.obbetec.doodle;

import java.io.Serializable;

/**
 * Drawing settings shared by DoodleView and its DoodleDrawableView: the stroke used for new lines
 * and the size of the drawing canvas in pixels. The drawable view reads the stroke each time a
 * line starts, so changes apply to the next line.
 */
public class DoodleViewConfig implements Serializable {

    private int strokeColor;
    private float strokeWidth;
    private int canvasWidth;
    private int canvasHeight;
    private boolean showCanvasBounds;

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public void setCanvasHeight(int canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public boolean isShowCanvasBounds() {
        return showCanvasBounds;
    }

    public void setShowCanvasBounds(boolean showCanvasBounds) {
        this.showCanvasBounds = showCanvasBounds;
    }
}
