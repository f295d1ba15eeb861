/*
 * Lists the redemption locations passed in the launching Intent for one voucher, opens a map for a
 * tapped row, and offers an online redeem button when the voucher's merchant can redeem online.
 * onCreate reads the locations extra and then looks up the voucher by id through Engine. Only when
 * a voucher is found does it build the adapter, show either the list or the empty message, and set
 * the title and button. The same locations list is handed to the adapter and indexed by the row
 * click listener.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.GeocoderUtil;

import java.util.ArrayList;
import java.util.List;

public class ZalritoDetailLocationListActivity extends LoadingBaseActivity {
    /**
     * Intent extra keys: a long voucher id and a Serializable list of locations.
     */
    public static final String ZALRITO_ID = "zalritoID";
    public static final String INTENT_LOCATIONS = "locations";

    @BindView(R.id.location_list_title)
    protected BurbankTextView _titleTextView;

    @BindView(R.id.redeem_online_button)
    protected BurbankButton _redeemButton;

    @BindView(R.id.location_list_view)
    protected ListView _locationListView;

    @BindView(R.id.noLocationsFound)
    protected TextView noLocationsFoundTextView;

    private ZalritoDetailLocationListAdapter _listAdapter;
    /**
     * Starts empty, so without the locations extra the screen shows the no-locations message.
     */
    private List<ILocation> locations = new ArrayList<>();
    private Voucher _voucher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_location_list);
        ButterKnife.bind(this);

        Engine.analyticsManager().track("Details_merchant_list_opened", null);

        // Show back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(Boolean.TRUE);
        getSupportActionBar().setDisplayShowHomeEnabled(Boolean.TRUE);

        if (getIntent().hasExtra(INTENT_LOCATIONS)) {
            // Unchecked cast: the extra must be a Serializable List whose elements are ILocation,
            // or later reads fail with a ClassCastException.
            locations = (List<ILocation>) getIntent().getSerializableExtra(INTENT_LOCATIONS);
        }

        // A missing id defaults to -1, and any id of 0 or below skips the lookup. With no voucher,
        // only the layout and back button are set up.
        long id = getIntent().getLongExtra(ZALRITO_ID, -1);
        _voucher = id > 0 ? Engine.gift().getVoucher(id) : null;
        if (_voucher != null) {
            // init must run before displayLocations, because displayLocations uses the adapter
            // that init creates.
            init();
            displayLocations();

            String redeemText = "";

            // Guards against a null merchant or type before comparing. Only IN_STORE_AND_ONLINE
            // and ONLINE show the button; any other type, including IN_STORE, hides it.
            if (_voucher.getMerchant() != null && _voucher.getMerchant().getRedemptionLocationType() != null &&
                    (_voucher.getMerchant().getRedemptionLocationType() == Merchant.RedemptionLocationType.IN_STORE_AND_ONLINE ||
                    _voucher.getMerchant().getRedemptionLocationType() == Merchant.RedemptionLocationType.ONLINE)) {
                _redeemButton.setVisibility(View.VISIBLE);
                _redeemButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens ClaimActivity at stage two for this voucher without its details
                        // screen, and finish removes this list from the back stack.
                        ClaimActivity.IntentBuilder.init()
                                .setZalritoId(_voucher.getId())
                                .setClaimStages(ClaimActivity.CLAIM_STAGE_TWO)
                                .setShouldShowDetails(false)
                                .start(ZalritoDetailLocationListActivity.this);
                        finish();
                    }
                });

                redeemText = getResources().getString(R.string.redeem_at_locations_or_online);
            } else {
                _redeemButton.setVisibility(View.GONE);
                redeemText = getResources().getString(R.string.redeem_at_locations);
            }

            _titleTextView.setText(redeemText);
        }
    }

    private void displayLocations() {
        // An empty list shows the message and leaves the adapter alone. Otherwise the
        // already-attached adapter is told to redraw.
        if (locations.isEmpty()) {
            noLocationsFoundTextView.setVisibility(View.VISIBLE);
        } else {
            _listAdapter.notifyDataSetChanged();
        }
    }

    private void init() {
        if (_voucher != null) {
            // Init adapter
            _listAdapter = new ZalritoDetailLocationListAdapter(this, R.layout.location_list_cell, locations);
            _locationListView.setAdapter(_listAdapter);

            _locationListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                public void onItemClick(AdapterView<?> a, View v, int i, long l)
                {
                    // The row position indexes straight into locations, which holds as long as the
                    // adapter shows this list in order.
                    ILocation location = locations.get(i);
                    GeocoderUtil.launchGoogleMapForLocation(ZalritoDetailLocationListActivity.this, location);
                }
            });
        }
    }
}
