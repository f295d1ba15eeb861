/*
 * Inbox message read from JSON, holding its text, read flag, id, creation time and an extra object
 * from which action URIs are read on request.
 */
package com.zalrito.vouchrcommon.engine.obj;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxMessage {

    private JSONObject extra;
    private String message;
    private boolean read;
    private long id;
    private long createDate;

    /**
     * All five keys are required; a missing or mistyped one makes its getter throw JSONException.
     */
    public InboxMessage(JSONObject obj) throws JSONException {
        this.id = obj.getLong("id");
        this.message = obj.getString("message");
        this.read = obj.getBoolean("read");
        this.extra = obj.getJSONObject("extra");
        this.createDate = obj.getLong("createDate");
    }

    public String actionUri() {
        return JSONItem.stringForKeyFromJsonObj("actionUri", extra);
    }

    public String leftImageActionUri() {
        return JSONItem.stringForKeyFromJsonObj("leftImageActionUri", extra);
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Sets the flag on this object only.
     */
    public void markRead() {
        this.read = true;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    public long getCreateDate() {
        return createDate;
    }
}
