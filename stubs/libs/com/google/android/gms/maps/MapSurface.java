// Stand-in helper for the Google Maps stand-in (not a class of the real library): the view that
// SupportMapFragment shows for its GoogleMap. It paints a plain land-coloured background with the map's
// polylines and markers, hosts the open info window and reports taps to the map, and a finger's moves past
// the touch slop as a drag.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

final class MapSurface extends FrameLayout {

    private static final int LAND_COLOR = 0xFFE8E6DF;

    private final GoogleMap map;
    private float lastX, lastY;
    private boolean dragging;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setWillNotDraw(false);
        setBackgroundColor(LAND_COLOR);
        setClickable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        map.detach(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.layoutInfoWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.objects().draw(canvas, getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float dx = event.getX() - lastX, dy = event.getY() - lastY;
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            dragging |= Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dragging) {
                map.onDrag(dx, dy);
            } else if (action == MotionEvent.ACTION_UP) {
                map.onTap(event.getX(), event.getY());
            }
        }
        if (action == MotionEvent.ACTION_DOWN || dragging) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }
}
