/*
 * Lists the audience realms that a promo or recipient field can carry, and maps their wire strings
 * back to constants. get returns null for any unlisted string. Constants marked deprecated still
 * resolve normally.
 */
package com.zalrito.vouchrcommon.engine.obj;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Realm {

    @Deprecated
    EVERYONE("EVERYONE"),
    @Deprecated
    OBBETEC_FRIENDS("OBBETEC_FRIENDS"),
    NONE("NONE"),
    UNKNOWN("UNKNOWN"),
    ZALRITO_MODE("ZALRITO_MODE"),
    @Deprecated
    NOBODY("NOBODY");

    static final Map<String, Realm> stringLookup = new HashMap<>();
    static
    {
        for(Realm c : EnumSet.allOf(Realm.class)){
            stringLookup.put(c.getType(), c);
        }
    }

    public static Realm get(String type){
        return stringLookup.get(type);
    }

    private String type;

    private Realm(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
