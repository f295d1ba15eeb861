/*
 * Handles Google sign-in: interactive login, silent token refresh, sign-out, registering the
 * signed-in account as an app user, and a paged image search through the Google service. startup
 * must run first, since login, refreshToken and logout build their clients from
 * googleServerClientId. A successful login stores the SocialUser that registerUser needs; calling
 * registerUser before that returns an error Observable. Every GoogleCredential here is built from
 * an access token, a user id and a server auth code.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.zalrito.social.sociallogin.SocialLogin;
import com.zalrito.social.sociallogin.SocialUser;
import com.zalrito.social.sociallogin.google.GoogleApiClientHelper;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.CallbackSubscriber;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.Credential;
import com.zalrito.vouchrcommon.engine.obj.GoogleCredential;
import com.zalrito.vouchrcommon.engine.obj.ImageModel;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.engine.parser.GoogleCustomImageSearchResultParser;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.engine.server.function.JsonFromResponseBody;
import com.zalrito.vouchrcommon.engine.v3.interfaces.AuthLoginManger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GooglePlusManager implements AuthLoginManger {
    /**
     * Number of images requested per call; it is also the page size used to derive the start
     * index.
     */
    private static final int maxImagesAllowedByGooglePerSearch = 10;
    public static final int maxPageAllowedByGooglePerSearch = 10;

    private String googleServerClientId;
    /**
     * Set by login's onNext and read by registerUser; stays null until a login succeeds.
     */
    private SocialUser socialUser;

    public GooglePlusManager() {

    }

    public void startup(String googleServerClientId) {
        this.googleServerClientId = googleServerClientId;
    }

    @Override
    public void login(final Context context, final Callback<Credential> outerCallback) {
        // The login flow runs on the io scheduler and results come back on the main thread, so
        // outerCallback is invoked there.
        SocialLogin.google(googleServerClientId, context).login()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SocialUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed login also calls logout, which signs out in the background, and
                        // then the original error is passed on unchanged.
                        logout(context);
                        outerCallback.onError(e);
                    }

                    @Override
                    public void onNext(SocialUser socialUser) {
                        GooglePlusManager.this.socialUser = socialUser;
                        GoogleCredential credential = new GoogleCredential(socialUser.getAccessToken(),
                                socialUser.getUserId(), socialUser.getServerAuthCode());
                        outerCallback.onSuccess(credential);
                    }
                });
    }

    /**
     * Blocks the calling thread: it connects a fresh client, waits on silent sign-in, then waits
     * again for an access token. It returns null when silent sign-in does not succeed, and the
     * finally block disconnects the client in every case, including when a step throws.
     */
    @Nullable
    @WorkerThread
    @Override
    @DebugLog
    public GoogleCredential refreshToken(Context context) {
        GoogleApiClient googleApiClient =
                GoogleApiClientHelper.getGoogleApiClientBuilder(context, googleServerClientId)
                        .build();
        GoogleCredential googleCredential = null;
        try {
            GoogleApiClientHelper.blockingOptionalConnect(googleApiClient);
            OptionalPendingResult<GoogleSignInResult> result = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            GoogleSignInResult signInResult = result.await();

            if (signInResult.isSuccess()) {
                GoogleSignInAccount googleSignInAccount = signInResult.getSignInAccount();
                // toBlocking().first() waits for the first emitted token; an empty or failing
                // source throws here, and the client is still disconnected.
                String access_token = GoogleApiClientHelper.getAccessToken(googleSignInAccount.getAccount(),
                        context.getApplicationContext()).toBlocking().first();

                googleCredential = new GoogleCredential(access_token,
                        googleSignInAccount.getId(), googleSignInAccount.getServerAuthCode());

            }
        } finally {
            googleApiClient.disconnect();
        }
        return googleCredential;
    }

    @Override
    public void logout(Context context) {
        // The client is built on the calling thread, but connecting and signing out run later on
        // the io scheduler, so logout returns before the sign-out is done.
        final GoogleApiClient googleApiClient =
                GoogleApiClientHelper.getGoogleApiClientBuilder(context, googleServerClientId)
                        .build();

        Completable.fromAction(new Action0() {
            @Override
            public void call() {
                // Any failure, including a failed connect, is swallowed, so callers never learn
                // whether the sign-out took effect.
                try {
                    GoogleApiClientHelper.blockingOptionalConnect(googleApiClient);
                    Auth.GoogleSignInApi.signOut(googleApiClient);
                    googleApiClient.disconnect();
                } catch (Throwable ignore) {
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public Observable<User> registerUser(@Nullable String emailOverride) {
        if (socialUser == null) {
            return Observable.error(new NullPointerException("User does not exist, must attempt login first"));
        }

        // The name is split on single spaces; the first piece becomes the first name and the last
        // piece the last name, so "First Middle Last" gives First and Last. A one-word name gives
        // a null last name, and an empty name splits into one empty piece, giving an empty first
        // name.
        String[] nameSplit = socialUser.getName().split(" ");

        String firstName = (nameSplit.length > 0) ? nameSplit[0] : null;
        String lastName = (nameSplit.length > 1) ? nameSplit[nameSplit.length - 1] : null;

        ObservableCallback<User> callback = new ObservableCallback<>();
        // A non-null emailOverride replaces the account email; the network entry is tagged "gplus"
        // with the account's user id.
        Engine.userManager().registerUser(firstName, lastName,
                socialUser.getPhotoUrl(),
                (emailOverride != null) ? emailOverride : socialUser.getEmail(),
                null, null, new GoogleCredential(socialUser.getAccessToken(), socialUser.getUserId(),
                        socialUser.getServerAuthCode()), new UserNetwork(socialUser.getUserId(), "gplus"), callback);

        // Runs only for a successful registration: it sets the NEW_REGISTER_USER cache flag and
        // sends the registration notice.
        return callback.asObservable().doOnNext(new Action1<User>() {
            @Override
            public void call(User user) {
                Engine.cacheManager().set("NEW_REGISTER_USER", true);
                Util.sendNotice("notification.userManager.register", null);
            }
        });
    }

    /**
     * Each page holds 10 images; at page 25 and above the callback gets null, not an empty list,
     * and no request is made.
     */
    public void imageSearch(String query, final int currentPage, final Callback<List<ImageModel>> callback) {

        // If more than we can load bail
        if (currentPage >= 25) {
            callback.onSuccess(null);
            return;
        }

        // Start index for the 10-result page: page 0 starts at 1, page 1 at 11, page 3 at 31.
        final int searchIndex = Math.max(1, currentPage * maxImagesAllowedByGooglePerSearch + 1);
        // Math.max keeps negative pages at start index 1, so page -1 gives max(1, -9) = 1. The
        // response moves to the main thread before the body is turned into JSON and parsed, so
        // parsing runs there; a JSONException becomes an error Observable handed to the
        // CallbackSubscriber.
        ServiceManager.googleService().getImages(query, searchIndex, maxImagesAllowedByGooglePerSearch)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new JsonFromResponseBody())
                .flatMap(new Func1<JSONObject, Observable<List<ImageModel>>>() {
                    @Override
                    public Observable<List<ImageModel>> call(JSONObject jsonObject) {
                        try {
                            return Observable.just(GoogleCustomImageSearchResultParser.fromFullSearchResultJSONObject(jsonObject));
                        } catch (JSONException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .subscribe(new CallbackSubscriber<>(callback));
    }

}
