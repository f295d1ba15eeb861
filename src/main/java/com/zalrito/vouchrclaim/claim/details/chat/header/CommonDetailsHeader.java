/*
 * Header that shows one ActionButton for a voucher, limited to a fixed set of button states.
 * setVoucher renders the button at once without a location. For a location-locked voucher it also
 * disables the button and asks the location manager for an accurate fix, and when the fix arrives
 * it renders again with it and re-enables the button. Outstanding location requests are tracked in
 * a set so that onDestroy can stop them, and the other DetailsHeader methods do nothing or return
 * neutral values.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationListener;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.ActionButton;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Manages the general header for all Zalrito's that don't fall into their own categories,
 * ie. simple Zalrito's with no extra functionality
 */
public class CommonDetailsHeader extends DetailsHeader {
    /**
     * Filled once in init and passed unchanged to every setZalrito call.
     */
    private Set<ActionButton.State> allowedStates = new HashSet<>();

    /**
     * Listeners whose location request has not yet delivered a fix.
     */
    private final Set<LocationListener> pendingLocationListeners = new HashSet<>();

    /**
     * Assigned by ButterKnife.bind in init; null before that.
     */
    @BindView(R.id.actionButton)
    protected ActionButton actionButton;

    public CommonDetailsHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonDetailsHeader(@NonNull Context context) {
        this(context, null);
    }

    private void init() {
        View view = inflate(getContext(), R.layout.details_common_header, this);
        ButterKnife.bind(this, view);
        allowedStates.addAll(Arrays.asList( ActionButton.State.OPEN,
                ActionButton.State.CLAIM,
                ActionButton.State.FUTURE,
                ActionButton.State.MERCHANT_INFO,
                ActionButton.State.INVITE,
                ActionButton.State.REMINDER));
    }

    @Override
    public void setVoucher(Voucher voucher) {

        // The first render passes a null location, so a location-locked voucher is shown without a
        // position until a fix arrives.
        actionButton.setZalrito(voucher, null, allowedStates);

        if (voucher.isLocationLocked()) {
            actionButton.setEnabled(false);

            // Inside this anonymous class, this is the listener itself, so the first fix
            // re-renders the button, stops this one request and removes it from the pending set.
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location userLocation) {
                    actionButton.setZalrito(voucher, userLocation, allowedStates);
                    actionButton.setEnabled(true);
                    Engine.locationManager().stopLocationUpdates(this);
                    pendingLocationListeners.remove(this);
                }
            };
            // Each location-locked call adds a new listener without cancelling earlier ones, so
            // each listener applies the voucher it captured when its own fix comes.
            pendingLocationListeners.add(locationListener);
            // The cast requires the view's context to be an Activity; any other context throws
            // ClassCastException here.
            Engine.locationManager().getAccurateLocation(locationListener, (Activity) getContext());
        }
    }

    @Override
    public void setInitialData(String initialBackgroundUrl, String initialBackgroundColor, String initialProfileImageUrl, String initialTitle){}

    @Override
    public void editTitle() {

    }

    @Override
    public void showToolbar(boolean visible) {

    }

    @Override
    public void onDestroy() {
        // Stops every request whose fix never came, because finished requests have already removed
        // themselves.
        for (LocationListener listener : pendingLocationListeners) {
            Engine.locationManager().stopLocationUpdates(listener);
        }
        pendingLocationListeners.clear();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving the back press to the caller.
        return false;
    }

    @Override
    public Toolbar getToolbar() {
        // This header has no toolbar, so callers get null.
        return null;
    }

    @Override
    public void setZalritoMainColor(@ColorRes int colorRes) {
    }
}
