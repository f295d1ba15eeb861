/*
 * Supplies the carousel pages: each position gets a freshly inflated card whose ViewHolder is
 * bound to the occasion at that index and stored in the view's tag. The pager's page transformer
 * finds the holder there and calls onViewMove on it. The page view itself is the key object, so
 * isViewFromObject compares identity, and destroyItem clears the tag before removing the view.
 * Each ViewHolder sets text, button label and image. On a tap it logs two analytics events and
 * launches the occasion's button action as a deep link. As the card moves off-centre it shrinks,
 * fades and lowers.
 */
package velmevo.obbetec.homefeed.occasion;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.occasions.Occasion;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;

import java.util.HashMap;
import java.util.List;

public class OccasionPagerAdapter extends PagerAdapter {

    /**
     * Kept exactly as passed in; getCount and instantiateItem read this same list.
     */
    List<Occasion> occasionList;

    public OccasionPagerAdapter(List<Occasion> occasions) {
        occasionList = occasions;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater li = LayoutInflater.from(container.getContext());
        // Inflated with attachToRoot false so the adapter adds the view itself below and returns
        // that same view as the page key.
        View view = li.inflate(R.layout.occasion_item, container, false);
        ViewHolder holder = new ViewHolder(view);
        holder.bind(occasionList.get(position));
        view.setTag(holder);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        // Clearing the tag stops the page transformer from calling onViewMove on a page being
        // removed.
        view.setTag(null);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return occasionList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    static class ViewHolder {

        private static final String TAG = ViewHolder.class.getSimpleName();
        private Occasion occasion;

        @BindView(R.id.occasionText)
        protected TextView ocassionText;

        @BindView(R.id.occasionImage)
        protected WebImage ocassionImage;

        @BindView(R.id.occasionSendButton)
        protected Button occassionSendButton;

        protected View view;

        @BindDimen(R.dimen.credit_card_shadow)
        protected int elevation;

        public ViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);

            // Outline providers exist from Lollipop on. The oval outline fills the image's bounds
            // and shapes its elevation shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ocassionImage.setOutlineProvider(new ViewOutlineProvider() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                });
            }
            occassionSendButton.setOnTouchListener(new SpringTouchListener());
        }

        public void bind(Occasion occasion) {
            this.occasion = occasion;

            ocassionText.setText(occasion.getHeaderText());
            occassionSendButton.setText(occasion.getButtonText());

            GlideApp.with(ocassionText.getContext())
                .load(occasion.getHeaderImage())
                .into(ocassionImage);

            ocassionImage.setOval(occasion.getImageType() != Occasion.ImageType.ROUND);
        }

        @OnClick({R.id.occasionImage, R.id.occasionSendButton})
        protected void onClickImage() {
            HashMap<String, String> properties = new HashMap<>();
            // String.valueOf records a null button action as the text "null" instead of failing.
            // The deep link below is skipped in that case.
            properties.put("url", String.valueOf(occasion.getButtonAction()));
            Engine.analyticsManager().track("ActivityFeed_CarouselTapped", properties);

            HashMap<String, String> ocassionTapped = new HashMap<>();
            ocassionTapped.put("name", occasion.getHeaderText());
            Engine.analyticsManager().track("Activity_Feed_Ocassion_Tapped", ocassionTapped);

            if (occasion.getButtonAction() != null) {
                // Launching needs the button's context to be a FragmentActivity, because of the
                // cast.
                Engine.deepLinkManager().launchUri(occasion.getButtonAction(), (FragmentActivity) occassionSendButton.getContext());
            }
        }

        /**
         * dist is the page's absolute offset, 0 when centred and 1 one page away. Example at dist
         * 0.2: image scale 0.94, text and button alpha 0.4, text shifted up by 0.2 of its height,
         * button shifted up by 0.2 of its own height plus the text's shift. Elevation falls by
         * dist pixels only, so 10 becomes 9.8.
         */
        public void onViewMove(float dist) {
            ocassionImage.setScaleX(1.0f - (dist * .3f));
            ocassionImage.setScaleY(1.0f - (dist * .3f));

            // The formula goes negative beyond dist 1/3, so max clamps the alpha at 0, fully
            // hidden from there on.
            occassionSendButton.setAlpha(Math.max(1.0f - (dist * 3), 0));
            ocassionText.setAlpha(Math.max(1.0f - (dist * 3), 0));

            ocassionText.setTranslationY(-dist * ocassionText.getHeight());
            occassionSendButton.setTranslationY((-dist * occassionSendButton.getHeight()) + ocassionText.getTranslationY());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ocassionImage.setElevation((elevation * 1.0f) - dist);
            }
        }
    }

}
