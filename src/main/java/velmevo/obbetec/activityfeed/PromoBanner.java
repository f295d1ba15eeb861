/*
 * Promotion banner view. It starts hidden, and setData shows the first promo that has both a share
 * message and a feed image. It tints that promo from its background color when the color parses,
 * and shows a link counting the remaining promos. Tapping the banner opens the promo feed through
 * TabActivity, and the cancel icon hides the banner and tells the PromoBannerListener.
 */
package velmevo.obbetec.activityfeed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.obj.activityfeed.Promo;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;

import java.util.List;

import velmevo.obbetec.tabs.TabActivity;

public class PromoBanner extends FrameLayout {

    @BindView(R.id.promoHeader)
    protected FrameLayout promoHeader;

    @BindView(R.id.promoBannerShareMsg)
    protected TextView shareMessage;

    @BindView(R.id.morePromoText)
    protected TextView morePromoText;

    @BindView(R.id.morePromo)
    protected LinearLayout morePromo;

    @BindView(R.id.promoThumbnail)
    protected WebImage promoThumbnail;

    @BindView(R.id.promoBanner)
    protected LinearLayout promoBanner;

    @BindView(R.id.promoBannerCancel)
    protected ImageView promoBannerCancel;

    /**
     * Must be non-null, because cancelBtnClick calls it without a check.
     */
    private PromoBannerListener promoBannerListener;

    public PromoBanner(Context context, PromoBannerListener promoBannerListener) {
        super(context);
        this.promoBannerListener = promoBannerListener;

        init();
    }

    private static float MIN_SCALE = 0.95f;

    /**
     * The layout is inflated before binding, and the banner is hidden only after binding has set
     * promoBanner. Children are not clipped, so content may draw outside this view's bounds.
     */
    private void init() {
        inflate(getContext(), R.layout.promotion_banner, this);
        setClipChildren(false);
        setClipToPadding(false);
        ButterKnife.bind(this);
        setDefaultBanner();
        setElevation(10f);
        promoBanner.setOnTouchListener(new SpringTouchListener(MIN_SCALE));
    }

    /**
     * Shows only the first qualifying promo, then the loop stops. If no promo qualifies, the
     * banner keeps its current visibility. The "more" count uses the full list size: with three
     * promos where the first lacks an image, the second is shown and the text gets 2.
     */
    public void setData(List<Promo> promo) {
        for (int i = 0; i < promo.size(); i++) {
            if (!TextUtils.isEmpty(promo.get(i).getShareMessage()) && !TextUtils.isEmpty(promo.get(i).getFeedImage())) {
                setPromoBanner();

                // An empty or malformed color string leaves the layout's own colors in place. The
                // swatch derives a body text color readable on that background.
                final Integer backgroundColor = parseBackgroundColor(promo.get(i).getFeedBackgroundColor());
                final Palette.Swatch colorSwatch = backgroundColor == null ? null : setupColorSwatch(backgroundColor);

                shareMessage.setText(promo.get(i).getShareMessage());
                promoThumbnail.setUrl(promo.get(i).getFeedImage());
                if (colorSwatch != null) {
                    shareMessage.setTextColor(colorSwatch.getBodyTextColor());
                    promoBanner.setBackgroundColor(backgroundColor);
                    promoBannerCancel.setColorFilter(colorSwatch.getBodyTextColor());
                }
                if (promo.size() > 1) {
                    morePromo.setVisibility(View.VISIBLE);
                    morePromoText.setText(getContext().getString(R.string.see_x_more_promotions_for_you, promo.size() - 1));
                    if (colorSwatch != null) {
                        morePromoText.setTextColor(colorSwatch.getBodyTextColor());
                    }
                } else {
                    morePromo.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    private Integer parseBackgroundColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Builds a Palette swatch from the single color; only its body text color is read.
     */
    private Palette.Swatch setupColorSwatch(int tintColor) {
        return new Palette.Swatch(tintColor, 32);
    }

    private void setPromoBanner() {
        promoBanner.setVisibility(VISIBLE);
    }

    private void setDefaultBanner() {
        promoBanner.setVisibility(GONE);
    }

    /**
     * Hides the banner locally before notifying the listener.
     */
    @OnClick(R.id.promoBannerCancel)
    public void cancelBtnClick() {
        promoBanner.setVisibility(GONE);
        promoBannerListener.hidePromoBanner();
    }

    /**
     * Both the banner and the defaultPromoBanner view open the tab screen with the promo feed
     * requested.
     */
    @OnClick(R.id.promoBanner)
    public void bannerClick() {
        TabActivity.IntentBuilder.init().openPromoFeed(true).start(getContext());
    }

    @OnClick(R.id.defaultPromoBanner)
    public void dbannerClick() {
        TabActivity.IntentBuilder.init().openPromoFeed(true).start(getContext());
    }
}
