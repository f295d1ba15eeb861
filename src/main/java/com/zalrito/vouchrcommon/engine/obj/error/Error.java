/*
 * Represents a failure as an exception that carries a domain, a numeric code, a separate status
 * code, free-form info and per-field errors. It is built either from plain values or by parsing a
 * server error JSON whose fields sit under an "error" object. The JSONObject and ResponseBody
 * constructors both go through parseError. Parsing never fills the status code, so callers set it
 * afterwards with setStatusCode. getMessage is overridden so that the exception reports the most
 * user-facing text it has.
 */
package com.zalrito.vouchrcommon.engine.obj.error;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.util.SULogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Error extends Exception {
    private static final long serialVersionUID = 1L;

    private String domain;
    private int code;
    private Map<String, Object> info;
    private Map<String, ErrorField> errorFields = new HashMap<>();
    private int statusCode;
    /**
     * Kept here rather than passed to super(...), so the Exception's own detail message stays null
     * and only the getMessage override exposes this value.
     */
    private String message;
    private String displayTitle;
    private String displayDetail;
    public static final String ERROR_NETWORK_DOMAIN = "ca.voucer.voucher.err.vouchrserver";

    public Error(String domain, int code, Map<String, Object> info) {
        this.domain = domain;
        this.code = code;
        this.info = info;
    }

    public Error(String domain, int code, String message, Map<String, Object> info) {
        this.domain = domain;
        this.code = code;
        this.message = message;
        this.info = info;
    }

    public Error(int code, String displayDetail, String displayTitle) {
        this.code = code;
        this.displayDetail = displayDetail;
        this.displayTitle = displayTitle;
    }

    /**
     * Delegates to the domain/code/info constructor with null info and then logs the code;
     * message, display texts and info all stay null.
     */
    public Error(String domian, int code) {
        this(domian, code, null);
        SULogger.e(this, "Error: " + code);
    }

    public Error(JSONObject err) throws JSONException {
        parseError(err);
    }

    public Error(ResponseBody responseBody) throws IOException, JSONException {
        // Reads the whole body into a string before parsing; an OkHttp body can be consumed only
        // once, so the caller must not have read it already.
        JSONObject err = new JSONObject(responseBody.string());
        parseError(err);
    }

    /**
     * Requires a top-level "error" object, otherwise getJSONObject throws JSONException. String
     * fields are copied only when present and not JSON null, so absent keys leave those fields
     * null.
     */
    private void parseError(JSONObject err) throws JSONException {
        JSONObject obj = err.getJSONObject("error");

        if (obj.has("message") && !obj.isNull("message")) {
            message = obj.getString("message");
        }
        if (obj.has("code")){
            code = obj.getInt("code");
        }
        if (obj.has("displayTitle") && !obj.isNull("displayTitle")) {
            displayTitle = obj.getString("displayTitle");
        }
        if (obj.has("displayDetail") && !obj.isNull("displayDetail")) {
            displayDetail = obj.getString("displayDetail");
        }

        // info receives every key of the inner error object, including message, code and the raw
        // errorFields array, not only the keys that have no dedicated field.
        info = new HashMap<>();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String element = keys.next();
            info.put(element, obj.get(element));
        }

        errorFields = new HashMap<>();
        // Each entry must have string fieldKey, errorEnum and message, or getString throws. A
        // repeated fieldKey keeps the last entry: two entries with fieldKey "email" leave one map
        // entry, taken from the second.
        if(obj.has("errorFields")){
            JSONArray errorFieldsJson =  obj.getJSONArray("errorFields");
            for(int i = 0;i < errorFieldsJson.length();i++){
                JSONObject errorFieldsJsonJSONObject = errorFieldsJson.getJSONObject(i);
                errorFields.put(errorFieldsJsonJSONObject.getString("fieldKey"),
                        new ErrorField(errorFieldsJsonJSONObject.getString("errorEnum"),
                                errorFieldsJsonJSONObject.getString("message")));
            }
        }
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDisplayDetail() {
        return displayDetail;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int status) {
        this.statusCode = status;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public Map<String, ErrorField> getErrorFields() {
        return errorFields;
    }


    public Map<String, Object> getInfo() {
        return info;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String getMessage() {
        // Prefers displayDetail, then displayTitle, then the raw message, skipping null or empty
        // strings. For example, displayDetail "" and displayTitle "Oops" yields "Oops". When both
        // display texts are empty it returns message, which may itself be null.
        return !TextUtils.isEmpty(displayDetail) ? displayDetail : (!TextUtils.isEmpty(displayTitle) ? displayTitle : message);
    }

    @Override
    public String toString() {
        return "Error{" +
                "domain='" + domain + '\'' +
                ", code=" + code +
                ", i=" + info +
                ", statusCode=" + statusCode +
                ", message='" + message + '\'' +
                ", displayTitle='" + displayTitle + '\'' +
                ", displayDetail='" + displayDetail + '\'' +
                '}';
    }

    public static class ErrorField{

        private String errorEnum;
        private String message;

        public ErrorField(String errorEnum, String message) {
            this.errorEnum = errorEnum;
            this.message = message;
        }

        public String getErrorEnum() {
            return errorEnum;
        }

        public String getMessage() {
            return message;
        }
    }
}
