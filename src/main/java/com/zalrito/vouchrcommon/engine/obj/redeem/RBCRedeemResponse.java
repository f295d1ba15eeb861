/*
 * Read-only redeem result that Gson fills from JSON: a payment type enum taken from the merchant
 * info class, plus the voucher's details as string key/value pairs.
 */
package com.zalrito.vouchrcommon.engine.obj.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;

import java.util.Map;

public class RBCRedeemResponse {

    @SerializedName("type")
    @Expose
    private PaymentMerchantInfo.Type type;

    public PaymentMerchantInfo.Type getType() {
        return type;
    }

    @SerializedName("voucherInfo")
    @Expose
    private Map<String, String> voucherInfo;

    /**
     * Returns the field itself rather than a copy, and returns null when the JSON had no
     * voucherInfo key.
     */
    public Map<String, String> getVoucherInfoMap() {
        return voucherInfo;
    }
}
