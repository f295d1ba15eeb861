/*
 * Holds three account values read with opt lookups, so missing keys give empty strings and false.
 * A null object leaves id and account name null and configured false.
 */
package com.zalrito.vouchrcommon.engine.obj;

import org.json.JSONObject;

public class UserInfo {

    private String id;
    private boolean configured;
    private String vestaAccountName;

    public UserInfo(JSONObject userInfoJson){
        if(userInfoJson != null) {
            this.id = userInfoJson.optString("id");
            this.configured = userInfoJson.optBoolean("configured");
            this.vestaAccountName = userInfoJson.optString("vestaAccountName");
        }

    }

    public String getId() {
        return id;
    }

    public boolean isConfigured() {
        return configured;
    }

    public String getVestaAccountName() {
        return vestaAccountName;
    }
}
