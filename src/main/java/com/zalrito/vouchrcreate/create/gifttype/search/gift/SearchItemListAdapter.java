/*
 * Feeds a RecyclerView a mixed list of gift search rows: merchant results, categories, history
 * entries and section dividers. Each item's getGiftItemType() serves as the view type and, in
 * onBindViewHolder, picks the holder cast, so the two switches must stay in step; category and
 * history items share one layout and holder. Holders bind by checking the item's class and set a
 * click listener that hands the item to the shared SelectedItemListener, which must be set through
 * setSearchCategoryItemListener before any row is tapped. The list comes through
 * setGiftTypeItemList and the display currency through the constructor.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.gift;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.obj.merchant.Category;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.SourceInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.DividerItem;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeItem;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.HistoryTypeItem;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcreate.R;

import java.util.List;

public class SearchItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Also owns the Glide requests, so image loads follow this activity's lifecycle.
     */
    private Activity context;
    private List<GiftTypeItem> giftTypeItems;
    private SelectedItemListener selectedItemListener;
    /**
     * Passed to PaymentMerchantInfo.getPriceRange for the price text of each result row.
     */
    private String currency;

    public SearchItemListAdapter( Activity context, String currency)
    {
        this.context = context;
        this.currency = currency;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View mainItemView;
        // Rows that can be tapped get a SpringTouchListener; divider rows get none.
        switch( viewType)
        {
            case GiftTypeItem.SEARCH_RESULT_ITEM_TYPE:
                mainItemView = inflater.inflate(R.layout.gift_type_search_result_item, viewGroup, false);
                mainItemView.setOnTouchListener(new SpringTouchListener());
                viewHolder = new SearchResultItemViewHolder(mainItemView);
                break;
            case GiftTypeItem.SEARCH_CATEGORY_ITEM_TYPE:
            case GiftTypeItem.SEARCH_HISTORY_TYPE:
                mainItemView = inflater.inflate(R.layout.gift_type_category_item, viewGroup, false);
                mainItemView.setOnTouchListener(new SpringTouchListener());
                viewHolder = new SearchCategoryItemViewHolder(mainItemView);
                break;
            case GiftTypeItem.SEARCH_CATEGORY_DIVIDER_TYPE:
                mainItemView = inflater.inflate(R.layout.gift_type_category_divider, viewGroup, false);
                viewHolder = new GiftTypeCategoryDividerViewHolder(mainItemView);
                break;

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        GiftTypeItem giftTypeItem = giftTypeItems.get(position);
        SearchResultItemViewHolder searchResultItemViewHolder;
        SearchCategoryItemViewHolder searchCategoryItemViewHolder;
        GiftTypeCategoryDividerViewHolder giftTypeCategoryDividerViewHolder;
        // Switches on the item's type rather than the holder's. The two agree because
        // getItemViewType returns this same value for the position.
        switch( giftTypeItem.getGiftItemType())
        {
            case GiftTypeItem.SEARCH_RESULT_ITEM_TYPE:
                searchResultItemViewHolder = (SearchResultItemViewHolder) viewHolder;
                searchResultItemViewHolder.bind(giftTypeItem);
                break;
            case GiftTypeItem.SEARCH_CATEGORY_ITEM_TYPE:
            case GiftTypeItem.SEARCH_HISTORY_TYPE:
                searchCategoryItemViewHolder = (SearchCategoryItemViewHolder) viewHolder;
                searchCategoryItemViewHolder.bind(giftTypeItem);
                break;
            case GiftTypeItem.SEARCH_CATEGORY_DIVIDER_TYPE:
                giftTypeCategoryDividerViewHolder = (GiftTypeCategoryDividerViewHolder) viewHolder;
                giftTypeCategoryDividerViewHolder.bind(giftTypeItem);
                break;
        }
    }

    @Override
    public int getItemViewType( int position)
    {
        GiftTypeItem giftTypeItem = giftTypeItems.get(position);
        return giftTypeItem.getGiftItemType();
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty until setGiftTypeItemList is called.
        return giftTypeItems != null ? giftTypeItems.size() : 0;
    }

    public void setGiftTypeItemList(List<GiftTypeItem> giftTypeItems)
    {
        // The caller's list is stored, not copied, so later changes to it need another call here.
        // Going from empty to non-empty, such as 0 to 5 items, reports an insert of positions 0 to
        // 4 so the rows can animate in. Any other change, such as 5 to 3 or 5 to 0, falls back to
        // a full refresh.
        int oldCount = this.giftTypeItems == null ? 0 : this.giftTypeItems.size();
        int newCount = giftTypeItems == null ? 0 : giftTypeItems.size();
        this.giftTypeItems = giftTypeItems;
        if (oldCount == 0 && newCount > 0)
        {
            notifyItemRangeInserted(0, newCount);
        }else{
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of one result row, looked up once each time a row is inflated.
     */
    public class SearchResultItemViewHolder extends RecyclerView.ViewHolder {
        private View mainItemView;
        private ImageView itemImageView;
        private BurbankTextView itemNameTextView;
        private BurbankTextView itemLocationTextView;
        private BurbankTextView ratingTextView;
        private ImageView typeIconImageView;
        private ImageView paymentMethodImageView;
        private BurbankTextView priceRange_textView;
        private BurbankTextView redeemInstructionTextView;

        public SearchResultItemViewHolder(View view)
        {
            super(view);
            this.mainItemView = view;
            this.itemImageView = (ImageView) view.findViewById(R.id.itemImageView);
            this.itemNameTextView = (BurbankTextView) view.findViewById(R.id.itemNameTextView);
            this.itemLocationTextView = (BurbankTextView) view.findViewById(R.id.itemLocationTextView);
            this.ratingTextView = (BurbankTextView) view.findViewById(R.id.ratingTextView);
            this.typeIconImageView = (ImageView) view.findViewById(R.id.typeIconImageView);
            this.paymentMethodImageView = (ImageView) view.findViewById(R.id.paymentMethodImageView);
            this.priceRange_textView = (BurbankTextView) view.findViewById(R.id.priceRange_textView);
            this.redeemInstructionTextView = (BurbankTextView) view.findViewById(R.id.redeemInstructionTextView);
        }

        /**
         * Holders are reused across rows, so every branch sets visibility and images explicitly;
         * otherwise a view hidden for one merchant would stay hidden for the next. An item that is
         * not a Merchant leaves the row as it was.
         */
        public void bind(GiftTypeItem item)
        {

            if ( item instanceof Merchant)
            {
                final Merchant merchant = (Merchant) item;
                String previewPhotoUrl = merchant.getPreviewPhotoUrl();
                // Falls back to the category icon when there is no preview photo.
                if( ! TextUtils.isEmpty(previewPhotoUrl) )
                {
                    GlideApp.with(context).load( merchant.getPreviewPhotoUrl() ).into( this.itemImageView );
                }else{
                    GlideApp.with(context).load( merchant.getCategoryIconUrl() ).into( this.itemImageView );
                }
                this.itemNameTextView.setText( merchant.getName());
                // A null flag counts as false. The multiple-locations text takes priority over the
                // first filtered address, and INVISIBLE keeps the row's layout space.
                if ( Boolean.TRUE.equals(merchant.getHasMoreLocations()) )
                {
                    this.itemLocationTextView.setText( context.getResources().getString( R.string.multiple_locations));
                    this.itemLocationTextView.setVisibility(View.VISIBLE);
                }else if ( merchant.getFilteredLocations() == null || merchant.getFilteredLocations().size() == 0)
                {
                    this.itemLocationTextView.setVisibility(View.INVISIBLE);
                }else{
                    this.itemLocationTextView.setText( merchant.getFilteredLocations().get(0).getAddress());
                    this.itemLocationTextView.setVisibility(View.VISIBLE);
                }
                final SourceInfo sourceInfo = merchant.getSourceInfo();
                // GONE, unlike INVISIBLE, removes the rating's space from the layout.
                if ( sourceInfo.getRating() == null )
                {
                    this.ratingTextView.setVisibility(View.GONE);
                }else{
                    this.ratingTextView.setVisibility(View.VISIBLE);
                    this.ratingTextView.setText( sourceInfo.getRating().toString());
                }
                // Clearing the drawable keeps a reused row from showing the previous merchant's
                // type icon.
                if( sourceInfo.getCategoryUrl() == null || sourceInfo.getCategoryUrl().isEmpty() )
                {
                    this.typeIconImageView.setImageDrawable(null);
                }else{
                    GlideApp.with(context).load( sourceInfo.getCategoryUrl() ).into( this.typeIconImageView );
                }
                if ( merchant.getPaymentMerchantInfoList() == null || merchant.getPaymentMerchantInfoList().size() == 0)
                {
                    this.paymentMethodImageView.setVisibility( View.INVISIBLE);
                    this.priceRange_textView.setVisibility(View.INVISIBLE);
                    this.redeemInstructionTextView.setVisibility(View.INVISIBLE);
                }else
                {
                    // Only the first payment entry is shown, and its price text uses the adapter's
                    // currency.
                    PaymentMerchantInfo paymentMerchantInfo = merchant.getPaymentMerchantInfoList().get(0);
                    GlideApp.with(context).load( paymentMerchantInfo.getSymbolUrl() ).into( this.paymentMethodImageView );
                    priceRange_textView.setText(paymentMerchantInfo.getPriceRange(SearchItemListAdapter.this.currency));
                    redeemInstructionTextView.setText(merchant.getRedeemInstructionTextView(context));
                    this.paymentMethodImageView.setVisibility(View.VISIBLE);
                    this.priceRange_textView.setVisibility(View.VISIBLE);
                    this.redeemInstructionTextView.setVisibility(View.VISIBLE);
                }

                // Set again on each bind so the click reports the merchant bound now, not the one
                // the holder showed first.
                this.mainItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItemListener.onClick( merchant);
                    }
                });
            }
        }
    }

    /**
     * Shows a section title; bind fills it only for DividerItem instances.
     */
    public class GiftTypeCategoryDividerViewHolder extends RecyclerView.ViewHolder
    {
        private BurbankTextView titleTextView;

        public GiftTypeCategoryDividerViewHolder(View view)
        {
            super(view);
            this.titleTextView = (BurbankTextView) view.findViewById(R.id.titleTextView);
        }

        public void bind(GiftTypeItem item)
        {
            if ( item instanceof DividerItem)
            {
                DividerItem dividerItem = (DividerItem) item;
                this.titleTextView.setText( dividerItem.getTitle() );
            }
        }
    }

    public class SearchCategoryItemViewHolder extends RecyclerView.ViewHolder {
        private View mainItemView;
        private ImageView itemImageView;
        private BurbankTextView descriptionTextView;

        public SearchCategoryItemViewHolder(View view)
        {
            super(view);
            this.mainItemView = view;
            this.itemImageView = (ImageView) view.findViewById(R.id.itemImageView);
            this.descriptionTextView = (BurbankTextView) view.findViewById(R.id.descriptionTextView);
        }

        /**
         * Categories load their own icon URL, while every history entry uses one bundled drawable.
         * Either way the click passes the bound item to the listener.
         */
        public void bind(GiftTypeItem item)
        {
            if ( item instanceof Category )
            {
                final Category category = (Category) item;
                GlideApp.with(context).load( category.getIconUrl()).into( this.itemImageView );
                this.descriptionTextView.setText( category.getName());
                this.mainItemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItemListener.onClick( category);
                    }
                });
            }else if ( item instanceof HistoryTypeItem)
            {
                final HistoryTypeItem historyType = (HistoryTypeItem) item;
                GlideApp.with(context).load( R.drawable.icon_searchcategory2x)
                        .into( this.itemImageView );
                this.descriptionTextView.setText( historyType.getTitle());
                this.mainItemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItemListener.onClick( historyType);
                    }
                });
            }
        }
    }

    /**
     * Receives the Merchant, Category or HistoryTypeItem of the tapped row.
     */
    public interface SelectedItemListener
    {
        void onClick(GiftTypeItem item);
    }

    public void setSearchCategoryItemListener(SelectedItemListener selectedItemListener)
    {
        this.selectedItemListener = selectedItemListener;
    }
}
