/*
 * Shows a gift card's detail rows in a RecyclerView, where each row's data type picks both its
 * layout and its holder class. getItemViewType returns the item's type code, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder using that same code, so an
 * item's code and its subclass have to agree. Each holder's bind fills its views only when the
 * item is the subclass it expects. Link rows open a description screen through the Activity given
 * to the constructor, and for two known titles they first record an analytics event.
 */
package com.zalrito.vouchrclaim.claim.gift_card;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;

/**
 * {@link RecyclerView.Adapter RecyclerView.Adapter} that can display a {@link GiftCardData}.
 */
public class GiftCardDataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored by reference, not copied, so its order is the on-screen order
     * and its size is the item count.
     */
    private final ArrayList<GiftCardData> giftCardDataList;
    /**
     * Only used as the context that startGiftDescriptionActivity launches from.
     */
    private Activity mActivity;

    public GiftCardDataListAdapter(ArrayList<GiftCardData> items, Activity mActivity) {
        giftCardDataList = items;
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // view types: 1 divider, 2 balance history, 3 link, 4 expiry
        switch (viewType) {
            case 1: {
                view = inflater.inflate(R.layout.divider_view_holder_layout, parent, false);
                holder = new DividerViewHolder(view);
                break;
            }
            case 2: {
                view = inflater.inflate(R.layout.balance_view_holder_layout, parent, false);
                holder = new TransactionViewHolder(view);
                break;
            }
            case 3: {
                view = inflater.inflate(R.layout.link_view_holder_layout, parent, false);
                holder = new LinkViewHolder(view);
                break;
            }
            case 4:{
                view = inflater.inflate(R.layout.expiry_view_holder_layout, parent, false);
                holder = new ExpiryViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The switch uses the same type code that getItemViewType reported for this position, so
        // the cast matches the holder onCreateViewHolder built for that code; codes outside 1 to 4
        // bind nothing.
        GiftCardData giftCardData = giftCardDataList.get(position);
        switch (giftCardData.getData_type()) {
            case 1:
                DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
                dividerViewHolder.bind(giftCardData);
                break;
            case 2:
                TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
                transactionViewHolder.bind(giftCardData);
                break;
            case 3:
                LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
                linkViewHolder.bind(giftCardData);
                break;
            case 4:
                ExpiryViewHolder expiryViewHolder = (ExpiryViewHolder) holder;
                expiryViewHolder.bind(giftCardData);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView recycles holders only among positions with an equal code, so a reused
        // holder is always of the class this code was created with.
        return giftCardDataList.get(position).getData_type();
    }

    @Override
    public int getItemCount() {
        return giftCardDataList.size();
    }

    /**
     * Row for a balance history entry, type 2: a date, a title and a balance.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        private BurbankTextView dateTextView;
        private BurbankTextView transactionTextView;
        private BurbankTextView balanceTextView;


        public TransactionViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
            transactionTextView = itemView.findViewById(R.id.transactionTextView);
            balanceTextView = itemView.findViewById(R.id.balanceTextView);
        }

        public void bind(GiftCardData giftCardData) {
            if (giftCardData instanceof GiftCardBalance) {
                GiftCardBalance giftCardBalance = ((GiftCardBalance) giftCardData);
                dateTextView.setText(Util.getFormattedDateString(giftCardBalance.getDate(),"dd MMM yyyy"));
                transactionTextView.setText(giftCardBalance.getTitle());
                // The balance text is the currency string, a space, and then the amount as
                // formatted by Util.
                balanceTextView.setText(giftCardBalance.getCurrency() +" " + Util.getDollarFormatString(giftCardBalance.getBalance()));
            }
        }

    }

    /**
     * Row for a link, type 3. The click listener is attached once, in the constructor, and reads
     * the giftCardLink field at click time, so a recycled holder opens whichever link it was most
     * recently bound to.
     */
    public class LinkViewHolder extends RecyclerView.ViewHolder {

        private BurbankTextView linkTitleTextView;
        private GiftCardLink giftCardLink;

        public LinkViewHolder(View itemView) {
            super(itemView);
            linkTitleTextView = itemView.findViewById(R.id.linkTitleTextView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Titles are compared with localized string resources, so only links whose
                    // titles equal those resources fire their analytics event. Any other title
                    // skips the event and goes straight to the description screen.
                    if(giftCardLink == null || giftCardLink.getTitle() == null) {
                        //do nothing
                    }else if(giftCardLink.getTitle().equals(view.getContext().getString(R.string.terms_and_conditions))) {
                        Engine.analyticsManager().track("GiftDetails_terms_and_conditions_clicked", null);
                    }else if(giftCardLink.getTitle().equals(view.getContext().getString(R.string.redemption_instructions))) {
                        Engine.analyticsManager().track("GiftDetails_redemption_clicked", null);
                    }
                    // Runs after whichever analytics branch was taken, opening the description
                    // screen with the bound link's title and description.
                    startGiftDescriptionActivity(giftCardLink.getTitle(), giftCardLink.getDesciption());
                }
            });
        }

        public void bind(GiftCardData giftCardData) {
            if (giftCardData instanceof GiftCardLink) {
                GiftCardLink giftCardLink = ((GiftCardLink) giftCardData);
                // Kept in a field so the listener set up in the constructor sees the row that is
                // currently bound.
                this.giftCardLink = giftCardLink;
                linkTitleTextView.setText(giftCardLink.getTitle());
            }
        }

    }

    public class ExpiryViewHolder extends RecyclerView.ViewHolder {

        private BurbankTextView expiryDateTextView;


        public ExpiryViewHolder(View itemView) {
            super(itemView);
            expiryDateTextView = itemView.findViewById(R.id.expiryDateTextView);
        }

        public void bind(GiftCardData giftCardData) {
            if (giftCardData instanceof GiftCardExpiry) {
                GiftCardExpiry giftCardExpiry = ((GiftCardExpiry) giftCardData);
                String expiryDate = giftCardExpiry.getExpiryDate();
                // When the expiry string is null or empty, the localized "none" string is shown
                // instead.
                if (!TextUtils.isEmpty(expiryDate)) {
                    expiryDateTextView.setText(expiryDate);
                }else{
                    expiryDateTextView.setText(itemView.getContext().getString(R.string.none));
                }
            }
        }

    }

    /**
     * Row for a divider, type 1, with an optional title.
     */
    public class DividerViewHolder extends RecyclerView.ViewHolder {

        private BurbankTextView giftCardTitleTextView;

        public DividerViewHolder(View itemView) {
            super(itemView);
            giftCardTitleTextView = itemView.findViewById(R.id.giftCardTitleTextView);
        }

        public void bind(GiftCardData giftCardData) {
            if (giftCardData instanceof GiftCardDivider) {
                GiftCardDivider giftCardDivider = ((GiftCardDivider) giftCardData);
                String title = giftCardDivider.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    giftCardTitleTextView.setText(title);
                    // Visibility is set back explicitly because a recycled holder may have hidden
                    // the title for an untitled divider.
                    giftCardTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    giftCardTitleTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the title and description to GiftDescriptionActivity through its builder, using the
     * activity passed to the adapter as the launch context.
     */
    private void startGiftDescriptionActivity(String title, String description) {
        GiftDescriptionActivity.IntentBuilder.init()
                .setTitle(title)
                .setDescription(description)
                .start(mActivity);
    }

}
