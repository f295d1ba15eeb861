/*
 * Fills twelve view fields of ZalritoDetailActivityLocation from the source layout and routes taps
 * on the search-this-area button and the distance message layout to the activity's methods. The
 * constructor does both steps in one pass. Unbind nulls the fields first and then detaches the two
 * listeners through its own saved view references.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

/**
 * Binds ZalritoDetailActivityLocation's views and wires two click handlers. It keeps the clicked
 * views so unbind can detach those listeners.
 */
public class ZalritoDetailActivityLocation_ViewBinding implements Unbinder {
  private ZalritoDetailActivityLocation target;

  /**
   * Raw references to the two clickable views, kept because unbind nulls the target's fields
   * before it removes their listeners.
   */
  private View searchThisAreaView;
  private View distanceMsgLayoutView;

  @UiThread
  public ZalritoDetailActivityLocation_ViewBinding(final ZalritoDetailActivityLocation target,
      View source) {
    this.target = target;

    View view;
    // Finding the plain view and casting it are separate steps so the same view object can be
    // saved and given a listener. The message names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.searchThisAreaButton, "field 'searchThisAreaButton' and method 'SearchThisAreaClicked'");
    target.searchThisAreaButton = Utils.castView(view, R.id.searchThisAreaButton, "field 'searchThisAreaButton'", TextView.class);
    searchThisAreaView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the call works until unbind
        // removes the listener.
        target.SearchThisAreaClicked();
      }
    });
    target.distanceMsgTextView = Utils.findRequiredViewAsType(source, R.id.distanceMsgTextView, "field 'distanceMsgTextView'", TextView.class);
    target.distanceMsgSub = Utils.findRequiredViewAsType(source, R.id.distanceSubHeader, "field 'distanceMsgSub'", TextView.class);
    // Same pattern as above: the distance message layout is both a field and the trigger for
    // showListOfLocations.
    view = Utils.findRequiredView(source, R.id.distanceMsgLayout, "field 'distanceMsgLayout' and method 'showListOfLocations'");
    target.distanceMsgLayout = Utils.castView(view, R.id.distanceMsgLayout, "field 'distanceMsgLayout'", LinearLayout.class);
    distanceMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showListOfLocations();
      }
    });
    target.locationListView = Utils.findRequiredViewAsType(source, R.id.locationListView, "field 'locationListView'", ListView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", FrameLayout.class);
    target.locationListLayout = Utils.findRequiredViewAsType(source, R.id.locationListLayout, "field 'locationListLayout'", LinearLayout.class);
    target.locationListTitle = Utils.findRequiredViewAsType(source, R.id.locationListTitle, "field 'locationListTitle'", TextView.class);
    target.selectedLocationView = Utils.findRequiredViewAsType(source, R.id.selectedLocationView, "field 'selectedLocationView'", ViewGroup.class);
    target.selectedLocationTextView = Utils.findRequiredViewAsType(source, R.id.selectedLocationTextView, "field 'selectedLocationTextView'", TextView.class);
    target.selectedLocationDirectionsImage = Utils.findRequiredViewAsType(source, R.id.selectedLocationDirectionsImage, "field 'selectedLocationDirectionsImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoDetailActivityLocation target = this.target;
    // Target is cleared before anything else, so calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchThisAreaButton = null;
    target.distanceMsgTextView = null;
    target.distanceMsgSub = null;
    target.distanceMsgLayout = null;
    target.locationListView = null;
    target.mapContainer = null;
    target.locationListLayout = null;
    target.locationListTitle = null;
    target.selectedLocationView = null;
    target.selectedLocationTextView = null;
    target.selectedLocationDirectionsImage = null;
    target.toolbar = null;

    // Listeners are removed through the saved views, since the matching target fields were already
    // set to null above.
    searchThisAreaView.setOnClickListener(null);
    searchThisAreaView = null;
    distanceMsgLayoutView.setOnClickListener(null);
    distanceMsgLayoutView = null;
  }
}
