/*
 * Multiplies pinch deltas into one running factor, clamps it to 0.1–3.0 and passes it to the
 * DoodleTextListener.
 */
package me.obbetec.doodle.gestures.scale;

import me.obbetec.doodle.DoodleTextListener;

public class TextScalar implements TextScaleListener.OnScaleListener {

    private final DoodleTextListener delegate;
    private float scaleFactor = 1f;

    private static final float minZoom = 0.1f;
    private static final float maxZoom = 3.0f;

    public TextScalar(DoodleTextListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onScale(float deltaScale) {
        scaleFactor *= deltaScale;
        // Example: 2.5 × 1.5 = 3.75 is stored as 3.0, so later deltas start from the limit.
        scaleFactor = Math.max(minZoom, Math.min(scaleFactor, maxZoom));

        delegate.onScaleChange(scaleFactor);

        return true;
    }

    @Override
    public void onScaleEnd() {
        delegate.onScaleEnd();
    }
}
