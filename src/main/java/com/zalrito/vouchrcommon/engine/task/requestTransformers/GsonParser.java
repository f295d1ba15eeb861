/*
 * Reads the response body as text and maps it with Gson to the given Type; subclasses override
 * fromJson to reshape the text first.
 */
package com.zalrito.vouchrcommon.engine.task.requestTransformers;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import okhttp3.Response;

public class GsonParser<T> implements ResponseParser<T> {

    /**
     * One Gson instance shared by all parsers, subclasses included, through getGson.
     */
    private static final Gson gson = new GsonBuilder().create();
    private final Type _class;

    public GsonParser(@NonNull Type aClass) {
        _class = aClass;
    }

    @Override
    public T parseObject(Response response) throws Exception {
        String responseString = response.body().string();
        return fromJson(responseString);
    }

    protected T fromJson(String responseString) {
        return getGson().fromJson(responseString, this._class);
    }

    protected Gson getGson() {
        return gson;
    }
}
