/*
 * getItemViewType sorts each item into one of three view types by its class and, for privacy
 * items, its selection. onCreateViewHolder builds either a privacy cell or a default row laid out
 * in code for that type. onBindViewHolder fills the holder through its setData and sets a new
 * click listener for the bound item. Both views are created with RecyclerView layout params
 * spanning the full width.
 */
package com.zalrito.vouchrcommon.actionsheet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;

import java.util.List;

/**
 * Rows of a ZalritoActionSheet. Privacy items are shown in a ZalritoPrivacyActionSheetCell, every
 * other item as an icon and a title. A tap on a row goes to the ItemClickListener.
 */
public class ActionSheetListAdapter extends RecyclerView.Adapter<ActionSheetListAdapter.ViewHolder> {

    /**
     * Used for every item that is not a ZalritoPrivacySheetItem; these rows are built by
     * DefaultViewHolder.
     */
    private static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * The privacy cell takes its checkbox state in its constructor, so selected and unselected
     * privacy rows are separate view types and are never recycled into each other.
     */
    private static final int PRIVACY_VIEW_TYPE = 1;
    private static final int PRIVACY_SELECTED_VIEW_TYPE = 2;

    /**
     * Both sizes are in dp and become pixels through Util.dpToPixel when a row is built: a 56 dp
     * minimum row height and a 32 by 32 dp icon.
     */
    private static final int ROW_HEIGHT_DP = 56;
    private static final int ICON_SIZE_DP = 32;

    private List<ZalritoActionSheetItem> items;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private ItemClickListener itemClickListener;

    public ActionSheetListAdapter(List<ZalritoActionSheetItem> items, ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        ZalritoActionSheetItem item = items.get(position);
        if (item instanceof ZalritoPrivacySheetItem) {
            // Selection is read each time the type is asked for, so a privacy item whose selection
            // flips gets the other cell type once its row is bound again.
            return ((ZalritoPrivacySheetItem) item).isSelected() ? PRIVACY_SELECTED_VIEW_TYPE : PRIVACY_VIEW_TYPE;
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Any other type is a privacy type; only type 2 builds the cell with its checkbox
        // selected.
        if (viewType == DEFAULT_VIEW_TYPE) {
            return new DefaultViewHolder(context);
        }
        ZalritoPrivacyActionSheetCell cell = new ZalritoPrivacyActionSheetCell(context, viewType == PRIVACY_SELECTED_VIEW_TYPE);
        cell.init();
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PrivacyViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ZalritoActionSheetItem item = items.get(position);
        holder.setData(item);
        // A new listener is set on every bind and captures that bind's item, so a recycled row
        // reports the item it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and onBindViewHolder are never reached
        // with it.
        return items == null ? 0 : items.size();
    }

    abstract static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Holders are recycled, so this must set every part of the view from the new item rather
         * than relying on what the previous item left.
         */
        abstract void setData(ZalritoActionSheetItem item);
    }

    static class PrivacyViewHolder extends ViewHolder {
        private final ZalritoPrivacyActionSheetCell cell;

        PrivacyViewHolder(ZalritoPrivacyActionSheetCell cell) {
            super(cell);
            this.cell = cell;
        }

        @Override
        void setData(ZalritoActionSheetItem item) {
            cell.setData(item);
        }
    }

    /**
     * An icon on the left, from the item's image id or else its image URL, and the title beside
     * it. With neither image the icon is hidden.
     */
    static class DefaultViewHolder extends ViewHolder {
        private final ImageView iconImageView;
        private final TextView titleTextView;

        DefaultViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // A minimum rather than a fixed height, so a title that wraps can make the row taller.
            row.setMinimumHeight(Util.dpToPixel(ROW_HEIGHT_DP));
            int padding = Util.dpToPixel(16);
            row.setPadding(padding, 0, padding, 0);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOnTouchListener(new SpringTouchListener());

            iconImageView = new ImageView(context);
            iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(Util.dpToPixel(ICON_SIZE_DP), Util.dpToPixel(ICON_SIZE_DP));
            iconParams.rightMargin = padding;
            row.addView(iconImageView, iconParams);

            titleTextView = new TextView(context);
            titleTextView.setTextSize(18);
            // Zero width with weight 1 gives the title all the space left after the icon and its
            // right margin.
            row.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        @Override
        void setData(ZalritoActionSheetItem item) {
            titleTextView.setText(item.getTitle());
            // Clearing any pending Glide request first keeps an image still loading for a previous
            // item from landing in this recycled view after the new icon is set.
            GlideApp.with(iconImageView.getContext().getApplicationContext()).clear(iconImageView);
            // A nonzero resource id wins; an item with both an id and a URL shows the resource and
            // never loads the URL.
            if (item.getLeftImageId() != 0) {
                iconImageView.setVisibility(View.VISIBLE);
                iconImageView.setImageResource(item.getLeftImageId());
            } else if (!TextUtils.isEmpty(item.getLeftImageUrl())) {
                iconImageView.setVisibility(View.VISIBLE);
                GlideApp.with(iconImageView.getContext()).load(item.getLeftImageUrl()).into(iconImageView);
            } else {
                // GONE rather than INVISIBLE, so the icon's space and margin go away and the title
                // starts at the row's left padding.
                iconImageView.setVisibility(View.GONE);
            }
        }
    }
}
