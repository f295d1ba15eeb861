/*
 * Contract for turning an OkHttp response into one typed result.
 */
package com.zalrito.vouchrcommon.engine.task.requestTransformers;

import okhttp3.Response;

public interface ResponseParser<T> {
    public T parseObject(Response response) throws Exception;
}
