/*
 * Latest comment shown for a feed item: sender, text, date, read flag, an item type string and an
 * untyped action, either read from JSON or built in code.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastComment {

    @SerializedName("itemType")
    @Expose
    private String itemType;
    @SerializedName("sender")
    @Expose
    private Sender sender;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("date")
    @Expose
    private Long date;
    /**
     * Declared as Object, so its runtime shape depends on the JSON and callers must check its type
     * before use.
     */
    @SerializedName("action")
    @Expose
    private Object action;
    @SerializedName("read")
    @Expose
    private Boolean read;

    public Sender getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public Long getDate() {
        return date;
    }

    public Object getAction() {
        return action;
    }

    public Boolean getRead() {
        return read;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * No-argument constructor used when Gson builds the object from JSON.
     */
    public LastComment() {

    }

    /**
     * Builds a comment in code; itemType and action stay null.
     */
    public LastComment(Sender sender, String text, Long date, Boolean read) {
        this.sender = sender;
        this.text = text;
        this.date = date;
        this.read = read;
    }


}
