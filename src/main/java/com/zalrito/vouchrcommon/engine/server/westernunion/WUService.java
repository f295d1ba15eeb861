package com.zalrito.vouchrcommon.engine.server.westernunion;

import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.server.westernunion.models.TransactionStatusResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Western Union partner API, as used by WesternUnionManager. Built by
 * ServiceManager.westernUnionService(); WUTokenInterceptorAuthenticator adds the token.
 */
public interface WUService {

    /**
     * Agent locations within radius (km, as ZalritoDetailController passes its map radius) of lat/lon. Each entry
     * has the location JSON of V3Location.
     */
    @GET("locations")
    Observable<List<V3Location>> getNearestLocations(@Query("lat") double lat, @Query("lon") double lon, @Query("radius") double radius);

    /**
     * Status of the money transfer with the given control number (MTCN).
     */
    @GET("transactions/{mtcn}/status")
    Observable<TransactionStatusResponse> getTransactionStatus(@Path("mtcn") Long mtcn);
}
