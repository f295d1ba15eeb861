package com.zalrito.vouchrcommon.engine.obj.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recipient in a wallet voucher's Recipients, with the person fields of
 * activityfeed.Recipient.
 */
public class Recipient {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;
}
