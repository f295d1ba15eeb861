package com.zalrito.vouchrcommon.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;

import java.util.List;

/**
 * Full-screen pages of the photo viewer, one per image message. It shares its list with the
 * thumbnail strip, so page index and thumbnail index match.
 */
public class PhotoViewerAdapter extends PagerAdapter {

    /**
     * Told which page to show when a thumbnail is picked.
     */
    public interface PhotoViewerListener {
        void selectedImage(int position);
    }

    private List<ZalritoMessage> zalritoMessages;

    public PhotoViewerAdapter(List<ZalritoMessage> zalritoMessages) {
        this.zalritoMessages = zalritoMessages;
    }

    @Override
    public int getCount() {
        return zalritoMessages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Same rule as the thumbnail strip: the last image item of the message is shown.
        String url = null;
        for (DataDisplayItem ddi : zalritoMessages.get(position).getDisplayData()) {
            if (DataDisplayItem.DataDisplayItemType.isImageType(ddi.getType())) {
                url = ddi.getMediaUrl();
            }
        }
        GlideApp.with(container.getContext())
                .load(url)
                .fitCenter()
                .into(imageView);

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
