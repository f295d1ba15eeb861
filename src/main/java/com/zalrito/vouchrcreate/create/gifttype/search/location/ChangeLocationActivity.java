/*
 * Lets the user pick a location for a gift: with an empty query it lists saved recent searches,
 * and as text is typed it runs geocoder lookups in the background and lists the matches. One
 * adapter shows either the history or the latest results, and the single locationSubscriber field
 * makes sure only the newest lookup reaches the list. Choosing a row, or the current-location
 * item, ends the activity with RESULT_OK and a Bundle under LOCATION_BUNDLE. onCreate must set the
 * layout and bind views before initUI builds the adapter and the history is loaded into it.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangeLocationActivity extends LoadingBaseActivity {

    private final static String LOCATION_HISTORY = "LOCATION_HISTORY";
    private final static String GIFT_TYPE_SP = "GIFT_TYPE_SP";

    /**
     * Keys of the result Bundle, read by whoever started this activity; CURRENT_LOCATION is true
     * only when the user chose the current-location item, and then no other key is set.
     */
    public static String LOCATION_BUNDLE = "location";
    public static String CITY_NAME = "city_name";
    public static String COUNTRY_NAME = "country_name";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String LOCALE = "locale";
    public static String COUNTRY_CODE = "COUNTRY_CODE";
    public static String CURRENT_LOCATION = "CURRENT_LOCATION";


    // UI
    @BindView(R.id.changeLocationEditText) protected EditText changeLocationEditText;
    @BindView(R.id.locationListView) protected ListView locationListView;
    @BindView(R.id.currentLocationItem) protected ViewGroup currentLocationItem;
    @BindView(R.id.recentSearchHeader) protected TextView recentSearchHeader;

    /**
     * Holds the latest geocoder results. It is replaced on each successful search, so the adapter
     * keeps its own list and is refilled by refreshLocationList.
     */
    private List<Address> addressList = new ArrayList<>();
    private List<Address> addressListHistory = new ArrayList<>();

    private LocationArrayAdapter locationArrayAdapter;

    /**
     * Null until the first search; it is kept so that a newer search, an empty query or onDestroy
     * can unsubscribe the pending lookup.
     */
    @Nullable
    private Subscription locationSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_location);

        getSupportActionBar().hide();

        // Binding has to follow setContentView, because the views are looked up in the window's
        // content; initUI and recentLocationSearches then use the bound fields.
        ButterKnife.bind(this);
        initUI();
        recentLocationSearches();
    }

    @Override
    protected void onDestroy() {
        if (locationSubscriber != null) {
            locationSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * If saved history exists it replaces the adapter's contents; if there is none, only the
     * header is hidden and the adapter is left as it was.
     */
    private void recentLocationSearches() {
        addressListHistory = GiftTypeUtils.loadLocationSearchHistory(this);

        if (addressListHistory.size() > 0) {
            locationArrayAdapter.clear();
            locationArrayAdapter.addAll(addressListHistory);
        } else {
            recentSearchHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Unsubscribing first means a slower, older lookup can't overwrite the results of a newer
     * query when it finishes.
     */
    private void searchLocation(final String locationKeyWord) {
        if (locationSubscriber != null) {
            locationSubscriber.unsubscribe();
        }

        // fromCallable defers the blocking geocoder call until subscription, so it runs on the io
        // scheduler and not on the UI thread; it asks for at most 30 matches.
        Observable<List<Address>> addressListObservable = Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                Geocoder geocoder = new Geocoder(Engine.getAppContext());
                return geocoder.getFromLocationName(locationKeyWord, 30);
            }
        });

        // Results are delivered on the main thread because refreshLocationList changes the
        // adapter, which drives the ListView.
        locationSubscriber = addressListObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Address>>() {
                    @Override
                    public void call(List<Address> addresses) {
                        addressList = addresses;
                        refreshLocationList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Clears and refills the adapter's own list instead of swapping lists, so the adapter sees the
     * new addresses.
     */
    private void refreshLocationList() {
        locationArrayAdapter.clear();
        locationArrayAdapter.addAll(addressList);
    }

    private void initUI() {

        // The adapter starts with the empty addressList; it is filled later from history or search
        // results.
        locationArrayAdapter = new LocationArrayAdapter(this, R.layout.change_location_cell, addressList);
        locationListView.setAdapter(locationArrayAdapter);
        locationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads from whatever the adapter currently shows, which is either a
                // history entry or a search result.
                Address address = locationArrayAdapter.getItem(position);
                returnResult(address);
            }
        });
    }

    /**
     * IME_NULL covers the Enter key, and IME_ACTION_SEARCH covers the keyboard's search action. A
     * non-empty query starts a search, hides the keyboard and consumes the event; an empty one
     * shows the history again and returns false, so the event is not consumed.
     */
    @OnEditorAction(R.id.changeLocationEditText)
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_NULL) {
            String seachKeyWord = v.getText().toString();
            if (seachKeyWord.length() != 0) {
                searchLocation(seachKeyWord);
                GiftTypeUtils.closeKeyboard(v);
                return true;
            }
            recentLocationSearches();
        }
        return false;
    }

    /**
     * Runs on every edit. An empty field cancels any pending lookup and brings back the
     * current-location item and the history; any other text hides that item and searches the whole
     * current text.
     */
    @OnTextChanged(value = R.id.changeLocationEditText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onChange(final CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            if (locationSubscriber != null) {
                locationSubscriber.unsubscribe();
            }
            currentLocationItem.setVisibility(View.VISIBLE);
            recentLocationSearches();
        } else {
            currentLocationItem.setVisibility(View.GONE);
            searchLocation(charSequence.toString());
        }
    }

    @OnClick(R.id.cancelButton)
    protected void onCancelPresesed() {
        GiftTypeUtils.closeKeyboard(changeLocationEditText);
        finish();
    }

    /**
     * Passing null tells returnResult to send only the current-location flag.
     */
    @OnClick(R.id.currentLocationItem)
    protected void onCurrentLocationItem() {
        returnResult(null);
    }

    /**
     * A real address is first added to the saved history, with 10 passed as well. The city name is
     * taken from the address's feature name, and the coordinates and country come from the same
     * Address.
     */
    public void returnResult(Address address) {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        if (address != null) {
            GiftTypeUtils.addLocationSearchToHistory(this, address, 10);
            bundle.putBoolean(CURRENT_LOCATION, false);
            bundle.putString(CITY_NAME, address.getFeatureName());
            bundle.putString(COUNTRY_NAME, address.getCountryName());
            bundle.putDouble(LATITUDE, address.getLatitude());
            bundle.putDouble(LONGITUDE, address.getLongitude());
            bundle.putString(COUNTRY_CODE, address.getCountryCode());
        } else {
            bundle.putBoolean(CURRENT_LOCATION, true);
        }
        returnIntent.putExtra(ChangeLocationActivity.LOCATION_BUNDLE, bundle);
        setResult(Activity.RESULT_OK, returnIntent);
        GiftTypeUtils.closeKeyboard(changeLocationEditText);
        finish();
    }

    /**
     * Draws each Address as one row: it inflates the cell layout, sets the formatted address text
     * and loads the search icon.
     */
    private static class LocationArrayAdapter extends ArrayAdapter<Address> {
        private Context context;
        private int resource;
        /**
         * This is the same list given to the superclass, the one clear and addAll act on, so
         * position indexes the rows currently shown.
         */
        private List<Address> locationList;

        public LocationArrayAdapter(Context context, int resource, List<Address> objects) {
            super(context, resource, objects);
            this.context = context;
            this.resource = resource;
            this.locationList = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;

            // Recycled rows are reused as they are; a new row is inflated without attaching, so
            // the ListView can add it itself.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(resource, parent, false);
            }

            Address address = locationList.get(position);

            TextView locationTextView = (TextView) rowView.findViewById(R.id.locationTextView);
            ImageView myImageView = (ImageView) rowView.findViewById(R.id.searchIcon);
            locationTextView.setText(GiftTypeUtils.getFormattedAddress(address));

            GlideApp.with(context)
                    .load(R.drawable.ic_action_search)
                    .into(myImageView);

            return rowView;
        }

    }
}
