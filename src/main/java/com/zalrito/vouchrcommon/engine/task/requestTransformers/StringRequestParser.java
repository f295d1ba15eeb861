package com.zalrito.vouchrcommon.engine.task.requestTransformers;

import okhttp3.Response;

/**
 * Use this parser if you work on the String representation of the response.
 */
public class StringRequestParser implements ResponseParser<String> {
    @Override
    public String parseObject(Response response) throws Exception {
        // string() reads the whole body into memory and closes it, so the body cannot be read
        // again.
        return response.body().string();
    }
}
