/*
 * Person or business listed on a voucher, read from JSON, with helpers that build initials and a
 * full name from the first and last names.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recipient {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("type")
    @Expose
    private RecipientType type;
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

    public Long getId() {
        return id;
    }

    public RecipientType getType() {
        return type;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Takes the first character of each non-empty name in order and skips any null or empty one:
     * Ana Lee gives AL, Ana with a null last name gives A, and two empty names give an empty
     * string.
     */
    public String getInitials() {
        String initials = "";
        if (!TextUtils.isEmpty(firstName)) {
            initials += firstName.substring(0, 1);
        }

        if (!TextUtils.isEmpty(lastName)) {
            initials += lastName.substring(0, 1);
        }

        return initials;
    }

    /**
     * Joins the raw names with one space and no null check; string concatenation renders a null
     * part as the word null, so Ana with no last name gives Ana null.
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public static enum RecipientType {
        PERSONAL,
        BUSINESS
    }
}
