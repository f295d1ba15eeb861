/*
 * Describes the redeem side of a payment, with the same shape as the destination part: a payment
 * type, voucher info decoded by Gson, raw user info, optional merchant info and fees. The key
 * names are constants shared by parseJson and toJSON, so reading and writing use the same keys.
 * The JSON constructor parses at once, while the no-argument constructor leaves every field null.
 * toJSON expects parseJson to have run, since it reads the type and the fee list that parseJson
 * sets.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.Gson;
import com.zalrito.vouchrcommon.engine.PaymentType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentInfoRedeem extends JSONItem<PaymentInfoRedeem> {

    private static final String KEY_TYPE = "type";
    private static final String KEY_OBBETEC_INFO = "voucherInfo";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_MERCHANT_INFO = "merchantInfo";
    private static final String KEY_FEES = "fees";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_PROPERTIES = "properties";

    private PaymentType paymentType;
    private VoucherInfo voucherInfo;
    private JSONObject userInfo;
    private List<PaymentInfoFee> fees;
    private JSONObject merchantInfo;

    public PaymentInfoRedeem() {
    }

    public PaymentInfoRedeem(JSONObject paymentInfoJson) {
        this.parseJson(paymentInfoJson);
    }

    public void parseJson(JSONObject paymentInfoJson) {

        this.paymentType = this.getType(paymentInfoJson);

        // Merchant info is read only when the key exists and is not JSON null.
        if (paymentInfoJson.has(KEY_MERCHANT_INFO) && !paymentInfoJson.isNull(KEY_MERCHANT_INFO)) {
            this.merchantInfo = jsonObjForKeyFromJsonObj(KEY_MERCHANT_INFO, paymentInfoJson);
        }

        JSONObject voucherInfoJsonObject = jsonObjForKeyFromJsonObj(KEY_OBBETEC_INFO, paymentInfoJson);
        if (voucherInfoJsonObject != null) {
            Gson gson = new Gson();
            this.voucherInfo = gson.fromJson(voucherInfoJsonObject.toString(), VoucherInfo.class);
        }

        // Unlike the destination part, user info is read without a presence check, so whatever the
        // helper returns for a missing key is stored.
        this.userInfo = jsonObjForKeyFromJsonObj(KEY_USER_INFO, paymentInfoJson);

        List<JSONObject> feesList = jsonArrayToList(jsonArrayForKeyFromJsonObj(KEY_FEES, paymentInfoJson));
        this.fees = new ArrayList<>(feesList.size());
        for (JSONObject feeObj : feesList) {
            fees.add(new PaymentInfoFee(feeObj));
        }
    }

    /**
     * Uses the same name-to-constant mapping as PaymentInfoDest.getType, with unmatched names
     * mapped to UNKNOWN. This version is an instance method rather than a static one.
     */
    public PaymentType getType(JSONObject paymentInfoJson) {

        String typeStr = stringForKeyFromJsonObj(KEY_TYPE, paymentInfoJson);
        PaymentType type;
        try {
            type = PaymentType.valueOf(typeStr);
        } catch (IllegalArgumentException e) {
            type = PaymentType.UNKNOWN;
        }

        return type;
    }

    public PaymentType getType() {
        return paymentType;
    }

    public VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    public JSONObject getUserInfo() {
        return userInfo;
    }

    public List<PaymentInfoFee> getFees() {
        return fees;
    }

    @Override
    public PaymentInfoRedeem fromJSON(JSONObject jsonObj) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return null;
    }

    @Override
    public JSONObject toJSON() {

        JSONObject jsonObject = new JSONObject();

        // The constant name is written, so a type parsed as UNKNOWN is written back as "UNKNOWN".
        addStringWithKeyToJSON(KEY_TYPE, paymentType.name(), jsonObject);

        try {
            // The VoucherInfo is converted to a JSONObject through Gson. If this throws, the error
            // is printed, the key is left out, and the rest of the object is still built.
            jsonObject.put(KEY_OBBETEC_INFO, voucherInfo == null ? null : new JSONObject(new Gson().toJson(voucherInfo)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // User info is written back under the key it was read from, even when it is null.
        addJSONObjectWithKeyToJSON(KEY_USER_INFO, userInfo, jsonObject, true);

        JSONArray jsonArray = new JSONArray();

        // Every fee is serialized without a null check. The list holds only the objects parseJson
        // created.
        for (PaymentInfoFee fee : getFees()) {
            jsonArray.put(fee.toJSON());
        }

        addJSONArrayWIthKeyToJSON(KEY_FEES, jsonArray, jsonObject, true);

        return jsonObject;
    }
}
