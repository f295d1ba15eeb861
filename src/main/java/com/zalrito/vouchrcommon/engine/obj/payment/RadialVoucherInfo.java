/*
 * Request body for a Radial payment. It holds billing details copied from a PaymentModel, a card
 * number and CVV already encrypted by the caller, an identifier passed in by the caller, and
 * device details read from the Android system. Gson maps each field to the JSON key in its
 * SerializedName, and toJson and fromJson convert through an org.json JSONObject. The constructor
 * needs Engine.getAppContext() to return a context, since it reads the carrier and device id
 * through it. Objects rebuilt by fromJson can feed PaymentModel's Radial constructor.
 */
package com.zalrito.vouchrcommon.engine.obj.payment;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.Engine;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class RadialVoucherInfo {
    /**
     * These strings equal the SerializedName values of the matching fields, so they address the
     * same JSON entries.
     */
    public static final String BILLING_CARD_NUMBER_ENCRYPTED = "billingCardNumberEncrypted";
    public static final String BILLING_CVV_ENCRYPTED = "billingCvvEncrypted";
    public static final String KEY_BILLING_CARD_TYPE = "billingCardTypeCode";
    public static final String KEY_BILLING_REGION = "billingRegion";
    public static final String KEY_BILLING_POSTAL_CODE = "billingZipPostalCode";
    public static final String KEY_BILLING_CITY = "billingCity";
    public static final String KEY_BILLING_COUNTRY = "billingCountry";
    public static final String KEY_BILLING_PHONE_NUMBER = "billingPhoneNo";

    @SerializedName("radialExtDeviceOs")
    private String deviceOS  ="Android";
    @SerializedName("billingFirstName")
    private String billingFirstName;
    @SerializedName("billingLastName")
    private String billingLastName;
    @SerializedName("billingCardNumberEncrypted")
    private String billingCardNumberEncrypted;
    @SerializedName("billingCvvEncrypted")
    private String billingCvvEncrypted;
    @SerializedName("billingAddress1")
    private String billingAddress1;
    @SerializedName("billingAddress2")
    private String billingAddress2;
    @SerializedName("billingCity")
    private String billingCity;
    @SerializedName("billingCountry")
    private String billingCountry;
    @SerializedName("billingRegion")
    private String billingRegion;
    @SerializedName("billingZipPostalCode")
    private String billingZipPostalCode;
    @SerializedName("billingExpiryMonth")
    private String billingExpiryMonth;
    @SerializedName("billingExpiryYear")
    private String billingExpiryYear;
    @SerializedName("billingPhoneNo")
    private String billingPhoneNumber;
    @SerializedName("billingCardNumberLast4")
    private String billingCardNumberLast4;
    @SerializedName("billingCardTypeCode")
    private String billingCardType;
    @SerializedName("radialRdfuid")
    private String radialRFUID;
    @SerializedName("radialExtDeviceModel")
    private String deviceModel;

    @SerializedName("radialExtDeviceBrand")
    private String deviceBrand;

    @SerializedName("radialExtDeviceOsVersion")
    private String deviceOsVersion;

    @SerializedName("radialExtDeviceCarrier")
    private String deviceCarrier;

    @SerializedName("radialExtDeviceId")
    private String deviceId;

    @SerializedName("radialExtDeviceTimeZone")
    private String timeZone;

    @SerializedName("radialExtLatLong")
    private String latlon;

    /**
     * Gson uses this constructor in fromJson; all other instances are built from a PaymentModel.
     */
    private RadialVoucherInfo() {
    }

    /**
     * Expiry parts become unpadded strings, so month 3 becomes "3", and a missing Integer becomes
     * the text "null" through String.valueOf. The card type is stored as the CardType constant
     * name, which PaymentModel turns back with valueOf. billingCardNumberLast4 and latlon are not
     * set here and stay null.
     */
    public RadialVoucherInfo(PaymentModel paymentModel, String encryptedCreditCard, String encryptedCvv, String radialRFUID) {
        this.billingFirstName = paymentModel.getFirstName();
        this.billingLastName = paymentModel.getLastName();
        this.billingCardNumberEncrypted = encryptedCreditCard;
        this.billingCvvEncrypted = encryptedCvv;
        this.billingAddress1 = paymentModel.getAddressOne();
        this.billingAddress2 = paymentModel.getAddressTwo();
        this.billingCity = paymentModel.getCity();
        this.billingCountry = paymentModel.getCountryCode();
        this.billingRegion = paymentModel.getRegionCode();
        this.billingZipPostalCode = paymentModel.getZipOrPostal();
        this.billingExpiryMonth = String.valueOf(paymentModel.getExpiryMonth());
        this.billingExpiryYear = String.valueOf(paymentModel.getExpiryYear());
        this.billingPhoneNumber = paymentModel.getPhoneNumber();
        this.billingCardType = paymentModel.getCardType().name();
        this.radialRFUID = radialRFUID;
        this.deviceModel = Build.MODEL;
        this.deviceBrand = Build.BRAND;

        this.deviceOS = "Android";
        this.deviceOsVersion = Build.VERSION.RELEASE;

        TelephonyManager manager = (TelephonyManager) Engine.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.deviceCarrier = manager.getNetworkOperatorName();

        // ANDROID_ID is the platform's per-device identifier string from Settings.Secure.
        this.deviceId = Settings.Secure.getString(Engine.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Stores the zone id string, not an offset.
        this.timeZone = TimeZone.getDefault().getID();
    }

    /**
     * Converts the JSONObject to text and lets Gson map keys by SerializedName. Unknown keys are
     * ignored, and missing ones leave fields at their initial values.
     */
    public static RadialVoucherInfo fromJson(JSONObject jsonObject) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), RadialVoucherInfo.class);
    }

    /**
     * Gson's default settings leave out null fields, so unset values such as latlon are absent
     * from the output rather than written as null. A JSONException while reparsing Gson's text is
     * rethrown unchecked.
     */
    public JSONObject toJson() {
        try {
            Gson gson = new Gson();
            return new JSONObject(gson.toJson(this));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public String getBillingFirstName() {
        return billingFirstName;
    }

    public String getBillingLastName() {
        return billingLastName;
    }

    public String getBillingCardNumberEncrypted() {
        return billingCardNumberEncrypted;
    }

    public String getBillingCvvEncrypted() {
        return billingCvvEncrypted;
    }

    public String getBillingAddress1() {
        return billingAddress1;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingRegion() {
        return billingRegion;
    }

    public String getBillingCountry() {
        return billingCountry;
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

    public String getBillingAddress2() {
        return billingAddress2;
    }

    public String getBillingPhoneNumber() {
        return billingPhoneNumber;
    }

    public String getBillingCardNumberLast4() {
        return billingCardNumberLast4;
    }

    public String getBillingCardType() {
        return billingCardType;
    }
}
