/*
 * Shows a list of feed promos in a RecyclerView, with one inflated promotion_feed_item per entry.
 * onCreateViewHolder inflates the row, and the ViewHolder fills its views, color and strings
 * through ButterKnife. onBindViewHolder passes the promo at that position to ViewHolder.bind. bind
 * picks texts by promo type, loads the banner image and sets a click handler that sends two
 * analytics events and opens the promo's action URI. setPromoList swaps the backing list and
 * redraws every row.
 */
package velmevo.obbetec.promotionfeed;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.promofeed.FeedPromo;
import com.zalrito.vouchrcommon.util.ActivityUtil;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PromotionFeedAdapter extends RecyclerView.Adapter<PromotionFeedAdapter.ViewHolder> {

    /**
     * Read directly for the count and for binding, so it must be non-null: getItemCount calls
     * size() on it.
     */
    private List<FeedPromo> promoList;
    private Promo zalritoPromo;

    public PromotionFeedAdapter(List<FeedPromo> promoList) {
        this.promoList = promoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_feed_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        FeedPromo current = promoList.get(position);
        holder.bind(current);

    }

    /**
     * Keeps the given list reference rather than a copy; notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setPromoList(List<FeedPromo> feedPromos) {

        promoList = feedPromos;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {

        return promoList.size();

    }

    /**
     * Holds one row's views plus the default share message and button text for each promo type;
     * every annotated field is filled when the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindColor(org.andengine.R.color.zalrito_light_grey)
        protected int zalritoLightGrey;

        @BindString(R.string.promo_sponsored_default_share_message)
        protected String sponsoredShareMessage;
        @BindString(R.string.promo_reward_default_share_message)
        protected String rewardShareMessage;
        @BindString(R.string.promo_offer_default_share_message)
        protected String offerShareMessage;

        @BindString(R.string.promo_sponsored_btn)
        protected String btnSponsored;
        @BindString(R.string.promo_offer_btn)
        protected String btnOffer;
        @BindString(R.string.promo_reward_btn)
        protected String btnReward;

        @BindView(R.id.shareMessage)
        protected TextView messageTextView;
        @BindView(R.id.btnPromo)
        protected TextView btnPromoTextView;
        @BindView(R.id.promoBanner)
        protected ImageView bannerImageView;

        /**
         * The same object as itemView; the click handler uses it to find the hosting activity.
         */
        View view;

        public ViewHolder(View itemView) {

            super(itemView);
            view = itemView;
            // Must run after super so that itemView is set; it fills every annotated field above.
            ButterKnife.bind(this, itemView);

        }

        public void bind(final FeedPromo promo) {

            String shareMessage;
            String btnText;
            // Only SPONSORED and REWARD have their own texts; any other type falls through to the
            // offer message and offer button text.
            switch (promo.getType()) {

                case SPONSORED:
                    shareMessage = sponsoredShareMessage;
                    btnText = btnSponsored;
                    break;
                case REWARD:
                    shareMessage = rewardShareMessage;
                    btnText = btnReward;
                    break;
                default:
                    shareMessage = offerShareMessage;
                    btnText = btnOffer;

            }

            String displayedText;
            // A promo's own share message takes priority. Null or empty falls back to the type
            // default, so a SPONSORED promo with message "" shows sponsoredShareMessage.
            if (TextUtils.isEmpty(promo.getShareMessage())) {

                displayedText = shareMessage;

            } else {

                displayedText = promo.getShareMessage();

            }

            messageTextView.setText(displayedText);
            btnPromoTextView.setText(btnText);

            String url = promo.getSharePhotoUrl();
            Context context = itemView.getContext();
            // Glide loads the image asynchronously into bannerImageView, scoped to the row's
            // context.
            GlideApp.with(context).load(url).into(bannerImageView);

            // Set again on every bind and replacing the previous listener, so a recycled row
            // always acts on the promo it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("promoId", promo.getCode());
                    Engine.analyticsManager().track("ActivityFeed_Promo_PromoSelected", params);

                    HashMap<String, String> promoMessageMap = new HashMap<>();
                    promoMessageMap.put("promoId", promo.getCode());
                    // Sends the promo's raw share message, which may be null or empty even when a
                    // default text is on screen.
                    promoMessageMap.put("promoMessage", promo.getShareMessage());
                    Engine.analyticsManager().track("ActivityFeed_PromoTapped", promoMessageMap);

                    // The activity is resolved from the row view's context and must be a
                    // FragmentActivity for the cast to succeed.
                    Engine.deepLinkManager().launchUri(Uri.parse(promo.getActionUri()), (FragmentActivity) ActivityUtil.getActivity(view.getContext()));

                }
            });

        }

    }

}
