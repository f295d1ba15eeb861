package com.zalrito.vouchrcreate.newcreate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrito.vouchrcreate.R;

import java.util.List;

/**
 * Pages of the create carousel, one per gift item: its image with its title under it, or on it
 * for items whose text location is ON_IMAGE. Tapping a page runs the item's action. The list is
 * the caller's own, so items it adds or removes show once the adapter is set on the pager again.
 */
class GiftItemsAdapter extends PagerAdapter {

    private Activity activity;
    private List<GiftItem> giftItems;

    public GiftItemsAdapter(Activity activity, List<GiftItem> giftItems) {
        this.activity = activity;
        this.giftItems = giftItems;
    }

    public List<GiftItem> getGiftItems() {
        return giftItems;
    }

    @Override
    public int getCount() {
        return giftItems.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final GiftItem item = giftItems.get(position);
        final View page = LayoutInflater.from(activity).inflate(R.layout.gift_item_page, container, false);

        ImageView imageView = (ImageView) page.findViewById(R.id.giftItemImageView);
        TextView titleUnderTextView = (TextView) page.findViewById(R.id.giftItemTitleTextView);
        TextView titleOnImageTextView = (TextView) page.findViewById(R.id.giftItemOnImageTextView);

        imageView.setImageResource(item.getImage());
        boolean onImage = item.textLocation == GiftItem.TextLocation.ON_IMAGE;
        titleOnImageTextView.setVisibility(onImage ? View.VISIBLE : View.GONE);
        titleUnderTextView.setVisibility(onImage ? View.GONE : View.VISIBLE);
        (onImage ? titleOnImageTextView : titleUnderTextView).setText(item.getTitle());

        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getAction(page).run();
            }
        });

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
