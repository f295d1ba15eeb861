/*
 * Gson-filled pair of lists, one of realm strings and one of recipient entries. Each stays null,
 * not empty, when its key is absent, so callers must null-check before looping.
 */
package com.zalrito.vouchrcommon.engine.obj.wallet;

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

    /**
     *
     * @return
     *     The realms
     */
    public List<String> getRealms() {
        return realms;
    }

    /**
     *
     * @return
     *     The recipients
     */
    public List<Recipient> getRecipients() {
        return recipients;
    }

}
