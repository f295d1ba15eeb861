package me.obbetec.doodle;

/**
 * A callback to be invoked when a color is selected.
 */
public interface OnColorChangedListener {

    /**
     * Notifies that the color has changed.
     * @param color the new color
     */
    void onColorChanged(int color);
}
