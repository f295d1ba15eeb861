/*
 * Callbacks a doodle view fires to report text-dialog visibility, mode switches, the start of
 * drawing, a finished bitmap export, filter-count changes and color changes.
 */
package me.obbetec.doodle;

import android.graphics.Bitmap;

import me.obbetec.doodle.views.DoodleView;

public interface DoodleViewListener {
    void textDialogChanged(boolean isShowing);

    void modeChanged(DoodleView.Mode textEdit);

    void startedDrawing();

    void exportedBitmapComplete(Bitmap bitmap);

    void onFilterCountChanged(int filterCount);

    void onColorChanged(int newColor);
}
