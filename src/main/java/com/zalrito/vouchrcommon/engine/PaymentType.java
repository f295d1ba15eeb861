/*
 * Payment types, each serialized by Gson under a string equal to its constant name. A JSON value
 * matching no name deserializes to null, not to UNKNOWN.
 */
package com.zalrito.vouchrcommon.engine;

import com.google.gson.annotations.SerializedName;

public enum PaymentType {
    @SerializedName("OBBETEC_TO_PAYPAL")
    OBBETEC_TO_PAYPAL,
    @SerializedName("PAYPAL")
    PAYPAL,
    @SerializedName("RBC")
    RBC,
    @SerializedName("RBC_DYNAMIC_CARD")
    RBC_DYNAMIC_CARD,
    @SerializedName("MARQETA")
    MARQETA,
    @SerializedName("INCOMM")
    INCOMM,
    @SerializedName("VANILLA_VISA")
    VANILLA_VISA,
    @SerializedName("CARA")
    CARA,
    @SerializedName("WESTERN_UNION")
    WESTERN_UNION,
    @SerializedName("CASHLESS")
    CASHLESS,
    @SerializedName("UNKNOWN")
    UNKNOWN,
}
