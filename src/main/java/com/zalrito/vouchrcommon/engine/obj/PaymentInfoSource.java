/*
 * Describes where a payment comes from: a provider type drawn from a fixed set of string codes,
 * raw voucher and user info JSON, an approval flag and fees. It can be built by parsing JSON
 * through parseJson, from a bare type, or by two factory methods. The factories wrap card data
 * from a PaymentModel into the user info JSON and mark the source approved. toJSON writes type,
 * voucher info, user info, approval and fees under the keys parseJson reads. The typed userInfo
 * field is set only by parseJson; the other ways of building leave it null.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentModel;
import com.zalrito.vouchrcommon.engine.obj.payment.RadialVoucherInfo;
import com.zalrito.vouchrcommon.engine.obj.payment.VestaVoucherInfo;
import com.zalrito.vouchrcommon.engine.obj.vesta.VestaTokenizedCreditCard;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentInfoSource extends JSONItem<PaymentInfoSource> {

    /**
     * Each constant carries its code twice: once as the Gson serialized name and once as the
     * string used by the static lookup in parseType. The two are equal in every constant.
     */
    public enum PaymentInfoSourceType {
        @SerializedName("UNKNOWN")
        PAYMENT_SOURCE_INFO_TYPE_UNKNOWN("UNKNOWN"),
        @SerializedName("PAYPAL")
        PAYMENT_SOURCE_INFO_TYPE_PAYPAL("PAYPAL"),
        @SerializedName("RBC")
        PAYMENT_SOURCE_INFO_TYPE_RBC("RBC"),
        @SerializedName("STRIPE")
        PAYMENT_SOURCE_INFO_TYPE_STRIPE("STRIPE"),
        @SerializedName("MONERIS")
        PAYMENT_SOURCE_INFO_TYPE_MONERIS("MONERIS"),
        @SerializedName("MARQETA")
        PAYMENT_SOURCE_INFO_TYPE_MARQETA("MARQETA"),
        @SerializedName("INCOMM")
        PAYMENT_SOURCE_INFO_TYPE_INCOMM("INCOMM"),
        @SerializedName("INCOMM_VESTA")
        PAYMENT_SOURCE_INFO_TYPE_INCOMM_VESTA("INCOMM_VESTA"),
        @SerializedName("VESTA")
        PAYMENT_SOURCE_INFO_TYPE_VESTA("VESTA"),
        @SerializedName("RADIAL")
        PAYMENT_SOURCE_INFO_TYPE_RADIAL("RADIAL"),
        @SerializedName("VANILLA_VISA")
        PAYMENT_SOURCE_INFO_TYPE_VANILLA_VISA("VANILLA_VISA"),
        @SerializedName("CREDIT")
        PAYMENT_SOURCE_INFO_TYPE_CREDIT("CREDIT"),
        @SerializedName("BRAINTREE")
        PAYMENT_SOURCE_INFO_TYPE_BRAINTREE("BRAINTREE"),
        @SerializedName("CASHLESS")
        PAYMENT_SOURCE_INFO_TYPE_CASHLESS("CASHLESS");

        private String _type;

        private static final Map<String, PaymentInfoSourceType> _stringLookup = new HashMap<String, PaymentInfoSourceType>();

        static {
            // Filled after all constants exist. Looking up a code that is not listed returns null.
            for (PaymentInfoSourceType t : EnumSet.allOf(PaymentInfoSourceType.class)) {
                _stringLookup.put(t.getType(), t);
            }
        }

        PaymentInfoSourceType(String type) {

            _type = type;
        }

        public static PaymentInfoSourceType get(String type) {
            return _stringLookup.get(type);
        }

        public String getType() {
            return _type;
        }
    }

    private PaymentInfoSourceType _type;
    private JSONObject _voucherInfo;
    private JSONObject _userInfo;
    /**
     * Approval is the only field with a public setter, so it can change after parsing.
     */
    private boolean approved;
    private List<PaymentInfoFee> _fees;
    /**
     * Typed wrapper built by parseJson from the same object stored in _userInfo.
     */
    private UserInfo userInfo;

    /**
     * Leaves every field except the type null or false, so getFees returns null and toJSON leaves
     * out the fees.
     */
    public PaymentInfoSource(PaymentInfoSourceType type) {
        _type = type;
    }

    public PaymentInfoSource(JSONObject paymentInfoJson) {
        this.parseJson(paymentInfoJson);
    }

    /**
     * Called only by the factory methods below, which then fill the fields directly.
     */
    private PaymentInfoSource(){

    }

    public void parseJson(JSONObject paymentInfoJson) {
        _type = parseType(paymentInfoJson);
        _voucherInfo = jsonObjForKeyFromJsonObj("voucherInfo", paymentInfoJson);
        _userInfo = jsonObjForKeyFromJsonObj("userInfo", paymentInfoJson);
        // Built from the same object just stored in _userInfo, so both getters reflect the same
        // data.
        userInfo = new UserInfo(_userInfo);

        List<JSONObject> feesList = jsonArrayToList(jsonArrayForKeyFromJsonObj("fees", paymentInfoJson));
        _fees = new ArrayList<>(feesList.size());
        for (JSONObject feeObj : feesList) {
            _fees.add(new PaymentInfoFee(feeObj));
        }

        // Approval is read last, and parsing overwrites any value set earlier through setApproved.
        approved = booleanForKeyFromJsonObj("approved", paymentInfoJson);
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isApproved() {
        return approved;
    }

    /**
     * Any code that is unknown or absent falls back to UNKNOWN rather than null, unlike the
     * lookups in PaymentInfo, so _type is never null after parsing.
     */
    private static PaymentInfoSourceType parseType(JSONObject paymentInfoJson) {
        String typeStr = stringForKeyFromJsonObj("type", paymentInfoJson);
        PaymentInfoSourceType type = PaymentInfoSource.PaymentInfoSourceType.get(typeStr);
        if (type == null) {
            type = PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_UNKNOWN;
        }
        return type;
    }

    /**
     * The public type constructor accepts null, so a null type is also reported as UNKNOWN here.
     */
    public PaymentInfoSourceType getType() {


        return _type == null ? PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_UNKNOWN : _type;
    }

    public JSONObject getJSONVoucherInfo() {
        return _voucherInfo;
    }

    public JSONObject getJSONUserInfo() {
        return _userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<PaymentInfoFee> getFees() {
        return _fees;
    }

    @Override
    public PaymentInfoSource fromJSON(JSONObject jsonObj) {
        return new PaymentInfoSource(jsonObj);
    }

    @Override
    public JSONObject toJSON() {

        JSONObject jsonObject = new JSONObject();

        // The code string is written, so PAYMENT_SOURCE_INFO_TYPE_VESTA becomes "VESTA", which
        // parseType maps back to the same constant.
        addStringWithKeyToJSON("type", _type.getType(), jsonObject);
        addJSONObjectWithKeyToJSON("voucherInfo", _voucherInfo, jsonObject);
        addJSONObjectWithKeyToJSON("userInfo", _userInfo, jsonObject);
        addBooleanWithKeyToJSON("approved", approved, jsonObject);

        // After parseJson the fee list always exists, even if empty. The type constructor and the
        // factory methods leave it null, so the array is added only when a list exists.
        if (getFees() != null) {
            JSONArray jsonArray = new JSONArray();
            for (PaymentInfoFee fee : getFees()) {
                jsonArray.put(fee.toJSON());
            }
            addJSONArrayWIthKeyToJSON("fees", jsonArray, jsonObject, true);
        }

        return jsonObject;
    }

    /**
     * Builds an approved VESTA source for a tokenized card. VestaVoucherInfo combines the payment
     * model with the token, and its JSON becomes the user info. Voucher info, fees and the typed
     * UserInfo stay null.
     */
    public static PaymentInfoSource fromPaymentModelVesta(PaymentModel paymentModel, VestaTokenizedCreditCard tokenizedCreditCard) {

        PaymentInfoSource paymentInfoSource = new PaymentInfoSource();
        paymentInfoSource._type = PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_VESTA;
        VestaVoucherInfo vestaVoucherInfo = new VestaVoucherInfo(paymentModel, tokenizedCreditCard);
        paymentInfoSource._userInfo = vestaVoucherInfo.toJson();
        paymentInfoSource.approved = true;

        return paymentInfoSource;
    }

    /**
     * Works like the Vesta factory but for RADIAL. It passes the encrypted card, the encrypted CVV
     * and radialRFUID into RadialVoucherInfo, whose JSON becomes the user info.
     */
    public static PaymentInfoSource fromPaymentModelRadial(PaymentModel paymentModel, String encryptedCreditCard, String encryptedCvv, String radialRFUID) {

        PaymentInfoSource paymentInfoSource = new PaymentInfoSource();
        paymentInfoSource._type = PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_RADIAL;
        RadialVoucherInfo radialVoucherInfo = new RadialVoucherInfo(paymentModel, encryptedCreditCard, encryptedCvv, radialRFUID);
        paymentInfoSource._userInfo = radialVoucherInfo.toJson();
        paymentInfoSource.approved = true;

        return paymentInfoSource;
    }
}
