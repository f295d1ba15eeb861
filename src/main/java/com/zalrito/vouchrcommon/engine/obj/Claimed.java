/*
 * Holds a claim record read from a JSON object: the claimer's URI, the claim date as a long, and a
 * nested Location. Each value is pulled out in the constructor by JSONItem's key helpers. fromJSON
 * just builds a new instance from the given object, and no setters exist, so the fields stay fixed
 * after construction.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.zalrito.vouchrcommon.engine.obj.generics.Location;

import org.json.JSONObject;

public class Claimed extends JSONItem<Claimed> {

    private String _claimerUri;
    private long _dateClaimed;
    private Location _location;

    public Claimed(JSONObject jsonObject) {
        _claimerUri = stringForKeyFromJsonObj("claimerUri", jsonObject);
        _location = new Location(jsonObjForKeyFromJsonObj("location", jsonObject));
        _dateClaimed = longForKeyFromJsonObj("dateClaimed", jsonObject);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public Claimed fromJSON(JSONObject jsonObj) {
        return new Claimed(jsonObj);
    }

    public long getDateClaimed() {
        return _dateClaimed;
    }

    public String getClaimerUri() {
        return _claimerUri;
    }

    public Location getLocation() {
        return _location;
    }
}
