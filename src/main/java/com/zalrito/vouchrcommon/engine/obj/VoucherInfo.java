/*
 * Holds the details of one voucher or card: brand, balances, card number and PIN, image and
 * instruction URLs, dynamic-card values, a transfer number and a type. Gson fills it from JSON
 * whose keys match the SerializedName values. No constructor is declared, so fields start at Java
 * defaults until Gson or the setters for id, image URL and balance fill them. toJSON turns the
 * object back into an org.json object by serializing it with Gson and parsing the resulting text.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherInfo {
    /**
     * Expose only takes effect with a Gson built to exclude unannotated fields, and the plain Gson
     * in toJSON ignores it.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("brandId")
    @Expose
    private String brandId;

    @SerializedName("brandName")
    @Expose
    private String brandName;

    /**
     * Primitive numbers such as this read as 0 when the key is absent, and toJSON always writes
     * them.
     */
    @SerializedName("balance")
    @Expose
    private double balance;

    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;

    @SerializedName("cardPin")
    @Expose
    private String cardPin;

    @SerializedName("initialBalance")
    @Expose
    private double initialBalance;

    @SerializedName("cardUrl")
    @Expose
    private String cardUrl;

    @SerializedName("barcodeImageUrl")
    @Expose
    private String barcodeImageUrl;

    @SerializedName("thumbnailImageUrl")
    @Expose
    private String thumbnailImageUrl;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("usageInstructions")
    @Expose
    private String usageInstructions;

    @SerializedName("termsAndConditions")
    @Expose
    private String termsAndConditions;

    @SerializedName("interacUrl")
    @Expose
    private String interacUrl;

    @SerializedName("lastModifiedDate")
    @Expose
    private long lastModifiedDate;

    @SerializedName("dynamicCardJwt")
    @Expose
    private String dynamicCardJwt;

    /**
     * Fields are matched by the annotated names, so the JSON key "dynamicCardJwtQ" fills
     * dynamicCardQuestion and "dynamicCardJwtA" fills dynamicCardAnswer.
     */
    @SerializedName("dynamicCardJwtQ")
    @Expose
    private String dynamicCardQuestion;

    @SerializedName("dynamicCardJwtA")
    @Expose
    private String dynamicCardAnswer;

    @SerializedName("dynamicCardPrepaidCardId")
    @Expose
    private String dynamicCardPrepaidCardId;

    @SerializedName("dynamicCardTokenId")
    @Expose
    private String dynamicCardTokenId;

    @SerializedName("cardName")
    @Expose
    private String cardName;

    /**
     * Wrapper types stay null when absent, and Gson's default serializer leaves null fields out of
     * toJSON's result.
     */
    @SerializedName("westernUnionTransferMtcn")
    @Expose
    private Long westernUnionTransferMtcn;

    @SerializedName("configured")
    @Expose
    private Boolean configured;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Null fields are left out of the output. If the Gson text cannot be parsed, the stack trace
     * is printed and null is returned.
     */
    public JSONObject toJSON() {
        JSONObject object = null;
        Gson gson = new Gson();
        try {
            object = new JSONObject(gson.toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public String getDynamicCardQuestion() {
        return dynamicCardQuestion;
    }

    public String getInteracUrl() {
        return interacUrl;
    }

    public String getDynamicCardJwt() {
        return dynamicCardJwt;
    }

    public String getDynamicCardTokenId() {
        return dynamicCardTokenId;
    }

    /**
     * Unboxing a null configured throws NullPointerException, so call this only when the key was
     * present.
     */
    public boolean isConfigured() {
        return configured;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Changes only the current balance; initialBalance keeps its value.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardPin() {
        return cardPin;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getBarcodeImageUrl() {
        return barcodeImageUrl;
    }

    public double getInitialBalance() {
        return initialBalance;
    }

    public String getUsageInstructions() {
        return usageInstructions;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDynamicCardPrepaidCardId() {
        return dynamicCardPrepaidCardId;
    }

    public String getDynamicCardAnswer() {
        return dynamicCardAnswer;
    }

    public Long getWesternUnionTransferMtcn() {
        return westernUnionTransferMtcn;
    }
}
