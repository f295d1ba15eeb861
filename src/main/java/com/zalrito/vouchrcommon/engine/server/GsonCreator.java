package com.zalrito.vouchrcommon.engine.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson instance shared by the Retrofit converter and the local JSON stores. Gson is
 * thread-safe, so it is built once and reused.
 */
public class GsonCreator {

    private static final Gson gson = new GsonBuilder().create();

    public static Gson getGson() {
        return gson;
    }
}
