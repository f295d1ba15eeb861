/*
 * Reads one earlier game score from JSON: the score, an optional zalrito URI, and the user's URI,
 * whose first path segment is parsed as a user id and looked up through the engine's user manager.
 * toJSON writes back only the score and the two URI strings, not the looked-up User.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.net.Uri;

import com.zalrito.vouchrcommon.engine.Engine;

import org.json.JSONException;
import org.json.JSONObject;

public class GamePreviousScore extends JSONItem<GamePreviousScore> {

    private int Score;
    private String UserUri;
    private User User;
    private String ZalritoUri;

    public GamePreviousScore(JSONObject jsonObj) {
        // A missing score key gives 0.
        if (jsonObj.has("score")) {
            Score = intForKeyFromJsonObj("score", jsonObj);
        } else {
            Score = 0;
        }
        if (jsonObj.has("userUri")) {
            Uri userUri = Uri.parse(stringForKeyFromJsonObj("userUri", jsonObj));
            UserUri = userUri.toString();
            // The first path segment must be a decimal id: a URI with path "/42" gives 42, a
            // non-numeric segment throws NumberFormatException and a URI with no path segments
            // throws IndexOutOfBoundsException.
            long userId = Long.valueOf(userUri.getPathSegments().get(0));
            User = Engine.userManager().getProfile(userId);
        } else {
            // Without userUri both User and UserUri stay null, so toJSON omits userUri.
            User = null;
        }

        if (jsonObj.has("zalritoUri")) {
            Uri zalritoUri = Uri.parse(stringForKeyFromJsonObj("zalritoUri", jsonObj));
            ZalritoUri = zalritoUri.toString();
        } else {
            ZalritoUri = null;
        }

    }

    @Override
    public GamePreviousScore fromJSON(JSONObject jsonObj) {
        return new GamePreviousScore(jsonObj);
    }

    public int getScore() { return Score; }

    public User getUser() { return User; }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return -1;
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("score", Score);
            if (UserUri != null) {
                jsonObj.put("userUri", UserUri);
            }
            if (ZalritoUri != null) {
                jsonObj.put("zalritoUri", ZalritoUri);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }
}
