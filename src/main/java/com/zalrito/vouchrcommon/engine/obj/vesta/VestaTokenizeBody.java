/*
 * Request body for a card tokenize call; Gson writes it under capitalized JSON keys, and the
 * constructor sets all three public fields once.
 */
package com.zalrito.vouchrcommon.engine.obj.vesta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VestaTokenizeBody {

    @SerializedName("ChargeAccountNumber")
    @Expose
    public String chargeAccountNumber;

    @SerializedName("TransactionID")
    @Expose
    public String transactionID;

    @SerializedName("AccountName")
    @Expose
    public String accountName;

    public VestaTokenizeBody(String cardNumber, String name) {
        this.chargeAccountNumber = cardNumber;
        // The ID is this prefix plus the current epoch milliseconds, so two bodies built in the
        // same millisecond get the same ID.
        this.transactionID = "com.zalrito.android://vestaTokenize/" + new Date().getTime();
        this.accountName = name;
    }

}
