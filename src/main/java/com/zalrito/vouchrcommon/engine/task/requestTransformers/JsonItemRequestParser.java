/*
 * Builds a JSONItem subclass from a JSON object body: it creates a fresh instance of the given
 * class and lets that instance fill itself through fromJSON.
 */
package com.zalrito.vouchrcommon.engine.task.requestTransformers;

import android.support.annotation.NonNull;

import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.util.SULogger;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonItemRequestParser<T extends JSONItem> implements ResponseParser<T> {
    private static final String TAG = JsonItemRequestParser.class.getSimpleName();
    private final Class<T> _class;

    public JsonItemRequestParser(@NonNull Class<T> aClass) {
        _class = aClass;
    }

    @Override
    public T parseObject(Response response) throws Exception {
        T object = null;

        String responseString = response.body().string();

        try {
            final JSONObject jsonObject = new JSONObject(responseString);
            // Needs an accessible no-argument constructor; otherwise the reflection exception is
            // logged and rethrown.
            object = _class.newInstance();
            // The value returned by fromJSON is kept, not the created instance, and is cast to T
            // without a check.
            object = (T) object.fromJSON(jsonObject);
        } catch (InstantiationException | IllegalAccessException | JSONException e) {
            SULogger.e(TAG, "Parsing failed " + e);
            throw e;
        }
        return object;
    }


}
