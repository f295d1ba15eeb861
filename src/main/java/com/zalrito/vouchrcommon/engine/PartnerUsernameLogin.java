/*
 * Wraps the partner username-login endpoints as RxJava observables and keeps the partner's
 * authorization and registered name on the device. Account creation, validation, code resend and
 * password reset each give an Observable<Void> through one shared mapper. That mapper turns a
 * non-2xx response into a parsed Error or an HttpException. sendAuthorization saves the
 * authorization, posts it, and reads tokens or an error from the response's Location header. The
 * terms-and-conditions methods chain onto sendAuthorization to get a fresh access token before
 * making their own call. Server error type strings become numeric codes through the nested
 * ErrorType enum.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.PartnerAccountAuthorization;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.engine.server.GsonCreator;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.engine.task.ErrorUtil;
import com.zalrito.vouchrcommon.util.SUEncryption;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class PartnerUsernameLogin {

    /**
     * Domain put on each Error built by errorFromTypeString. It is this class's canonical name.
     */
    public static final String ERROR_DOMAIN = PartnerUsernameLogin.class.getCanonicalName();
    /**
     * Maps server error type strings to codes: toString gives the server string used as the lookup
     * key, and toInt gives the code put into Error. The first four codes are the String hashCode
     * of the constant's own name. The rest are fixed numbers grouped by thousand: 1xxx for auth,
     * 2xxx for account creation, 3xxx for applying a code and 4xxx for generating a code.
     */
    public enum ErrorType {
        AUTH_UNVALIDATED("AUTH_UNVALIDATED", "AUTH_UNVALIDATED".hashCode()),
        AUTH_ACCESS_DENIED("AUTH_ACCESS_DENIED", "AUTH_ACCESS_DENIED".hashCode()),
        AUTH_UNSUPPORTED_PARAMETERS("AUTH_UNSUPPORTED_PARAMETERS", "AUTH_UNSUPPORTED_PARAMETERS".hashCode()),
        AUTH_TERMS_UNACCEPTED("AUTH_TERMS_UNACCEPTED", "AUTH_TERMS_UNACCEPTED".hashCode()),
        AUTH_LOCKED("AUTH_LOCKED", 1004),

        CREATE_ACCOUNT_ERROR("CREATE_ACCOUNT_ERROR", 2000),
        CREATE_ACCOUNT_USERNAME_INVALID("CREATE_ACCOUNT_USERNAME_INVALID", 2004),
        CREATE_ACCOUNT_ALREADY_EXIST("CREATE_ACCOUNT_ALREADY_EXIST", 2001),
        CREATE_ACCOUNT_PASSWORDS_DO_NOT_MATCH("CREATE_ACCOUNT_PASSWORDS_DO_NOT_MATCH", 2002),
        CREATE_ACCOUNT_PASSWORD_INVALID("CREATE_ACCOUNT_PASSWORD_INVALID", 2003),

        VALIDATE_CODE_APPLY_INVALID("VALIDATE_CODE_APPLY_INVALID", 3001), //apply password reset or validation
        VALIDATE_CODE_APPLY_TOO_MANY_ATTEMPTS("VALIDATE_CODE_APPLY_TOO_MANY_ATTEMPTS", 3002),
        VALIDATE_CODE_APPLY_EXPIRED("VALIDATE_CODE_APPLY_EXPIRED", 3003),
        VALIDATE_CODE_APPLY_PASSWORD_REUSED("VALIDATE_CODE_APPLY_PASSWORD_REUSED", 3006),

        VALIDATE_CODE_GENERATE_LIMIT_TOO_RECENT("VALIDATE_CODE_GENERATE_LIMIT_TOO_RECENT", 4002),
        VALIDATE_CODE_GENERATE_LIMIT_TOO_MANY_PER_DAY("VALIDATE_CODE_GENERATE_LIMIT_TOO_MANY_PER_DAY", 4001);

        private String value;
        /**
         * Boxed, so toInt unboxes it; every constant passes a non-null value.
         */
        private Integer code;

        ErrorType(String value, Integer code) {
            this.value = value;
            this.code = code;
        }

        public int toInt () {
            return code;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Filled once in the static block, with each constant keyed by its string value. Enum
         * constants are built before this static code runs, so EnumSet.allOf sees all of them.
         */
        private static Map<String, ErrorType> lookup = new HashMap<>();

        static {
            for (ErrorType d : EnumSet.allOf(ErrorType.class))
                lookup.put(d.toString(), d);
        }

        /**
         * Matching is exact and case-sensitive, so "auth_locked" finds nothing and gives null.
         */
        static ErrorType fromStringValue(String stringValue) {
            return lookup.get(stringValue);
        }
    }

    /**
     * Result of a successful sendAuthorization: the authorization that was sent plus the id and
     * access tokens taken from the redirect. The access token is what the terms-and-conditions
     * calls pass on.
     */
    public static class PartnerAuthorized {
        private PartnerAccountAuthorization authorization;
        private String idToken;
        private String accessToken;

        @SuppressWarnings("unused")
        private PartnerAuthorized() {
        }

        public PartnerAuthorized(PartnerAccountAuthorization authorization, String idToken, String accessToken) {
            this.authorization = authorization;
            this.idToken = idToken;
            this.accessToken = accessToken;
        }

        public PartnerAccountAuthorization getAuthorization() {
            return authorization;
        }

        public String getIdToken() {
            return idToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }

    /**
     * First and last name saved at account creation. saveRegisteredUser stores it as Gson JSON and
     * getRegisteredUser reads it back.
     */
    public static class PartnerUser {
        private String firstname;

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        private String lastname;

        private PartnerUser() {
        }

        public PartnerUser(String firstname, String lastname) {
            this.firstname = firstname;
            this.lastname = lastname;
        }

        /**
         * Gson returns null for a null string, so this gives null when no user was ever saved.
         */
        public static PartnerUser fromJSON(String jsonString) {
            return GsonCreator.getGson().fromJson(jsonString, PartnerUser.class);
        }

        public String toJSON() {
            return GsonCreator.getGson().toJson(this);
        }
    }

    /**
     * Gson model of a terms-and-conditions document returned by the service; its documentId is
     * what acceptTermsAndConditions sends back.
     */
    public static class TermsAndConditions {
        @SerializedName("agreementId")
        @Expose
        private String agreementId;

        @SerializedName("documentId")
        @Expose
        private String documentId; // document id that identifies the document and version used for agreement

        @SerializedName("documentUrls")
        @Expose
        private ConditionsUrls documentUrls; // list of url for terms & conditions (one per language)

        @SerializedName("version")
        @Expose
        private String version; // document version

        @SerializedName("createdDate")
        @Expose
        private String createdDate;

        @SerializedName("accepted")
        @Expose
        private Boolean accepted; // boolean true if user previously agreed.

        @SerializedName("acceptedDate")
        @Expose
        private String acceptedDate;

        public String getDocumentId() {
            return documentId;
        }

        public ConditionsUrls getDocumentUrls() {
            return documentUrls;
        }

        /**
         * Boxed Boolean that is null when the field was absent from the JSON, so unboxing it
         * directly can throw.
         */
        public Boolean hasAccepted() {
            return accepted;
        }
    }

    public static class ConditionsUrls {
        private URL en;
        private URL fr;

        public URL getEn() {
            return en;
        }

        public URL getFr() {
            return fr;
        }

        /**
         * Only an exact "fr" or "fr-ca" picks French. Any other value, including null, "FR" or
         * "fr-FR", falls back to English. The result is null when the chosen URL was not in the
         * JSON.
         */
        public URL getUrlForLanguage(String language) {
            URL url = null;

            if ("fr".equals(language) || "fr-ca".equals(language)) {
                url = getFr();
            } else {
                url = getEn();
            }

            return url;
        }
    }

    /**
     * Storage names for the saved authorization and the registered user: each is a class canonical
     * name plus a suffix.
     */
    private static final String NAME_SAVED_AUTHORIZATION = SDKPartnerAccountSetupManager.class.getCanonicalName() + "SavedAuthortization";
    private static final String REGISTERED_PARTNER_USER = PartnerUser.class.getCanonicalName() + "REGISTERED_PARTNER_USER";

    /**
     * Load response from Authorize query parameter
     */
    private static final String QUERY_PARAM_ACCESS_TOKEN = "access_token";
    private static final String QUERY_PARAM_ID_TOKEN = "id_token";

    /**
     * Load response from Authorize query parameter
     */
    private static final String QUERY_PARAM_ERROR_TYPE_STRING = "error";
    private static final String QUERY_PARAM_ERROR_DESCRIPTION = "error_description";

    /**
     * Builds an encrypted store that serializes PartnerAccountAuthorization to and from JSON text.
     */
    public PartnerUsernameLogin(Context context) {
        savedAuthorization = new SUEncryption<>(context).setStringTransformer(SUEncryption.JSONStringTransformer.instance(PartnerAccountAuthorization.class));
    }

    /**
     * Field initializers run before the constructor body, so this null never overwrites the store
     * the constructor assigns.
     */
    private SUEncryption<PartnerAccountAuthorization> savedAuthorization = null;
    /**
     * sendAuthorization calls this before each request, so restoreAuthorization returns the
     * authorization that was sent most recently.
     */
    public void saveAuthorization(PartnerAccountAuthorization authorization) {
        savedAuthorization.encrypt(authorization, NAME_SAVED_AUTHORIZATION);
    }

    public PartnerAccountAuthorization restoreAuthorization() {
        return savedAuthorization.decrypt(NAME_SAVED_AUTHORIZATION);
    }

    public void clearAuthorization() {
        savedAuthorization.removeAll();
    }

    /**
     * Stored through the engine's PersistManager as encrypted JSON, separately from
     * savedAuthorization.
     */
    public void saveRegisteredUser(String firstname, String lastname) {
        Engine.persistManager().saveEncryptedString(REGISTERED_PARTNER_USER, new PartnerUser(firstname, lastname).toJSON());
    }

    public PartnerUser getRegisteredUser() {
        return PartnerUser.fromJSON(Engine.persistManager().getEncryptedString(REGISTERED_PARTNER_USER));
    }

    /**
     * Asks ErrorUtil to parse the error body into a known Error. A null result means the body was
     * not recognized, and the caller falls back to an HttpException.
     */
    private Error checkForKnownBodyError(Response<ResponseBody> response) {
        ResponseBody body = response.errorBody();
        return ErrorUtil.getErrorBody(body);
    }

    /**
     * Shared by every Void-returning call. A 2xx response emits one null item and completes. Any
     * other status emits the parsed body Error, or an HttpException carrying the response when the
     * body is not recognized.
     */
    private final Func1<Response<ResponseBody>, Observable<Void>> voidErrorHandlingMap = new Func1<Response<ResponseBody>, Observable<Void>>() {
        @Override
        public Observable<Void> call(Response<ResponseBody> response) {
            final Observable<Void> observable;
            if (response.isSuccessful()) {
                observable = Observable.just(null);
            } else {
                final Error e = checkForKnownBodyError(response);
                if (e != null) {
                    observable = Observable.error(e);
                } else {
                    observable = Observable.error(new HttpException(response));
                }
            }

            return observable;
        }

    };

    // 1 CREATE AUTHORIZATION

    // 2.1 sendAuthorization (if account is automatically validate / not pendingValidation)
    // A. sendAuthorization (if HAS NOT ACCEPTED TERM AND CONDITIONS - displayTermsAndConditions)
    // B. sendAuthorization (try to authorize after ACCEPTING TERMS - after user accepts conditions)

    // 2.2 createAccount -> validateAccount (2FA) -> sendAuthorization


    // MARK: - Create Account and Email Validation

    public Observable<Void> createAccount(final String firstname, final String lastname, final String email, final String country, final String birthDate, final String password1, final String password2) {
        // We store name immediately, as we might need them for either settings.partnerAccountSetupSuccess, or additional steps (like re-authorizing after the terms and conditions)
        saveRegisteredUser(firstname, lastname);

        return ServiceManager.usernameLoginService().createAccount(firstname, lastname, email, country, birthDate, password1, password2).flatMap(voidErrorHandlingMap);
    }

    public Observable<Void> validateAccount(final String email, final String code) {
        return ServiceManager.usernameLoginService().validateAccount(email, code).flatMap(voidErrorHandlingMap);
    }

    /**
     * The authorization is saved before any network work, so it stays stored even when
     * authorization fails. The response body is never read: tokens and errors come only from the
     * Location header.
     */
    public Observable<PartnerAuthorized> sendAuthorization(final PartnerAccountAuthorization authorization) {
        saveAuthorization(authorization);

        return ServiceManager.usernameLoginService().authorizeAccount(authorization.getClient_id(), authorization.getGrant_type(), authorization.getRedirect_uri(), authorization.getUsername(), authorization.getPassword(), authorization.getState(), authorization.getScope(), authorization.getResponse_type()).flatMap(new Func1<Response<ResponseBody>, Observable<PartnerAuthorized>>() {
            @Override
            public Observable<PartnerAuthorized> call(Response<ResponseBody> response) {
                // AUTHENTICATION SUCCESS CASE
                String id_token = null;
                String access_token = null;
                // AUTHENTICATION NEEDED CASE
                String error_description = null;
                String error_string_type = null;

                // With no Location header, all four values stay null, which ends in the
                // AUTH_ACCESS_DENIED branch below.
                String location = response.headers().get("Location");
                if (location != null) {
                    Uri uri = Uri.parse(location);

                    boolean hasFragment = !TextUtils.isEmpty(uri.getFragment());
                    try {
                        // The id token falls back to the query string when there is no fragment,
                        // while the access token is read only from the fragment.
                        String id_tokenEncoded = hasFragment ? Uri.parse("?"+uri.getFragment()).getQueryParameter(QUERY_PARAM_ID_TOKEN) : uri.getQueryParameter(QUERY_PARAM_ID_TOKEN);
                        String access_tokenEncoded = Uri.parse("?"+uri.getFragment()).getQueryParameter(QUERY_PARAM_ACCESS_TOKEN);

                        if (!TextUtils.isEmpty(access_tokenEncoded)) {
                            access_token = URLDecoder.decode(access_tokenEncoded, "UTF-8");
                        }

                        if (!TextUtils.isEmpty(id_tokenEncoded)) {
                            id_token = URLDecoder.decode(id_tokenEncoded, "UTF-8");
                        }

                        // Error parameters come only from the query string, never the fragment.
                        // The description is kept as getQueryParameter returns it, while the type
                        // string is also run through URLDecoder.
                        String error_description_encoded = uri.getQueryParameter(QUERY_PARAM_ERROR_DESCRIPTION);
                        String error_string_type_encoded = uri.getQueryParameter(QUERY_PARAM_ERROR_TYPE_STRING);

                        boolean hasErrorDescription = !TextUtils.isEmpty(error_description_encoded);
                        boolean hasErrorStringType = !TextUtils.isEmpty(error_string_type_encoded);

                        if (hasErrorDescription) {
                            error_description = error_description_encoded;
                        }

                        if (hasErrorStringType) {
                            error_string_type = URLDecoder.decode(error_string_type_encoded, "UTF-8");
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return Observable.error(e);
                    }
                }

                // Success needs both tokens; a response carrying only one of them counts as having
                // none.
                final PartnerAuthorized successfullyAuthorized = (id_token == null || access_token == null) ? null : new PartnerAuthorized(authorization, id_token, access_token);

                final Error authorizationError;

                // An error is built only when there are no tokens and both error parameters are
                // present. For "?error=AUTH_LOCKED&error_description=Locked", this gives an Error
                // with code 1004, that description and the HTTP status. An unknown type string
                // gives null here and falls through to access denied.
                if (successfullyAuthorized != null || error_description == null || error_string_type == null) {
                    authorizationError = null;
                } else {
                    authorizationError = errorFromTypeString(error_string_type, error_description, response.code());
                }

                if (successfullyAuthorized != null) {
                    // If we have a valid access token, we consider it a success
                    return Observable.just(successfullyAuthorized);
                } else if (authorizationError != null) {
                    // If we don't, but we have an error identified in the parameters, we consider it an error
                    return Observable.error(authorizationError);
                } else {
                    // If we don't have any error, then we assume authorization restricted
                    // because the location did not have return parameters.
                    return Observable.error(errorFromTypeString(
                            ErrorType.AUTH_ACCESS_DENIED.toString(),
                            null,
                            response.code()));
                }
            }
        });
    }

    /**
     * Sends only the username from the authorization; nothing is saved locally.
     */
    public Observable<Void> resendValidationCode(final PartnerAccountAuthorization authorization) {
        return ServiceManager.usernameLoginService().resendCodeForAccount(authorization.getUsername()).flatMap(voidErrorHandlingMap);
    }

    // MARK: - Reset password

    public Observable<Void> requestPasswordReset(final String email) {
        return ServiceManager.usernameLoginService().resetPassword(email).flatMap(voidErrorHandlingMap);
    }

    /**
     * Checks the code without changing the password. resetPassword later sends the same code
     * together with the new password pair.
     */
    public Observable<Void> verifyPasswordResetCode(final String email, final String code) {
        return ServiceManager.usernameLoginService().validatePasswordReset(email, code).flatMap(voidErrorHandlingMap);
    }

    public Observable<Void> resetPassword(final String email, final String code, final String password1, final String password2) {
        return ServiceManager.usernameLoginService().applyPasswordReset(email, code, password1, password2).flatMap(voidErrorHandlingMap);
    }

    // MARK: - Terms and Conditions

    public Observable<TermsAndConditions> hasAcceptedTermsAndConditions(final PartnerAccountAuthorization authorization) {
        // Authorizes again on each call to get a fresh access token, which also re-saves the
        // authorization. An authorization failure reaches the subscriber and the terms request is
        // never made. The terms observable is returned as the service gives it, without
        // voidErrorHandlingMap.
        return sendAuthorization(authorization)
            .flatMap(new Func1<PartnerAuthorized, Observable<TermsAndConditions>>() {
                @Override
                public Observable<TermsAndConditions> call(PartnerAuthorized partnerAuthorized) {
                    return ServiceManager.usernameLoginService().requestTermsAndConditions(partnerAuthorized.getAccessToken());
                }
            });
    }

    public Observable<Void> acceptTermsAndConditions(final String documentId, final PartnerAccountAuthorization authorization) {
        // Same re-authorization as above. The raw accept response then goes through
        // voidErrorHandlingMap, so a non-2xx status fails the stream.
        return sendAuthorization(authorization)
            .flatMap(new Func1<PartnerAuthorized, Observable<Response<ResponseBody>>>() {
                @Override
                public Observable<Response<ResponseBody>> call(PartnerAuthorized partnerAuthorized) {
                    return ServiceManager.usernameLoginService().acceptTermsAndConditions(documentId, partnerAuthorized.getAccessToken());
                }
            })
            .flatMap(voidErrorHandlingMap);
    }

    // MARK: - Dynamic Card Terms and Conditions
    public Observable<TermsAndConditions> getDynamicCardTermsAndConditions(final long voucherId) {
        // Takes no authorization argument: it re-sends the one restored through the engine's
        // partner manager. A saved authorization is required, because sendAuthorization reads its
        // fields.
        return sendAuthorization(Engine.sdkPartnerManager().usernameLogin().restoreAuthorization())
            .flatMap(new Func1<PartnerAuthorized, Observable<TermsAndConditions>>() {
                @Override
                public Observable<TermsAndConditions> call(PartnerAuthorized partnerAuthorized) {
                    return ServiceManager.usernameLoginService().getDynamicCardTermsAndConditions(partnerAuthorized.getAccessToken(), voucherId);
                }
            });
    }

    public Observable<Void> acceptDynamicCardTermsAndConditions(final long voucherId, final String documentId) {
        // Uses the same restored authorization as above. Unlike acceptTermsAndConditions, the
        // service's Observable<Void> is returned directly instead of going through
        // voidErrorHandlingMap.
        return sendAuthorization(Engine.sdkPartnerManager().usernameLogin().restoreAuthorization())
            .flatMap(new Func1<PartnerAuthorized, Observable<Void>>() {
                @Override
                public Observable<Void> call(PartnerAuthorized partnerAuthorized) {
                    return ServiceManager.usernameLoginService().acceptDynamicCardTermsAndConditions(partnerAuthorized.getAccessToken(), documentId, voucherId);
                }
            });
    }

    // MARK: - Private Helpers
    private Error errorFromTypeString(final String errorTypeString, final String errorDescription, final int httpStatusCode) {
        // A null or unknown type string gives a null result. Otherwise the Error carries that
        // type's code and the HTTP status.
        final Error result;

        final ErrorType errorType = ErrorType.fromStringValue(errorTypeString);
        if (errorType != null) {
            result = new Error(
                ERROR_DOMAIN,
                errorType.toInt(),
                errorDescription,
                null);

            // The status is attached separately from the code, so the caller can read both the
            // ErrorType code and the HTTP status of the response.
            result.setStatusCode(httpStatusCode);
        } else {
            result = null;
        }

        return result;
    }

}
