/*
 * Wraps the Facebook SDK for login, token refresh, user registration, friends lookup, sharing and
 * Messenger invites, and serves as the AuthLoginManger for Facebook. startup must run first: it
 * keeps the application context that photoUrl and the app-install checks need and, when the SDK is
 * initialized, sets native-with-fallback login and starts a tracker that keeps the accessToken
 * field in step with the SDK's current token. Login and permission requests go through
 * SocialLogin, after which the SDK's current access token is read to build a Credential.
 * registerUser logs in first when no unexpired token exists, then sends the Graph profile to
 * Engine.userManager(); friends come from a Graph request and are kept in Engine.cacheManager()
 * with a time-to-live.
 */
package com.zalrito.vouchrcommon.engine;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.zalrito.social.sociallogin.SocialLogin;
import com.zalrito.social.sociallogin.SocialUser;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Credential;
import com.zalrito.vouchrcommon.engine.obj.FacebookUser;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.engine.v3.interfaces.AuthLoginManger;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Manages the user's facebook data and authentication.
 */
public class FacebookManager implements AuthLoginManger {

    /**
     * Cache key under which requestFriends stores the parsed friends list and getFriends reads it
     * back.
     */
    private static final String KEY_CACHE_FRIENDS_LIST = "com.zalrito.zalrito.FacebookManager.KEY_CACHE_FRIENDS_LIST";
    /**
     * 1000 * 60 * 15 = 900,000, passed as the cache time-to-live in requestFriends; read as
     * milliseconds this is fifteen minutes.
     */
    private static final int KEY_CACHE_FRIENDS_LIST_TTL = 1000 * 60 * 15; // 15 mins
    /**
     * Package name handed to Util.checkAppInstalledOrNot by isFacebookAppInstalled.
     */
    public static final String FACEBOOK_APP_URL = "com.facebook.katana";
    /**
     * Package name handed to Util.checkAppInstalledOrNot by isMessengerAppInstalled.
     */
    public static final String FACEBOOK_MESSENGER_URL = "com.facebook.orca";
    /**
     * Sent as the fields parameter of the "me" Graph request in registerUser, whose callback reads
     * first_name, last_name, email, id, birthday and gender from the reply.
     */
    public static final String meFields = "email,name,gender,first_name,last_name,birthday";
    /**
     * Joined with commas into the fields parameter of the taggable_friends request in
     * requestFriends.
     */
    public static final List<String> requiredFields = Arrays.asList("id", "devices",
            "installed",
            "first_name",
            "last_name",
            "name",
            "birthday",
            "username",
            "location",
            "picture");


    /**
     * Keys of the map taken by the map overload of sendFBMessengerMessage, each looked up and
     * passed as the matching argument of the longer overload.
     */
    public enum FB_MESSENGER_DATA {
        TITLE,
        CAPTION,
        MESSAGE,
        DEEP_LINK
    }


    /**
     * Single-permission lists that requestNewReadPermission compares against the token's granted
     * permissions and asks for when any is missing.
     */
    private static final List<String> friendsPermission = Collections.singletonList("user_friends");
    private static final List<String> birthdayPermission = Collections.singletonList("user_birthday");
    private static final List<String> taggedPlacesPermission = Collections.singletonList("user_tagged_places");

    // Stores the current user's access token (which may be invalid)
    private AccessToken accessToken;

    // Application context reference for checking app installs
    private Context appContext;

    /**
     * Created only inside the initialized-SDK branch of startup; shutdown stops it.
     */
    private AccessTokenTracker accessTokenTracker;
    /**
     * Its callback ignores profile changes; it exists so shutdown has a tracker to stop.
     */
    private ProfileTracker profileTracker;

    /**
     * Startup hook.
     */
    @DebugLog
    public void startup(Context context) {
        // Kept before the SDK check, so photoUrl and the install checks have a context even when
        // the SDK is not initialized.
        appContext = context;

        // Initialize Facebook session
        if (FacebookSdk.isInitialized()) {

            // Tries the native app login first and falls back to another login path when that is
            // not available.
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
            // On each token change, makes the new token the SDK's current one and copies it into
            // the accessToken field, so the field follows logins, refreshes and logouts.
            accessTokenTracker = new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                    // Set the access token using
                    // currentAccessToken when it's loaded or set.
                    AccessToken.setCurrentAccessToken(currentAccessToken);

                    // Keep the stored token in sync with the current one.
                    accessToken = AccessToken.getCurrentAccessToken();
                }
            };

            // Tracking must be started explicitly for the change callback above to fire.
            accessTokenTracker.startTracking();

            // Nothing reacts to profile changes; the tracker is only held so it can be stopped
            // later.
            profileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {

                }
            };
        }
    }

    /**
     * Stops both trackers built in startup, so it relies on startup having run with the SDK
     * initialized.
     */
    public void shutdown() {
        profileTracker.stopTracking();
        accessTokenTracker.stopTracking();
    }


    /**
     * Returns null when there is no current token, otherwise the permissions the user declined on
     * it.
     */
    public Set<String> getDeclinedPermissions() {
        return AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getDeclinedPermissions() : null;
    }

    /**
     * True only for a present, unexpired current token; registerUser and requestFriends branch on
     * this.
     */
    public boolean hasActiveAccessToken() {
        return (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired());
    }

    /**
     * Passes the activity on as a plain Context to login.
     */
    public void openFacebookSession(Activity context, final Callback<Credential> outerCallback) {
        login(context, outerCallback);
    }


    /**
     * Logs the user in through Facebook and passes the resulting credential on.
     *
     * @param outerCallback The callee's callback.
     */
    @Override
    public void login(Context context, final Callback<Credential> outerCallback) {
        // Login runs on the io scheduler and its results are delivered on the main thread, so
        // outerCallback always runs on the main thread.
        SocialLogin.facebook(context).login()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SocialUser>() {
                    // A login that completes without emitting a user never calls outerCallback.
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Login failures reach the caller unchanged.
                        outerCallback.onError(e);
                    }

                    @Override
                    public void onNext(SocialUser socialUser) {
                        // The user id comes from the SocialUser but the token string from the
                        // SDK's current token, so the login must have set that token by now.
                        Credential credential = new Credential(socialUser.getUserId(), "facebook", AccessToken.getCurrentAccessToken().getToken());
                        outerCallback.onSuccess(credential);
                    }
                });
    }


    /**
     * Blocks the calling thread until a credential or error arrives, so it must not be called on
     * the main thread.
     */
    @WorkerThread
    @Override
    public Credential refreshToken(Context activity)  {

        Credential credential;
        AccessToken token = AccessToken.getCurrentAccessToken();
        // Only a missing or expired token triggers a network refresh; a valid one is turned into a
        // credential directly.
        if (token == null || token.isExpired()) {
            // Blocks until the token refresh finishes
            Observable<Credential> observable = Observable.fromEmitter(new Action1<Emitter<Credential>>() {
                @Override
                public void call(final Emitter<Credential> accessTokenEmitter) {
                    // The SDK's async refresh reports back here: success emits one credential,
                    // failure emits the error.
                    AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                        @Override
                        public void OnTokenRefreshed(AccessToken refreshedToken) {
                            // As in login, the token string is read from the SDK's current token
                            // after the refresh.
                            Credential credential = new Credential(refreshedToken.getUserId(), "facebook", AccessToken.getCurrentAccessToken().getToken());
                            accessTokenEmitter.onNext(credential);
                        }

                        @Override
                        public void OnTokenRefreshFailed(FacebookException e) {
                            // The error surfaces as an exception thrown from toBlocking().first()
                            // to the caller of refreshToken.
                            accessTokenEmitter.onError(e);
                        }
                    });
                }
            }, Emitter.BackpressureMode.BUFFER);

            // first() returns the first emitted credential and unsubscribes, so the emitter never
            // needs to signal completion.
            credential = observable.subscribeOn(Schedulers.io())
                    .toBlocking().first();

        } else  {
            // The token is still valid, so no network call is made.
            credential = new Credential(token.getUserId(), "facebook", token.getToken());
        }
        return credential;
    }

    @Override
    public void logout(Context context) {
        // When the SDK is not initialized, logout does nothing at all.
        if (FacebookSdk.isInitialized()) {
            if (SULogger.isLogEnabled()) {
                SULogger.i(this, "FB Logout");
            }


            // LoginManager.logOut clears the SDK's current access token, which the tracker then
            // mirrors into the field.
            LoginManager.getInstance().logOut();
        }
    }


    /**
     * Opens a FB session and retrieves their data from the Graph API,
     * and creates a new User object.
     *
     * @param anEmail      The email used to register.
     */
    public void registerUser(final FragmentActivity context, @Nullable final String anEmail, final Callback<User> userCallback) {
        // With a valid token the Graph profile is fetched; otherwise login runs first and then
        // registerUser is re-entered with the same arguments.
        if (hasActiveAccessToken()) {
            // Refreshes the field so the callback below reads its token string from this same
            // token.
            accessToken = AccessToken.getCurrentAccessToken();
            GraphRequest request = GraphRequest.newMeRequest(
                    accessToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(@Nullable final JSONObject object,
                                                final GraphResponse response) {
                            // Only a reply that has a body and no error goes on to registration.
                            if (object != null && response.getError() == null) {
                                // Facebook Graph has given us good stuff.
                                String fbToken = accessToken.getToken();
                                String firstName = JSONItem.stringForKeyFromJsonObj("first_name", object);
                                String lastName = JSONItem.stringForKeyFromJsonObj("last_name", object);

                                String email = JSONItem.stringForKeyFromJsonObj("email", object);
                                // A non-empty caller email overrides the Graph email; for example
                                // an empty string keeps the Graph value.
                                if (anEmail != null && !anEmail.isEmpty()) {
                                    email = anEmail;
                                }
                                final String fbId = JSONItem.stringForKeyFromJsonObj("id", object);
                                // See photoUrl for the shape of the resulting address.
                                String photoUrl = photoUrl(fbId);
                                final String fbNetwork = "facebook";
                                String birthDate = JSONItem.stringForKeyFromJsonObj("birthday", object);
                                String gender = JSONItem.stringForKeyFromJsonObj("gender", object);



                                // The same Facebook id and network name go into both the
                                // Credential and the UserNetwork.
                                Engine.userManager().registerUser(firstName, lastName,
                                        photoUrl, email,
                                        birthDate, gender,
                                        new Credential(fbId, fbNetwork, fbToken),
                                        new UserNetwork(fbId, fbNetwork), new Callback<User>() {
                                            @Override
                                            public void onSuccess(User data) {
                                                // The new-user flag is set only when no email was
                                                // passed at all; an empty string does not count as
                                                // missing here.
                                                if (anEmail == null) {
                                                    Engine.cacheManager().set("NEW_REGISTER_USER", true);
                                                }
                                                userCallback.onSuccess(data);
                                                // The register notice is posted after the caller's
                                                // callback has run.
                                                Util.sendNotice(EngineGlobal.ENGINE_USER_REGISTER, null);

                                            }

                                            @Override
                                            public void onError(Throwable err) {
                                                // The error goes to the caller before it is logged.
                                                userCallback.onError(err);
                                                if (SULogger.isLogEnabled()) {
                                                    SULogger.i(this, "Error with register.", err);
                                                }
                                            }
                                        });

                            } else {
                                // Shows the unknown-error alert and then reports the Graph error
                                // message to the caller.
                                Util.alertForKey(context, "alert_unknown_error");
                                userCallback.onError(new Throwable(response.getError().getErrorMessage()));

                            }
                        }
                    });

            // Adds the fields list to the request's existing parameters before running it
            // asynchronously.
            Bundle parameters = request.getParameters();
            parameters.putString("fields", meFields);
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            // After a successful login the recursive call finds an active token and takes the
            // Graph branch; a failed login ends the flow with that error.
            login(context, new Callback<Credential>() {
                @Override
                public void onSuccess(Credential data) {
                    registerUser(context, anEmail, userCallback);
                }

                @Override
                public void onError(Throwable err) {
                    userCallback.onError(err);
                }
            });
        }
    }



    /**
     * Example: fbId "123" gives the base URL from R.string.facebook_graph_base_url followed by
     * "123/picture?width=400&height=400"; needs appContext from startup.
     */
    private String photoUrl(String fbId) {
        return appContext.getString(R.string.facebook_graph_base_url) + fbId + "/picture?width=400&height=400";
    }

    /**
     * Retrieve the cached FacebookUser friends, starting a request if none are cached.
     *
     * @return The list of cached friends, or null if none are cached.
     */
    public List<FacebookUser> getFriends() {
        // A null result means nothing is stored under the friends key.
        List<FacebookUser> facebookFriends = (List<FacebookUser>) Engine.cacheManager().get(KEY_CACHE_FRIENDS_LIST);
        // retrieve list is null
        if (facebookFriends == null) {
            // Its result is dropped here; it only reaches later callers through the cache that
            // requestFriends fills.
            requestFriends(new Callback<List<FacebookUser>>() {
                @Override
                public void onSuccess(List<FacebookUser> data) {

                }

                @Override
                public void onError(Throwable err) {

                }
            });
        }
        // On a miss this is still null, because the request above finishes asynchronously.
        return facebookFriends;
    }

    /**
     * Asynchronously retrieve the last retrieved FacebookUser friends from the query or request.
     *
     * @param callback A callback that is run after the friends are retrieved.
     */
    public void getFriendsAsync(Callback<List<FacebookUser>> callback) {
        // On a cache miss getFriends has already started one request with empty callbacks, and the
        // else branch below starts a second one carrying the caller's callback.
        List<FacebookUser> facebookFriends = getFriends();

        // If not null, then execute callback immediately
        if (facebookFriends != null) {
            // On a cache hit the callback runs synchronously on the calling thread.
            callback.onSuccess(facebookFriends);
        } else {
            requestFriends(callback);
        }
    }

    /**
     * Request friends data from Facebook.
     *
     * @param callback Receives the friends list, or the error.
     */
    public void requestFriends(final Callback<List<FacebookUser>> callback) {
        // Without an active token the callback gets onError(null), so error handlers must accept a
        // null throwable.
        if (hasActiveAccessToken()) {
            // Requests the me/taggable_friends Graph path with the current token.
            GraphRequest graphRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(),
                    "me/taggable_friends", new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(final GraphResponse response) {

                            // Any non-null response counts as success; when no data array is found
                            // the list stays empty and that empty list is cached and delivered.
                            if (response != null) {
                                JSONObject jsonObject = response.getJSONObject();
                                JSONArray jsonArray = JSONItem.jsonArrayForKeyFromJsonObj("data", jsonObject);

                                List<FacebookUser> facebookFriends = new ArrayList<>();
                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Entries that fail to parse are printed and skipped, so
                                        // the list can be shorter than the array.
                                        try {
                                            JSONObject userJson = jsonArray.getJSONObject(i);
                                            facebookFriends.add(new FacebookUser(userJson));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }


                                // Caches the list before handing it to the caller, so getFriends
                                // sees it on later calls.
                                Engine.cacheManager().set(KEY_CACHE_FRIENDS_LIST, facebookFriends, false, KEY_CACHE_FRIENDS_LIST_TTL);
                                callback.onSuccess(facebookFriends);

                            } else {
                                // A null response is reported as an Error with code 500.
                                com.zalrito.vouchrcommon.engine.obj.error.Error error = new com.zalrito.vouchrcommon.engine.obj.error.Error("Friends Request Failed!", 500);
                                callback.onError(error);
                            }

                        }
                    });

            Bundle parameters = new Bundle();
            // Asks for up to 5000 friends in a single request; no follow-up page is requested.
            parameters.putInt("limit", 5000);
            parameters.putString("fields", TextUtils.join(",", requiredFields));

            graphRequest.setParameters(parameters);
            graphRequest.executeAsync();
        } else {
            callback.onError(null);
        }
    }

    /**
     * Shares the image by its URL through a ShareDialog attached to the given activity.
     */
    public void sharePhoto(Activity activity, Uri imageUri) {
        SharePhoto photo = new SharePhoto.Builder().setImageUrl(imageUri).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.show(content);
    }

    /**
     * Parses the string into a link and shows it in a ShareDialog.
     */
    public void shareUrl(Activity activity, String url) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.show(content);
    }


    /**
     * When the current token already holds every requested permission, this succeeds with true at
     * once; otherwise it logs in again with those permissions.
     */
    private void requestNewReadPermission(final FragmentActivity activity, final List<String> readPermissions, final Callback<Boolean> callback) {
        if (AccessToken.getCurrentAccessToken().getPermissions().containsAll(readPermissions)) {
            callback.onSuccess(true);
        } else {


            // Unlike login, no schedulers are set here, so results arrive on whatever thread
            // SocialLogin emits on.
            SocialLogin.facebook(activity, readPermissions).login().subscribe(new Subscriber<SocialUser>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(SocialUser socialUser) {
                    // A declined permission yields onSuccess(false), not onError; true needs every
                    // requested permission on the new token.
                    boolean permissionAdded = AccessToken.getCurrentAccessToken().getPermissions().containsAll(readPermissions);
                    callback.onSuccess(permissionAdded);
                }
            });
        }
    }

    /**
     * Each of these three wrappers passes one single-permission list to requestNewReadPermission.
     */
    public void requestUserFriendsPermission(FragmentActivity activity, final Callback<Boolean> callback) {
        requestNewReadPermission(activity, friendsPermission, callback);
    }

    public void requestUserBirthdayPermission(FragmentActivity activity, final Callback<Boolean> callback) {
        requestNewReadPermission(activity, birthdayPermission, callback);
    }

    public void requestUserTaggedPlacesPermission(FragmentActivity activity, final Callback<Boolean> callback) {
        requestNewReadPermission(activity, taggedPlacesPermission, callback);
    }

    /**
     * Both install checks use the context stored by startup.
     */
    public boolean isMessengerAppInstalled() {
        return Util.checkAppInstalledOrNot(appContext, FACEBOOK_MESSENGER_URL);
    }

    public boolean isFacebookAppInstalled() {
        return Util.checkAppInstalledOrNot(appContext, FACEBOOK_APP_URL);
    }

    public void sendFBMessengerMessage(Activity ctx, String deepLinkUrl, String title, String caption, String message) {

        MessageDialog messageDialog = new MessageDialog(ctx);
        // When Messenger cannot show link content, nothing is shown and the caller gets no signal.
        if (MessageDialog.canShow(ShareLinkContent.class)) {

            // The title, the message as description, the deep link as content URL and a fixed
            // image URL make up the shared link.
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(title)
                    .setContentDescription(message)
                    .setContentUrl(Uri.parse(deepLinkUrl))
                    .setImageUrl(Uri.parse("http://s3.amazonaws.com/image.vouc.hr/icon_invitefriends.png"))
                    .build();


            // Show the Facebook Messenger dialog
            messageDialog.show(linkContent);

        }
    }

    /**
     * A key missing from the map is passed on as a null argument.
     */
    public void sendFBMessengerMessage(Activity ctx, Map<FB_MESSENGER_DATA, String> fbMap) {
        sendFBMessengerMessage(ctx, fbMap.get(FB_MESSENGER_DATA.DEEP_LINK), fbMap.get(FB_MESSENGER_DATA.TITLE), fbMap.get(FB_MESSENGER_DATA.CAPTION), fbMap.get(FB_MESSENGER_DATA.MESSAGE));

    }


}
