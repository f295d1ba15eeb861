/*
 * Turns error HTTP bodies into the app's Error objects. getErrorBody and readError accept a body
 * only when it is a JSON object with an "error" key, passing that object to the Error constructor;
 * otherwise they return null. parseResponseError applies getErrorBody to Retrofit HTTP failures,
 * and getError adds a fallback so it never returns null.
 */
package com.zalrito.vouchrcommon.engine.task;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorUtil {

    private ErrorUtil() {
        // Static util class
    }

    @Nullable
    public static Error getErrorBody(ResponseBody responseBody) {

        String rspBody = null;
        try {
            // string() consumes the whole body, so it cannot be read again afterwards; a read
            // failure returns null.
            rspBody = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        Error e = null;
        try {
            JSONObject errObj = new JSONObject(rspBody);
            if (errObj != null && errObj.has("error")) {
                e = new Error(errObj);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return e;
    }

    @NonNull
    public static Throwable parseResponseError(Throwable retrofitThrowable) {
        // Extract error information from http error code
        if (retrofitThrowable instanceof HttpException) {
            HttpException e = (HttpException) retrofitThrowable;
            // Only an HttpException carries a response; other throwables, such as network
            // failures, are returned unchanged below.
            Error err = ErrorUtil.getErrorBody(e.response().errorBody());
            if (err != null) {
                // After the parsing we do have an Error Object set up by the server!
                return err;
            }
        }
        return retrofitThrowable;
    }

    @Nullable
    private static Error readError(InputStream inputStream, long contentLength) throws IOException {
        // The collected bytes are logged as text before parsing.
        ByteArrayOutputStream bo = Util.inputToOutputArrayStream(inputStream, contentLength);
        SULogger.i(ErrorUtil.class.getSimpleName(), bo.toString());

        Error e = null;
        try {
            JSONObject errObj = new JSONObject(bo.toString());
            if (errObj != null && errObj.has("error")) {
                e = new Error(errObj);
            }
        } catch (JSONException e1) {
            SULogger.i(ErrorUtil.class.getSimpleName(), "", e1);
        }
        return e;
    }

    @NonNull
    public static Error getError(InputStream inputStream, long contentLength, int statusCode) throws IOException {
        Error e = readError(inputStream, contentLength);
        if (e == null) {
            // Nothing was set by the server
            e = new Error("ca.voucer.voucher.err.vouchrserver", statusCode);
        }
        // Runs for parsed errors too, so the HTTP status always replaces any code from the body;
        // e.g. a 502 with a non-JSON body gives the fallback key and 502.
        e.setStatusCode(statusCode);
        return e;
    }

}
