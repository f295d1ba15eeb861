/*
 * Feeds a pager with one card view for each banner in a list, built on demand when the pager asks
 * for a page. instantiateItem inflates the card, fills in the heading, and starts Glide loads for
 * the button image and the card background. It adds the card to the container and returns the view
 * itself as the page key, which isViewFromObject and destroyItem depend on.
 */
package com.zalrito.vouchrcreate.create.gifttype.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.merchant.Banner;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPageAdapter extends PagerAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference, not a copy, so getCount reports that list's current
     * size.
     */
    private List<Banner> banners;

    public BannerPageAdapter(Context c, List<Banner> featuredBucket) {
        super();
        this.context = c;

        // A null list becomes an empty one, so getCount returns 0 and no page is ever built.
        if (featuredBucket == null) {
            this.banners = new ArrayList<>(0);
        } else {
            this.banners = featuredBucket;
        }
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with attachToRoot false, because the card is added to the container by hand at
        // the end of this method.
        View rootView = inflater.inflate(R.layout.fragment_cash_merchant, collection, false);

        Banner banner = this.banners.get(position);

        final ViewGroup cardView = rootView.findViewById(R.id.internalView);
        ImageView imageView = ButterKnife.findById(rootView, R.id.featuredImageView);
        TextView titleTextView = ButterKnife.findById(rootView, R.id.titleTextView);

        // A tap launches the banner's action Uri through the deep link manager. This needs the
        // card's context to be a FragmentActivity, or the cast throws.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = banner.getAction();
                Engine.deepLinkManager().launchUri(
                        uri,
                        (FragmentActivity) view.getContext()
                );
            }
        });

        // With an empty or null URL the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(banner.getButtonImageUrl())) {
            GlideApp.with(this.context)
                    .load(banner.getButtonImageUrl())
                    .into(imageView);
        }

        // The background goes onto the card through a SimpleTarget rather than an ImageView. A
        // banner without a background URL gets the bundled carousel drawable instead.
        if(!TextUtils.isEmpty(banner.getBackgroundImageUrl())) {
            GlideApp.with(this.context)
                    .load(banner.getBackgroundImageUrl())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            cardView.setBackground(resource);
                        }
                    });
        } else {
            GlideApp.with(this.context)
                    .load(R.drawable.img_gifttype_carouselbkgd2)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            cardView.setBackground(resource);
                        }
                    });
        }

        titleTextView.setText(banner.getHeading());

        // The pager expects instantiateItem to place the page in the container itself, and the
        // returned view doubles as the key handed back to destroyItem.
        collection.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * A page matches its key only when they are the same object, since the key is the view.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
