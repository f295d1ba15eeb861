/*
 * Holds the billing details sent with a voucher payment. Names, address, CVV and expiry come from
 * a PaymentModel, while the last four digits and the card token come from a
 * VestaTokenizedCreditCard. Values are copied once in the constructor and read back through
 * getters. The whole object converts to and from a JSONObject through Gson, with key names fixed
 * by the SerializedName annotations.
 */
package com.zalrito.vouchrcommon.engine.obj.payment;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.vesta.VestaTokenizedCreditCard;

import org.json.JSONException;
import org.json.JSONObject;

public class VestaVoucherInfo {
  @SerializedName("billingFirstName") private String billingFirstName;
  @SerializedName("billingLastName") private String billingLastName;
  @SerializedName("billingCardNumberLast4") private String billingCardNumberLast4;
  /**
   * Has no getter, so this value leaves the object only through toJson, under the key
   * KEY_BILLING_CARD_NUMBER_TOKEN.
   */
  @SerializedName("billingCardNumberToken") private String billingCardNumberToken;
  @SerializedName("billingCvv") private String billingCvv;
  @SerializedName("billingAddress1") private String billingAddress1;
  @SerializedName("billingAddress2") private String billingAddress2;
  @SerializedName("billingZipPostalCode") private String billingZipPostalCode;
  @SerializedName("billingExpiryMonth") private String billingExpiryMonth;
  @SerializedName("billingExpiryYear") private String billingExpiryYear;

  /**
   * Spelled the same as the serialized names of the token and CVV fields, so callers can pick
   * those entries out of toJson's output.
   */
  public static final String KEY_BILLING_CARD_NUMBER_TOKEN = "billingCardNumberToken";
  public static final String KEY_BILLING_CVV = "billingCvv";

  /**
   * Gives Gson a no-argument constructor to use in fromJson; other code must go through the
   * two-argument constructor.
   */
  private VestaVoucherInfo() {

  }

  public VestaVoucherInfo(PaymentModel paymentModel, VestaTokenizedCreditCard tokenizedCreditCard) {
    this.billingFirstName = paymentModel.getFirstName();
    this.billingLastName = paymentModel.getLastName();
    this.billingCardNumberLast4 = tokenizedCreditCard.getPaymentDeviceLast4();
    this.billingCardNumberToken = tokenizedCreditCard.getChargeAccountNumberToken();
    this.billingCvv = paymentModel.getCvv();
    this.billingAddress1 = paymentModel.getAddressOne();
    this.billingAddress2 = paymentModel.getAddressTwo();
    this.billingZipPostalCode = paymentModel.getZipOrPostal();
    // String.valueOf turns the numbers into text without padding, so a month of 7 is stored as
    // "7".
    this.billingExpiryMonth = String.valueOf(paymentModel.getExpiryMonth());
    this.billingExpiryYear = String.valueOf(paymentModel.getExpiryYear());
  }

  /**
   * Round-trips through the JSON text. Keys absent from json leave their fields null, and a null
   * json throws NullPointerException at toString.
   */
  public static VestaVoucherInfo fromJson(JSONObject json) {
    Gson gson = new Gson();
    return gson.fromJson(json.toString(), VestaVoucherInfo.class);
  }

  public JSONObject toJson() {
    try {
      Gson gson = new Gson();
      return new JSONObject(gson.toJson(this));
    } catch (JSONException e) {
      // JSONException is checked, so it is wrapped here to keep toJson free of a throws clause.
      throw new RuntimeException(e);
    }
  }

  public String getBillingFirstName() {
    return billingFirstName;
  }

  public String getBillingLastName() {
    return billingLastName;
  }

  public String getBillingCardNumberLast4() {
    return billingCardNumberLast4;
  }

  public String getBillingCvv() {
    return billingCvv;
  }

  public String getBillingAddress1() {
    return billingAddress1;
  }

  public String getBillingAddress2() {
    return billingAddress2;
  }

  public String getBillingZipPostalCode() {
    return billingZipPostalCode;
  }

  public String getBillingExpiryMonth() {
    return billingExpiryMonth;
  }

  public String getBillingExpiryYear() {
    return billingExpiryYear;
  }
}
