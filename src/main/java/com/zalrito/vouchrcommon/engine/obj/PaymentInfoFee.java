/*
 * Holds one fee entry, a note and a fee, both kept as strings. It reads them from and writes them
 * to the "note" and "fee" keys through the static JSONItem helpers.
 */
package com.zalrito.vouchrcommon.engine.obj;

import org.json.JSONObject;

public class PaymentInfoFee {
    String _note;
    String _fee;

    public PaymentInfoFee(JSONObject paymentFeeJson) {
        _note = JSONItem.stringForKeyFromJsonObj("note", paymentFeeJson);
        _fee = JSONItem.stringForKeyFromJsonObj("fee", paymentFeeJson);
    }

    public String getNote() {
        return _note;
    }

    public String getFee() {
        return _fee;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();

        JSONItem.addStringWithKeyToJSON("note", _note, jsonObject, true);
        JSONItem.addStringWithKeyToJSON("fee", _fee, jsonObject, true);

        return jsonObject;
    }
}
