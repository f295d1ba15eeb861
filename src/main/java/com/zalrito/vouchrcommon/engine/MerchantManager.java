/*
 * Wraps the Rx service calls for merchant data. It fetches and keeps the latest merchant selector
 * info, which holds featured merchants and banners, and it runs merchant searches and location
 * lookups. The callback methods switch results to the Android main thread before calling back.
 * getFeaturedMerchants and getBanners read the stored selector info and return null until
 * getMerchantSelectors has succeeded once.
 */
package com.zalrito.vouchrcommon.engine;

import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.merchant.Banner;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.MerchantSelectorInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;

import hugo.weaving.DebugLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class MerchantManager {

    /**
     * Replaced on each successful getMerchantSelectors. Until then it is null, and both getters
     * return null.
     */
    private MerchantSelectorInfo merchantSelectorInfo;


    @DebugLog
    public void startup() {

    }

    public void shutdown() {

    }

    /**
     * The merchant selector info holds featured merchants and banners.
     */
    public void getMerchantSelectors(String currency, final Callback<MerchantSelectorInfo> merchantSelectorsCallback) {

        // observeOn means onNext and onError, and so the caller's callback, run on the Android
        // main thread.
        ServiceManager.obbetecService().getMerchantSelectorInfo(currency).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Subscriber<MerchantSelectorInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        merchantSelectorsCallback.onError(e);
                    }

                    @Override
                    public void onNext(MerchantSelectorInfo merchantSelectorInfo) {
                        // The field is set before the callback runs, so the callback can already
                        // read the new values through the getters.
                        MerchantManager.this.merchantSelectorInfo = merchantSelectorInfo;
                        merchantSelectorsCallback.onSuccess(merchantSelectorInfo);
                    }
                });
    }


    public List<Merchant> getFeaturedMerchants() {
        return merchantSelectorInfo == null ? null : merchantSelectorInfo.featuredMerchants;
    }

    public List<Banner> getBanners() {
        return merchantSelectorInfo == null ? null : merchantSelectorInfo.banners;
    }


    public void searchAllMerchants(boolean isOnlineOnly, String searchTerm, String categoryName, @Nullable LatLng latLng,
                                   String currencyCode,
                                   final Callback<List<Merchant>> merchantSelectorsGiftTypeItemCallback) {

        // With no position, both coordinates are passed as null; with a position, both come from
        // the same point.
        Double longitude = latLng != null ? latLng.longitude : null;
        Double latitude = latLng != null ? latLng.latitude : null;
        ServiceManager.obbetecService().searchAllMerchants(currencyCode, latitude, longitude, categoryName, searchTerm,
                isOnlineOnly)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<List<Merchant>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        merchantSelectorsGiftTypeItemCallback.onError(e);
                    }

                    @Override
                    public void onNext(List<Merchant> merchants) {
                        merchantSelectorsGiftTypeItemCallback.onSuccess(merchants);
                    }
                });

    }

    /**
     * The radius is converted from kilometres to metres for the service, so 2.5 becomes 2500.0.
     * The merchant list is flattened and only the first merchant's filtered locations are emitted.
     * With an empty list, RxJava's first() signals an error instead. No scheduler is set here, so
     * the subscriber chooses the threads.
     */
    public Observable<List<V3Location>> getLocationsForMerchant(String merchantId, double latitude, double longitude, double
            kmRadius) {

        return ServiceManager.obbetecService().getMerchants(merchantId, latitude, longitude, kmRadius * 1000)
                .flatMap(new Func1<List<Merchant>, Observable<Merchant>>() {
                    @Override
                    public Observable<Merchant> call(List<Merchant> merchants) {
                        return Observable.from(merchants);
                    }
                }).first()
                .map(new Func1<Merchant, List<V3Location>>() {
                    @Override
                    public List<V3Location> call(Merchant merchant) {
                        return merchant.getFilteredLocations();
                    }
                });
    }
}
