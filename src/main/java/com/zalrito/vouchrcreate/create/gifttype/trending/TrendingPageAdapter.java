/*
 * Base RecyclerView adapter that shows one merchant card per list entry and reports taps as an Rx
 * stream. Each bind attaches a click listener that pushes that row's merchant into a
 * PublishSubject, which callers observe through getPositionClicks. The holder picks an image URL
 * from the merchant and hands it to CreditCardView.
 */
package com.zalrito.vouchrcreate.create.gifttype.trending;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.ui.CreditCardView;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TrendingPageAdapter extends RecyclerView.Adapter<TrendingPageAdapter.ViewHolder> {

    /**
     * A PublishSubject delivers only clicks made after a subscriber joins; earlier taps are not
     * replayed.
     */
    private final PublishSubject<Merchant> onItemClicked = PublishSubject.create();

    /**
     * A null list is allowed and counts as zero items.
     */
    private List<Merchant> merchants;
    private LayoutInflater inflater;

    public TrendingPageAdapter(Context context, List<Merchant> merchants) {
        this.merchants = merchants;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = inflater.inflate(R.layout.featured_merchants_layout, parent, false);
        mainView.setOnTouchListener(new SpringTouchListener());

        return new ViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final View mainView = holder.itemView;
        final Merchant merchant = merchants.get(position);

        setClickListener(mainView, merchant);
        holder.bindMerchant(merchant);
    }

    /**
     * Public so subclasses feed the same click stream; the listener captures the merchant, and
     * rebinding a recycled view replaces the previous listener.
     */
    public void setClickListener(View view, final Merchant merchant) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked.onNext(merchant);
            }
        });
    }

    public Observable<Merchant> getPositionClicks() {
        // asObservable hides the subject, so callers can subscribe but cannot push merchants
        // themselves.
        return onItemClicked.asObservable();
    }

    @Override
    public int getItemCount() {
        return merchants == null ? 0 : merchants.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CreditCardView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (CreditCardView) itemView.findViewById(R.id.featuredMerchantImageView);
        }

        /**
         * Overridable hook; subclasses replace it to bind extra views.
         */
        public void bindMerchant(final Merchant newMerchant) {
            String giftCardPreviewImageUrl = newMerchant.getPreviewPhotoUrl();
            // When the preview photo URL is null or empty, the first payment entry's gift card
            // image is used instead, so such a merchant needs a non-empty payment list.
            if (TextUtils.isEmpty(giftCardPreviewImageUrl)) {
                giftCardPreviewImageUrl = newMerchant.getPaymentMerchantInfoList().get(0).getGiftCardPreviewImageUrl();
            }

            imageView.loadCreditCardImage(giftCardPreviewImageUrl);
        }
    }
}
