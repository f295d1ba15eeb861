package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user who claimed a feed voucher, with the same person fields as Sender and Recipient.
 * Voucher.getClaimer() is null when the key is absent.
 */
public class Claimer {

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
