// Stand-in helper for the Google Maps stand-in (not a class of the real library): the markers and
// polylines one GoogleMap keeps, drawn by its map view and hit-tested for taps. The Host is the
// GoogleMap, which maps points to the screen and shows info windows.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class MapObjects {

    public interface Host {
        PointF toScreen(LatLng point);

        void showInfoWindow(Marker marker);

        void onMarkerRemoved(Marker marker);

        void onChanged();
    }

    private final Host host;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int nextMarkerId;

    public MapObjects(Host host) {
        this.host = host;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + nextMarkerId++, options);
        markers.add(marker);
        host.onChanged();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        host.onChanged();
        return polyline;
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            remove(marker);
        }
        polylines.clear();
        host.onChanged();
    }

    public String getTitle(Marker marker) {
        return marker.title;
    }

    /**
     * Lines first, then markers in the order added; a marker without icon is a red dot.
     */
    public void draw(Canvas canvas, Context context) {
        for (Polyline polyline : polylines) {
            paint.setColor(polyline.color);
            paint.setStrokeWidth(polyline.width);
            for (int i = 1; i < polyline.points.size(); i++) {
                PointF from = host.toScreen(polyline.points.get(i - 1));
                PointF to = host.toScreen(polyline.points.get(i));
                canvas.drawLine(from.x, from.y, to.x, to.y, paint);
            }
        }
        float dotRadius = 8 * context.getResources().getDisplayMetrics().density;
        for (Marker marker : markers) {
            Rect area = iconArea(marker, context);
            Drawable drawable = marker.icon != null ? marker.icon.toDrawable(context) : null;
            if (drawable != null) {
                drawable.setBounds(area);
                drawable.draw(canvas);
            } else {
                // A marker without an icon is drawn as a plain red dot of 8 dp radius, where the
                // library draws its default red pin image.
                paint.setColor(Color.RED);
                canvas.drawCircle(area.exactCenterX(), area.exactCenterY(), dotRadius, paint);
            }
        }
    }

    /**
     * The top-most marker whose icon covers (x, y), or null.
     */
    public Marker markerAt(float x, float y, Context context) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (iconArea(marker, context).contains((int) x, (int) y)) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Screen point where the marker's info window has its bottom centre.
     */
    public PointF infoWindowPoint(Marker marker, Context context) {
        Rect area = iconArea(marker, context);
        return new PointF(area.left + marker.infoWindowAnchorU * area.width(),
                area.top + marker.infoWindowAnchorV * area.height());
    }

    void changed() {
        host.onChanged();
    }

    void showInfoWindow(Marker marker) {
        if (markers.contains(marker)) {
            host.showInfoWindow(marker);
        }
    }

    void remove(Marker marker) {
        if (markers.remove(marker)) {
            host.onMarkerRemoved(marker);
            host.onChanged();
        }
    }

    void remove(Polyline polyline) {
        if (polylines.remove(polyline)) {
            host.onChanged();
        }
    }

    private Rect iconArea(Marker marker, Context context) {
        int width;
        int height;
        Drawable drawable = marker.icon != null ? marker.icon.toDrawable(context) : null;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        } else {
            // With no icon, the box used for drawing and tap tests is a 16 dp square, not the size
            // of the library's default pin.
            width = height = (int) (16 * context.getResources().getDisplayMetrics().density);
        }
        PointF point = host.toScreen(marker.position);
        int left = Math.round(point.x - marker.anchorU * width);
        int top = Math.round(point.y - marker.anchorV * height);
        return new Rect(left, top, left + width, top + height);
    }
}
