/*
 * Gson data holder for one fixed product: a numeric code, a value, a fee and a label, each read
 * from JSON under its serialized name and exposed only through getters.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant.gifttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds info about a fixed product.
 */
public class FixedProduct implements Serializable {
    /**
     * With no setters, these fields are filled only by deserialization. Numeric fields missing
     * from the JSON stay zero, and a missing label stays null.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("value")
    private double value;

    @Expose
    @SerializedName("fee")
    private double fee;

    @Expose
    @SerializedName("label")
    private String label;

    public int getCode() {
        return code;
    }

    public double getValue() {
        return value;
    }

    public double getFee() {
        return fee;
    }

    public String getLabel() {
        return label;
    }
}
