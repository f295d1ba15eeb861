/*
 * Shows merchant search results in a RecyclerView and lets the user drill down or pick a merchant.
 * onCreateView reads the fragment arguments, sets up the list, and may start a search by category,
 * by word, or both. getSearchResultData clears the list, shows a loading overlay and queries the
 * merchant manager. On success it fills the list, or puts a no-results divider in it, and hands
 * the merchants to the listener's map. Taps on category or history rows start new searches, while
 * taps on merchant rows open the confirm screen. setGiftTypeSelectionListener must be called
 * before a search or scroll happens, since those paths call the listener without a null check.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Category;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.DividerItem;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeItem;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeSearchItem;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.HistoryTypeItem;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.recylcerview.SimpleOnScrollListener;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeConfirmActivity;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeSelectionActivity;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeSelectionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftTypeSearchFragment extends Fragment {
    @BindView(R.id.gift_type_search_list)
    protected RecyclerView giftTypeSearchList;

    private GiftTypeSelectionListener giftTypeSelectionListener;

    private SearchItemListAdapter searchItemListAdapter;
    private LinearLayoutManager linearLayoutManager;

    private String currency;
    private LatLng searchLocation;
    private LatLng currentLocation;
    private String category;
    private String searchWord;
    @Nullable
    private Contact selectedFriend;
    @Nullable
    private List<GiftTypeItem> giftTypeItems;
    private GiftTypeSearchItem giftTypeSearchItem;

    /**
     * Scroll distance in pixels that a single downward scroll step must exceed before the keyboard
     * is hidden.
     */
    public static final int SCROLL_MOVEMENT_THREASHHOLD = 8;


    /**
     * Makes each added row slide up from the bottom of the screen, with rows further down the list
     * starting a little later.
     */
    private static class GiftTypeAdapterAnimator extends DefaultItemAnimator {
        private DecelerateInterpolator _interpolator = new DecelerateInterpolator(2.0f);

        @Override
        public boolean animateAdd(final RecyclerView.ViewHolder holder) {
            // Any running animation on this holder is ended first, so a reused row does not carry
            // an old offset into the new slide.
            endAnimation(holder);
            runEnterAnimation(holder);
            return true;
        }

        @Override
        public void endAnimation(RecyclerView.ViewHolder item) {
            super.endAnimation(item);
            // Resetting the translation keeps a row that was cut off mid-slide from staying
            // offscreen.
            item.itemView.setTranslationY(0);
        }

        private void runEnterAnimation(final RecyclerView.ViewHolder holder) {
            final int screenHeight = ViewUtil.getWindowSize(holder.itemView.getContext()).y;
            // The delay is 30 ms per adapter position. For example, row 5 waits 150 ms, so the
            // rows arrive one after another.
            int startDelay = holder.getAdapterPosition() * 30;

            holder.itemView.setTranslationY(screenHeight);
            holder.itemView.animate().translationY(0)
                    .setInterpolator(_interpolator)
                    .setDuration(700)
                    .setStartDelay(startDelay)
                    .withLayer()
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation1) {
                            // Reporting the finished add tells RecyclerView the item animation is
                            // over.
                            dispatchAddFinished(holder);
                        }
                    }).start();
        }
    }

    public static GiftTypeSearchFragment getNewInstance() {
        return new GiftTypeSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gift_search, container, false);
        ButterKnife.bind(this, rootView);

        getExtras();
        initUI();

        // When both a category and a word are given, two searches run. Each clears the list first,
        // and whichever success arrives last decides what is shown.
        if (category != null && currency != null) {
            getSearchResultData(false, null, category, getLocation(), currency);
        }

        if (searchWord != null && currency != null) {
            getSearchResultData(false, searchWord, null, getLocation(), currency);
        }

        return rootView;
    }

    private void getExtras() {
        Bundle extras = getArguments();
        // Every key is optional, and a missing key leaves its field as it was.
        if (extras != null) {
            if (extras.containsKey("CURRENCY_KEY")) {
                currency = extras.getString("CURRENCY_KEY");
            }
            if (extras.containsKey("selectedFriend")) {
                String friend = extras.getString("selectedFriend");
                if (friend != null) {
                    try {
                        // The friend arrives as a JSON string. If it cannot be parsed, the stack
                        // trace is printed and selectedFriend stays null.
                        selectedFriend = new Contact(new JSONObject(friend));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (extras.containsKey("CURRENT_LOCATION")) {
                currentLocation = extras.getParcelable("CURRENT_LOCATION");
            }
            if (extras.containsKey("SEARCH_ITEM")) {
                giftTypeSearchItem = extras.getParcelable("SEARCH_ITEM");
                if (giftTypeSearchItem != null) {
                    // The location inside the search item is kept apart from the current location,
                    // because getLocation prefers it.
                    searchLocation = giftTypeSearchItem.getLocation();
                }
            }
            if (extras.containsKey("SEARCH_WORD")) {
                searchWord = extras.getString("SEARCH_WORD");
            }
            if (extras.containsKey("SEARCH_CATEGORY")) {
                category = extras.getString("SEARCH_CATEGORY");
            }
        } else {
            // Without arguments the currency comes from the host, which must be a
            // GiftTypeSelectionActivity or the cast throws.
            currency = ((GiftTypeSelectionActivity) getContext()).getCurrencyData();
        }
    }

    private void initUI() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        giftTypeSearchList.setLayoutManager(linearLayoutManager);

        giftTypeSearchList.setItemAnimator(new GiftTypeAdapterAnimator());

        giftTypeSearchList.addOnScrollListener(new SimpleOnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                int firstVisibleItem = getFirstVisibleItem(rv.getLayoutManager());
                // The keyboard is hidden only when the list is already past its first row and the
                // step moves down by more than 8 pixels. A step of 12 with row 3 at the top hides
                // it, while a step of 5 does not.
                if (firstVisibleItem > 0 && dy > SCROLL_MOVEMENT_THREASHHOLD) {
                    giftTypeSelectionListener.hideKeyboard();
                }
            }
        });

        searchItemListAdapter = new SearchItemListAdapter(getActivity(), currency);
        searchItemListAdapter.setSearchCategoryItemListener(new SearchItemListAdapter.SelectedItemListener() {
            @Override
            public void onClick(GiftTypeItem item) {
                processSelectedItem(item);
            }
        });
        giftTypeSearchList.setAdapter(searchItemListAdapter);
        // Passes on any items that were set before the view existed. This list may still be null.
        searchItemListAdapter.setGiftTypeItemList(giftTypeItems);
    }

    private void processSelectedItem(GiftTypeItem item) {
        // Only three item types react to a tap, and any other type, such as a divider row, does
        // nothing.
        if (item.getGiftItemType() == GiftTypeItem.SEARCH_CATEGORY_ITEM_TYPE) {
            giftTypeSelectionListener.changeSearchGiftTypeLayoutMode(SearchGiftTypeLayout.LayoutMode.BROWSE_ITEM_MODE);
            Category categoryItem = (Category) item;

            if (currency != null) {
                // Searches by the category's location category type, not by its display name. The
                // name only goes into the search box.
                getSearchResultData(false, null, categoryItem.getLocationCategoryType(), getLocation(), currency);
            }

            giftTypeSelectionListener.setSearchViewText(categoryItem.getName());
        } else if (item.getGiftItemType() == GiftTypeItem.SEARCH_HISTORY_TYPE) {
            giftTypeSelectionListener.changeSearchGiftTypeLayoutMode(SearchGiftTypeLayout.LayoutMode.BROWSE_ITEM_MODE);
            HistoryTypeItem historyItem = (HistoryTypeItem) item;

            if (currency != null) {
                getSearchResultData(false, historyItem.getTitle(), null, getLocation(), currency);
            }
            giftTypeSelectionListener.setSearchViewText(historyItem.getTitle());
        } else if (item.getGiftItemType() == GiftTypeItem.SEARCH_RESULT_ITEM_TYPE) {
            Merchant merchantItem = (Merchant) item;
            Intent intent = new Intent(getContext(), GiftTypeConfirmActivity.class);
            // The merchant, the originating search item, the currency and, if present, the
            // friend's string form all travel to the confirm screen.
            intent.putExtra("SEARCH_ITEM", giftTypeSearchItem); // Originating search information
            intent.putExtra("GIFT_TYPE_ITEM_KEY", merchantItem);
            intent.putExtra("CURRENCY_KEY", currency);
            if (selectedFriend != null) {
                intent.putExtra("selectedFriend", selectedFriend.toString());
            }
            ((GiftTypeSelectionActivity) getContext()).startActivityForResult(intent, GiftTypeSelectionActivity.GIFT_TYPE_CONFIRM_ACTIVITY_RESULT_KEY);
        }
    }

    public void setGiftTypeSelectionListener(GiftTypeSelectionListener giftTypeSelectionListener) {
        this.giftTypeSelectionListener = giftTypeSelectionListener;
    }

    /**
     * The search item's location wins over the current location, and when both are null the search
     * runs with no coordinates.
     */
    private LatLng getLocation() {
        LatLng latLng = null;

        if (searchLocation != null) {
            latLng = searchLocation;
        } else {
            latLng = currentLocation;
        }

        return latLng;
    }

    /**
     * The list is stored so initUI can apply it later, because before onCreateView there is no
     * adapter to update.
     */
    public void setGiftTypeItemList(List<GiftTypeItem> giftTypeItemList) {
        this.giftTypeItems = giftTypeItemList;
        if (searchItemListAdapter != null) {
            searchItemListAdapter.setGiftTypeItemList(giftTypeItems);
        }
    }

    public void performSearch(String searchWord) {
        // Unlike the tap paths, this runs without checking that a currency is set.
        getSearchResultData(false, searchWord, null, getLocation(), currency);
    }

    private void showLoading() {
        // The loading overlay only appears when the host is a LoadingBaseActivity; any other host
        // gets no overlay.
        if (getContext() instanceof LoadingBaseActivity) {
            ((LoadingBaseActivity) getContext()).showLoadingActivityOnTop();
        }
    }

    private void hideLoading() {
        if (getContext() instanceof LoadingBaseActivity) {
            ((LoadingBaseActivity) getContext()).dismissLoadingActivityOnTop();
        }
    }

    public void getSearchResultData(
            boolean isOnlineOnly,
            String searchWord,
            String category,
            @Nullable LatLng coordinates,
            String currency
    ) {
        // The old results are cleared before the request, so the list stays empty while loading
        // and after a failure.
        setGiftTypeItemList(new ArrayList<>());
        giftTypeSelectionListener.hideKeyboard();
        showLoading();

        Engine.merchantManager().searchAllMerchants(isOnlineOnly, searchWord, category, coordinates,
                currency,
                new ActivityLifecycleCallback<List<Merchant>>(getActivity()) {
            @Override
            public void onSuccessOutOfLifecycle(List<Merchant> data) {
                super.onSuccessOutOfLifecycle(data);
            }

            @Override
            public void onErrorOutOfLifecycle(Throwable e) {
                super.onErrorOutOfLifecycle(e);
                SULogger.e(GiftTypeSearchFragment.class, e.toString());
            }

            @Override
            public void onSuccessInLifecycle(List<Merchant> data) {
                hideLoading();
                // Clears the stored category field, which the parameter of the same name hides
                // here. Once a search succeeds, the category from the arguments is no longer kept.
                GiftTypeSearchFragment.this.category = null;

                // Copying into a new list widens the merchants to the GiftTypeItem type. An empty
                // result becomes a single divider showing the no-results text.
                List<GiftTypeItem> items = new ArrayList<>(data);
                if (items.isEmpty()) {
                    items.add(new DividerItem(
                            getContext().getString(R.string.no_results)));
                }
                giftTypeItems = items;
                setGiftTypeItemList(giftTypeItems);

                // Scroll back to the top of the list
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                // The map gets the raw merchant list, which is empty in the no-results case, not
                // the list with the divider.
                giftTypeSelectionListener.setMapData(data);
            }

            @Override
            public void onErrorInLifecycle(Throwable throwable) {
                // On failure the overlay is dismissed and the error logged, leaving the list
                // empty.
                hideLoading();
                SULogger.e(GiftTypeSearchFragment.class, throwable.toString());
            }
        });
    }
}
