/*
 * Lists three privacy levels with their wire strings. get maps a string back to its constant
 * through a map filled once when the enum loads, and returns null for unknown or differently cased
 * text.
 */
package com.zalrito.vouchrcommon.engine.obj;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Privacy {
    FRIENDS ("FRIENDS"),
    PRIVATE("PRIVATE"),
    PUBLIC("PUBLIC");

    private String type;

    private Privacy(String type) {this.type = type;}

    public String getType() {
        return type;
    }

    private static final Map<String, Privacy> stringLookup = new HashMap<String, Privacy>();
    static {
        for (Privacy p : EnumSet.allOf(Privacy.class))
            stringLookup.put(p.getType(), p);
    }
    public static Privacy get(String t){
        return stringLookup.get(t);
    }
}
