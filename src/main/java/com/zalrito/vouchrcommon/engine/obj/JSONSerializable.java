/*
 * Contract for objects that can write themselves out as a JSONObject.
 */
package com.zalrito.vouchrcommon.engine.obj;

import org.json.JSONObject;

/**
 * Parsing classes
 *
 */
public interface JSONSerializable
{
    public JSONObject toJSON();
}
