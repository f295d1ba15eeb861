/*
 * Feeds a RecyclerView from one of two lists at a time. updateData switches it to vouchers and
 * updateCards switches it to cards, and each empties the other list in place. Positions shift by
 * one when a header view is set and gain one extra slot when a footer is set. getItemViewType,
 * getItemCount, getItem and getGiftHistoryCard all apply this offset. onCreateViewHolder maps each
 * view type to a holder, onBindViewHolder chooses the data by holder class, and the header, footer
 * and profile are held by the adapter and shared with whichever holder is bound.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.Profile;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.gifthistory.GiftHistoryCard;

import java.util.List;

/**
 * Lists either vouchers (the zalrito tab) or gift history cards, with an optional header at
 * position 0 and an optional footer in the last position.
 */
public class GiftHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_ZALRITO_ITEM = 1;
    private static final int TYPE_CARDS_ITEM = 2;
    private static final int TYPE_FOOTER = 3;
    public static final int TYPE_HEADER = 0;

    /**
     * voucherList must be non-null, because getItemCount, getItem and getItemViewType call methods
     * on it without a null check.
     */
    private List<Voucher> voucherList;
    private List<GiftHistoryCard> giftHistoryCards;
    private GiftHistoryClickListener giftHistoryClickListener;
    private View footer;

    private Profile profile;
    private View header;
    /**
     * This flag only affects where the footer goes in getItemViewType. Item type and item count
     * depend instead on whether giftHistoryCards is non-empty.
     */
    private boolean isZalritoTab = true;

    public GiftHistoryAdapter(List<Voucher> voucherList, GiftHistoryClickListener giftHistoryClickListener) {
        this.voucherList = voucherList;
        this.giftHistoryClickListener = giftHistoryClickListener;
    }

    /**
     * Switches to voucher mode. The card list passed in earlier is cleared in place, so anyone
     * else holding that list also sees it empty, and the card branches see no cards.
     */
    public void updateData(List<Voucher> voucherList) {
        isZalritoTab = true;
        this.voucherList = voucherList;
        if (giftHistoryCards != null) {
            giftHistoryCards.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Switches to card mode and clears the stored voucher list in place; voucherList stays
     * non-null but empty.
     */
    public void updateCards(List<GiftHistoryCard> giftHistoryCards) {
        isZalritoTab = false;
        this.giftHistoryCards = giftHistoryCards;
        if (voucherList != null) {
            voucherList.clear();
        }
        notifyDataSetChanged();
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Only a footer that differs from the current one causes a refresh. new Handler() binds to the
     * calling thread's Looper, so this must be called on a thread that has one, normally the UI
     * thread.
     */
    public void setFooter(@Nullable View footer) {
        if (footer != this.footer) {
            this.footer = footer;
            notifyDataSetChanged();
            // Also notify on a later pass of the message queue.
            new Handler().post(new Runnable() {
               @Override
               public void run() {
                   notifyDataSetChanged();
               }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;

        // header must already be set before TYPE_HEADER is requested, because the single shared
        // header view is wrapped directly by the holder.
        if (viewType == TYPE_ZALRITO_ITEM) {
            View itemView = inflater.inflate(R.layout.profile_item, parent, false);
            holder = new ItemViewHolder(itemView, giftHistoryClickListener);
        } else if (viewType == TYPE_HEADER) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new HeaderViewHolder(header);
        } else if (viewType == TYPE_FOOTER) {
            // No footer is inflated here. Instead a new, empty FrameLayout is created, and the
            // current footer is placed into it when the holder is bound.
            FrameLayout footerContainer = new FrameLayout(parent.getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerContainer.setLayoutParams(lp);
            holder = new FooterViewHolder(footerContainer);
        } else if (viewType == TYPE_CARDS_ITEM) {
            View itemView = inflater.inflate(R.layout.item_card_history, parent, false);
            holder = new CardViewHolder(itemView, giftHistoryClickListener);
        } else
            throw new RuntimeException("there is no type that matches the type " + viewType);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which data is bound. position still includes the header
        // offset, which getItem and getGiftHistoryCard subtract.
        if (holder instanceof ItemViewHolder)
            ((ItemViewHolder) holder).setData(getItem(position));
        else if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).setData(profile);
        else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setFooterItemView(footer);
            ((FooterViewHolder) holder).setData();
        } else if (holder instanceof CardViewHolder)
            ((CardViewHolder) holder).setData(getGiftHistoryCard(position));
    }


    @Override
    public int getItemViewType(int position) {
        // Example in voucher mode with a header, a footer and three vouchers: position 0 is the
        // header, positions 1 to 3 are vouchers, and position 4 (3 + 1) is the footer.
        if (header != null && position == 0)
            return TYPE_HEADER;
        int headers = (header != null) ? 1 : 0;
        if (footer != null && (isZalritoTab && position == voucherList.size() + headers || (!isZalritoTab && giftHistoryCards != null && position == giftHistoryCards.size() + headers))) {
            return TYPE_FOOTER;
        }
        // All remaining positions are card rows when the card list is non-empty and voucher rows
        // otherwise.
        return giftHistoryCards == null || giftHistoryCards.isEmpty() ? TYPE_ZALRITO_ITEM : TYPE_CARDS_ITEM;
    }

    @Override
    public int getItemCount() {
        int headers = (header != null) ? 1 : 0;
        int footers = (footer != null) ? 1 : 0;

        // Example: five cards with a header and a footer give 5 + 1 + 1 = 7 items. With no cards,
        // the voucher list size is used in place of the card count.
        return (giftHistoryCards != null && !giftHistoryCards.isEmpty()) ? giftHistoryCards.size() + headers + footers : voucherList.size() + headers + footers;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{
        private ViewGroup footerContainer;

        public FooterViewHolder(ViewGroup itemView) {
            super(itemView);
            footerContainer = itemView;
        }

        /**
         * The footer is added only if it is not already the container's first child, which avoids
         * removing and re-adding it on every rebind. A null footer empties the container.
         */
        public void setFooterItemView(View footerItemView) {
            if (footerItemView != null) {
                if (footerItemView != footerContainer.getChildAt(0)) {
                    footerContainer.removeAllViews();
                    footerContainer.addView(footerItemView);
                }

            } else {
                footerContainer.removeAllViews();
            }
        }

        public void setData() {

        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        private CardHistoryItemView cardHistoryItemView;
        private GiftHistoryClickListener giftHistoryClickListener;

        /**
         * itemView must be a CardHistoryItemView inflated from item_card_history. The listener is
         * handed to that view once, here.
         */
        public CardViewHolder(View itemView, GiftHistoryClickListener giftHistoryClickListener) {
            super(itemView);
            cardHistoryItemView = (CardHistoryItemView) itemView;
            this.giftHistoryClickListener = giftHistoryClickListener;
            cardHistoryItemView.setGiftHistoryClickListener(this.giftHistoryClickListener);
        }

        public void setData(GiftHistoryCard giftHistoryCard) {
            cardHistoryItemView.setData(giftHistoryCard);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ProfileGiftCell itemView;
        private GiftHistoryClickListener itemListener;

        /**
         * The cast requires the root of profile_item to be a ProfileGiftCell, and the holder
         * itself acts as that view's click listener.
         */
        public ItemViewHolder(View itemView, GiftHistoryClickListener itemListener) {
            super(itemView);
            this.itemView = (ProfileGiftCell) itemView;
            this.itemListener = itemListener;

            this.itemView.setOnClickListener(this);
        }

        public void setData(Voucher voucher) {
            itemView.setZalrito(voucher);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the click happens rather than at bind time. NO_POSITION,
            // which can occur while the adapter's data is being refreshed, is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Voucher voucher = GiftHistoryAdapter.this.getItem(position);
            // itemListener must be non-null here, because it is called without a check.
            itemListener.onZalritoClick(voucher);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private ProfileHeader headerItemView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Headers set through setHeader implement ProfileHeader, so this cast holds for them.
            headerItemView = (ProfileHeader) itemView;
        }

        public void setData(Profile profile) {
            headerItemView.setProfile(profile);
        }
    }

    /**
     * Subtracts one for the header, so with a header position 1 maps to card index 0. Returns null
     * when the card list is null or empty.
     */
    public GiftHistoryCard getGiftHistoryCard(int position) {
        return (giftHistoryCards != null && !giftHistoryCards.isEmpty()) ? header != null ? giftHistoryCards.get(position - 1) : giftHistoryCards.get(position) : null;
    }

    /**
     * Applies the same header offset to vouchers. An empty voucher list gives null, and the list
     * itself must be non-null.
     */
    public Voucher getItem(int position) {
        return (!voucherList.isEmpty())? header != null ? voucherList.get(position - 1) : voucherList.get(position) : null;
    }

    /**
     * The generic bound makes callers pass a View that also implements ProfileHeader, which is
     * what HeaderViewHolder casts it to.
     */
    public <T extends View & ProfileHeader> void setHeader(T profileHeader) {
        this.header = profileHeader;
        notifyDataSetChanged();
    }

}
