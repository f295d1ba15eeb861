/*
 * Carries the parameters that Gson reads from a server response for an upload to Amazon S3.
 * @SerializedName binds JSON names, such as "AWSAccessKeyId", to Java fields that are spelled
 * differently. The fields are public, and each getter only reads its field.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class S3Data {

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("key")
    public String key;

    @Expose
    @SerializedName("policy")
    public String policy;

    @Expose
    @SerializedName("signature")
    public String signature;

    @Expose
    @SerializedName("AWSAccessKeyId")
    public String awsAccesskeyId;

    @Expose
    @SerializedName("acl")
    public String acl;

    public String getKey() {
        return key;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getAwsAccesskeyId() {
        return awsAccesskeyId;
    }

    public String getAcl() {
        return acl;
    }

    public String getUrl(){
        return url;
    }

}
