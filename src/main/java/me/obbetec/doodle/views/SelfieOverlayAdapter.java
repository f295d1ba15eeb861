package me.obbetec.doodle.views;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.obbetec.doodle.R;

/**
 * One pager page per selfie filter: a transparent overlay image laid over the photo. A null or
 * empty URL is a page without a filter.
 */
public class SelfieOverlayAdapter extends PagerAdapter {

    private List<String> imageUrls;

    public SelfieOverlayAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Replaces the list, kept by reference, and rebuilds every page.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    public boolean isFilterEmpty(int index) {
        return TextUtils.isEmpty(imageUrls.get(index));
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes the pager recreate its pages after setImageUrls.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.overlay_view, container, false);
        String url = imageUrls.get(position);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(container.getContext()).load(url).into(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
