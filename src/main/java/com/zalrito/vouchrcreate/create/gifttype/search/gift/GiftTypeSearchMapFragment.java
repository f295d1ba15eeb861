package com.zalrito.vouchrcreate.create.gifttype.search.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeSelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Map of the merchants found by a gift type search: one pin per merchant location, titled with
 * the merchant's name. Data set before the map is ready is drawn once it is.
 */
public class GiftTypeSearchMapFragment extends SupportMapFragment implements OnMapReadyCallback {

    private GoogleMap map;
    private List<Merchant> merchants = new ArrayList<>();

    /**
     * merchants may be null for an empty map. The screen hosting the search is passed as
     * giftTypeSelectionListener; the map itself does not call back into it.
     */
    public static GiftTypeSearchMapFragment getNewInstance(List<Merchant> merchants, GiftTypeSelectionListener giftTypeSelectionListener) {
        GiftTypeSearchMapFragment fragment = new GiftTypeSearchMapFragment();
        fragment.setData(merchants);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        getMapAsync(this);
        return mapView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        showMerchants();
    }

    public void setData(List<Merchant> merchants) {
        this.merchants = merchants != null ? merchants : new ArrayList<Merchant>();
        if (map != null) {
            showMerchants();
        }
    }

    /**
     * Locations without coordinates get no pin.
     */
    private void showMerchants() {
        map.clear();
        for (Merchant merchant : merchants) {
            if (merchant.getFilteredLocations() == null) {
                continue;
            }
            for (V3Location location : merchant.getFilteredLocations()) {
                if (location.getLat() != null && location.getLon() != null) {
                    map.addMarker(new MarkerOptions()
                            .position(new LatLng(location.getLat(), location.getLon()))
                            .title(merchant.getName()));
                }
            }
        }
    }
}
