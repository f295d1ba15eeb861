/*
 * Pairs a thank-you message with a photo URL, stored under the JSON keys "thankyou" and
 * "thankyouphotourl". Gson can use the private no-argument constructor, while other code must
 * supply both values.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thankyou  {

    @Expose
    @SerializedName("thankyou")
    public String thankyou;

    @Expose
    @SerializedName("thankyouphotourl")
    public String thankyouPhotoUrl;

    public Thankyou(String thankyou, String thankyouPhotoUrl){
        this.thankyou = thankyou;
        this.thankyouPhotoUrl = thankyouPhotoUrl;
    }

    private Thankyou(){}

    public String getThankyou() {
        return thankyou;
    }

    public String getThankyouPhotoUrl() {
        return thankyouPhotoUrl;
    }
}
