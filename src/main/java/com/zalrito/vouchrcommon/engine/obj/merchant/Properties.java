/*
 * Gson-mapped properties of a payment option: an id, a configured flag, a type, terms and
 * conditions, and a legal disclaimer. Id, configured and type are public and can be read directly.
 * Terms and disclaimer are private behind getters, and getType returns the public type field.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Properties implements Serializable {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("termsAndConditions")
    private String termsAndConditions;

    @Expose
    @SerializedName("configured")
    public Boolean configured;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("legalDisclaimer")
    private String legalDisclaimer;

    public String getLegalDisclaimer() {
        return legalDisclaimer;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getType() {
        return type;
    }
}
