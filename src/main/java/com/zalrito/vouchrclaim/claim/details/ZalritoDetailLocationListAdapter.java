/*
 * Adapts a list of locations into list cells showing each venue's name and address. Once a user
 * position is known, each cell also shows the distance from it. The ArrayAdapter base is given the
 * constructor's list, but the count and items are read from _locations. updateData replaces
 * _locations and sorts it nearest first. setUserPosition only stores the position and neither
 * sorts nor redraws.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZalritoDetailLocationListAdapter
        extends ArrayAdapter<ILocation>
{
    /**
     * This list is the source for the count, the items and the sorting. updateData sorts the list
     * it is given in place.
     */
    private List<ILocation> _locations;
    private Location userPosition;

    public ZalritoDetailLocationListAdapter(Context context, int layoutResourceId, List<ILocation> locations) {
        super(context, layoutResourceId, locations);
        this._locations = locations;
    }

    public void setUserPosition(Location userPosition){
        this.userPosition = userPosition;
    }

    public int getCount() {
        return this._locations.size();
    }

    public ILocation getItem(int index) {
        return _locations.get(index);
    }

    @Override
    public long getItemId(int position)
    {
        // Item ids come from ILocation.hashCode, widened to long.
        return getItem(position).hashCode();
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
      //inflate a new cell only when there is no view to reuse
        if (convertView == null){
          convertView = View.inflate(parent.getContext(), R.layout.location_list_cell, null);
        }
          ILocation loc = getItem(position);
          // The distance label is written only when a user position is set. The text is the
          // formatted distance followed by the localized "away" string.
          if(userPosition!=null){
              double dist  = Util.distance(userPosition.getLatitude(), userPosition.getLongitude(), loc.getLocationLatitude(), loc.getLocationLongitude());
              String distString = Util.distanceString(dist) + " " + parent.getContext().getString(R.string.away);
              ((BurbankTextView) convertView.findViewById(R.id.locationDistance)).setText(distString);
          }
         ((BurbankTextView)convertView.findViewById(R.id.location_cell_title)).setText(loc.getVenueName());
         ((BurbankTextView)convertView.findViewById(R.id.location_cell_subtitle)).setText(loc.getLocationAddress());

      return convertView;
    }

    private void sortList(){
        // Sorts by ascending distance from userPosition. With no position every comparison returns
        // 0, and because Collections.sort is stable the order stays unchanged.
        Collections.sort(_locations, new Comparator<ILocation>() {
            @Override
            public int compare(ILocation lhs, ILocation rhs) {
                if(userPosition !=null) {
                    Double dist1 = Util.distance(userPosition.getLatitude(), userPosition.getLongitude(), lhs.getLocationLatitude(), lhs.getLocationLongitude());
                    Double dist2 = Util.distance(userPosition.getLatitude(), userPosition.getLongitude(), rhs.getLocationLatitude(), rhs.getLocationLongitude());
                    return dist1.compareTo(dist2);
                }
                return 0;
            }
        });
    }

    public void updateData(List<ILocation> locations) {
        this._locations = locations;
        // Sorting happens before the notify call, so the redraw shows the sorted order.
        sortList();
        notifyDataSetChanged();
    }
}
