/*
 * Carries login credentials for a network: a network name with either an id token, or a network id
 * and an access token. fromJson picks the class from the network field. The JSON constructor and
 * toJson use the same keys as the Gson annotations, so both serializations agree.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.UserManager;
import com.zalrito.vouchrcommon.util.SULogger;

import org.json.JSONException;
import org.json.JSONObject;

public class Credential {
    @SerializedName("networkId")
    @Expose
    private String networkId;
    @SerializedName("network")
    @Expose
    private String network;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("idToken")
    @Expose
    private String idToken;
    
    public Credential(String networkName, String idToken) {
    	this.network = networkName;
    	this.idToken = idToken;
    }
    
    public Credential(String networkID, String networkName, String accessToken) {
    	this.networkId = networkID;
    	this.network = networkName;    	
    	this.accessToken = accessToken;
    }

    /**
     * Parses once to inspect network: a GOOGLE login type yields a GoogleCredential built from the
     * same string, and anything else, including a missing network key, falls back to a plain
     * Credential.
     */
    public static Credential fromJson(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        if (jsonObject.has("network")) {
            UserManager.LoginType type = UserManager.LoginType.fromString(jsonObject.getString("network"));
            if (type == UserManager.LoginType.GOOGLE) return new GoogleCredential(jsonString);
        } 
        return new Credential(jsonString);
    }
    
    /**
     * Reads only the keys that are present, so absent ones leave their field null.
     */
    protected Credential(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        if (jsonObject.has("network")) network = jsonObject.getString("network");
        if (jsonObject.has("accessToken")) accessToken = jsonObject.getString("accessToken");
        if (jsonObject.has("idToken")) idToken = jsonObject.getString("idToken");
        if (jsonObject.has("networkId")) networkId = jsonObject.getString("networkId");
    }
    
    /**
     * Writes only non-null fields, so a credential from the two-argument constructor yields just
     * network and idToken; a JSONException is logged and null is returned.
     */
    public JSONObject toJson() {
    	JSONObject rtnJSON = null;
    	try {
	    	rtnJSON = new JSONObject();
            if (networkId != null) {
                rtnJSON.put("networkId", networkId);
            }
	    	if (network != null) {
                rtnJSON.put("network", network);
	    	}
	    	if (accessToken != null) {
                rtnJSON.put("accessToken", accessToken);
	    	}
	    	if (idToken != null) {
                rtnJSON.put("idToken", idToken);
	    	}
    	} catch (JSONException ex) {
    		SULogger.e(this, "Exception in json", ex);
    		rtnJSON = null;
    	}
    	return rtnJSON;
    }
    
    public String getNetworkId() {
        return networkId;
    }
	
	public String getNetworkName() {
		return network;
	}
	
	public String getNetworkAccessToken() {
		return accessToken;
	}
	
	public String getIdToken() {
		return idToken;
	}

}
