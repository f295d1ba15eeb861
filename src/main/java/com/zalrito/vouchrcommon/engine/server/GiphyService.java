/*
 * Declares a Retrofit GIF search call that sends the search term and key as query parameters and
 * emits the parsed response on an Observable.
 */
package com.zalrito.vouchrcommon.engine.server;

import com.zalrito.vouchrcommon.engine.obj.GiphyResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GiphyService {
    String API_KEY = "YOUR_GIPHY_API_KEY";

    @GET("v1/gifs/search")
    Observable<GiphyResponse> searchGiphy(
            @Query("q") String searchTerm,
            @Query("api_key") String api_key
    );
}
