/*
 * Represents an icon as a URL prefix and suffix, read from and written to JSON through the
 * JSONItem helpers, and joins them into one icon URL.
 */
package com.zalrito.vouchrcommon.engine.obj;

import org.json.JSONException;
import org.json.JSONObject;

public class FSIcon extends JSONItem<FSIcon> {

    public static final String KEY_ID = "id";
    public static final String KEY_PHOTO_PREFIX = "prefix";
    public static final String KEY_PHOTO_SUFFIX = "suffix";

    private String itemId;
    private String photoPrefix;
    private String photoSuffix;

    public FSIcon() {
    }

    public FSIcon(JSONObject jsonObj) {
        photoPrefix = this.stringForKeyFromJsonObj(KEY_PHOTO_PREFIX, jsonObj);
        photoSuffix = this.stringForKeyFromJsonObj(KEY_PHOTO_SUFFIX, jsonObj);
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put drops a key whose value is null, so an unset itemId is simply absent.
            json.put(KEY_ID, itemId);
            json.put(KEY_PHOTO_PREFIX, photoPrefix);
            json.put(KEY_PHOTO_SUFFIX, photoSuffix);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public FSIcon fromJSON(JSONObject jsonObj) {
        return new FSIcon(jsonObj);
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return null;
    }

    /**
     * Inserts the fixed text bg_88 between the two parts, so prefix p/ and suffix .png give
     * p/bg_88.png; a null part becomes the text null.
     */
    public String getIconURL() { return photoPrefix + "bg_88" + photoSuffix; }

}
