/*
 * Loads one bitmap with Glide and applies it as the icon of Google Maps markers. Markers passed to
 * fillMarker before the bitmap arrives are queued, then updated together in onResourceReady.
 * Markers passed after that are updated at once. The constructor queues its marker before starting
 * the load, so the first marker is updated even if the bitmap is delivered immediately.
 */
package com.zalrito.vouchrclaim.claim;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MarkerTarget extends SimpleTarget<Bitmap> {

    /**
     * Holds only markers waiting for the bitmap, and is emptied once they are updated.
     */
    private List<Marker> markers = new ArrayList<>();
    private BitmapDescriptor bitmapDescriptor;
    private PointF anchorPoint;

    public MarkerTarget(Marker marker, RequestBuilder glide, PointF anchorPoint) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the bitmap is requested at its original
        // size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.anchorPoint = anchorPoint;
        fillMarker(marker);
        glide.into(this);
    }

    public void fillMarker(Marker marker) {
        if (bitmapDescriptor != null) {
            updateMarker(marker);
        } else {
            markers.add(marker);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (errorDrawable != null) {
            errorDrawable.invalidateSelf();
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resource);

        if (markers.size() != 0) {
            for (Marker marker : markers) {
                updateMarker(marker);
            }
            // The queue is cleared so updated markers are not held or updated again.
            markers.clear();
        }
    }

    private void updateMarker(Marker marker) {
        try {
            marker.setIcon(bitmapDescriptor);
            // The anchor is given as fractions of the icon image, taken from the anchorPoint
            // passed to the constructor.
            marker.setAnchor(anchorPoint.x, anchorPoint.y);
            marker.setInfoWindowAnchor(0.5f, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
