package com.zalrito.vouchrcommon.engine.server.function;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * flatMap step that reads a raw response body as one JSON object. The whole body is read into
 * memory; a read failure or a body that is not a JSON object ends the stream in onError.
 */
public class JsonFromResponseBody implements Func1<ResponseBody, Observable<JSONObject>> {

    @Override
    public Observable<JSONObject> call(ResponseBody responseBody) {
        try {
            return Observable.just(new JSONObject(responseBody.string()));
        } catch (IOException | JSONException e) {
            return Observable.error(e);
        }
    }
}
