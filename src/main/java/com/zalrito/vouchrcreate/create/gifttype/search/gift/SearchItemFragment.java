/*
 * Shows one gift search result, a Merchant, as a card inside a fragment. newInstance puts the item
 * into the fragment's arguments, onCreate reads it back into _item, and onCreateView inflates the
 * result layout, binds the view fields through ButterKnife and fills them from the merchant. A
 * click listener can be given before or after the view exists: it is kept in _listener and
 * attached to the root view by whichever of onCreateView or setOnClickListener runs second. An
 * item that is not a Merchant gets the layout with only its background and elevation set.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.gift;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.SourceInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeItem;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.Currency;
import java.util.Locale;

public class SearchItemFragment extends Fragment
{

    /**
     * The item on display; null when the fragment has no arguments.
     */
    private GiftTypeItem _item;
    private View.OnClickListener _listener;
    @BindView(R.id.itemImageView)
    protected ImageView _itemImageView;
    @BindView(R.id.itemNameTextView)
    protected BurbankTextView _itemNameTextView;
    @BindView(R.id.itemLocationTextView)
    protected BurbankTextView _itemLocationTextView;
    @BindView(R.id.ratingTextView)
    protected BurbankTextView _ratingTextView;
    @BindView(R.id.typeIconImageView)
    protected ImageView _typeIconImageView;
    @BindView(R.id.paymentMethodImageView)
    protected ImageView _paymentMethodImageView;
    @BindView(R.id.priceRange_textView)
    protected BurbankTextView _priceRange_textView;
    @BindView(R.id.redeemInstructionTextView)
    protected BurbankTextView _redeemInstructionTextView;
    @BindColor(R.color.white)
    protected int _colorWhite;
    @BindDimen(R.dimen.cardview_default_elevation)
    protected float defaultElevation;
    /**
     * Root of the inflated layout. It stays null until onCreateView runs, which is how
     * setOnClickListener tells whether it can attach the listener at once.
     */
    private View mainItemView;

    static SearchItemFragment newInstance(GiftTypeItem item)
    {
        SearchItemFragment f = new SearchItemFragment();

        Bundle args = new Bundle();
        // Kept as a Serializable argument so the same item comes back in onCreate when the system
        // recreates the fragment, since arguments are saved with its state.
        args.putSerializable("item", item);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        _item = getArguments() != null ? (GiftTypeItem) getArguments().getSerializable("item") : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.gift_type_search_result_item, container, false);
        // Fills every @BindView, @BindColor and @BindDimen field from this view, so the white
        // colour and elevation used below are valid only after this call.
        ButterKnife.bind(SearchItemFragment.this, view);
        mainItemView = view;
        if ( this._listener != null )
        {
            mainItemView.setOnClickListener( _listener );
        }
        mainItemView.setBackgroundColor( this._colorWhite );
        // View.setElevation exists only from API 21, so older devices keep a flat card.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            mainItemView.setElevation( this.defaultElevation );
        }



        if ( _item instanceof Merchant)
        {
            final Merchant merchant = (Merchant) _item;
            String previewPhotoUrl = merchant.getPreviewPhotoUrl();
            if( ! TextUtils.isEmpty(previewPhotoUrl) )
            {
                GlideApp.with(this.getContext()).load( merchant.getPreviewPhotoUrl() ).into( this._itemImageView );
            }else{
                GlideApp.with(this.getContext()).load( merchant.getCategoryIconUrl() ).into( this._itemImageView );
            }
            this._itemNameTextView.setText( merchant.getName());
            // Boolean.TRUE.equals treats a null flag as false. The multiple-locations text wins
            // over any filtered address, and with neither the row is hidden but keeps its space.
            if ( Boolean.TRUE.equals(merchant.getHasMoreLocations()) )
            {
                this._itemLocationTextView.setText( this.getContext().getResources().getString( R.string.multiple_locations));
            }else if ( merchant.getFilteredLocations() == null || merchant.getFilteredLocations().size() == 0)
            {
                this._itemLocationTextView.setVisibility(View.INVISIBLE);
            }else{
                this._itemLocationTextView.setText( merchant.getFilteredLocations().get(0).getAddress());
            }
            final SourceInfo sourceInfo = merchant.getSourceInfo();

            // A null getRating() would concatenate to the text null, so the null test comes first.
            // A rating that prints as NaN is hidden too, and GONE gives up its space.
            String rating = ""+sourceInfo.getRating();
            if ( sourceInfo.getRating() == null || TextUtils.isEmpty(rating) || rating.equalsIgnoreCase("NaN") )
            {
                this._ratingTextView.setVisibility(View.GONE);
            }else {
                this._ratingTextView.setText("" + sourceInfo.getRating());
            }
            GlideApp.with(this.getContext()).load( sourceInfo.getCategoryUrl() ).into( this._typeIconImageView );
            // Only the first payment entry drives the symbol, price range and redeem text; with no
            // entries all three are hidden.
            if ( merchant.getPaymentMerchantInfoList() == null || merchant.getPaymentMerchantInfoList().size() == 0)
            {
                this._paymentMethodImageView.setVisibility( View.INVISIBLE);
                _priceRange_textView.setVisibility(View.INVISIBLE);
                _redeemInstructionTextView.setVisibility(View.INVISIBLE);
            }else
            {
                PaymentMerchantInfo paymentMerchantInfo = merchant.getPaymentMerchantInfoList().get(0);
                GlideApp.with(this.getContext()).load( paymentMerchantInfo.getSymbolUrl() ).into( this._paymentMethodImageView );
                _priceRange_textView.setText(getPriceRangeText(paymentMerchantInfo));
                _redeemInstructionTextView.setText(merchant.getRedeemInstructionTextView(getContext()));
            }
        }
        return mainItemView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Returns an empty string when both bounds are 0. Otherwise the dollar currency symbol goes
     * before each bound, giving "$" + min + " ~ $" + max whatever the default locale.
     */
    private String getPriceRangeText(PaymentMerchantInfo paymentMerchantInfo)
    {
        String priceRangeText = "";
        // Only both bounds at 0 mean no range. With one zero bound the range is still built, so
        // min 0 and max 50 yields a full range string.
        if (paymentMerchantInfo.getMinValue() == 0 && paymentMerchantInfo.getMaxValue() == 0)
        {
        }else{
            Currency currency = Currency.getInstance(Locale.US);
            StringBuilder builder = new StringBuilder(currency.getSymbol(Locale.US));
            builder.append(Util.getDollarFormatString(paymentMerchantInfo.getMinValue()));
            builder.append(" ~ " + currency.getSymbol(Locale.US));
            builder.append(Util.getDollarFormatString(paymentMerchantInfo.getMaxValue()));
            priceRangeText = builder.toString();
        }
        return priceRangeText;
    }

    /**
     * Turns a raw instruction code into a label: it lowercases the code, turns underscores into
     * hyphens, capitalises the first letter and puts the redeem string and a space in front. For
     * IN_STORE the suffix becomes In-store; null or empty input returns an empty string.
     */
    private String getRedeemInstructionTextView(String redeemInstruction)
    {
        String text;
        if ( TextUtils.isEmpty( redeemInstruction) )
        {
            text = "";
        }else{
            String temp = redeemInstruction.toLowerCase().replace("_", "-");
            char ch = Character.toUpperCase(temp.charAt(0));
            String format = ch + temp.substring(1);
            text = new StringBuilder(getContext().getString( R.string.redeem)).append( " " ).append( format).toString();
        }
        return text;
    }

    /**
     * Works in either order relative to view creation: the listener is kept for onCreateView and,
     * if the view already exists, attached at once.
     */
    public void setOnClickListener( View.OnClickListener onClickListener)
    {
        this._listener = onClickListener;
        if ( this.mainItemView != null)
        this.mainItemView.setOnClickListener( _listener);
    }
}
