/*
 * Holds one payment source read from a JSON object. Each of the eight fields is read only when its
 * key is present, so a missing key leaves that field null, zero or false. A static helper looks up
 * a user's "paypal" source through User.getSource and returns whether its status is "ACTIVE",
 * logging the result. toJson writes back only type and approved, so a round trip drops currency,
 * balance, priority and the other fields.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.zalrito.vouchrcommon.util.SULogger;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSource {

	public static final String PaymentSource_Paypal = "paypal";

	public static final String PaymentSourceActive = "ACTIVE";

	private boolean approved;
	private String currency;
	private double balance;
	private double awarded;
	private int priority;
	private String account;
	private String status;
	private String type;

	public PaymentSource(JSONObject jsonObj) throws JSONException {
		if (jsonObj.has("currency"))
			currency = jsonObj.getString("currency");

		if (jsonObj.has("priority"))
			priority = jsonObj.getInt("priority");

		if (jsonObj.has("status"))
			status = jsonObj.getString("status");

		if (jsonObj.has("type"))
			type = jsonObj.getString("type");

		if (jsonObj.has("account"))
			account = jsonObj.getString("account");

		if (jsonObj.has("balance"))
			balance = jsonObj.getDouble("balance");

		if (jsonObj.has("awarded"))
			awarded = jsonObj.getDouble("awarded");

		if (jsonObj.has("approved"))
			approved = jsonObj.getBoolean("approved");
	}

	/**
	 * Sets only type and currency, so status stays null and the PayPal check treats this source as
	 * not active.
	 */
	public PaymentSource(String type, String currency) {
		this.currency = currency;
		this.type = type;
	}

	/**
	 * Checks if the user has the payment source Paypal active
	 */
	public static boolean checkIfUserHasPayPalActive(User user){
		boolean result = false;
		if(user != null){
			PaymentSource temp = user.getSource(PaymentSource_Paypal);
			// If the user has no source of that type, nothing is logged and false is returned.
			if(temp != null){
				// Calling equals on the constant keeps a null status from throwing; a null status
				// falls to the not-active branch.
				if(PaymentSourceActive.equals(temp.getStatus())){
					SULogger.i("Payment Source", "Paypal is ACTIVE");
					result = true;
				}else{
					SULogger.i("Payme\tnt Source", "paypal status is not Active");
				}
			}
		}else{
			SULogger.e("Payment Source", "User null during check");
		}
		return result;
	}

	public String getCurrency() {
		return currency;
	}

	public int getPriority() {
		return priority;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getAccount() {
		return account;
	}

	public double getBalance() {
		return balance;
	}

	public double getAwarded() {
		return awarded;
	}

	public JSONObject toJson(){
		JSONObject json = new JSONObject();
		JSONItem.addStringWithKeyToJSON("type", type, json);
		JSONItem.addBooleanWithKeyToJSON("approved", approved, json);
		return json;
	}
}
