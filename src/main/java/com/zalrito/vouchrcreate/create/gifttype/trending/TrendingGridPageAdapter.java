/*
 * Shows each merchant as a grid card whose backing is tinted from the card image's colors, and
 * reuses the base adapter's click stream. Binding picks a preview URL and resets the backing to
 * the untinted drawable captured when the holder was built. It then loads the image through
 * CreditCardView. When the bitmap arrives, Palette extracts a dominant color asynchronously and
 * addGradient multiplies a two-color gradient over the backing bitmap. The holder remembers the
 * last bound merchant, so a late Palette result for an earlier merchant is dropped once the view
 * is recycled.
 */
package com.zalrito.vouchrcreate.create.gifttype.trending;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.ui.CreditCardView;

import java.util.List;

public class TrendingGridPageAdapter extends TrendingPageAdapter {

    /**
     * These are separate copies of the list and inflater because the base class keeps its own
     * fields private; the item count and binding here read this list.
     */
    private List<Merchant> merchants;
    private LayoutInflater inflater;

    public TrendingGridPageAdapter(Context context, List<Merchant> merchants) {
        super(context, merchants);

        this.merchants = merchants;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(TrendingPageAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        View mainView = holder.itemView;
        final Merchant merchant = merchants.get(position);

        // Sends taps on this card into the base adapter's PublishSubject, so subscribers of
        // getPositionClicks see grid clicks too.
        setClickListener(mainView, merchant);
        holder.bindMerchant(merchant);
    }

    @Override
    public TrendingGridPageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The grid layout must contain every view the holder looks up: featuredMerchantImageView,
        // creditCardBacking and featuredMerchantTextView.
        View mainView = inflater.inflate(R.layout.item_featured_merchants_grid, parent, false);
        mainView.setOnTouchListener(new SpringTouchListener());

        return new TrendingGridPageAdapter.ViewHolder(mainView);
    }

    @Override
    public int getItemCount() {
        return merchants == null ? 0 : merchants.size();
    }

    public static class ViewHolder extends TrendingPageAdapter.ViewHolder {

        private CreditCardView imageView;
        private ViewGroup backingView;
        private Drawable originalBackground;
        private TextView titleTextView;

        /**
         * The merchant most recently bound; the Palette callback compares against it to detect a
         * holder that has been rebound.
         */
        @Nullable
        private Merchant merchant;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (CreditCardView) itemView.findViewById(R.id.featuredMerchantImageView);
            backingView = (ViewGroup) itemView.findViewById(R.id.creditCardBacking);
            // Captured once, before any tint, so every bind can start from the untinted backing;
            // the tinted BitmapDrawables set later never replace this reference.
            originalBackground = backingView.getBackground();
            titleTextView = (TextView) itemView.findViewById(R.id.featuredMerchantTextView);
        }

        @Override
        public void bindMerchant(final Merchant newMerchant) {
            this.merchant = newMerchant;

            String giftCardPreviewImageUrl = null;

            // load credit card image from the first payment merchant info
            if (newMerchant.getPaymentMerchantInfoList() != null && !newMerchant.getPaymentMerchantInfoList().isEmpty()) {
                // Only the first payment entry is consulted; a null URL there, or a missing or
                // empty list, falls back to the merchant preview photo.
                giftCardPreviewImageUrl = newMerchant.getPaymentMerchantInfoList().get(0).getMerchantPreviewImageUrl();
            }

            // try merchant preview urls again if cc is empty
            if (giftCardPreviewImageUrl == null) {
                giftCardPreviewImageUrl = newMerchant.getPreviewPhotoUrl();
            }

            // restore the original backing and clear its color filter
            backingView.setBackground(originalBackground);
            // mutate gives this drawable its own state, so clearing the filter does not affect
            // other drawables loaded from the same resource.
            backingView.getBackground().mutate().clearColorFilter();
            imageView.loadCreditCardImage(giftCardPreviewImageUrl, new Callback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap data) {
                    if (data != null) {
                        Palette.from(data).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                // Identity check: if the holder was rebound while Palette ran,
                                // merchant now points at another object and the stale color is
                                // discarded.
                                if (merchant != null && newMerchant == merchant) {

                                    // Tinting needs a bitmap backing; any other drawable type
                                    // stays untinted.
                                    if (originalBackground instanceof BitmapDrawable) {
                                        // Both gradient ends come from the dominant color, or
                                        // white when Palette finds none: one end is slightly
                                        // darkened and the other more saturated.
                                        backingView.setBackground(new BitmapDrawable(addGradient(((BitmapDrawable) originalBackground).getBitmap(), ImageUtils.darkenColorSlightly(palette.getDominantColor(Color.WHITE)), ImageUtils.increaseSaturation(palette.getDominantColor(Color.WHITE)))));
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable err) {

                }
            });

            titleTextView.setText(newMerchant.getName());
        }

        /**
         * Returns a new ARGB_8888 copy of originalBitmap with a gradient from colorA to colorB
         * multiplied over it; the input bitmap is not drawn on.
         */
        public Bitmap addGradient(Bitmap originalBitmap, int colorA, int colorB) {

            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            Bitmap updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(updatedBitmap);

            canvas.drawBitmap(originalBitmap, 0, 0, null);

            Paint paint = new Paint();
            // The gradient axis runs from the top-left corner to (width/10, height), so it is
            // steep and close to vertical: for a 200x100 bitmap it ends at (20,100). CLAMP holds
            // the end colors beyond that axis.
            LinearGradient shader = new LinearGradient(0, 0, width / 10, height, colorA, colorB, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // MULTIPLY scales each drawn channel by the gradient's, so the card only darkens
            // toward the two colors; a white end leaves pixels as they were.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

            canvas.drawRect(0, 0, width, height, paint);

            return updatedBitmap;
        }
    }
}
