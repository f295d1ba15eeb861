/*
 * Gson model for a payment failure that can also be thrown: an overall error kind, a list of
 * per-field errors, and a message. FieldError names the billing field at fault and whether it was
 * missing or invalid. Its getters fall back to UNKNOWN and GENERIC when the JSON left those values
 * out.
 */
package com.zalrito.vouchrcommon.engine.obj.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentError extends Throwable {
    /**
     * These initializers give GENERIC and an empty list when the JSON lacks these keys.
     */
    @SerializedName("errorEnum")
    ErrorEnum errorEnum = ErrorEnum.GENERIC;

    @SerializedName("errorFields")
    List<FieldError> errorFields = new ArrayList<>();

    @SerializedName("message")
    String message;


    public static class FieldError {
        /**
         * This enum is separate from the outer ErrorEnum. Inside FieldError the simple name
         * ErrorEnum refers to this one, so getErrorEnum below returns MISSING, INVALID or GENERIC.
         */
        enum ErrorEnum {
            MISSING, INVALID, GENERIC
        }

        public enum FieldKey {
            @SerializedName("billingFirstName")
            billingFirstName,
            @SerializedName("billingLastName")
            billingLastName,
            @SerializedName("billingCardNumber")

            billingCardNumber,
            @SerializedName("billingCardNumberLast4")

            billingCardNumberLast4,
            @SerializedName("billingCvv")

            billingCvv,
            @SerializedName("billingCity")

            billingCity,
            @SerializedName("billingAddress")
            billingAddress,
            @SerializedName("billingAddress1")
            billingAddress1,
            @SerializedName("billingAddress2")
            billingAddress2,
            @SerializedName("billingZipPostalCode")
            billingZipPostalCode,
            @SerializedName("billingExpiryMonth")
            billingExpiryMonth,
            @SerializedName("billingExpiryYear")
            billingExpiryYear,
            /**
             * The constant is named billingPhoneNumber but maps to the JSON string billingPhoneNo,
             * the same key RadialVoucherInfo uses for the phone.
             */
            @SerializedName("billingPhoneNo")
            billingPhoneNumber,
            /**
             * Has no serialized name; getFieldKey returns it when fieldKey is null.
             */
            UNKNOWN
        }

        @SerializedName("fieldKey")
        FieldKey fieldKey;

        @SerializedName("errorEnum")
        ErrorEnum errorEnum;

        @SerializedName("message")
        String message;


        public FieldKey getFieldKey() {
            return (fieldKey == null) ? FieldKey.UNKNOWN : fieldKey;
        }

        public ErrorEnum getErrorEnum() {
            return (errorEnum == null) ? ErrorEnum.GENERIC : errorEnum;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ErrorEnum {
        PAYMENT_CREATOR_ERROR, GENERIC
    }

    public ErrorEnum getErrorEnum() {
        return errorEnum;
    }

    public List<FieldError> getErrorFields() {
        return errorFields;
    }

    /**
     * Returns the deserialized message field rather than the message Throwable keeps itself, which
     * nothing here sets.
     */
    @Override
    public String getMessage() {
        return this.message;
    }
}
