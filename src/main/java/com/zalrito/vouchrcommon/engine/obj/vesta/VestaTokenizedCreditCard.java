/*
 * Read-only reply to a tokenize call that Gson fills from capitalized JSON keys. It holds six raw
 * strings: a token for the account number, a device type code, a last-four value, a response code
 * and text, and a proxied message name. Each getter returns its string exactly as parsed, with no
 * defaults, so any key missing from the reply comes back as null.
 */
package com.zalrito.vouchrcommon.engine.obj.vesta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VestaTokenizedCreditCard {

    @SerializedName("PaymentDeviceTypeCD")
    @Expose
    private String paymentDeviceTypeCD;

    @SerializedName("PaymentDeviceLast4")
    @Expose
    private String paymentDeviceLast4;

    @SerializedName("ChargeAccountNumberToken")
    @Expose
    private String chargeAccountNumberToken;

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseText")
    @Expose
    private String responseText;

    @SerializedName("ProxiedMessageName")
    @Expose
    private String proxiedMessageName;

    public String getPaymentDeviceTypeCD() {
        return paymentDeviceTypeCD;
    }

    public String getPaymentDeviceLast4() {
        return paymentDeviceLast4;
    }

    public String getChargeAccountNumberToken() {
        return chargeAccountNumberToken;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public String getProxiedMessageName() {
        return proxiedMessageName;
    }
}
