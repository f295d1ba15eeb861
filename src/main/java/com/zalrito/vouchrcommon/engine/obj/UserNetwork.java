/*
 * Represents one external identity of a user as a network name plus an external id, with an
 * optional display name, access token and status. Instances are built from two strings or from a
 * JSON object, and User groups them by network name. toJSON writes name, id, display name and
 * status in the form the JSON constructor reads.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.zalrito.vouchrcommon.util.SULogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserNetwork extends JSONItem<UserNetwork> {

    public static final String ACTIVE = "ACTIVE";
    public static final String VERIFYING = "VERIFYING";

    private String _externalUserId;
    private String _networkName;
    private String _externalUserName;
    private String _accessToken;
    private String _status;

    public UserNetwork(String id, String network) {
        _externalUserId = id;
        _networkName = network;
    }

    public UserNetwork(JSONObject jsonObj) {
        _networkName = stringForKeyFromJsonObj("networkName", jsonObj);
        _externalUserId = stringForKeyFromJsonObj("externalUserId", jsonObj);
        _accessToken = stringForKeyFromJsonObj("accessToken", jsonObj);
        _externalUserName = stringForKeyFromJsonObj("externalUserName", jsonObj);
        _status = stringForKeyFromJsonObj("status", jsonObj);
    }

    /**
     * A null array gives an empty list, and an element that is not an object is skipped after its
     * stack trace is printed.
     */
    public static List<UserNetwork> listFromJson(JSONArray jsonObjs) {
        List<UserNetwork> un = new ArrayList<>();
        if (jsonObjs != null) {
            for (int i = 0; i < jsonObjs.length(); i++) {
                try {
                    un.add(new UserNetwork(jsonObjs.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return un;
    }


    public String getExternalUserId() {
        return _externalUserId;
    }

    public String getNetworkName() {
        return _networkName;
    }

    public String getExternalUserName() {
        return _externalUserName;
    }

    public String getStatus() {
        return _status;
    }

    /**
     * Network name and external id must be non-null on this entry. Equality also needs a non-null
     * external user name and status that match the other's, so two entries with null status are
     * never equal, not even one with itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserNetwork) {
            UserNetwork un2 = ((UserNetwork) obj);
            boolean eq = _networkName.equals(un2._networkName) && _externalUserId.equals(un2._externalUserId);
            return eq &&
                   _externalUserName != null && _externalUserName.equals(un2._externalUserName) &&
                   _status != null && _status.equals(un2._status);
        }

        return false;
    }

    /**
     * Built from name and id only, e.g. "phone" and "555" hash as "phone555", so equal entries
     * hash alike.
     */
    @Override
    public int hashCode() {
        return (_networkName + _externalUserId).hashCode();
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    /**
     * put with a null value leaves the key out, as putOpt does. The access token is never written,
     * so a round trip through the JSON constructor drops it, and a JSONException returns null.
     */
    @Override
    public JSONObject toJSON() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("externalUserId", _externalUserId);
            object.put("networkName", _networkName);
            object.putOpt("externalUserName", _externalUserName);
            object.putOpt("status", _status);
        } catch (JSONException e) {
            SULogger.e(this, "Exception in json", e);
            object = null;
        }
        return object;
    }

    @Override
    public UserNetwork fromJSON(JSONObject jsonObj) {
        return new UserNetwork(jsonObj);
    }
}
