/*
 * Value object for one previewed element. The constructor used decides which fields are filled:
 * text and image URL, a drawable resource, or note details with a user id. Fields a constructor
 * does not set stay at their defaults of 0 or null.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.support.annotation.DrawableRes;

import com.zalrito.vouchrcommon.engine.obj.zalrito.NoteDetails;

public class PreviewItem {
    @DrawableRes
    private int resource;
    private String text;
    private String imageUrl;
    private Type itemType;
    private NoteDetails noteDetails;
    private long userId;

    public PreviewItem(String text, String imageUrl, Type itemType) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.itemType = itemType;
    }

    /**
     * Text and URL stay null here, and getResource returns 0 for items built by the other
     * constructors.
     */
    public PreviewItem(@DrawableRes int res, Type itemType) {
        this.resource = res;
        this.itemType = itemType;
    }

    /**
     * This constructor always sets the type to NOTE, while resource stays 0 and text stays null.
     */
    public PreviewItem(NoteDetails noteDetails, long userId) {
        this.itemType = Type.NOTE;
        this.noteDetails = noteDetails;
        this.userId = userId;
    }

    public int getResource() {
        return resource;
    }

    public NoteDetails getNoteDetails() {
        return noteDetails;
    }

    public long getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Type getItemType() {
        return itemType;
    }

    enum Type {
        IMAGE,
        TITLE,
        NOTE,
        BORDERED_IMAGE,
        IMAGE_AND_TEXT,
        SOUND,
        WRAPPING_PAPER,
        VIDEO;
    }
}
