// Stand-in for Google Maps Android API (play-services-maps) GoogleMap: keeps the camera position, the
// markers and polylines it is given and the listeners set on it. Camera updates are applied at once;
// the camera-change listener and an animation's CancelableCallback.onFinish run on the main thread
// after the animation time (a newer camera move cancels a pending one with onCancel). The map view
// (MapSurface) draws lines and markers over a plain background, and a tap on a marker goes to the
// OnMarkerClickListener, then (unless it returns true) opens the marker's info window, built by the
// InfoWindowAdapter or as a title label; a tap on the info window goes to the
// OnInfoWindowClickListener. A finger dragged across the map view pans the camera with it at its zoom, as
// moveCamera does (the camera-change listener hears it). No tiles, other gestures, location layer or controls.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapObjects;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

public final class GoogleMap {

    private static final int DEFAULT_ANIMATION_MS = 300;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final MapObjects objects;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0, 0);
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean myLocationEnabled;
    private MapSurface surface;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    private Marker infoWindowMarker;
    private View infoWindow;
    private CancelableCallback pendingCallback;
    private Runnable pendingMoveEnd;

    GoogleMap() {
        objects = new MapObjects(new MapObjects.Host() {
            @Override
            public PointF toScreen(LatLng point) {
                return GoogleMap.this.toScreen(point);
            }

            @Override
            public void showInfoWindow(Marker marker) {
                GoogleMap.this.showInfoWindow(marker);
            }

            @Override
            public void onMarkerRemoved(Marker marker) {
                if (marker == infoWindowMarker) {
                    hideInfoWindow();
                }
            }

            @Override
            public void onChanged() {
                redraw();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        return objects.addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return objects.addPolyline(options);
    }

    /**
     * Removes all markers, polylines and the open info window; camera and listeners stay.
     */
    public void clear() {
        hideInfoWindow();
        objects.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * The corners ignore bearing and tilt, unlike the real projection. Without a map view, the
     * width and height are 0, so both corners are the camera target.
     */
    public Projection getProjection() {
        int width = surface != null ? surface.getWidth() : 0;
        int height = surface != null ? surface.getHeight() : 0;
        LatLng northWest = fromScreen(0, 0);
        LatLng southEast = fromScreen(width, height);
        return new Projection(new VisibleRegion(new LatLngBounds(
                new LatLng(southEast.latitude, northWest.longitude),
                new LatLng(northWest.latitude, southEast.longitude))));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, 0, null);
    }

    /**
     * The camera jumps to its new position at once, unlike the real map's smooth animation; only
     * the listener and callback wait for the animation time.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update, durationMs, callback);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * Only stored here: no location layer appears and no permission is checked, whereas the real
     * map shows the device location and throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /**
     * Space in px at the map's edges that fitted bounds keep clear.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    // ---- stand-in internals, used by MapSurface ----

    void attach(MapSurface surface) {
        this.surface = surface;
    }

    void detach(MapSurface surface) {
        if (this.surface == surface) {
            hideInfoWindow();
            this.surface = null;
        }
    }

    MapObjects objects() {
        return objects;
    }

    /**
     * A tap at (x, y) px on the map view.
     */
    void onTap(float x, float y) {
        Marker marker = objects.markerAt(x, y, surface.getContext());
        if (marker == null) {
            hideInfoWindow();
            return;
        }
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        // The real map's default also moves the camera to the marker; this stub only opens the
        // info window.
        if (!consumed) {
            showInfoWindow(marker);
        }
    }

    /**
     * A finger dragged by dx, dy px on the map view: the content follows it, so the camera goes the other way.
     */
    void onDrag(float dx, float dy) {
        moveCamera(CameraUpdateFactory.newLatLng(fromScreen(surface.getWidth() / 2f - dx, surface.getHeight() / 2f - dy)));
    }

    /**
     * Places the open info window with its bottom centre on its marker's info window anchor.
     */
    void layoutInfoWindow() {
        if (infoWindow != null && surface != null) {
            PointF point = objects.infoWindowPoint(infoWindowMarker, surface.getContext());
            infoWindow.setTranslationX(point.x - infoWindow.getWidth() / 2f - infoWindow.getLeft());
            infoWindow.setTranslationY(point.y - infoWindow.getHeight() - infoWindow.getTop());
        }
    }

    /**
     * getCameraPosition already returns the end position during the delay, while the real map
     * reports in-between positions during an animation.
     */
    private void changeCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (pendingMoveEnd != null) {
            mainHandler.removeCallbacks(pendingMoveEnd);
            pendingMoveEnd = null;
            CancelableCallback cancelled = pendingCallback;
            pendingCallback = null;
            if (cancelled != null) {
                cancelled.onCancel();
            }
        }
        int width = surface != null ? surface.getWidth() - paddingLeft - paddingRight : 0;
        int height = surface != null ? surface.getHeight() - paddingTop - paddingBottom : 0;
        float density = surface != null ? surface.getResources().getDisplayMetrics().density : 1f;
        cameraPosition = update.change.apply(cameraPosition, width, height, density);
        redraw();

        pendingCallback = callback;
        pendingMoveEnd = new Runnable() {
            @Override
            public void run() {
                pendingMoveEnd = null;
                CancelableCallback finished = pendingCallback;
                pendingCallback = null;
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(cameraPosition);
                }
                if (finished != null) {
                    finished.onFinish();
                }
            }
        };
        mainHandler.postDelayed(pendingMoveEnd, Math.max(0, durationMs));
    }

    private void showInfoWindow(final Marker marker) {
        if (surface == null) {
            return;
        }
        hideInfoWindow();
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = infoWindowAdapter != null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (contents == null && objects.getTitle(marker) != null) {
                TextView title = new TextView(surface.getContext());
                title.setText(objects.getTitle(marker));
                title.setTextColor(Color.BLACK);
                contents = title;
            }
            if (contents == null) {
                return;
            }
            FrameLayout frame = new FrameLayout(surface.getContext());
            int padding = (int) (8 * surface.getResources().getDisplayMetrics().density);
            frame.setPadding(padding, padding, padding, padding);
            frame.setBackgroundColor(Color.WHITE);
            frame.addView(contents);
            window = frame;
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindowMarker = marker;
        infoWindow = window;
        // The adapter's view is added as a live child, whereas the real map draws the info window
        // as a still image, so views inside it here get touches and redraw.
        surface.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void hideInfoWindow() {
        if (infoWindow != null && surface != null) {
            surface.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    private void redraw() {
        if (surface != null) {
            surface.invalidate();
            surface.requestLayout();
        }
    }

    private double worldSize() {
        float density = surface != null ? surface.getResources().getDisplayMetrics().density : 1f;
        return 256 * density * Math.pow(2, cameraPosition.zoom);
    }

    private PointF toScreen(LatLng point) {
        double world = worldSize();
        int width = surface != null ? surface.getWidth() : 0;
        int height = surface != null ? surface.getHeight() : 0;
        double x = (Mercator.x(point.longitude) - Mercator.x(cameraPosition.target.longitude)) * world + width / 2.0;
        double y = (Mercator.y(point.latitude) - Mercator.y(cameraPosition.target.latitude)) * world + height / 2.0;
        return new PointF((float) x, (float) y);
    }

    private LatLng fromScreen(float x, float y) {
        double world = worldSize();
        int width = surface != null ? surface.getWidth() : 0;
        int height = surface != null ? surface.getHeight() : 0;
        double mercatorX = Mercator.x(cameraPosition.target.longitude) + (x - width / 2.0) / world;
        double mercatorY = Mercator.y(cameraPosition.target.latitude) + (y - height / 2.0) / world;
        return new LatLng(Mercator.latitude(mercatorY), Mercator.longitude(mercatorX));
    }
}
