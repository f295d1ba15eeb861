package com.zalrito.vouchrcommon.giphy;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.obj.GiphyImage;
import com.zalrito.vouchrcommon.engine.obj.GiphyImageType;
import com.zalrito.vouchrcommon.engine.obj.GiphyRealImage;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;

import java.util.List;

/**
 * Giphy results for a two-column grid. Each cell is half the screen wide and as tall as the GIF's
 * aspect ratio asks. A tap opens GiphyGalleyActivity for the GIF, whose result comes back to the
 * hosting activity under request code 6710.
 */
public class GiphySearchAdapter extends RecyclerView.Adapter<GiphySearchAdapter.GifViewHolder> {

    private static final int COLUMNS = 2;

    private List<GiphyImage> images;
    private final int cellWidth;

    public GiphySearchAdapter(List<GiphyImage> images, int screenWidth) {
        this.images = images;
        this.cellWidth = screenWidth / COLUMNS;
    }

    /**
     * The list is kept by reference and the whole grid is redrawn.
     */
    public void setImages(List<GiphyImage> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellWidth));
        return new GifViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(GifViewHolder holder, int position) {
        holder.setData(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * The grid shows the small fixed-width rendition; the picked media carries the original.
     * Either may be missing from a response, so the other renditions stand in for them.
     */
    private static GiphyRealImage gridImage(GiphyImageType types) {
        return firstPresent(types.getFixedWidthDownsampled(), types.getFixedHeightDownsampled(),
                types.getFixedHeight(), types.getOriginal());
    }

    private static GiphyRealImage pickedImage(GiphyImageType types) {
        return firstPresent(types.getOriginal(), types.getFixedHeight(),
                types.getFixedWidthDownsampled(), types.getFixedHeightDownsampled());
    }

    private static GiphyRealImage firstPresent(GiphyRealImage... candidates) {
        for (GiphyRealImage candidate : candidates) {
            if (candidate != null) {
                return candidate;
            }
        }
        return null;
    }

    class GifViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        GifViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
            imageView.setOnTouchListener(new SpringTouchListener());
        }

        void setData(GiphyImage giphyImage) {
            GiphyImageType types = giphyImage.getImages();
            final GiphyRealImage shown = types != null ? gridImage(types) : null;
            final GiphyRealImage picked = types != null ? pickedImage(types) : null;

            // Height follows the GIF's ratio at the cell width, e.g. 200x150 in a 540 px cell is
            // 405 px tall. Without a size the cell stays square.
            int height = cellWidth;
            if (shown != null && shown.getWidth() > 0 && shown.getHeight() > 0) {
                height = cellWidth * shown.getHeight() / shown.getWidth();
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);

            Context context = imageView.getContext();
            GlideApp.with(context)
                    .load(shown != null ? shown.getUrl() : null)
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picked == null) {
                        return;
                    }
                    SimpleMedia media = new SimpleMedia(picked.getUrl(), picked.getWidth(), picked.getHeight());
                    GiphyGalleyActivity.IntentBuilder.init()
                            .setSimpleMedia(media)
                            .start((Activity) v.getContext());
                }
            });
        }
    }
}
