/*
 * Declares a Retrofit image search call whose fixed options are built into the path; the raw
 * response body is left unparsed for the caller.
 */
package com.zalrito.vouchrcommon.engine.server;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleService {
    String customSearchApiKey = "YOUR_GOOGLE_API_KEY";
    String customSearchID = "YOUR_CUSTOM_SEARCH_ENGINE_ID";

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL.
     * Both constants must be compile-time values to be joined into the annotation, so callers only
     * add q, start and num.
     */
    @GET("/customsearch/v1?" +
            "searchType=image&" +
            "alt=json&" +
            "safe=high&" +
            "hl=en&" +
            "filter=1&" +
            "imageSize=large&" +
            "imageSize=xlarge&" +
            "imageSize=xxlarge&" +
            "cx=" + customSearchID + "&" +
            "key=" + customSearchApiKey
    )
    Observable<ResponseBody> getImages(
            @Query("q") String searchTerm,
            @Query("start") Integer start,
            @Query("num") Integer num
    );
}
