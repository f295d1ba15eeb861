package me.obbetec.doodle.draw;

import android.graphics.Path;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One drawn line with its colour and width. The Path itself cannot be serialized, so the touch
 * points are kept as well and the Path is rebuilt from them by loadPathPointsAsQuadTo, for
 * example after the line has been restored from saved state.
 */
public class SerializablePath extends Path implements Serializable {

    private ArrayList<float[]> pathPoints = new ArrayList<>();
    private int color;
    private float width;

    public SerializablePath() {
        super();
    }

    /**
     * Adds a touch point and rebuilds the Path, so the Path always matches the points.
     */
    public void addPathPoint(float x, float y) {
        pathPoints.add(new float[]{x, y});
        loadPathPointsAsQuadTo();
    }

    /**
     * Rebuilds the Path from the points: each point is a control point of a quadratic curve that
     * ends halfway to the next point, which smooths the corners of the touch trail. The line ends
     * on the last point. A single point gives a zero-length line, which a round cap draws as a dot.
     */
    public void loadPathPointsAsQuadTo() {
        reset();
        if (pathPoints.isEmpty()) {
            return;
        }
        float[] previous = pathPoints.get(0);
        moveTo(previous[0], previous[1]);
        for (int i = 1; i < pathPoints.size(); i++) {
            float[] point = pathPoints.get(i);
            quadTo(previous[0], previous[1], (previous[0] + point[0]) / 2, (previous[1] + point[1]) / 2);
            previous = point;
        }
        lineTo(previous[0], previous[1]);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
