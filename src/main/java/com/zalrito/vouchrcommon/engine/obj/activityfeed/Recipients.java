/*
 * Recipient list of a voucher plus a list of realm strings, both null rather than empty when their
 * keys are absent; Voucher.isZalritoMode reads both lists.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Recipients {

    @SerializedName("realms")
    @Expose
    private List<String> realms = null;
    @SerializedName("recipients")
    @Expose
    private List<Recipient> recipients = null;

    public List<String> getRealms() {
        return realms;
    }

    public List<Recipient> getRecipients() {
        return recipients;
    }

}
