/*
 * Declares a Retrofit login call that posts a Credential as the body and returns the whole
 * Response, so callers can read the status and headers.
 */
package com.zalrito.vouchrcommon.engine.server;

import com.zalrito.vouchrcommon.engine.obj.Credential;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ObbetecLoginService {

    @POST("user/login")
    Observable<Response<ResponseBody>> login(
            @Body Credential credential);

}
