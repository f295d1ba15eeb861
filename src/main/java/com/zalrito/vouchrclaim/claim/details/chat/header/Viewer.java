/*
 * Holds what one avatar in a chat header shows: a photo URL or, failing that, initials text, plus
 * an optional caption and the user's id. Only one of the URL or the initials is set by the
 * user-based constructors.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.text.TextUtils;

import com.zalrito.vouchrcommon.engine.obj.User;

public class Viewer {
    private String imageText;
    private String profileImageUrl;
    private String microText;
    private long userId;

    /**
     * A non-empty photo URL wins and leaves imageText null; otherwise the initials are used. A
     * null user leaves both null and userId at 0, but the caption is still kept.
     */
    public Viewer(User user, String microText) {
        if (user != null && !TextUtils.isEmpty(user.getPhotoUrl())) {
            this.profileImageUrl = user.getPhotoUrl();
        } else if (user != null) {
            this.imageText = user.getInitials();
        }
        this.microText = microText;
        if (user != null) {
            userId = user.getId();
        }
    }

    /**
     * Same choice as the two-argument constructor, with microText left null.
     */
    public Viewer(User user) {
        if (user != null && !TextUtils.isEmpty(user.getPhotoUrl())) {
            this.profileImageUrl = user.getPhotoUrl();
        } else if (user != null) {
            this.imageText = user.getInitials();
        }
        if (user != null) {
            userId = user.getId();
        }
    }

    /**
     * Placeholder for a viewer with no user: "?" is the image text, with no URL and userId 0.
     */
    public Viewer(String microText) {
        this.imageText = "?";
        this.microText = microText;
    }

    public String getImageText() {
        return imageText;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getMicroText() {
        return microText;
    }

    public long getUserId() {
        return userId;
    }
}
