/*
 * Wires a PromotionFeedAdapter.ViewHolder to its row layout. The constructor looks up the three
 * required views by id and stores them on the holder. It then resolves one color and six strings
 * through the source view's context. unbind releases only the view references, and it can succeed
 * once: a second call finds the stored target cleared and throws IllegalStateException.
 */
package velmevo.obbetec.promotionfeed;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

public class PromotionFeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PromotionFeedAdapter.ViewHolder target;

  @UiThread
  public PromotionFeedAdapter$ViewHolder_ViewBinding(PromotionFeedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the inflated row with the given view type; the
    // quoted text names the field when that requirement fails.
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.promoBanner, "field 'bannerImageView'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.shareMessage, "field 'messageTextView'", TextView.class);
    target.btnPromoTextView = Utils.findRequiredViewAsType(source, R.id.btnPromo, "field 'btnPromoTextView'", TextView.class);
    // Color and strings are read from the row view's own context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.zalritoLightGrey = ContextCompat.getColor(context, org.andengine.R.color.zalrito_light_grey);
    target.sponsoredShareMessage = res.getString(R.string.promo_sponsored_default_share_message);
    target.rewardShareMessage = res.getString(R.string.promo_reward_default_share_message);
    target.offerShareMessage = res.getString(R.string.promo_offer_default_share_message);
    target.btnSponsored = res.getString(R.string.promo_sponsored_btn);
    target.btnOffer = res.getString(R.string.promo_offer_btn);
    target.btnReward = res.getString(R.string.promo_reward_btn);
  }

  @CallSuper
  @Override
  public void unbind() {
    PromotionFeedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind takes the exception path above.
    this.target = null;

    // The color and string fields are left as they are; only the view references are dropped.
    target.bannerImageView = null;
    target.messageTextView = null;
    target.btnPromoTextView = null;
  }
}
