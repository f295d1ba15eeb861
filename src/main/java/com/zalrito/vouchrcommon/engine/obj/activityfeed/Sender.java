/*
 * Author of a comment, either read from JSON or built from a User through fromUser, with the same
 * initials and full-name helpers as Recipient.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.User;

public class Sender {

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
    @SerializedName("type")
    @Expose
    private String type;

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * The names are concatenated without a check, so a null part appears as the word null in the
     * result.
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    /**
     * For example, Ben Ortiz gives BO; an empty or null part is skipped, so Ben with no last name
     * gives B.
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
     * Copies the id, names, contact business name and photo URL from the user and leaves type
     * null; a null user throws NullPointerException at the first getter call.
     */
    public static Sender fromUser(User user) {
        return new Sender(user.getId(), user.getFirstName(), user.getLastName(), user.getContactBusinessName(), user.getPhotoUrl(), null);
    }

    /**
     * Private, so in code outside deserialization only fromUser creates instances.
     */
    private Sender(Long id, String firstName, String lastName, String businessName, String photoUrl, String type) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.businessName = businessName;
        this.photoUrl = photoUrl;
        this.type = type;
    }
}
