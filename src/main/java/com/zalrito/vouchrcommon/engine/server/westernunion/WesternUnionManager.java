package com.zalrito.vouchrcommon.engine.server.westernunion;

import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.engine.server.westernunion.models.TransactionStatusResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Western Union payouts: where the money can be picked up and how the transfer stands. The
 * requests run on the io scheduler of ServiceManager.westernUnionService(); callers choose where
 * to observe.
 */
public class WesternUnionManager {

    public Observable<List<ILocation>> getNearestLocations(double lat, double lon, double radius) {
        return ServiceManager.westernUnionService()
                .getNearestLocations(lat, lon, radius)
                .map(new Func1<List<V3Location>, List<ILocation>>() {
                    @Override
                    public List<ILocation> call(List<V3Location> v3Locations) {
                        // Copies into a new list to widen the element type to ILocation.
                        return new ArrayList<ILocation>(v3Locations);
                    }
                });
    }

    public Observable<TransactionStatusResponse> getTransactionStatus(Long mtcn) {
        return ServiceManager.westernUnionService().getTransactionStatus(mtcn);
    }
}
