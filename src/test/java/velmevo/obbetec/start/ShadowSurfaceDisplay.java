package velmevo.obbetec.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's display of a surface view: the app draws on the view's surface (a game, from its own thread) and
 * the screen shows the last picture it posted where the view stands (Screens draws it under the window). A video
 * view is a surface view too ({@link OfVideoView}).
 */
@Implements(SurfaceView.class)
public class ShadowSurfaceDisplay extends ShadowSurfaceView {
    @RealObject private SurfaceView view;
    private final Surface surface = new Surface();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return surface;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return surface;
    }

    /** The picture last posted on the view's surface; null before the first. */
    public static Bitmap shown(SurfaceView view) {
        Object shadow = Shadow.extract(view);
        return shadow instanceof ShadowSurfaceDisplay ? ((ShadowSurfaceDisplay) shadow).surface.shown : null;
    }

    /** Two pictures of the view's size: the one the app draws on, and the one shown. */
    private class Surface extends FakeSurfaceHolder {
        private Bitmap drawing;
        private volatile Bitmap shown;

        @Override
        public Canvas lockCanvas() {
            if (view.getWidth() == 0 || view.getHeight() == 0) return null;
            if (drawing == null || drawing.getWidth() != view.getWidth() || drawing.getHeight() != view.getHeight()) {
                drawing = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(drawing);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        /** The surface takes the size the app asks for by the next frame, and says so (a video view starts once its surface has the video's size). */
        @Override
        public void setFixedSize(int width, int height) {
            view.post(() -> {
                for (SurfaceHolder.Callback callback : getCallbacks()) callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
            });
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            Bitmap posted = drawing;
            drawing = shown;
            shown = posted;
        }
    }

    /** A video view's display: the same surface, and VideoView's own code, which plays the video on the device's player. */
    @Implements(VideoView.class)
    public static class OfVideoView extends ShadowSurfaceDisplay {
    }
}
