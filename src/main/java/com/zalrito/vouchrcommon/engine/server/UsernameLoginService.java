/*
 * Declares the username account calls that ServiceManager resolves against the private server URL:
 * creating and validating an account, resetting a password, authorizing, and accepting terms. Most
 * calls post form fields and return the raw Response, so callers check the status and body
 * themselves. The two terms lookups return a parsed TermsAndConditions instead.
 */
package com.zalrito.vouchrcommon.engine.server;

import com.zalrito.vouchrcommon.engine.PartnerUsernameLogin;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UsernameLoginService {

    /**
     * The fields go out as a form-urlencoded body, and both password fields are sent exactly as
     * given.
     */
    @FormUrlEncoded
    @POST("api/rbc1/account/create")
    Observable<Response<ResponseBody>> createAccount(
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("username") String username,
            @Field("countryOfResidence") String countryOfResidence,
            @Field("birthday") String birthday,
            @Field("password1") String password1,
            @Field("password2") String password2);

    @FormUrlEncoded
    @POST("api/rbc1/account/validate/request")
    Observable<Response<ResponseBody>> resendCodeForAccount(
            @Field("username") String username);

    @FormUrlEncoded
    @POST("api/rbc1/account/validate")
    Observable<Response<ResponseBody>> validateAccount(
            @Field("username") String username,
            @Field("code") String code);

    /**
     * applyPasswordReset sends the username and code again along with the new password pair.
     * Nothing in this interface links the three reset calls, so the caller must hold the code
     * between them.
     */
    @FormUrlEncoded
    @POST("api/rbc1/account/reset/request")
    Observable<Response<ResponseBody>> resetPassword(
            @Field("username") String username);

    @FormUrlEncoded
    @POST("api/rbc1/account/reset/verify")
    Observable<Response<ResponseBody>> validatePasswordReset(
            @Field("username") String username,
            @Field("code") String code);

    @FormUrlEncoded
    @POST("api/rbc1/account/reset")
    Observable<Response<ResponseBody>> applyPasswordReset(
            @Field("username") String username,
            @Field("code") String code,
            @Field("password1") String password1,
            @Field("password2") String password2);

    /**
     * The field names match OAuth 2.0 authorization request parameters, posted as a form. Retrofit
     * leaves any null argument out of the body.
     */
    @FormUrlEncoded
    @POST("api/rbc1/account/authorize")
    Observable<Response<ResponseBody>> authorizeAccount(
            @Field("client_id") String clientID,
            @Field("grant_type") String grantType,
            @Field("redirect_uri") String redirectUri,
            @Field("username") String username,
            @Field("password") String password,
            @Field("state") String state,
            @Field("scope") String scope,
            @Field("response_type") String responseType);

    /**
     * The access token is sent as a URL query parameter here, while the accept call sends it in
     * the form body.
     */
    @GET("api/rbc1/account/termsandconditions")
    Observable<PartnerUsernameLogin.TermsAndConditions> requestTermsAndConditions(
            @Query("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("api/rbc1/account/termsandconditions/accept")
    Observable<Response<ResponseBody>> acceptTermsAndConditions(
            @Field("documentId") String documentId,
            @Field("accessToken") String accessToken);

    @GET("api/rbc1/account/termsandconditions/receiver")
    Observable<PartnerUsernameLogin.TermsAndConditions> getDynamicCardTermsAndConditions(
            @Query("accessToken") String accessToken,
            @Query("voucherId") long voucherId);

    @FormUrlEncoded
    @POST("api/rbc1/account/termsandconditions/receiver/accept")
    Observable<Void> acceptDynamicCardTermsAndConditions(
            @Field("accessToken") String accessToken,
            @Field("documentId") String documentId,
            @Query("voucherId") long voucherId
    );
}
