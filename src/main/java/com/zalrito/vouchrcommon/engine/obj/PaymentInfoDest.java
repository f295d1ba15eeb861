/*
 * Describes where a payment goes: a payment type, optional voucher details decoded with Gson, raw
 * user info JSON and a list of fees. parseJson does all the reading, and the only constructor
 * calls it. toJSON writes type, voucher info, user info and fees back under the same keys.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.Gson;
import com.zalrito.vouchrcommon.engine.PaymentType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentInfoDest extends JSONItem<PaymentInfoDest> {

    private PaymentType paymentType;
    private VoucherInfo voucherInfo;
    private JSONObject userInfo;
    private List<PaymentInfoFee> paymentInfoFees;
    private JSONObject merchantInfo;

    public PaymentInfoDest(JSONObject paymentInfoJson) {
        this.parseJson(paymentInfoJson);
    }

    /**
     * Resolves the "type" string by constant name. A name that matches no PaymentType makes
     * valueOf throw IllegalArgumentException, which is mapped to UNKNOWN.
     */
    public static PaymentType getType(JSONObject paymentInfoJson) {

        String typeStr = stringForKeyFromJsonObj("type", paymentInfoJson);
        PaymentType type;
        try {
            type = PaymentType.valueOf(typeStr);
        } catch (IllegalArgumentException e) {
            type = PaymentType.UNKNOWN;
        }

        return type;
    }

    public void parseJson(JSONObject paymentInfoJson) {

        paymentType = getType(paymentInfoJson);

        JSONObject voucherInfoJsonObject = jsonObjForKeyFromJsonObj("voucherInfo", paymentInfoJson);

        if (voucherInfoJsonObject != null) {
            // Gson maps the voucher JSON text onto VoucherInfo fields, so the keys must match that
            // class's field names or serialized names.
            Gson gson = new Gson();
            voucherInfo = gson.fromJson(voucherInfoJsonObject.toString(), VoucherInfo.class);
        }

        // userInfo stays null when the key is absent.
        if (paymentInfoJson.has("userInfo")) {
            userInfo = jsonObjForKeyFromJsonObj("userInfo", paymentInfoJson);
        }

        // Each element of "fees" becomes one PaymentInfoFee. The list is sized to the element
        // count, so two fee objects give a list of two.
        List<JSONObject> feesList = jsonArrayToList(jsonArrayForKeyFromJsonObj("fees", paymentInfoJson));
        paymentInfoFees = new ArrayList<>(feesList.size());
        for (JSONObject feeObj : feesList) {
            paymentInfoFees.add(new PaymentInfoFee(feeObj));
        }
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
        return paymentInfoFees;
    }

    @Override
    public PaymentInfoDest fromJSON(JSONObject jsonObj) {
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

        // parseJson always sets paymentType, to a matching constant or to UNKNOWN. name()
        // therefore writes a string that getType parses back to the same constant.
        addStringWithKeyToJSON("type", paymentType.name(), jsonObject);

        if (voucherInfo != null) {
            addJSONObjectWithKeyToJSON("voucherInfo", voucherInfo.toJSON(), jsonObject, true);
        }

        if (userInfo != null) {
            addJSONObjectWithKeyToJSON("userInfo", userInfo, jsonObject, true);
        }

        // Null entries are skipped. The list itself always comes from parseJson.
        JSONArray jsonArray = new JSONArray();
        for (PaymentInfoFee fee : getFees()) {

            if (fee != null) {
                jsonArray.put(fee.toJSON());
            }
        }
        addJSONArrayWIthKeyToJSON("fees", jsonArray, jsonObject, true);

        return jsonObject;
    }

}
