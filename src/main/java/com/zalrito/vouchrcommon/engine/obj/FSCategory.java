package com.zalrito.vouchrcommon.engine.obj;

import com.zalrito.vouchrcommon.engine.obj.merchant.Category;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Foursquare venue category: its id, name and icon. It can be built from Foursquare JSON or from
 * a merchant location's Category.
 */
public class FSCategory extends JSONItem<FSCategory> {

    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_ICON = "icon";

    private String id;
    private String name;
    private FSIcon icon;

    public FSCategory() {
    }

    /**
     * A Category carries no Foursquare id or icon, so only the name is copied; id and icon stay
     * null.
     */
    public FSCategory(Category category) {
        this.name = category.getName();
    }

    /**
     * A missing "icon" object leaves icon null.
     */
    public FSCategory(JSONObject jsonObj) {
        id = this.stringForKeyFromJsonObj(KEY_ID, jsonObj);
        name = this.stringForKeyFromJsonObj(KEY_NAME, jsonObj);
        JSONObject iconObj = this.jsonObjForKeyFromJsonObj(KEY_ICON, jsonObj);
        if (iconObj != null) {
            icon = new FSIcon(iconObj);
        }
    }

    /**
     * org.json drops a key put with null, so unset fields are left out.
     */
    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_ID, id);
            json.put(KEY_NAME, name);
            if (icon != null) {
                json.put(KEY_ICON, icon.toJSON());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public FSCategory fromJSON(JSONObject jsonObj) {
        return new FSCategory(jsonObj);
    }

    public String getId() {
        return id;
    }

    public FSIcon getIcon() {
        return icon;
    }
}
