/*
 * Parses any response into an Error, falling back to one keyed "GenericErrorParser" with the HTTP
 * code when the body has no "error" object.
 */
package com.zalrito.vouchrcommon.engine.task.requestTransformers;

import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.engine.task.ErrorUtil;

import okhttp3.Response;

public class GenericErrorParser implements ResponseParser<Error> {
    @Override
    public Error parseObject(Response response) throws Exception {
        Error e = ErrorUtil.getErrorBody(response.body());
        if (e == null) {
            e = new Error("GenericErrorParser", response.code());
        }
        return e;
    }
}
