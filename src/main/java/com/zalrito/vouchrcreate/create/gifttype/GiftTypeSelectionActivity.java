/*
 * Lets the user pick where gifts are searched, either the United States or Canada, and derives the
 * matching currency. It then loads merchant selectors for that currency and shows them in a
 * category grid fragment. onCreate reads intent extras and builds the fragments. It then either
 * loads merchants at once for a passed-in search item, or first picks a country from the saved
 * choice or the profile's last location. The country action sheet, the confirm screen's result and
 * back presses all update the shared currency, header layout and giftTypeSearchItem, and every
 * successful merchant load switches back to the category grid.
 */
package com.zalrito.vouchrcreate.create.gifttype;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheetItem;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.MerchantManager;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Category;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.MerchantSelectorInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeSearchItem;
import com.zalrito.vouchrcommon.engine.obj.payment.Country;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.SUActivityIndicator;
import com.zalrito.vouchrcommon.util.CurrencyUtil;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.gifttype.search.gift.GiftTypeSearchFragment;
import com.zalrito.vouchrcreate.create.gifttype.search.gift.GiftTypeSearchMapFragment;
import com.zalrito.vouchrcreate.create.gifttype.search.gift.SearchGiftTypeLayout;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class GiftTypeSelectionActivity extends LoadingBaseActivity implements GiftTypeSelectionListener {
    /**
     * Keys for intent extras and the persisted preference; PREVIOUS_COUNTRY_SELECTED names the
     * stored string holding the last country picked in the action sheet, which onCreate reads
     * back.
     */
    public static final String CURRENT_LOCATION = "CURRENT_LOCATION";
    public static final String BEST_LOCATION = "TOPPICKS";
    public static final String PREVIOUS_COUNTRY_SELECTED = "PREVIOUS_COUNTRY_SELECTED";
    public static final String SEARCH_ITEM = "SEARCH_ITEM";
    public static final String SEARCH_CATEGORY = "SEARCH_CATEGORY";
    public static final String SEARCH_WORD = "SEARCH_WORD";
    public static final String CURRENCY_KEY = "CURRENCY_KEY";
    public static final String GIFT_TYPE_ITEM_KEY = "GIFT_TYPE_ITEM_KEY";
    /**
     * Request code for the confirm screen; onActivityResult reacts only to results carrying this
     * code.
     */
    public static final int GIFT_TYPE_CONFIRM_ACTIVITY_RESULT_KEY = 1;
    private static final double defaultLan = 40.651769;
    private static final double defaultLon = -73.97558;
    @BindView(R.id.searchLayoutMain)
    protected SearchGiftTypeLayout searchGiftTypeLayout;

    /**
     * Built once in initFragment and reused by every switch back to the grid; giftReadyListener
     * points at this same object.
     */
    private GiftTypeSelectionFragment giftTypeSelectionFragment;
    private GiftTypeSearchFragment giftTypeSearchFragment;
    private GiftTypeSearchMapFragment mapFragment;
    private GiftReadyListener giftReadyListener;
    private MerchantManager merchantManager;
    private List<Merchant> trendingMerchants;
    private List<Category> categories;
    private LatLng searchLocation = null;
    private LatLng currentLocation = null;
    /**
     * Current search context (name, location, currency), rebuilt on every country change and read
     * by getLocation and by onActivityResult to restore the header.
     */
    private GiftTypeSearchItem giftTypeSearchItem = null;
    @Nullable
    private String currency;
    private Contact selectedFriend;
    private Category bestPlaceCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_type_layout);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        initUI();
        // Must run before the branch below because it sets searchLocation and currency; it may
        // also start the confirm screen straight away when GIFT_TYPE_ITEM_KEY is present.
        getExtra();
        // Fragments must exist before any merchant load, since the load callback hands data to
        // giftTypeSelectionFragment and giftReadyListener.
        initFragment();
        // A search item from the intent with a location skips country detection and keeps the
        // currency passed in.
        if (searchLocation != null) {
            getMerchantData();
        } else {
            // A country saved from an earlier action-sheet pick takes priority over profile-based
            // detection.
            if (!TextUtils.isEmpty(Engine.persistManager().getString(PREVIOUS_COUNTRY_SELECTED))) {
                String country = Engine.persistManager().getString(PREVIOUS_COUNTRY_SELECTED);
                initToolbarForCountry(country);
            } else {
                String country = getString(R.string.united_states);
                //detect where user is from by default
                if (Engine.userManager().getMyProfile() != null) {
                    V3Location lastLocation = Engine.userManager().getMyProfile().getLastLocation();
                    if (lastLocation != null && !TextUtils.isEmpty(lastLocation.getCountry())) {
                        // Only a case-insensitive match with the localized Canada string switches
                        // away from the United States default; any other country in the profile
                        // keeps United States.
                        if (lastLocation.getCountry().equalsIgnoreCase(getString(R.string.canada))) {
                            country = getString(R.string.canada);

                        }
                    }
                }

                initToolbarForCountry(country);
            }


        }
    }

    private void initToolbarForCountry(String country) {
        // Any country string other than the Canada one, compared ignoring case, falls through to
        // United States and its currency.
        currency = getCurrency(Country.USA.getCountryCode());
        String countryString = getString(R.string.united_states);
        if (getString(R.string.canada).equalsIgnoreCase(country)) {
            currency = getCurrency(Country.Canada.getCountryCode());
            countryString = getString(R.string.canada);
        }

        searchGiftTypeLayout.setLocationTextView(countryString);
        searchGiftTypeLayout.setCurrencyImage(currency);
        // Built with currentLocation, whereas the action-sheet handlers pass searchLocation.
        giftTypeSearchItem = new GiftTypeSearchItem(searchGiftTypeLayout.getLocationText(), currentLocation, currency);
        // Clears any indicator first; getMerchantData shows it again right after.
        dismissLoadingActivityOnTop();
        getMerchantData();
    }

    /**
     * switch to GiftTypeCategory Fragment to show the grid view of search category for gift type to choose from
     */
    public void switchGiftTypeCategoryFragment() {
        searchGiftTypeLayout.switchLayoutMode(SearchGiftTypeLayout.LayoutMode.DEFAULT_MODE);
        // hide the map mode, show the category search fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Replaces whatever occupies mainFragmentLayout with the reused grid fragment;
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity
        // state has been saved.
        fragmentTransaction.replace(R.id.mainFragmentLayout, giftTypeSelectionFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initUI() {
        searchGiftTypeLayout.setCancelBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the search header opens the country chooser.
        searchGiftTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocationSearchDialog();
            }
        });
    }

    private void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(CURRENCY_KEY)) {
                currency = extras.getString(CURRENCY_KEY);
            }
            if (extras.containsKey(SEARCH_ITEM)) {
                giftTypeSearchItem = extras.getParcelable(SEARCH_ITEM);
                if (giftTypeSearchItem != null) {
                    searchLocation = giftTypeSearchItem.getLocation();
                }
            }
            if (extras.containsKey(GIFT_TYPE_ITEM_KEY)) {
                // Forwarding every extra gives the confirm screen the same gift item, search item
                // and currency; its outcome comes back through onActivityResult.
                Intent intent = new Intent(this, GiftTypeConfirmActivity.class);
                intent.putExtras(extras);
                startActivityForResult(intent, GIFT_TYPE_CONFIRM_ACTIVITY_RESULT_KEY);
            }
        }
    }

    private void initFragment() {
        giftTypeSelectionFragment = GiftTypeSelectionFragment.getNewInstance(selectedFriend);
        giftReadyListener = giftTypeSelectionFragment;
        giftTypeSearchFragment = GiftTypeSearchFragment.getNewInstance();
        giftTypeSearchFragment.setGiftTypeSelectionListener(this);
        // setMapData later forwards merchant lists to this instance.
        mapFragment = GiftTypeSearchMapFragment.getNewInstance(null, this);
    }


    public void openLocationSearchDialog() {

        List<ZalritoActionSheetItem> items = new ArrayList<>();
        ZalritoActionSheetItem usaItem = ZalritoActionSheetItem.builder()
                                                                            .setLeftImageId(R.drawable.icon_usa_round)
                                                                            .setTitle(getString(R.string.united_states))
                                                                            .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(Object data) {
                                                                                    // A pick recomputes currency from the country code
                                                                                    // and refreshes the header. It rebuilds
                                                                                    // giftTypeSearchItem with the current searchLocation
                                                                                    // and persists the choice, so the next onCreate
                                                                                    // without a search item opens on this country.
                                                                                    currency = getCurrency(Country.USA.getCountryCode());
                                                                                    searchGiftTypeLayout.setCurrencyImage(currency);
                                                                                    searchGiftTypeLayout.setLocationTextView(R.string.united_states);
                                                                                    giftTypeSearchItem = new GiftTypeSearchItem(searchGiftTypeLayout.getLocationText(), searchLocation, currency);
                                                                                    Engine.persistManager().saveString(PREVIOUS_COUNTRY_SELECTED, getString(R.string.united_states));

                                                                                    // update the merchants and currency with US
                                                                                    getMerchantData();

                                                                                }
                                                                            }).build();
        ZalritoActionSheetItem canadaItem = ZalritoActionSheetItem.builder()
                                                               .setLeftImageId(R.drawable.icon_canada_round)
                                                               .setTitle(getString(R.string.canada))
                                                               .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(Object data) {
                                                                       // Same steps as the United States item, with
                                                                       // Canada's code and label.
                                                                       currency = getCurrency(Country.Canada.getCountryCode());
                                                                       searchGiftTypeLayout.setCurrencyImage(currency);
                                                                       searchGiftTypeLayout.setLocationTextView(R.string.canada);
                                                                       giftTypeSearchItem = new GiftTypeSearchItem(searchGiftTypeLayout.getLocationText(), searchLocation, currency);
                                                                       Engine.persistManager().saveString(PREVIOUS_COUNTRY_SELECTED, getString(R.string.canada));

                                                                       // update the merchants and currency with Canada
                                                                       getMerchantData();
                                                                   }
                                                               }).build();

        items.add(usaItem);
        items.add(canadaItem);

        ZalritoActionSheet.Builder.init()
                                    .setContext(this)
                                    .setActionSheetItems(items)
                                    .setTitle(getString(R.string.gifts_in) + "...")
                                    .setActionSheetListener(new ZalritoActionSheet.ActionSheetListener() {
                                        @Override
                                        public void getDataForZalritoActionSheetItem(ZalritoActionSheetItem item, ZalritoActionSheet.MessageCalculatedCallback callback) {
                                            // No per-item data is needed, so the sheet is told to
                                            // proceed at once with null.
                                            callback.done(null);
                                        }

                                        @Override
                                        public void onActionSelectedForItem(ZalritoActionSheetItem item) {
                                        }

                                        @Override
                                        public void onActionSheetCanceled() {

                                        }

                                        @Override
                                        public void onActionFailedForItem(ZalritoActionSheetItem item) {

                                        }
                                    }).build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GIFT_TYPE_CONFIRM_ACTIVITY_RESULT_KEY) {
            if (resultCode == RESULT_OK) {
                // A confirmed gift is passed straight back to this activity's caller, ending
                // selection.
                Bundle bundle = data.getExtras();
                returnResult(bundle);
            } else {
                // On any other result the header and searchLocation are reset from
                // giftTypeSearchItem; if it is null nothing changes.
                if (giftTypeSearchItem != null) {
                    searchLocation = giftTypeSearchItem.getLocation();
                    searchGiftTypeLayout.setCurrencyImage(giftTypeSearchItem.getCurrency());
                    searchGiftTypeLayout.setLocationTextView(giftTypeSearchItem.getName());
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        dismissLoadingActivityOnTop();
        // Outside the grid (another fragment shown, or an empty container before the first load),
        // back returns to the grid instead of leaving the activity.
        if (!isCategoryGridViewMode()) {
            switchGiftTypeCategoryFragment();
            searchGiftTypeLayout.switchLayoutMode(SearchGiftTypeLayout.LayoutMode.DEFAULT_MODE);
            setSearchViewText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoadingActivityOnTop() {
        // The indicator is created lazily and reused, drawn over giftContentLayout with a white
        // background.
        if (activityIndicator == null) {
            activityIndicator = new SUActivityIndicator();
        }
        activityIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.zalrito_pure_white));
        activityIndicator.showLoadingActivity(this, R.id.giftContentLayout);
    }

    @Override
    public void hideKeyboard() {
        searchGiftTypeLayout.closeKeyboard();
    }

    @Override
    public void setSearchViewText(String text) {

    }

    /**
     * Copies the confirm screen's extras into the result and finishes, so the caller receives them
     * with RESULT_OK.
     */
    public void returnResult(Bundle bundle) {
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
        finish();

    }

    public void getMerchantData() {
        // The indicator stays up until one of the in-lifecycle callbacks dismisses it.
        showLoadingActivityOnTop();
        merchantManager = Engine.merchantManager();
        merchantManager.getMerchantSelectors(currency, new ActivityLifecycleCallback<MerchantSelectorInfo>(this) {
            @Override
            public void onSuccessOutOfLifecycle(MerchantSelectorInfo data) {
                // Takes the manager's featured list rather than reading anything from the returned
                // selector info.
                trendingMerchants = merchantManager.getFeaturedMerchants();
            }

            @Override
            public void onErrorOutOfLifecycle(Throwable e) {

            }

            @Override
            public void onSuccessInLifecycle(MerchantSelectorInfo data) {
                // Reuses the out-of-lifecycle handler so trendingMerchants is filled before it is
                // handed to the fragment.
                onSuccessOutOfLifecycle(data);
                giftTypeSelectionFragment.setFeaturedMerchants(trendingMerchants);
                // Each successful load ends on the category grid, even if another fragment was
                // showing.
                switchGiftTypeCategoryFragment();
                giftReadyListener.merchantsLoaded();
                GiftTypeSelectionActivity.this.dismissLoadingActivityOnTop();
            }

            @Override
            public void onErrorInLifecycle(Throwable err) {
                GiftTypeSelectionActivity.this.dismissLoadingActivityOnTop();
                // On failure the previous merchants and fragment stay as they were; only a toast
                // is shown.
                Toast.makeText(GiftTypeSelectionActivity.this, R.string.failed_to_get_merchant_data, Toast.LENGTH_SHORT)
                     .show();

            }


        });

    }

    @Override
    public void setCategoryType(String categoryType) {

    }

    @Override
    public void setMapData(List<Merchant> merchantList) {
        // The map fragment is created in initFragment, so this check only matters for a call made
        // before that.
        if (mapFragment != null) {
            mapFragment.setData(merchantList);
        }
    }

    public GiftTypeSearchItem getGiftTypeSearchItem() {
        return giftTypeSearchItem;
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    @DebugLog
    public String getCurrency(String countryCode) {
        String currency = "USD";
        if (countryCode != null) {
            String language = null;
            Locale locale;
            Locale[] locales = Locale.getAvailableLocales();
            for (Locale localeIn : locales) {
                if (countryCode.equalsIgnoreCase(localeIn.getCountry())) {
                    language = localeIn.getLanguage();
                    break;
                }
            }
            locale = new Locale(language, countryCode);
            Currency instance = Currency.getInstance(locale);
            currency = instance.getCurrencyCode();
            return currency;
        } else {
            return currency;
        }
    }

    public String getCurrencyData() {
        // An explicit currency from the intent or a country pick wins; only when it is null is one
        // derived from location.
        return currency != null ? currency : getCurrency();
    }

    private String getCurrency() {
        // Tries searchLocation, then currentLocation, then CurrencyUtil's location-free lookup; a
        // null from a location lookup moves on to the next source.
        String curr;
        if (this.searchLocation != null) {
            curr = CurrencyUtil.getCurrency(this.searchLocation, this);
            if (curr != null) return curr;
        }
        if (this.currentLocation != null) {
            curr = CurrencyUtil.getCurrency(this.currentLocation, this);
            if (curr != null) return curr;
        }
        curr = CurrencyUtil.getCurrency(this);
        return curr;
    }

    public Contact getSelectedFriend() {
        return selectedFriend;
    }

    private boolean isCategoryGridViewMode() {
        // Grid mode means the main container holds a GiftTypeSelectionFragment; an empty container
        // gives null, which counts as not grid mode.
        Fragment giftCategoryFragment = getSupportFragmentManager().findFragmentById(R.id.mainFragmentLayout);
        if (giftCategoryFragment instanceof GiftTypeSelectionFragment) {
            return true;
        } else {
            return false;
        }
    }

    public LatLng getLocation() {
        // Prefers the search item's location, which may itself be null, over currentLocation.
        return getGiftTypeSearchItem() == null ? getCurrentLocation() : getGiftTypeSearchItem().getLocation();
    }

    @Override
    public void changeSearchGiftTypeLayoutMode(SearchGiftTypeLayout.LayoutMode mode) {
        searchGiftTypeLayout.switchLayoutMode(mode);
    }
}
