/*
 * Builds RxJava Observables for the single voucher whose id is fixed at construction, using the
 * shared Engine managers. getZalrito is the root: it asks the gift manager for the voucher and
 * exposes the callback as an Observable. getLocations and getTransactionStatus each start from a
 * fresh getZalrito call and flatMap the voucher into a further request. getUserLocation stands
 * alone and wraps the location manager's accurate-location callback the same way.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.app.Activity;
import android.location.Location;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.PaymentType;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.server.westernunion.WesternUnionManager;
import com.zalrito.vouchrcommon.engine.server.westernunion.models.TransactionStatusResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ZalritoDetailController {
    /**
     * Every request made by this controller uses this one voucher id.
     */
    private final long zalritoId;

    public ZalritoDetailController(long zalritoId) {
        this.zalritoId = zalritoId;
    }

    public void onPause() {

    }

    /**
     * Each call sends a new getVoucher request, because nothing is cached here, so the dependent
     * Observables below each fetch the voucher again.
     */
    public Observable<Voucher> getZalrito() {
        ObservableCallback<Voucher> observableCallback = new ObservableCallback<>();

        Engine.giftManager()
                .getVoucher(zalritoId, observableCallback);

        return observableCallback.asObservable();
    }

    /**
     * The activity is passed straight to the location manager.
     */
    public Observable<Location> getUserLocation(Activity activity) {
        LocationObservableCallback locationObservableCallback = new LocationObservableCallback();
        Engine.locationManager().getAccurateLocation(locationObservableCallback, activity);

        return locationObservableCallback.asObservable();
    }

    public Observable<List<ILocation>> getLocations(final double lat, final double lon, final double radius) {
        return getZalrito()
                .flatMap(new Func1<Voucher, Observable<List<ILocation>>>() {
                    @Override
                    public Observable<List<ILocation>> call(final Voucher voucher) {

                        final Observable<List<ILocation>> result;

                        // The null checks run in order, so a voucher without payment info or
                        // destination info takes the merchant branch instead of throwing. Only a
                        // destination type of WESTERN_UNION goes to the Western Union location
                        // search.
                        if (voucher.getPaymentInfo() != null && voucher.getPaymentInfo().getPaymentDestInfo() != null
                                && voucher.getPaymentInfo().getPaymentDestInfo().getType() == PaymentType.WESTERN_UNION) {
                            // A new manager is created per emitted voucher, and it searches by the
                            // caller's coordinates and radius rather than by anything on the
                            // voucher.
                            WesternUnionManager westernUnionManager = new WesternUnionManager();
                            result = westernUnionManager.getNearestLocations(lat, lon, radius);
                        } else {
                            result = Observable.just(voucher)
                                    .flatMap(new Func1<Voucher, Observable<List<V3Location>>>() {
                                        @Override
                                        public Observable<List<V3Location>> call(Voucher voucher) {
                                            Observable<List<V3Location>> listObservable = null;
                                            List<V3Location> locations = voucher.getLocations();

                                            // Stored locations win when present. For example, a
                                            // voucher carrying three locations emits those three
                                            // with no further request, while a null or empty list
                                            // triggers a merchant lookup by the merchant URI with
                                            // the same lat, lon and radius. In that case the
                                            // voucher must have a merchant.
                                            if (locations == null || locations.size() <= 0) {
                                                String merchantUri = voucher.getMerchant().getUri().toString();
                                                listObservable = Engine.merchantManager().getLocationsForMerchant(merchantUri, lat, lon, radius);
                                            } else {
                                                listObservable = Observable.just(locations);
                                            }

                                            return listObservable;

                                        }
                                    })
                                    .map(new Func1<List<V3Location>, List<ILocation>>() {
                                        @Override
                                        public List<ILocation> call(List<V3Location> v3Locations) {
                                            // Copying into a new ArrayList turns List<V3Location>
                                            // into List<ILocation>, since Java generic lists are
                                            // not covariant. This lets both branches share one
                                            // result type.
                                            return new ArrayList<ILocation>(v3Locations);
                                        }
                                    });
                        }

                        return result;
                    }
                });
    }

    public Observable<TransactionStatusResponse> getTransactionStatus() {
        return getZalrito()
                .flatMap(new Func1<Voucher, Observable<TransactionStatusResponse>>() {
                    @Override
                    public Observable<TransactionStatusResponse> call(Voucher voucher) {
                        // Walks payment, redeem and voucher info without null checks. A null at
                        // any step throws inside flatMap, which RxJava delivers to the subscriber
                        // as onError.
                        Long mtcn = voucher.getPaymentInfo().getRedeemInfo().getVoucherInfo().getWesternUnionTransferMtcn();
                        WesternUnionManager westernUnionManager = new WesternUnionManager();
                        return westernUnionManager.getTransactionStatus(mtcn);
                    }
                });
    }
}
