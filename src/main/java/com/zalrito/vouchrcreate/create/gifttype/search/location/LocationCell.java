/*
 * Shows a venue as a row: name, formatted address, an optional rating and an icon for its first
 * category. init runs when inflation finishes and looks up the child views, so setData works only
 * on an inflated cell.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.engine.obj.FSVenue;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

public class LocationCell extends RelativeLayout {

    private WebImage avatarImg;
    private TextView locationName;
    private TextView _address;
    private TextView rateingTextView;
    private RelativeLayout ratingRelativeLayout;

    public LocationCell(Context context) {
        super(context);
    }

    public LocationCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
    private void init() {
        avatarImg = (WebImage) findViewById(R.id.avatarImg);
        locationName = (TextView) findViewById(R.id.locationCell_locationName);
        locationName.setTypeface(Util.getBurbankSmallBold());
        _address = (TextView) findViewById(R.id.locationCell_address);
        _address.setTypeface(Util.getBurbankSmallMedium());
        rateingTextView = (TextView) findViewById(R.id.rateingTextView);
        rateingTextView.setTypeface(Util.getBurbankSmallMedium());
        ratingRelativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
    }

    /**
     * setData hides the rating views when the rating is NaN or exactly 0, and shows the number for
     * any other value, for example 4.5 is shown as "4.5". The icon comes from the first category's
     * icon URL. If there are no categories, or the first one has no icon, a fixed default image
     * URL is used.
     */
    public void setData(FSVenue venue) {
        locationName.setText(venue.getName());
        String location = venue.getFormatedAddress();
        _address.setText(location);
        // A missing rating shows up as NaN, so it is checked first; a rating of 0 is then treated
        // the same way.
        if (!Double.isNaN(venue.getRating())) {
            if (venue.getRating() == 0) {
                rateingTextView.setVisibility(GONE);
                ratingRelativeLayout.setVisibility(GONE);
            } else {
                rateingTextView.setText(String.valueOf(venue.getRating()));
            }
        } else {
            rateingTextView.setVisibility(GONE);
            ratingRelativeLayout.setVisibility(GONE);
        }
        // Only the first category is used, and the null and size checks guard the get(0) call.
        if (venue.getCategories() != null && venue.getCategories().size() > 0) {
            if (venue.getCategories().get(0).getIcon() != null) {
                avatarImg.setUrl(venue.getCategories().get(0).getIcon().getIconURL());
            } else {
                avatarImg.setUrl("https://foursquare.com/img/categories_v2/none_bg_88.png");
            }
        } else {
            avatarImg.setUrl("https://foursquare.com/img/categories_v2/none_bg_88.png");
        }
    }
}
