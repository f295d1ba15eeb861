/*
 * Supplies ViewPager pages, each an inflated gift card for one voucher, and records a light color
 * taken from each card's image. instantiateItem fills a ViewHolder, which loads the preview image
 * through Glide. When the bitmap arrives, the holder tints the details tab with a dark palette
 * color and reports a light one through setBackgroundColor, which stores it and notifies the
 * WalletListener. backgroundColors is created only in setVoucherList, and the listener only in
 * setListener, so both must be called before any image finishes loading. A tap on a Vanilla Visa
 * voucher fetches the full voucher and opens its card link; any other tap opens the details
 * screen.
 */
package velmevo.obbetec.wallet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.obbetec.alpha.obbetec.R;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.zalrito.vouchrclaim.claim.gift_card.GiftCardDetailsActivity;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.PaymentType;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ExternalLinkUtil;
import com.zalrito.vouchrcommon.util.string.ObbetecDateFormat;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WalletPagerAdapter extends PagerAdapter implements BackgroundColorListener {
    private Context context;
    private List<Voucher> vouchers;
    /**
     * Holds one entry per voucher, 0 until that page's image yields a color.
     */
    private List<Integer> backgroundColors;
    private WalletListener listener;

    public WalletPagerAdapter(Context context, List<Voucher> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
    }

    /**
     * Returns 0 for a page whose image has not loaded yet.
     */
    public int getBackgroundColor( final int position ){
      return backgroundColors.get( position );
    }

    public void setVoucherList( List<Voucher> vouchers ) {
        this.vouchers = vouchers;
        // The colors are reset in step with the list, for example three vouchers give [0, 0, 0],
        // so later set calls stay within bounds.
        this.backgroundColors = new ArrayList<>( Collections.nCopies( vouchers.size(), 0 ) );
        notifyDataSetChanged();
    }

    public void setListener(WalletListener listener) {
        this.listener = listener;
    }

    public int getTotalGiftCardCount() {
        return vouchers.size();
    }

    @Override
    public int getItemPosition(@NonNull final Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged, so a replaced list leaves no page bound to an old voucher.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Inflated unattached and added to the container explicitly below, as PagerAdapter
        // expects.
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.gift_card, container, false);
        final ViewHolder holder = new ViewHolder(view);
        // The adapter passes itself as the color listener, so loaded colors land in
        // backgroundColors at this page's position.
        holder.setData(vouchers.get(position), this, position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Engine.analyticsManager().track( "Wallet_gift_card_tapped", null );
                if( vouchers.get( position ).getPaymentDestType() == PaymentMerchantInfo.Type.VANILLA_VISA ){

                    ((LoadingBaseActivity)context).showLoadingActivityOnTop();
                    // Fetches the fuller engine Voucher by id because only that object carries the
                    // redeem information. context must be a LoadingBaseActivity for the overlay
                    // calls.
                    Engine.giftManager().getVoucher( vouchers.get( position ).getId(), new Callback<com.zalrito.vouchrcommon.engine.obj.Voucher>() {
                        @Override
                        public void onSuccess(com.zalrito.vouchrcommon.engine.obj.Voucher data) {
                            ((LoadingBaseActivity)context).dismissLoadingActivityOnTop();

                            // The link opens only when the whole chain is present and the redeem
                            // type is Vanilla Visa. In every other case the overlay simply closes.
                            if( data.getPaymentInfo() != null && data.getPaymentInfo().getRedeemInfo() != null
                                    && data.getPaymentInfo().getRedeemInfo().getType().equals( PaymentType.VANILLA_VISA )
                                    && data.getPaymentInfo().getRedeemInfo().getVoucherInfo() != null ){

                                ExternalLinkUtil.openLink( context, Uri.parse( data.getPaymentInfo().getRedeemInfo().getVoucherInfo().getCardUrl() ), ContextCompat.getColor( context, R.color.zalrito_blue ) );
                            }
                        }

                        // On failure the overlay is closed and nothing else is shown.
                        @Override
                        public void onError(Throwable err) {
                            ((LoadingBaseActivity)context).dismissLoadingActivityOnTop();
                        }
                    } );
                } else {
                    // Non-Vanilla-Visa vouchers open the details screen keyed by the voucher id.
                    GiftCardDetailsActivity.IntentBuilder.init()
                        .setZalritoId(vouchers.get(position).getId())
                        .start(context);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        // The key object is the page view returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return vouchers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // Identity comparison works because instantiateItem uses the page view itself as its key.
        return view == object;
    }

    @Override
    public void setBackgroundColor(final int position, final int color) {
        // A position outside the current list throws here, which is why setData checks the
        // position before reporting.
        backgroundColors.set(position, color);
        // listener must be set, or this call fails.
        listener.onBackgroundColorUpdated();
    }

    public interface WalletListener {
        void onBackgroundColorUpdated();
    }

    /**
     * An inner class so that setData can check the adapter's current vouchers list.
     */
    public class ViewHolder {
        @BindView(R.id.giftCardView)
        protected CardView giftCardView;
        @BindView(R.id.giftCardBody)
        protected LinearLayout giftCardBody;
        @BindView(R.id.giftCardPreviewImage)
        protected ImageView giftCardPreviewImage;
        @BindView(R.id.merchantName)
        protected TextView merchantName;
        @BindView(R.id.giftCardAmount)
        protected TextView giftCardAmount;
        @BindView(R.id.creatorFullName)
        protected TextView creatorFullName;
        @BindView(R.id.receiveDate)
        protected TextView receiveDate;
        @BindView(R.id.cardDetails)
        protected TextView cardDetails;
        @BindView(R.id.cardDetailsTab)
        protected FrameLayout cardDetailsTab;

        private View itemView;

        public ViewHolder(final View view) {
            itemView = view;
            // Binding must come first, because giftCardView stays null until ButterKnife fills it.
            ButterKnife.bind(this, view);
            giftCardView.setOnTouchListener(new SpringTouchListener());
        }

        public void setData(final Voucher voucher, final BackgroundColorListener backgroundColorListener, final int position) {

            // The image loads asynchronously, so setResource can run after the adapter has been
            // given a new list. Null bitmaps are ignored.
            GlideApp.with(itemView.getContext()).asBitmap().load(Uri.parse(voucher.getGiftCardPreviewImageUrl()))
                    .into(new ImageViewTarget<Bitmap>(giftCardPreviewImage) {
                        @Override
                        protected void setResource(@Nullable Bitmap bitmap) {

                            if (bitmap != null) {
                                giftCardPreviewImage.setImageBitmap(bitmap);
                                // The details tab is tinted with the dark palette color, while the
                                // light color goes to the listener.
                                cardDetailsTab.setBackgroundTintList(ColorStateList.valueOf(getGiftCardColorDark(bitmap)));
                                // Report only while this page's voucher still sits at its position in the current list.
                                if (position < vouchers.size() && vouchers.get(position) == voucher) {
                                    backgroundColorListener.setBackgroundColor(position, getGiftCardColorLight(bitmap));
                                }
                            }
                        }
                    });
            // The text fields are filled at once, before the image arrives.
            merchantName.setText(voucher.getMerchant().getName());
            giftCardAmount.setText(getCurrencyFormat(voucher.getAmount()));
            creatorFullName.setText(voucher.getCreator().getFullName());
            receiveDate.setText(getDateFormat(voucher.getDateModified()));
        }

        /**
         * Uses the device's default locale, for example 25.5 in a US locale becomes "$25.50".
         */
        private String getCurrencyFormat(float amount) {
            final NumberFormat formatter = NumberFormat.getCurrencyInstance();
            return formatter.format(amount);
        }

        private String getDateFormat(long date) {
            // date is milliseconds since the epoch. The pattern gives an abbreviated month, an
            // unpadded day and a four-digit year.
            final SimpleDateFormat dateFormat = new ObbetecDateFormat("MMM d, yyyy");
            return dateFormat.format(new Date(date));
        }

        private int getGiftCardColorDark(final Bitmap bitmap) {
            // Palette quantizes the bitmap to at most 32 colors before picking swatches.
            final Palette iconPalette = Palette.from(bitmap).maximumColorCount(32).generate();
            final int dominantIconColor = iconPalette.getDominantColor(Color.GRAY);
            // Falls back from dark vibrant, to dark muted, to the dominant color, and to gray if
            // even that is missing.
            return iconPalette.getDarkVibrantColor(iconPalette.getDarkMutedColor(dominantIconColor));
        }

        private int getGiftCardColorLight(final Bitmap bitmap) {
            final Palette iconPalette = Palette.from(bitmap).maximumColorCount(32).generate();
            final int dominantIconColor = iconPalette.getDominantColor(Color.GRAY);
            // The order is the reverse of the dark case: light muted first, then light vibrant,
            // then dominant, then gray.
            return iconPalette.getLightMutedColor(iconPalette.getLightVibrantColor(dominantIconColor));
        }
    }
}
