/*
 * Parses error replies whose payload sits under "e" or "error", re-serializing that part and
 * handing it to GsonParser.
 */
package com.zalrito.vouchrcommon.engine.task.requestTransformers;

import android.support.annotation.NonNull;

import java.util.Map;

public class ErrorGsonParser<T> extends GsonParser<T> {

    public ErrorGsonParser(@NonNull Class<T> aClass) {
        super(aClass);
    }

    @Override
    protected T fromJson(String responseString) {
        Map m = getGson().fromJson(responseString, Map.class);
        Object e = m.get("e");
        if (e == null) {
            // If neither key exists, toJson(null) gives "null" and the result is null.
            e = m.get("error");
        }
        return super.fromJson(getGson().toJson(e));
    }

}
