/*
 * Collects JSON key names for billing entries as constants and holds no data itself. Nine of them
 * match serialized field names in VestaVoucherInfo, while KEY_BILLING_CARD_NUMBER and
 * KEY_BILLING_ADDRESS have no field of that name there.
 */
package com.zalrito.vouchrcommon.engine.obj.payment;

public class VoucherUserInfo {
  public static final String KEY_BILLING_FIRST_NAME = "billingFirstName";
  public static final String KEY_BILLING_LAST_NAME = "billingLastName";
  public static final String KEY_BILLING_CARD_NUMBER_LAST4 = "billingCardNumberLast4";
  public static final String KEY_BILLING_CARD_NUMBER = "billingCardNumber";
  public static final String KEY_BILLING_CVV = "billingCvv";
  public static final String KEY_BILLING_ADDRESS1 = "billingAddress1";
  public static final String KEY_BILLING_ADDRESS2 = "billingAddress2";
  public static final String KEY_BILLING_POSTAL_CODE = "billingZipPostalCode";
  public static final String KEY_BILLING_ADDRESS = "billingAddress";
  public static final String KEY_BILLING_EXPIRY_MONTH = "billingExpiryMonth";
  public static final String KEY_BILLING_EXPIRY_YEAR = "billingExpiryYear";
}
