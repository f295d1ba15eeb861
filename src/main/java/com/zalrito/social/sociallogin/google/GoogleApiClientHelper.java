/*
 * Static helpers that configure Google sign-in and a GoogleApiClient with profile, contacts and
 * calendar scopes, connect a client synchronously, and fetch an OAuth access token.
 * getGoogleApiClientBuilder adds the sign-in API using the options from getGoogleSignInOptions.
 * getAccessToken wraps the blocking token calls in an Observable that does the work on the io
 * scheduler and delivers the result on the Android main thread. The only shared state is the two
 * scope constants.
 */
package com.zalrito.social.sociallogin.google;

import android.accounts.Account;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleApiClientHelper {

  /**
   * Read-only contacts and calendar scopes, requested in the sign-in options and concatenated by
   * their string form into the token scope string.
   */
  public static final Scope SCOPE_CONTACTS =
      new Scope("https://www.googleapis.com/auth/contacts.readonly");
  public static final Scope SCOPE_CALENDAR =
      new Scope("https://www.googleapis.com/auth/calendar.readonly");

  @NonNull
  public static GoogleSignInOptions getGoogleSignInOptions(String serverClientId) {
    GoogleSignInOptions.Builder builder =
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestId()
            .requestEmail()
            .requestProfile()
            .requestScopes(Plus.SCOPE_PLUS_LOGIN, Plus.SCOPE_PLUS_PROFILE, SCOPE_CONTACTS,
                SCOPE_CALENDAR);
    // The id token and server auth code are requested only for a non-empty client id; null or ""
    // skips both.
    if (!TextUtils.isEmpty(serverClientId)) {
      builder.requestIdToken(serverClientId);
      builder.requestServerAuthCode(serverClientId);
    }
    return builder.build();
  }

  public static GoogleApiClient.Builder getGoogleApiClientBuilder(Context context,
      String serverClientId) {
    // The same client id is passed to the Plus options even when it is null or empty.
    return new GoogleApiClient.Builder(context)
        .addApi(Plus.API, Plus.PlusOptions.builder().setServerClientId(serverClientId).build())
        .addApi(Auth.GOOGLE_SIGN_IN_API, getGoogleSignInOptions(serverClientId));
  }

  /**
   * Blocks the calling thread, polling every 10 ms until connecting ends. Because the loop also
   * stops on a failed connection, callers must check isConnected afterwards. An interrupt is
   * printed and the polling continues.
   */
  public static void blockingOptionalConnect(GoogleApiClient googleApiClient) {
    googleApiClient.connect(GoogleApiClient.SIGN_IN_MODE_OPTIONAL);
    while (googleApiClient.isConnecting() && !googleApiClient.isConnected()) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  public static Observable<String> getAccessToken(Account account, Context context) {
    // Nothing runs until subscription; the callable's single string becomes the one emitted value.
    return Observable.fromCallable(new Callable<String>() {
      @Override public String call() throws Exception {
        // The scope string is "oauth2:" followed by space-separated scopes, the form
        // GoogleAuthUtil.getToken takes.
        String scopes = "oauth2: https://www.googleapis.com/auth/plus.login"
            + " https://www.googleapis.com/auth/plus.me"
            + " profile "
            + SCOPE_CONTACTS
            + " "
            + SCOPE_CALENDAR
            + " https://www.googleapis.com/auth/userinfo.email";
        // Clear a possibly stale cached token so a fresh one is fetched
        String token = GoogleAuthUtil.getToken(context, account, scopes);
        GoogleAuthUtil.clearToken(context, token);

        // Exceptions from either getToken call, such as UserRecoverableAuthException, reach the
        // subscriber's onError.
        return GoogleAuthUtil.getToken(context, account, scopes);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }
}
