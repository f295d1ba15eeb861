/*
 * Shows a gift-type picker screen with a banner pager on top and a two-column grid of featured
 * merchants below. The view is inflated and bound in onCreateView, then rebuilt in populateUI on
 * every resume and again when merchants finish loading while the fragment is visible. The featured
 * list is supplied from outside through setFeaturedMerchants and is only shown on the next
 * rebuild. A tap on a merchant is sent to the host GiftTypeSelectionActivity, which starts the
 * confirm screen with the selection and the host's search, friend and currency data.
 */
package com.zalrito.vouchrcreate.create.gifttype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Banner;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeSearchItem;
import com.zalrito.vouchrcommon.ui.components.recylcerview.SpacesItemDecoration;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.R2;
import com.zalrito.vouchrcreate.create.gifttype.banner.BannerPageAdapter;
import com.zalrito.vouchrcreate.create.gifttype.trending.TrendingGridPageAdapter;
import com.zalrito.vouchrcreate.create.gifttype.trending.TrendingPageAdapter;
import com.zalrito.vouchrcreate.ui.DynamicHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GiftTypeSelectionFragment extends Fragment implements GiftReadyListener {

    @BindView(R2.id.cashMerchantsViewpager)
    protected DynamicHeightViewPager cashMerchantsViewpager;

    @BindView(R2.id.featuredMerchantsRecyclerView)
    protected RecyclerView featuredMerchantsRecycler;

    protected TrendingPageAdapter trendingPageAdapter;

    private List<Merchant> featuredMerchants = new ArrayList<>();

    private RecyclerView.ItemDecoration spaceDecorator;
    private boolean addedDecoration = false;

    /**
     * Static method for getting a new instance of the fragment. Acts as a constructor for the fragment.
     * @return - Instance of the GiftTypeSelectionFragment.
     */
    public static GiftTypeSelectionFragment getNewInstance(final Contact selectedFriend) {
        return new GiftTypeSelectionFragment();
    }

    /**
     * Order matters here: showCanadaLayout makes a new adapter each time, so the click
     * subscription below has to come after it and is attached to that new adapter.
     */
    public void populateUI() {
        setCashMerchantLayout();
        setTrendingLayoutManager(true);
        showCanadaLayout();

        if (trendingPageAdapter != null) {
            trendingPageAdapter.getPositionClicks().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Merchant>() {
                @Override
                public void call(Merchant giftTypeData) {
                    // Every getContext() cast below means the fragment must be hosted by
                    // GiftTypeSelectionActivity, or a ClassCastException is thrown on a tap.
                    final Intent intent = new Intent(GiftTypeSelectionFragment.this.getContext(), GiftTypeConfirmActivity.class);

                    GiftTypeSearchItem giftTypeSearchItem = ((GiftTypeSelectionActivity) getContext()).getGiftTypeSearchItem();
                    if (giftTypeSearchItem != null) {
                        intent.putExtra("SEARCH_ITEM", giftTypeSearchItem);
                    }

                    intent.putExtra("GIFT_TYPE_ITEM_KEY", giftTypeData);

                    if (((GiftTypeSelectionActivity) getContext()).getSelectedFriend() != null) {
                        intent.putExtra("selectedFriend", ((GiftTypeSelectionActivity) getContext()).getSelectedFriend().toJSON().toString());
                    }

                    // The confirm screen only opens when the host has currency data. Without it
                    // the tap does nothing, even though the intent was already built.
                    if (((GiftTypeSelectionActivity) getContext()).getCurrencyData() != null) {
                        intent.putExtra("CURRENCY_KEY", ((GiftTypeSelectionActivity) getContext()).getCurrencyData());

                        ((GiftTypeSelectionActivity) getContext()).startActivityForResult(intent, GiftTypeSelectionActivity.GIFT_TYPE_CONFIRM_ACTIVITY_RESULT_KEY);
                    }
                }
            });
        }
    }

    /**
     * The addedDecoration flag keeps the spacing decoration from being added twice or removed when
     * it is absent. For example, initUI leaves a horizontal list with the decoration and the flag
     * true. populateUI then calls this with true, which switches to a 2-column vertical grid,
     * removes the decoration and sets the flag to false.
     */
    private void setTrendingLayoutManager(final boolean grid) {
        featuredMerchantsRecycler.setNestedScrollingEnabled(false);

        if (featuredMerchantsRecycler != null) {
            if (grid) {
                featuredMerchantsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));

                if (addedDecoration) {
                    featuredMerchantsRecycler.removeItemDecoration(spaceDecorator);
                    addedDecoration = false;
                }
            } else {
                featuredMerchantsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                featuredMerchantsRecycler.setHasFixedSize(true);

                if (!addedDecoration) {
                    spaceDecorator = new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.default_half_margin), featuredMerchantsRecycler);
                    featuredMerchantsRecycler.addItemDecoration(spaceDecorator);
                    addedDecoration = true;
                }
            }
        }
    }

    /**
     * Runs once per inflated view and starts the list in horizontal mode with spacing. populateUI
     * switches it to the grid on the first resume.
     */
    private void initUI() {
        featuredMerchantsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        featuredMerchantsRecycler.setHasFixedSize(true);
        spaceDecorator = new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.default_half_margin), featuredMerchantsRecycler);
        featuredMerchantsRecycler.addItemDecoration(spaceDecorator);
        addedDecoration = true;
    }


    /**
     * A null list is stored as an empty list, so showCanadaLayout never gets null. The given list
     * is kept by reference and shown on the next populateUI.
     */
    public void setFeaturedMerchants(final List<Merchant> merchants) {
        featuredMerchants = merchants == null ? new ArrayList<Merchant>() : merchants;
    }

    /**
     * The pager is hidden only when the banner list is non-null and empty. A null list takes the
     * visible branch.
     */
    public void setCashMerchantLayout() {
        List<Banner> banners = Engine.merchantManager().getBanners();
        if (banners != null && banners.size() == 0) {
            cashMerchantsViewpager.setVisibility(View.GONE);
        } else {
            cashMerchantsViewpager.setVisibility(View.VISIBLE);
            final BannerPageAdapter cashMerchantPageAdapter = new BannerPageAdapter(getContext(), banners);
            cashMerchantsViewpager.setAdapter(cashMerchantPageAdapter);
            cashMerchantPageAdapter.notifyDataSetChanged();
        }
    }

    private void showCanadaLayout() {
        trendingPageAdapter = new TrendingGridPageAdapter(getContext(), featuredMerchants);

        featuredMerchantsRecycler.setAdapter(trendingPageAdapter);
        trendingPageAdapter.notifyDataSetChanged();
    }

    // Wire UI to Fragment and inflate the specific layout
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View mainView = inflater.inflate(R.layout.fragment_gift_type_category, container, false);

        ButterKnife.bind(this, mainView);

        initUI();

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        populateUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        cashMerchantsViewpager.stopAutoSwipe();
    }

    @Override
    public void merchantsLoaded() {
        // When the fragment is not visible, nothing is done here and the onResume call to
        // populateUI picks up the loaded merchants.
        if (isVisible()) {
            populateUI();
        }
    }
}
