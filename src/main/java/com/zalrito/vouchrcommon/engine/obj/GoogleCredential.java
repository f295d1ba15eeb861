/*
 * Google sign-in credential adding a Google+ id and a code to the base credential, readable from
 * and writable to JSON.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleCredential extends Credential {

    @SerializedName("googlePlusId")
    @Expose
    private String googlePlusId;
    @SerializedName("code")
    @Expose
    private String code;

    public GoogleCredential(String accessToken, String googlePlusId, String code) {
        // Passes the Google+ id, the fixed string "gplus" and the access token to the base
        // constructor.
        super(googlePlusId, "gplus", accessToken);
        this.googlePlusId = googlePlusId;
        this.code = code;
    }

    protected GoogleCredential(String json) throws JSONException {
        super(json);
        // The same JSON text is parsed again here for this class's two fields; absent keys leave
        // them null.
        JSONObject obj = new JSONObject(json);
        if (obj.has("googlePlusId")) {
            this.googlePlusId = obj.getString("googlePlusId");
        }
        if (obj.has("code")) {
            this.code = obj.getString("code");
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();

        try {
            // org.json drops a key when put with a null value, so a null id or code is left out.
            json.put("googlePlusId", googlePlusId);
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
