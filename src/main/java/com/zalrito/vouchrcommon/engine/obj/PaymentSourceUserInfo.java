/*
 * Maps a payment-source summary to and from org.json by passing through Gson, so the JSON keys
 * come from the SerializedName annotations. getType never returns null and falls back to the
 * UNKNOWN type. getCurrencyCode takes a code from the id only for the credit type.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSourceUserInfo extends JSONItem<PaymentSourceUserInfo> {

	@Expose
	@SerializedName("configured")
	public Boolean configured;

	@Expose
	@SerializedName("type")
	public PaymentInfoSource.PaymentInfoSourceType type;

	@Expose
	@SerializedName("balance")
	public float balance;

	@Expose
	@SerializedName("id")
	public String id;

	@Expose
	@SerializedName("vestaAccountName")
	public String vestaAccountName;

	@Override
	public PaymentSourceUserInfo fromJSON(JSONObject jsonObj) throws JSONException {
		Gson gson = new Gson();
		// Ignores this instance and returns a new object built by Gson from the JSON text.
		return gson.fromJson(jsonObj.toString(), PaymentSourceUserInfo.class);
	}

	@Override
	public JSONObject toJSON() {
		Gson gson = new Gson();
		JSONObject j = null;
		try {
			j = new JSONObject(gson.toJson(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}

	public String getCurrencyCode(){
		if (!getType().equals(PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_CREDIT)) return "";
		if (id != null){
			// Example: id "CREDIT_USD" splits into "" and "USD", so "USD" is returned.
			String[] parts = id.split("CREDIT_");
			return parts[1];
		}
		return "";
	}

	public PaymentInfoSource.PaymentInfoSourceType getType() {
		return type == null ? PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_UNKNOWN : type;
	}

	public float getBalance() {
		return balance;
	}
}
