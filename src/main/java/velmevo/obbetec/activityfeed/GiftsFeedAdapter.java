/*
 * Feeds a RecyclerView with a list of vouchers, plus an optional header row at position 0 and an
 * optional footer row after the last voucher. The header appears once a banner, carousel or filter
 * button is set; it is one shared LinearLayout that is refilled with those views on each bind. The
 * footer view is set through a posted runnable and placed inside a FrameLayout container. Voucher
 * positions are shifted by one when the header is shown. A click on a voucher row reports the
 * voucher and its list index to the GiftsFeedItemListener.
 */
package velmevo.obbetec.activityfeed;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher;

import java.util.List;

public class GiftsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ACTIVITIES = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    private GiftsFeedItemListener activityFeedItemListener;
    /**
     * The list is kept as given, not copied, so changes made by the caller appear after the next
     * notify.
     */
    private List<Voucher> vouchers;
    /**
     * Created on the first header view holder and reused after that, so every header holder wraps
     * this same view.
     */
    private LinearLayout header;
    private View banner;
    private View carousel;
    private View filterBtn;
    private View footer;
    /**
     * Captured in onCreateViewHolder and used to build the header and footer containers.
     */
    private Context parentContext;
    /**
     * Becomes true in any of the three header setters; nothing here sets it back to false.
     */
    private boolean showHeader = false;

    public GiftsFeedAdapter(List<Voucher> vouchers, GiftsFeedItemListener activityFeedItemListener) {
        this.vouchers = vouchers;
        this.activityFeedItemListener = activityFeedItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header type when the header is shown.
        if (showHeader && position == 0)
            return VIEW_TYPE_HEADER;
        // With n vouchers the footer sits at position n, or n + 1 when the header is at 0.
        if (footer != null && position == vouchers.size() + (showHeader ? 1 : 0))
            return VIEW_TYPE_FOOTER;
        return VIEW_TYPE_ACTIVITIES;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        parentContext = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                createHeaderContainer();
                holder = new HeaderViewHolder(header);
                break;
            case VIEW_TYPE_ACTIVITIES:
                // Each voucher row is a GiftsFeedItem built in code, which ActivityViewHolder
                // casts back.
                holder = new ActivityViewHolder(new GiftsFeedItem(parentContext), activityFeedItemListener);
                break;
            case VIEW_TYPE_FOOTER:
                holder = new FooterViewHolder(createFooterContainer());
                break;
            default:
                // Only the three view types above are ever returned by getItemViewType.
                throw new RuntimeException();

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder viewHolderActivites = (ActivityViewHolder) holder;
            Voucher current = getItem(position);
            // The voucher's index in the list, after the header row when it is shown.
            viewHolderActivites.setData(current, showHeader ? position - 1 : position);

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerVH = (FooterViewHolder) holder;
            // A null footer empties the container.
            footerVH.setFooterItemView(footer);

        } else if (holder instanceof HeaderViewHolder) {
            // The header's children are rebuilt from the current banner, carousel and filter
            // button on every bind.
            setHeader();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 vouchers with a header and a footer give 5 rows, with the header at 0,
        // vouchers at 1 to 3 and the footer at 4.
        return vouchers.size() + (showHeader ? 1 : 0) + (footer != null ? 1 : 0);
    }

    /**
     * Valid only for voucher rows; with the header shown, position 0 would call get(-1) and throw.
     */
    public Voucher getItem(int position) {
        if (showHeader)
            return vouchers.get(position - 1);
        return vouchers.get(position);
    }

    public void setVoucherList(List<Voucher> vouchers) {
        this.vouchers = vouchers;
        // A full refresh, because the new list may differ in length.
        notifyDataSetChanged();
    }

    private void createHeaderContainer() {
        if (header == null) {
            header = new LinearLayout(parentContext);
            header.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams linLayoutParam = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(linLayoutParam);
            header.setBackgroundColor(ContextCompat.getColor(parentContext, R.color.zalrito_background_light_grey));
            header.setClipToPadding(false);
            // With clipping off, children such as the carousel can draw beyond the header's
            // bounds.
            header.setClipChildren(false);
        }
    }

    private FrameLayout createFooterContainer() {
        FrameLayout footerContainer = new FrameLayout(parentContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerContainer.setLayoutParams(lp);
        return footerContainer;
    }

    private void setHeader() {
        // The old children are removed first because a view can have only one parent; re-adding
        // them without this would throw.
        header.removeAllViews();
        if (banner != null)
            header.addView(banner);
        if (carousel != null)
            header.addView(carousel);
        if (filterBtn != null)
            header.addView(filterBtn);
    }

    public void setPromoBanner(View banner) {
        this.banner = banner;
        // Passing null still turns the header on but leaves the banner slot empty; the same holds
        // for the two setters below.
        showHeader = true;
        notifyDataSetChanged();
    }

    public void setCarousel(View carousel) {
        this.carousel = carousel;
        showHeader = true;
        notifyDataSetChanged();
    }

    public void setFilterBtn(View filterBtn) {
        this.filterBtn = filterBtn;
        showHeader = true;
        notifyDataSetChanged();
    }

    public void setFooter(@Nullable View footer) {
        // post the footer update instead of notifying immediately
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The footer is applied when the runnable runs, together with a full refresh,
                // since the row count can change.
                GiftsFeedAdapter.this.footer = footer;
                notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        private GiftsFeedItem activityFeedItem;
        private GiftsFeedItemListener activityFeedItemListener;

        public ActivityViewHolder(View itemView, GiftsFeedItemListener activityFeedItemListener) {
            super(itemView);
            // The cast relies on onCreateViewHolder always passing a GiftsFeedItem.
            this.activityFeedItem = (GiftsFeedItem) itemView;
            this.activityFeedItemListener = activityFeedItemListener;
        }

        private void setData(Voucher voucher, int position) {
            activityFeedItem.setData(voucher);
            // A new listener is set on each bind, so it captures the voucher and index of the
            // latest bind.
            activityFeedItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityFeedItemListener.onItemClick(voucher, position);
                }
            });
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup footerContainer;

        public FooterViewHolder(ViewGroup itemView) {
            super(itemView);
            footerContainer = itemView;
        }

        public void setFooterItemView(View footerItemView) {
            if (footerItemView != null) {
                // Nothing changes if this view is already the container's first child. Otherwise
                // it is detached from any old parent, since a view cannot be added while it has
                // one.
                if (footerItemView != footerContainer.getChildAt(0)) {
                    //showFooter
                    if (footerItemView.getParent() instanceof ViewGroup)
                        ((ViewGroup) footerItemView.getParent()).removeView(footerItemView);
                    footerContainer.removeAllViews();
                    footerContainer.addView(footerItemView);
                }
            } else {
                //hideFooter
                footerContainer.removeAllViews();
            }
        }
    }
}
