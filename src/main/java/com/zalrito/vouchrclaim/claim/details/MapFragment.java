/*
 * Hosts a Google map inside an inflated wrapper layout that reports user touches, and draws an
 * animated dotted line between two points. onCreateView nests the map view in the wrapper and
 * requests the map asynchronously, so map stays null until onMapReady and clear and addDottedLine
 * must wait for it. Segments are added by timers held in compositeSubscription; addDottedLine and
 * clear cancel pending timers by unsubscribing it and replacing it with a new one.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.TouchableWrapperRelativeLayout;
import com.zalrito.vouchrcommon.util.SULogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MapFragment extends SupportMapFragment implements OnMapReadyCallback {

    private TouchableWrapperRelativeLayout rootView;
    private GoogleMap map;

    /**
     * Polylines drawn by the current dotted line, kept so they can be removed later.
     */
    private List<Polyline> currentLine;
    private Marker customMarker;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public MapFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wrapper is the returned root view, and the map's own view is nested in its
        // container_map child.
        rootView = (TouchableWrapperRelativeLayout) inflater.inflate(R.layout.fragment_map, container, false);

        FrameLayout containerMap = (FrameLayout) rootView.findViewById(R.id.container_map);

        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        containerMap.addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        getMapAsync(this); //delegate async

        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setRotateGesturesEnabled(false);
    }

    /**
     * Detaches the info window adapter, cancels pending segment timers, removes drawn segments,
     * then resets the padding and clears every map object. Failures of those last two steps are
     * logged, not thrown.
     */
    public void clear() {
        map.setInfoWindowAdapter(null);
        compositeSubscription.unsubscribe();
        compositeSubscription = new CompositeSubscription();
        clearCurrentDottedLine();

        try {
            map.setPadding(0, 0, 0, 0);
            map.clear();
        } catch (Exception e) {
            SULogger.i(this, "Error clearing map", e);
        }
    }

    public void showCustomInfoWindow(Marker customMarker) {
        this.customMarker = customMarker;
        this.customMarker.showInfoWindow();
    }

    /**
     * Add a dotted line from one point to another, drawing its segments one after another.
     */
    public void addDottedLine(LatLng firstLoc, final LatLng secondLoc) {

        // Replaced because an unsubscribed CompositeSubscription immediately unsubscribes anything
        // added to it later.
        compositeSubscription.unsubscribe();
        compositeSubscription = new CompositeSubscription();
        if (currentLine != null) {
            clearCurrentDottedLine();
        }
        currentLine = new ArrayList<>();

        double difLat = secondLoc.latitude - firstLoc.latitude;
        double difLng = secondLoc.longitude - firstLoc.longitude;

        // The segment count is twice the zoom level, so closer zooms get more, shorter segments.
        // Example: zoom 10 gives 20 steps, each covering a twentieth of the latitude and longitude
        // difference.
        double max_amount = (double) map.getCameraPosition().zoom;
        double divLat = difLat / (2 * max_amount), divLng = difLng / (2 * max_amount);

        LatLng tmpLatOri = firstLoc;
        for (int i = 0; i < 2 * max_amount; i++) {

            final LatLng loopLatLng;
            if (i > 0) {
                // Each segment after the first starts 30% of a step past the previous segment's
                // end, leaving the gap that makes the line dotted. The first segment starts
                // exactly at firstLoc.
                loopLatLng = new LatLng(tmpLatOri.latitude + 0.3f * divLat, tmpLatOri.longitude + 0.3f * divLng);
            } else {
                loopLatLng = tmpLatOri;
            }
            // End of this step, clamped to the box spanned by the two points so accumulated steps
            // cannot run past secondLoc.
            LatLng latLng = new LatLng(
                    Math.max(Math.min(firstLoc.latitude, secondLoc.latitude), Math.min(Math.max(firstLoc.latitude, secondLoc.latitude), tmpLatOri.latitude + divLat))
                    ,Math.max(Math.min(firstLoc.longitude, secondLoc.longitude), Math.min(Math.max(firstLoc.longitude, secondLoc.longitude), tmpLatOri.longitude + divLng))
            );

            final LatLng finalLoopLatLng = loopLatLng;
            // Segment i is drawn i*10 ms after the call, on the main thread, which animates the
            // line. With 20 segments the last one appears after 190 ms.
            compositeSubscription.add(Observable.timer(i * 10, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            currentLine.add(map.addPolyline(new PolylineOptions()
                                    .add(finalLoopLatLng)
                                    .add(latLng)
                                    .color(Color.BLACK)
                                    .width(5)));
                        }
                    })
            );

            // The next step continues from this clamped end point.
            tmpLatOri = latLng;
        }
    }

    /**
     * Removes drawn segments only. Pending timers keep running and add more; only addDottedLine
     * and clear cancel them.
     */
    public void clearCurrentDottedLine() {
        if (currentLine != null) {
            for (Polyline currentPoly : currentLine) {
                currentPoly.remove();
            }
        }
    }

    /**
     * rootView is set in onCreateView, so this must be called after the view exists.
     */
    public void setAfterUserTouchListener(TouchableWrapperRelativeLayout.UserInteraction listener) {
        rootView.setAfterUserInterection(listener);
    }
}
