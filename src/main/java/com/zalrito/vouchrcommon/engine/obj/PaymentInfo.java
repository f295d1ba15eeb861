/*
 * Holds the payment status of a voucher, parsed from one JSON object: three enums coded as strings
 * for error, error source and payment state, an intervention flag, and optional nested source,
 * destination and redeem parts. The constructor reads each flat key and hands each nested object
 * to its own class. toJSON writes the same keys back, skipping null enums and absent nested parts,
 * so a parsed object serializes under the key names it was read from. Each enum maps its string to
 * a constant through a static lookup map that is filled once, when the enum class loads.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.support.annotation.Nullable;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentInfo extends JSONItem<PaymentInfo> {

    /**
     * Error codes read from the "error" key. Each constant stores the string form that the lookup
     * and toJSON use.
     */
    public enum ErrorState {
        ERROR_STATE_NONE("NONE"),
        ERROR_STATE_USER_SETUP_REQUIRED("USER_SETUP_REQUIRED"),
        ERROR_STATE_VOUCHER_SETUP_REQUIRED("VOUCHER_SETUP_REQUIRED"),
        ERROR_STATE_SEE_DETAILS("SEE_DETAILS"),
        ERROR_STATE_APPROVAL_REQUIRED("APPROVAL_REQUIRED");

        private String _type;

        private static final Map<String, ErrorState> _stringLookup = new HashMap<String, ErrorState>();

        static {
            // Java runs an enum's static initializers only after all its constants are
            // constructed, so every constant is present here. For example, get("SEE_DETAILS") then
            // returns ERROR_STATE_SEE_DETAILS.
            for (ErrorState t : EnumSet.allOf(ErrorState.class)) {
                _stringLookup.put(t.getType(), t);
            }
        }

        /**
         * A constant built with this constructor would keep a null type string, and HashMap
         * accepts that as a key.
         */
        ErrorState() {

        }

        ErrorState(String type) {
            _type = type;
        }

        /**
         * Returns null for any string that matches no constant, including null, so fields filled
         * through it can be null.
         */
        public static ErrorState get(String type) {
            return _stringLookup.get(type);
        }

        public String getType() {
            return _type;
        }
    }

    /**
     * Payment progress read from "paymentState". It uses the same string lookup pattern as
     * ErrorState.
     */
    public enum PaymentInfoState {
        PAYMENT_INFO_STATE_NONE("NONE"),
        PAYMENT_INFO_STATE_VERIFY_SOURCE("VERIFY_SOURCE"),
        PAYMENT_INFO_STATE_VERIFY_DEST("VERIFY_DEST"),
        PAYMENT_INFO_STATE_PENDING("PENDING"),
        PAYMENT_INFO_STATE_PREPARING_PAYMENT("PREPARING_PAYMENT"),
        PAYMENT_INFO_STATE_PAYING_PAYMENT("PAYING_PAYMENT"),
        PAYMENT_INFO_STATE_PAID("PAID");

        private String _type;

        private static final Map<String, PaymentInfoState> _stringLookup = new HashMap<String, PaymentInfoState>();

        static {
            for (PaymentInfoState t : EnumSet.allOf(PaymentInfoState.class)) {
                _stringLookup.put(t.getType(), t);
            }
        }

        PaymentInfoState() {

        }

        PaymentInfoState(String type) {
            _type = type;
        }

        public static PaymentInfoState get(String type) {
            return _stringLookup.get(type);
        }

        public String getType() {
            return _type;
        }

    }

    /**
     * The party an error is attributed to, read from "errorSource". It uses the same lookup
     * pattern.
     */
    public enum PaymentInfoErrorSource {
        PAYMENT_INFO_ERROR_SOURCE_NONE("NONE"),
        PAYMENT_INFO_ERROR_SOURCE_SERVER("SERVER"),
        PAYMENT_INFO_ERROR_SOURCE_CREATOR("CREATOR"),
        PAYMENT_INFO_ERROR_SOURCE_CLAIMER("CLAIMER");

        private String _type;

        private static final Map<String, PaymentInfoErrorSource> _stringLookup = new HashMap<String, PaymentInfoErrorSource>();

        static {
            for (PaymentInfoErrorSource t : EnumSet.allOf(PaymentInfoErrorSource.class)) {
                _stringLookup.put(t.getType(), t);
            }
        }

        PaymentInfoErrorSource() {

        }

        PaymentInfoErrorSource(String type) {
            _type = type;
        }

        public static PaymentInfoErrorSource get(String type) {
            return _stringLookup.get(type);
        }

        public String getType() {
            return _type;
        }
    }

    private ErrorState _error;
    private PaymentInfoErrorSource _errorSource;
    private PaymentInfoState _paymentState;
    /**
     * Only the three enum fields and the nested parts can be null; this flag always holds a value.
     */
    private boolean _requiresIntervention;
    private PaymentInfoSource _sourceInfo;
    private PaymentInfoDest _destInfo;
    private PaymentInfoRedeem _redeemInfo;

    /**
     * The flat keys are read first. Each nested part is then built only when its key exists. If a
     * key exists but does not hold an object, getJSONObject throws JSONException, and that reaches
     * the caller.
     */
    public PaymentInfo(JSONObject paymentInfoJson) throws JSONException {
        _requiresIntervention = booleanForKeyFromJsonObj("requiresIntervention", paymentInfoJson);
        // An unrecognised string gives null here, not the NONE constant, because get has no
        // fallback.
        _errorSource = PaymentInfoErrorSource.get(stringForKeyFromJsonObj("errorSource", paymentInfoJson));
        _paymentState = PaymentInfoState.get(stringForKeyFromJsonObj("paymentState", paymentInfoJson));
        _error = ErrorState.get(stringForKeyFromJsonObj("error", paymentInfoJson));
        if (paymentInfoJson.has("sourceInfo"))
            _sourceInfo = new PaymentInfoSource(paymentInfoJson.getJSONObject("sourceInfo"));
        if (paymentInfoJson.has("redeemInfo"))
            _redeemInfo = new PaymentInfoRedeem(paymentInfoJson.getJSONObject("redeemInfo"));
        if (paymentInfoJson.has("destInfo"))
            _destInfo = new PaymentInfoDest(paymentInfoJson.getJSONObject("destInfo"));


    }


    /**
     * Null when the JSON had no "redeemInfo" key. The same holds for the source and destination
     * getters.
     */
    public PaymentInfoRedeem getRedeemInfo() {
        return _redeemInfo;
    }

    @Nullable
    public PaymentInfoSource getPaymentSourceInfo() {
        return _sourceInfo;
    }

    public PaymentInfoDest getPaymentDestInfo() {
        return _destInfo;
    }

    public PaymentInfoState getPaymentState() {
        return _paymentState;
    }

    public PaymentInfoErrorSource getPaymentInfoErrorSource() {
        return _errorSource;
    }

    public ErrorState getError() {
        return _error;
    }

    public boolean isRequiresIntervention() {
        return _requiresIntervention;
    }



    /**
     * Builds a fresh instance from the given object and ignores the receiver's own fields.
     */
    @Override
    public PaymentInfo fromJSON(JSONObject jsonObj) throws JSONException {
        return new PaymentInfo(jsonObj);
    }

    @Override
    public String toString() {
        return this.toJSON().toString();
    }

    /**
     * Enums are written by their strings, so PAYMENT_INFO_STATE_PAID becomes "PAID", which the
     * constructor maps back to the same constant. Null fields are left out rather than written as
     * null.
     */
    @Override
    public JSONObject toJSON() {
        JSONObject jsonObj = new JSONObject();
        addBooleanWithKeyToJSON("requiresIntervention", _requiresIntervention, jsonObj);
        if (_errorSource != null)
            addStringWithKeyToJSON("errorSource", _errorSource.getType(), jsonObj);
        if (_paymentState != null)
            addStringWithKeyToJSON("paymentState", _paymentState.getType(), jsonObj);
        if (_error != null)
            addStringWithKeyToJSON("error", _error.getType(), jsonObj);
        if (_sourceInfo != null)
            addJSONObjectWithKeyToJSON("sourceInfo", _sourceInfo.toJSON(), jsonObj);
        if (_destInfo != null)
            addJSONObjectWithKeyToJSON("destInfo", _destInfo.toJSON(), jsonObj);
        if (_redeemInfo != null)
            addJSONObjectWithKeyToJSON("redeemInfo", _redeemInfo.toJSON(), jsonObj);
        return jsonObj;
    }
}
