/*
 * Declares a multipart form upload to the host root that sends the policy, signature, access key
 * id, object key, acl and content type fields ahead of the file part.
 */
package com.zalrito.vouchrcommon.engine.server;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface S3Service {

    /**
     * A plain Call is needed here because ServiceManager builds this client without an RxJava call
     * adapter.
     */
    @Multipart
    @POST("/")
    Call<ResponseBody> uploadMedia(
            @Part("policy") RequestBody policy,
            @Part("signature") RequestBody signature,
            @Part("AWSAccessKeyId") RequestBody accessKeyId,
            @Part("key") RequestBody key,
            @Part("acl") RequestBody acl,
            @Part("Content-Type") RequestBody contentType,
            @Part MultipartBody.Part file
    );
}
