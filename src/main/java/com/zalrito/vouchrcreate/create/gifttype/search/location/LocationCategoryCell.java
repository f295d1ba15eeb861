/*
 * A row that shows a location category: a title and an icon, where the icon depends on the title.
 * Its child views are found only once inflation finishes, so setData works only after the cell has
 * been inflated from XML.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.location;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

public class LocationCategoryCell extends RelativeLayout {

    /**
     * Category titles used as display text; setData gives BEST_PLACE_NEARBY its own icon.
     */
    public static String BEST_PLACE_NEARBY = "Best Places Nearyby";
    public static String FOOD = "Food";
    public static String DRINKS = "Drinks";
    public static String COFFEE = "Coffee";
    public static String SHOPS = "Shops";
    public static String ARTS = "Arts";
    public static String OUTDOORS = "Outdoors";
    public static String SIGHTS = "Sights";
    public static String TRENDING = "Trending";

    private ImageView categoryImageView;
    private TextView categoryTextView;
    private Context context;
    /**
     * This is the only constructor and it takes XML attributes, so the cell is expected to come
     * from a layout file.
     */
    public LocationCategoryCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
    private void init() {
        categoryImageView = (ImageView) findViewById(R.id.categoryImageView);
        categoryTextView = (TextView) findViewById(R.id.categoryTextView);
        categoryTextView.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        categoryTextView.setTypeface(Util.getBurbankSmallMedium());
    }

    /**
     * Only a title exactly equal to BEST_PLACE_NEARBY gets the nearby icon; any other title, FOOD
     * for example, gets the generic category icon.
     */
    public void setData(String title) {
        categoryTextView.setText(title);
        if (title.equals(BEST_PLACE_NEARBY)) {
            categoryImageView.setImageResource(R.drawable.icon_bestnearby);
        } else {
            categoryImageView.setImageResource(R.drawable.icon_searchcategory);
        }
    }
}
