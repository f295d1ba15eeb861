/*
 * Feeds a staggered-grid RecyclerView with image cards, optionally preceded by one invisible,
 * non-interactive header that spans every column. When the header is present, every position is
 * shifted by one, and getItemCount, getItemViewType, onBindViewHolder and addAll all apply that
 * same offset. Binding a card loads the full image through Glide with the thumbnail as a preview,
 * applies the model's border style, shows the overlay when either URL matches the selected one,
 * and forwards clicks to the listener. Each card's background is either the fixed default color or
 * a palette color picked at random once per holder.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.ImageModel;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.List;

public class ImageSearchResultArrayAdaptor extends RecyclerView.Adapter<ImageSearchResultArrayAdaptor.ViewHolder> {

    /**
     * When true, position 0 is the header and image i sits at position i + 1.
     */
    boolean hasHeader = true;

    private static final int TYPE_IMAGE_VIEW = 0;
    private static final int TYPE_HEADER_VIEW = 1;

    /**
     * Held by reference, so clear and addAll change the caller's list; getItemCount, clear and
     * addAll assume it is non-null.
     */
    private List<ImageModel> images;
    private OnImageClickedListener onImageClickedListener;
    @Nullable
    private String selectedImageUrl;
    /**
     * A value of 0 means no fixed color, and each new card then picks a random palette color.
     */
    private int defaultBackgroundColor;

    public ImageSearchResultArrayAdaptor(List<ImageModel> objects, String selectedImageUrl, boolean hasHeader, @ColorInt int defaultBackgroundcolor) {
        this.images = objects;
        this.selectedImageUrl = selectedImageUrl;
        this.hasHeader = hasHeader;
        this.defaultBackgroundColor = defaultBackgroundcolor;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder vh;
        //inflate your layout and pass it to view holder
        if (viewType == TYPE_HEADER_VIEW){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wrapping_paper_header, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            view.setVisibility(View.INVISIBLE);
            view.setLayoutParams(layoutParams);
            if (view instanceof ViewGroup) {
                // Only direct children are disabled; FOCUS_BLOCK_DESCENDANTS also keeps deeper
                // views from taking focus.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                    View nextChild = ((ViewGroup) view).getChildAt(i);
                        nextChild.setEnabled(false); //<-- Disables all the elements of your child view
                }
                ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }

            vh = new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.googleimagesearchresultimage, parent, false);
            vh = new ImageViewHolder(view, defaultBackgroundColor);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header has no data to bind.
        if (hasHeader && position == 0) return; // Do nothing! :P

        if (hasHeader){
            // Maps adapter position to list index; with a header, position 3 binds images.get(2).
            position = position - 1;
        }

        if (holder instanceof ImageViewHolder){
            ImageViewHolder imageHolder = (ImageViewHolder)holder;
            ImageModel imageModel = images.get(position);
            imageHolder.image.setCustomRatio(imageModel.getRatio());
            Point sizeOfWindow = ViewUtil.getWindowSize(imageHolder.cardView.getContext());
            int cardViewWidth = sizeOfWindow.x / 2;
            Context context = imageHolder.image.getContext();
            // The thumbnail request is shown until the full image arrives, and both are scaled
            // with centerInside.
            GlideApp.with(context)
                    .load(imageModel.fullImageUrl)
                    .thumbnail(GlideApp.with(context).load(imageModel.thumbUrl).centerInside())
                    .centerInside()
                    .into(imageHolder.image);
            // Set border settings
            switch (imageModel.border){
                // NONE removes padding and rounding; PADDED_ROUNDED gives 8dp padding on every
                // side and 4dp corners, converted to pixels.
                case NONE:
                    imageHolder.cardView.setContentPadding(0, 0, 0, 0);
                    imageHolder.cardView.setRadius(0f);
                    break;
                case PADDED_ROUNDED:
                    imageHolder.cardView.setContentPadding(Util.dpToPixel(8), Util.dpToPixel(8), Util.dpToPixel(8), Util.dpToPixel(8));
                    imageHolder.cardView.setRadius(Util.dpToPixel(4));
                    break;
            }

            // The listener field is read at click time, so a listener set after binding still
            // applies; while it is null, clicks do nothing.
            imageHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onImageClickedListener != null){
                        onImageClickedListener.onImageClicked(imageModel);
                    }
                }
            });

            // Both URLs must be non-null; a null selectedImageUrl never matches, because
            // equalsIgnoreCase returns false for null.
            if (imageModel.fullImageUrl != null && imageModel.thumbUrl != null && (imageModel.fullImageUrl.equalsIgnoreCase(selectedImageUrl) || imageModel.thumbUrl.equalsIgnoreCase(selectedImageUrl))){
                imageHolder.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                // Set explicitly because recycled holders may still show the overlay from an
                // earlier image.
                imageHolder.selectedOverlay.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 can be the header; every other position is an image.
        if (position == 0 && hasHeader) {
            return TYPE_HEADER_VIEW;
        } else {
            return TYPE_IMAGE_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 images with a header give 11 items.
        return images.size() + (hasHeader ? 1 : 0);
    }

    public boolean hasImages(){
        // Unlike the other methods, this one tolerates a null list.
        return images != null && images.size() > 0;
    }

    public void clear(){
        images.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<ImageModel> moreImages){
        // Computed before adding, so it is the first new position; with a header and 10 images,
        // adding 5 notifies positions 11 to 15.
        int positionStart = images.size() + (hasHeader ? 1 : 0);
        images.addAll(moreImages);
        notifyItemRangeInserted(positionStart, moreImages.size());
    }

    public void setOnImageClickedListener(OnImageClickedListener onImageClickedListener){
        this.onImageClickedListener = onImageClickedListener;
    }

    /**
     * Shared base type so one adapter can return both header and image holders.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected static class ImageViewHolder extends ViewHolder {
        @BindView(R.id.googleImageSearchResultImage)
        WebImage image;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.selectedOverlay)
        View selectedOverlay;
        @ColorInt
        @BindColor(R.color.zalrito_blue)
        int colorOne;
        @ColorInt
        @BindColor(R.color.zalrito_turqoise)
        int colorTwo;
        @ColorInt
        @BindColor(R.color.zalrito_green)
        int colorThree;
        @ColorInt
        @BindColor(R.color.zalrito_yellow)
        int colorFour;
        @ColorInt
        @BindColor(R.color.zalrito_pink)
        int colorFive;

        public ImageViewHolder(View itemView, @ColorInt int defaultColor) {
            super(itemView);
            // Must run before cardView is used, since it fills the three views and five colors.
            ButterKnife.bind(this, itemView);

            // 0 (fully transparent in ARGB) is treated as "no default" and triggers the random
            // palette choice.
            if (defaultColor != 0){
                cardView.setCardBackgroundColor(defaultColor);
            } else {
                cardView.setCardBackgroundColor(choose(colorOne, colorTwo, colorThree, colorFour, colorFive));
            }

        }

        @SafeVarargs
        private static <T> T choose(T... items) {
            // Math.random is in [0, 1), so index falls in 0 to length - 1; with five colors each
            // has an equal chance.
            int index = (int) (Math.random() * items.length);
            return items[index];
        }
    }

    /**
     * Holds no bound views, since the header is never populated.
     */
    protected static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    /**
     * Called on card click with the model bound at that position.
     */
    public interface OnImageClickedListener {
        void onImageClicked(ImageModel imageModel);
    }
}
