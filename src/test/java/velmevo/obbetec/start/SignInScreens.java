package velmevo.obbetec.start;

import android.accounts.Account;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The sign-in SDKs' own screens and servers, played for a chosen person (the app's part stays the SDKs').
 * The Facebook SDK starts com.facebook.FacebookActivity for a result: it gets the result that screen returns,
 * an access token "fb-{id}" for the Facebook user {id} (or a cancel). Facebook's Graph API host is the host
 * where the app's server stands in (it answers "me" for the token's user). Google's SDK starts its sign-in screen
 * (SignInHubActivity) for a result: it gets the chosen account (or a cancel); Play services' token service then
 * hands out an access token for that account.
 */
public final class SignInScreens {
    public static final String FACEBOOK = "com.facebook.FacebookActivity";
    public static final String GOOGLE = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";

    private SignInScreens() {}

    /** The Facebook login screen's result: signed in as Facebook user fbId, or cancelled when fbId is null. */
    public static Instrumentation.ActivityResult facebook(Intent start, String fbId) {
        try {
            Parcelable request = start.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            if (fbId == null) return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
            AccessToken token = new AccessToken("fb-" + fbId, FacebookSdk.getApplicationId(), fbId,
                    Arrays.asList("public_profile", "email", "user_birthday", "user_friends"), null,
                    AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null);
            Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
            Method tokenResult = result.getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
            tokenResult.setAccessible(true);
            Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
            return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Google's sign-in screen's result: the chosen Google account, or cancelled when googleId is null. */
    public static Instrumentation.ActivityResult google(String googleId, String first, String last, String email) {
        if (googleId == null) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED,
                    new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        }
        try {
            JSONObject account = new JSONObject().put("id", googleId).put("email", email).put("displayName", first + " " + last)
                    .put("givenName", first).put("familyName", last).put("obfuscatedIdentifier", googleId)
                    .put("expirationTime", System.currentTimeMillis() / 1000 + 3600)
                    .put("grantedScopes", new JSONArray().put("profile").put("email").put("openid"));
            return new Instrumentation.ActivityResult(Activity.RESULT_OK,
                    new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString())));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * graph.facebook.com, as the device reaches it: the host of the app's server_base_url. The connection is
     * opened the way Android's HTTP stack takes a GET (the JVM's refuses a GET in chunked streaming mode).
     */
    @Implements(className = "com.facebook.GraphRequest")
    public static class ShadowGraphHost {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            String server = RuntimeEnvironment.getApplication().getString(ca.obbetec.alpha.obbetec.R.string.server_base_url);
            return (HttpURLConnection) new URL(server.replaceFirst("/$", "") + url.getFile()).openConnection();
        }
    }

    /** Play services' token service, as the device answers it: an access token for the signed-in Google account. */
    @Implements(className = "com.google.android.gms.auth.GoogleAuthUtil")
    public static class ShadowGoogleTokens {
        @Implementation
        protected static String getToken(Context context, Account account, String scope) {
            return "google-" + account.name;
        }

        @Implementation
        protected static void clearToken(Context context, String token) {
        }
    }
}
