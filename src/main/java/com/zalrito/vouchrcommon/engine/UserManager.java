/*
 * Manages the signed-in user: it runs social and server login, stores the resulting credential,
 * and caches user profiles and the friend list. Login passes a credential from an AuthLoginManger
 * to voucherLogin, whose reply sets the access token and userId through processLogin and then
 * starts profile and friend fetches. Non-full profile requests are queued in userQueueTasks and
 * drained on one scheduled worker thread in batches of at most MAX_BATCH_SIZE, each task's
 * callbacks firing on a cache hit or after its batch returns. startup must run before any
 * credential or guest token method, because it creates the encrypted stores they use.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.app.FragmentActivity;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.CallbackSubscriber;
import com.zalrito.vouchrcommon.engine.callback.EmptyCallback;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.interfaces.PushInboxManager;
import com.zalrito.vouchrcommon.engine.obj.CacheObject;
import com.zalrito.vouchrcommon.engine.obj.Credential;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.engine.server.ConnectionUtils;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.engine.task.ErrorUtil;
import com.zalrito.vouchrcommon.engine.v3.interfaces.AuthLoginManger;
import com.zalrito.vouchrcommon.ui.login.EmailSetupHelper;
import com.zalrito.vouchrcommon.util.SUEncryption;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements the public SDK user manager; the Observable-returning methods wrap the callback-based
 * ones here through ObservableCallback.
 */
public class UserManager implements com.zalrito.vouchrcommon.engine.publicsdk.managers.UserManager {
  /**
   * Key under which persistManager keeps the user id as an encrypted string; getMyProfile reads it
   * back when the in-memory userId is 0.
   */
  public static final String USER_ID = "USER_ID";

  /**
   * Key for the last credential in both the in-memory encrypted store and persistManager;
   * getCredFromChain checks the in-memory store first.
   */
  public static final String CA_OBBETEC_OBBETEC_LAST_CRED = "ca.obbetec.obbetec.lastCred";
  /**
   * how long a user is kept in cache
   */
  private static final int K_USER_TTL = 3600;
  /**
   * Cleared from cacheManager on logout.
   */
  private static final String FRIEND_KEY = "friends";

  /**
   * Domain of the offline Error that login and register report.
   */
  public static final String LOGIN_DOMAIN = "LOGIN";
  public static final String FACEBOOK_LOGIN_TYPE = "facebook";
  public static final String G_PLUS_LOGIN_TYPE = "gplus";

  /**
   * how many users per call
   */
  private static final int MAX_BATCH_SIZE = 25;

  /**
   * A single thread, so executeQueue runs never overlap.
   */
  private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

  /**
   * Pending queued profile requests; the list is also the lock for every access to it. Lookups use
   * contains and indexOf, so whether two tasks count as the same depends on UserQueueTask's
   * equals.
   */
  private List<UserQueueTask> userQueueTasks = new ArrayList<>();

  /**
   * 0 means no known user; set by processLogin and socialLogin, reset to 0 by logoutAction.
   */
  private long userId;
  /**
   * True from scheduling executeQueue until its batch finishes, so at most one drain is pending at
   * a time.
   */
  private boolean queueScheduled = false;

  /**
   * Id of the full-profile request in flight, or 0; written on the caller's thread and read in the
   * reply callbacks, hence volatile.
   */
  private volatile long requestId;
  private Context appContext;

  /**
   * Set while a friend request is running; a non-forced requestFriends during that time answers
   * from cache instead of sending again.
   */
  private boolean isRequestingFriends;

  // UserManager

  private void logoutAction() {
    // Tears down the session: the token is cleared first, then each social manager signs out, the
    // credential is removed from both stores, the stored user id and friend cache go, push
    // notifications are disabled and finally the profile and whole cache are cleared.
    Engine.setToken(null);
    Engine.facebookManager().logout(appContext);
    Engine.googleManager().logout(appContext);
    // The partner manager can be absent, so it is checked before use.
    if (Engine.sdkPartnerManager() != null) {
      Engine.sdkPartnerManager().logout(appContext);
    }
    persistCredential(null);
    Engine.cacheManager().clear(FRIEND_KEY);
    Engine.persistManager().removeForKey(USER_ID);
    // Resetting to 0 makes isSelf(long) and requestFriends treat the session as having no user.
    userId = 0;

    PushInboxManager pnInboxManager = Engine.pnInboxManager();
    if (pnInboxManager != null) {
      pnInboxManager.notificationsEnabled(false);
    }

    Engine.profileManager().clearProfile();
    Engine.cacheManager().clearAll();
  }

  private void sendLogoutNotice() {
    // Sent by logout only after logoutAction has finished clearing state.
    Util.sendNotice("notification.logout");
  }

  /**
   * Both encrypted stores use the passthrough string transformer. When neither store holds a
   * credential, a full logout runs, so state left from an earlier session is cleared and a logout
   * notice is sent at startup.
   */
  @DebugLog public void startup(Context appContext) {
    this.appContext = appContext;

    localCreds = new SUEncryption<String>(appContext).setStringTransformer(SUEncryption.PassthroughStringTransformer.instance());
    guestResourceToken = new SUEncryption<String>(appContext).setStringTransformer(SUEncryption.PassthroughStringTransformer.instance());
    vouchersToGuestToken.clear();

    if (!isLoggedIn()) {
      logout();
    }
  }

  public void shutdown() {

  }

  /**
   * Unlike the LoginType overload, this path does not check connectivity first.
   */
  @Override public Observable<Credential> login(Context context, AuthLoginManger authLoginManger) {
    ObservableCallback<Credential> callback = new ObservableCallback<>();
    socialLogin(context, authLoginManger, callback);
    return callback.asObservable();
  }

  @Override public void logout() {
    logoutAction();
    sendLogoutNotice();
  }

  @Override public boolean isLoggedIn() {
    // Logged in means a credential can be read from either store; the token and userId are not
    // consulted.
    return getCredFromChain() != null;
  }

  /**
   * getProfile(userId) returns the cached user even when expired (and then starts a background
   * refresh); that value is emitted unless forceUpdate is set. Otherwise a forced full-profile
   * request goes through profileManager.
   */
  @Override public Observable<User> getProfile(long userId, boolean forceUpdate) {
    User user = getProfile(userId);
    if (user != null && !forceUpdate) {
      return Observable.just(user);
    }
    ObservableCallback<User> callback = new ObservableCallback<>();
    requestProfile(userId, true, false, callback);
    return callback.asObservable();
  }

  @Nullable @Override public User getMyProfile() {
    // Falls back to the persisted id only while the field is 0; a missing or "0" value logs a
    // warning, and getProfile(0) then returns null because ids at or below 0 are skipped.
    String userIdString = Engine.persistManager().getEncryptedString(USER_ID);
    if (userId == 0) {
      if (userIdString == null || userIdString.equals("0")) {
        SULogger.w(this, "getMyProfile() has userId of 0");
      } else {
        userId = Long.valueOf(userIdString);
      }
    }
    return getProfile(userId);
  }

  /**
   * Emits the given user unchanged; nothing is sent or cached.
   */
  @Override public Observable<User> updateMyProfile(User user) {
    return Observable.just(user);
  }

  @Override public Observable<List<User>> getMyFriends(boolean forceUpdate) {
    // Friend ids come from getMyFriends(), which starts a forced refresh when the cached list is
    // missing or expired. Each id becomes a profile lookup; flatMap merges them, so the list
    // follows arrival order, and an empty friend list yields an empty list.
    return Observable.from(getMyFriends()).flatMap(new Func1<Long, Observable<User>>() {
      @Override public Observable<User> call(Long userId) {
        return getProfile(userId, false);
      }
    }).toList();
  }

  /**
   * Maps a login type to the network name stored in its credential and to whether that credential
   * goes to persistManager on disk or only to the in-memory store. fromString matches
   * case-insensitively and throws RuntimeException for an unknown name, which persistCredential
   * and refreshToken pass on to their callers.
   */
  public enum LoginType {
    /**
     * SDK_PARTNER has persistOnDisk false, so its credential lives only in localCreds.
     */
    FACEBOOK(FACEBOOK_LOGIN_TYPE, true), GOOGLE(G_PLUS_LOGIN_TYPE, true), SDK_PARTNER("OBBETEC_RBC", false);

    String credString;
    Boolean persistOnDisk;

    LoginType(String credString, boolean persistOnDisk) {
      this.credString = credString;
      this.persistOnDisk = persistOnDisk;
    }

    public String getCredString() {
      return credString;
    }

    public Boolean persistOnDisk() {
      return persistOnDisk;
    }

    public static LoginType fromString(String cred) {
      for (LoginType lt : LoginType.values()) {
        if (lt.credString.equalsIgnoreCase(cred)) {
          return lt;
        }
      }
      throw new RuntimeException("cred string not found:" + cred);
    }
  }

  /**
   * Error code paired with LOGIN_DOMAIN when there is no connection.
   */
  public static final int OFFLINE_CODE = 2345;

  public void login(@NonNull Context context, @NonNull final LoginType type, final Callback<Credential> callback) {
    // Offline fails at once, before any social manager is contacted.
    if (!ConnectionUtils.isOnline()) {
      callback.onError(new com.zalrito.vouchrcommon.engine.obj.error.Error(LOGIN_DOMAIN, OFFLINE_CODE));
      return;
    }
    switch (type) {
      case FACEBOOK:
        socialLogin(context, Engine.facebookManager(), callback);
        break;
      case GOOGLE:
        socialLogin(context, Engine.googleManager(), callback);
        break;
      case SDK_PARTNER:
        socialLogin(context, Engine.sdkPartnerManager(), callback);
        break;
      default:
        break;
    }
  }

  /**
   * Offline fails at once; otherwise an analytics event carrying the email, which may be null, is
   * tracked before dispatching. Only FACEBOOK and GOOGLE are dispatched here.
   */
  public void register(@NonNull FragmentActivity context, @NonNull LoginType type, @Nullable String email, final Callback<User> callback) {
    if (!ConnectionUtils.isOnline()) {
      callback.onError(new com.zalrito.vouchrcommon.engine.obj.error.Error(LOGIN_DOMAIN, OFFLINE_CODE));
      return;
    }
    HashMap<String, String> params = new HashMap<>();
    params.put("email", email);
    Engine.analyticsManager().track("Register_User", params);
    switch (type) {
      case FACEBOOK:
        Engine.facebookManager().registerUser(context, email, callback);
        break;
      case GOOGLE:
        Engine.googleManager().registerUser(email).subscribe(new CallbackSubscriber(callback));
        break;
      default:
        break;
    }
  }

  /**
   * Two stages: the social manager yields a credential, then voucherLogin exchanges it with the
   * server. The credential is persisted before the server call so isLoggedIn and getCredFromChain
   * see it meanwhile. On success the caller receives the credential, not the user.
   */
  private void socialLogin(Context context, final AuthLoginManger manger, final Callback<Credential> callback) {
    manger.login(context, new Callback<Credential>() {
      @Override public void onSuccess(final Credential data) {
        persistCredential(data);
        voucherLogin(data, new Callback<User>() {
          @Override public void onSuccess(User user) {
            UserManager.this.userId = user.getId();
            callback.onSuccess(data);
            Engine.analyticsManager().onLogin();
          }

          @Override public void onError(Throwable err) {
            boolean isNotFoundError;
            boolean isForbiddenError;
            // Only a server Error with status 404 or 403 keeps the stored credential; every other
            // failure, including throwables that are not Error, runs a full logout before the
            // error is passed on.
            isNotFoundError = err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error && ((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND;
            isForbiddenError = err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error && ((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN;
            if (!isNotFoundError && !isForbiddenError) {
              logout();
            }
            SULogger.i(this, "Error in login", err);
            callback.onError(err);
          }
        });
      }

      @Override public void onError(Throwable err) {
        // A failed social stage clears the credential and logs out before reporting.
        persistCredential(null);
        logout();
        callback.onError(err);
      }
    });
  }

  /**
   * Both credential and network are required; without them the callback gets onError(null), so
   * callbacks must accept a null throwable.
   */
  public void registerUser(String first_name, String last_name, String photoUrl, String email, String birthday, String gender, Credential cred, UserNetwork un, Callback<User> callback) {
    if (cred != null && un != null) {
      registerUser(first_name, last_name, photoUrl, email, birthday, gender, un, cred, callback);
    } else {
      callback.onError(null);
    }
  }

  /**
   * Builds {"cred": ..., "user": {...}, "networks": [network]}; optional user fields are added
   * only when non-null, and locale is the default Locale string, for example "en_US".
   */
  private void registerUser(String first_name, String last_name, String photoUrl, String email, String birthday, String gender, UserNetwork un, Credential cred, final Callback<User> callback) {
    // First and last name must both be non-null and non-empty, otherwise the callback gets an
    // error and nothing is sent.
    if (first_name != null && !"".equals(first_name) && last_name != null && !"".equals(last_name) && !"".equals(first_name)) {
      final String locale = Locale.getDefault().toString();
      try {
        JSONObject data = new JSONObject();
        JSONObject user = new JSONObject();
        user.put("first_name", first_name);
        user.put("last_name", last_name);
        if (photoUrl != null) {
          user.put("photourl", photoUrl);
        }
        if (email != null) {
          user.put("email", email);
        }
        if (birthday != null) {
          user.put("birthday", birthday);
        }
        if (gender != null) {
          user.put("gender", gender);
        }
        if (locale != null) {
          user.put("locale", locale);
        }

        data.put("cred", cred.toJson());
        data.put("user", user);
        JSONArray networks = new JSONArray();
        networks.put(un.toJSON());
        data.put("networks", networks);

        String url = Engine.getServerUrl() + "user/register";

        Engine.server().request(url, "POST", data.toString().getBytes(), true, false, new Callback<String>() {

          @Override public void onError(Throwable err) {
            callback.onError(err);
          }

          @Override public void onSuccess(String data) {
            try {
              // The reply is parsed as a login reply, which sets the token and userId and caches
              // the user before the callback runs; a non-forced full profile fetch follows.
              User user = processLogin(data);
              callback.onSuccess(user);
              requestProfile(user.getId(), false, true, null);
            } catch (JSONException e) {
              SULogger.e(UserManager.class, "JSONException", e);
              callback.onError(e);
            }
          }
        });

      } catch (JSONException e) {
        SULogger.e(this, "Register Problem", e);
      }
    } else {
      callback.onError(new Exception("firstname and/or lastname missing"));
    }
  }

  /**
   * Queued, non-full request with no callback.
   */
  public void requestProfile(long userId, boolean forceUpdate) {
    requestProfile(userId, forceUpdate, false, null);
  }

  /**
   * A null callback becomes an EmptyCallback so later steps can call it unconditionally; ids at or
   * below 0 fail at once.
   */
  @DebugLog public void requestProfile(long userId, boolean forceUpdate, boolean fullProfile, Callback<User> callback) {
    if (callback == null) {
      callback = new EmptyCallback<>();
    }
    if (userId <= 0) {
      callback.onError(new Throwable("UID is <= 0"));
    } else {
      if (!fullProfile) {
        // A matching pending task absorbs this callback unless the request is forced; a forced
        // request always adds its own task, so the queue can hold two tasks for one id.
        UserQueueTask userQueueTask = new UserQueueTask(userId, forceUpdate, callback);
        synchronized (userQueueTasks) {
          if (userQueueTasks.contains(userQueueTask) && !forceUpdate) {
            userQueueTask = userQueueTasks.get(userQueueTasks.indexOf(userQueueTask));
            userQueueTask.addCallback(callback);
          } else {
            userQueueTasks.add(userQueueTask);
          }
        }
        // Called every time; startQueue schedules only when no drain is already pending.
        startQueue();
      } else {
        if (!forceUpdate) {
          // The full path reads cacheManager directly and answers synchronously on a hit.
          User cachedUser = (User) Engine.cacheManager().get(getKeyForUserId(userId));
          if (cachedUser != null) {
            callback.onSuccess(cachedUser);
            return;
          }
          // A non-forced full request for an id still pending at profileManager returns without
          // ever calling the callback.
          if (userId == requestId) {
            return;
          }
        }
        // Only the latest full request is tracked: asking for A then B sets requestId to B, so A's
        // reply sees requestId != A and leaves it, while B's reply clears it to 0.
        requestId = userId;
        final Callback<User> requestCallback = callback;
        Engine.profileManager().requestBasicProfile(userId, new Callback<User>() {
          @Override public void onSuccess(User data) {
            if (requestId == userId) {
              requestId = 0;
            }
            requestCallback.onSuccess(data);
          }

          @Override public void onError(Throwable err) {
            if (requestId == userId) {
              requestId = 0;
            }
            requestCallback.onError(err);
          }
        });
      }
    }
  }

  public void requestProfiles(List<Long> uIds, final Callback<List<User>> callback) {
    // An empty id list is answered synchronously with an empty list and no network call; note this
    // path calls the callback without the null check used below.
    if (uIds.size() <= 0) {
      callback.onSuccess(new ArrayList<User>());
    } else {
      // Replies are delivered on the main thread, and each user is merged into the cache through
      // addUser before the callback sees the list.
      ServiceManager.obbetecService().getUsers(uIds).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<User>>() {
        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
          if (callback != null) {
            callback.onError(e);
          }
        }

        @Override public void onNext(List<User> users) {
          for (User u : users) {
            addUser(u);
          }
          if (callback != null) {
            callback.onSuccess(users);
          }
        }
      });
    }
  }

  /**
   * Under the lock, schedules one executeQueue 100 ms later only when none is pending and the
   * queue is non-empty; requests arriving within those 100 ms join the same batch.
   */
  private void startQueue() {
    synchronized (userQueueTasks) {
      if (!queueScheduled) {
        if (userQueueTasks.size() > 0) {
          queueScheduled = true;
          if (SULogger.isLogEnabled()) {
            SULogger.i(this, "Starting Queue");
          }
          worker.schedule(new Runnable() {
            @Override public void run() {
              executeQueue();
            }
          }, 100, TimeUnit.MILLISECONDS);
        }
      }
    }
  }

  /**
   * Runs on the single worker thread. Takes at most MAX_BATCH_SIZE tasks in queue order; with 60
   * queued, the rounds handle 25, 25, then 10. The tasks stay in userQueueTasks until removeQueue
   * drops them on a cache hit or after the server answers.
   */
  @WorkerThread private void executeQueue() {

    // The batch is copied under the lock so the cache checks and the network call run without
    // holding it.
    List<UserQueueTask> items = new ArrayList<>();
    List<Long> itemIds = new ArrayList<>();
    synchronized (userQueueTasks) {
      if (userQueueTasks.size() > MAX_BATCH_SIZE) {
        items.addAll(userQueueTasks.subList(0, MAX_BATCH_SIZE));
      } else {
        items.addAll(userQueueTasks);
      }
    }
    // Walks backwards so items.remove(i) never shifts an entry not yet visited; as a result
    // itemIds is built in reverse queue order.
    for (int i = items.size() - 1; i >= 0; i--) {
      UserQueueTask t = items.get(i);
      User cUser;
      boolean forceUpdate = t.getForceUpdate();
      // Forced tasks skip the cache; a cache hit is answered at once and dropped from both the
      // batch and the queue.
      if (!forceUpdate && (cUser = (User) Engine.cache().get(getKeyForUserId(t.getUserId()))) != null) {
        items.remove(i);
        removeQueue(t);
        t.triggerCallback(cUser);
      } else {
        itemIds.add(t.getUserId());
      }
    }
    // All remaining tasks go out in one request.
    if (items.size() > 0) {
      requestProfiles(itemIds, new Callback<List<User>>() {
        @Override public void onSuccess(List<User> users) {
          // Replies are matched to tasks by id; a task whose id is missing from the reply gets
          // Error("1006", 404).
          for (UserQueueTask t : items) {
            removeQueue(t);

            boolean found = false;
            for (User u : users) {
              if (u.getId() == t.getUserId()) {
                found = true;
                t.triggerCallback(u);
                break;
              }
            }
            if (!found) {
              t.triggerCallback(new com.zalrito.vouchrcommon.engine.obj.error.Error(String.valueOf(1006), 404));
            }
          }
          // Runs on the main thread after the reply; clearing the flag and calling startQueue lets
          // tasks added meanwhile, or left beyond the batch, get the next round.
          queueScheduled = false;
          startQueue();
        }

        @Override public void onError(Throwable err) {
          // A failed request fails every task in the batch with the same error.
          for (UserQueueTask t : items) {
            removeQueue(t);
            t.triggerCallback(err);
          }
          queueScheduled = false;
          startQueue();
        }
      });
    } else {
      // Every task was a cache hit, but the queue may still hold more than one batch, so another
      // round is scheduled.
      queueScheduled = false;
      startQueue();
    }

  }

  /**
   * Removes the first task equal to t; a missing task is only logged.
   */
  private void removeQueue(UserQueueTask t) {
    synchronized (userQueueTasks) {
      int iv = userQueueTasks.indexOf(t);
      if (iv >= 0) {
        userQueueTasks.remove(iv);
      } else {
        if (SULogger.isLogEnabled()) {
          SULogger.w(this, "couldn't find uid:" + t.getUserId() + " in queue");
        }
      }
    }
  }

  /**
   * In-memory id only; 0 before login or after logout, and unlike getMyProfile it never reads the
   * persisted value.
   */
  public long getMyUserId() {
    return userId;
  }

  /**
   * Forced, queued refresh of the own profile; with userId 0 it logs, and requestProfile then
   * reports the error to an EmptyCallback.
   */
  public void updateMyProfileFromServer() {
    if (userId == 0) {
      SULogger.w(this, "getMyProfile() has userId of 0");
    }
    requestProfile(userId, true);
  }

  /**
   * Like the method above, but the caller chooses the full or queued path and receives the result;
   * with userId 0 the callback gets "UID is <= 0".
   */
  public void updateMyProfileFromServer(boolean isFull, Callback<User> callback) {
    if (userId == 0) {
      SULogger.w(this, "getMyProfile() has userId of 0");
    }
    requestProfile(userId, true, isFull, callback);
  }

  /**
   * attempts to return profile immediately and will request it asynchronously if needed
   *
   * @param userId user id
   *
   * @return the user if available
   */
  @Nullable public User getProfile(long userId) {
    // Returns whatever is cached, even when expired; a missing or expired entry starts a
    // non-forced queued fetch, whose result reaches the cache through addUser and is announced
    // with "notification.update.user". The first call for an uncached id therefore returns null.
    User user = null;
    if (userId > 0) {
      String key = getKeyForUserId(userId);
      CacheObject<Object> cacheObj = Engine.cacheManager().getCache(key);
      Object staleUser = null;
      if (cacheObj == null || cacheObj.isExpired()) {
        if (cacheObj != null) {
          staleUser = cacheObj.get();
        }
        requestProfile(userId, false);
      }

      if (cacheObj != null) {
        user = (User) cacheObj.get();
      }
    }
    return user;
  }

  @DebugLog private void voucherLogin(Credential cred, final Callback<User> callback) {
    // Sends the credential to the login service and handles the reply on the main thread.
    ServiceManager.obbetecLoginService().login(cred).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<retrofit2.Response<ResponseBody>>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable err) {
        callback.onError(err);
      }

      @Override public void onNext(Response<ResponseBody> responseBodyResponse) {
        // On a successful reply: processLogin sets token and ids, push registration is refreshed,
        // the caller is answered, then a forced full profile and the friend list are fetched.
        if (responseBodyResponse.isSuccessful()) {
          try {
            String userString = responseBodyResponse.body().string();
            User user = processLogin(userString);
            Engine.pnInboxManager().updateRegistration();
            callback.onSuccess(user);
            requestProfile(user.getId(), true, true, null);
            requestFriends(null);
          } catch (JSONException | IOException e) {
            SULogger.e(UserManager.class, "JSONException", e);
            callback.onError(e);
          }
        } else {
          try {
            // Failed replies become an Error built from the body and status code, which
            // socialLogin and refreshToken inspect by status.
            com.zalrito.vouchrcommon.engine.obj.error.Error error = ErrorUtil.getError(responseBodyResponse.errorBody().byteStream(), responseBodyResponse.errorBody().contentLength(), responseBodyResponse.code());
            callback.onError(error);
          } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e);
          }
        }
      }
    });
  }

  /**
   * Expects {"oauth": {"accessKey": ...}, "user": {...}}. The token is set before "user" is
   * parsed, so a reply lacking "user" throws after the token has already been replaced.
   */
  private User processLogin(String data) throws JSONException {
    JSONObject obj = new JSONObject(data);
    JSONObject oauth = obj.getJSONObject("oauth");
    String token = oauth.getString("accessKey");
    Engine.setToken(token);
    User u = new User(obj.getJSONObject("user"));
    userId = u.getId();
    // Persisted so getMyProfile can recover the id after userId is lost in memory.
    Engine.persistManager().saveEncryptedString(USER_ID, String.valueOf(userId));
    addUser(u);
    return u;
  }

  /**
   * When nothing is cached, or the cached entry isSameUser as the new one, the two are merged,
   * stored with K_USER_TTL and announced; otherwise the cache stays as is and the cached user is
   * returned. Callers should use the returned user, not the one passed in.
   */
  public User addUser(User newUser) {
    String key = getKeyForUser(newUser);
    User existing = (User) Engine.cacheManager().get(key);
    boolean update = true;
    if (existing != null && !existing.isSameUser(newUser)) {
      update = false;
    }
    if (update) {
      User newU = User.mergeUsers(existing, newUser);
      Engine.cacheManager().set(key, newU, false, K_USER_TTL);

      HashMap<String, Long> map = new HashMap<>();
      map.put("userId", newU.getId());
      Util.sendNotice("notification.update.user", map);
      existing = newU;
    }
    return existing;
  }

  /**
   * Must stay identical to getKeyForUserId: addUser writes with this key and readers use the
   * other, both giving "user_42" for id 42.
   */
  private String getKeyForUser(User u) {
    return "user_" + u.getId();
  }

  public String getKeyForUserId(long _id) {
    return "user_" + _id;
  }

  /** credential storage  */
  // credentials of login types that aren't persisted on disk are kept here
  private SUEncryption<String> localCreds;

  /**
   * Requires a stored credential; with none, getCredFromChain returns null and this throws
   * NullPointerException.
   */
  public String getCredIdToken() {
    return getCredFromChain().getIdToken();
  }

  /**
   * The in-memory store wins over persistManager; an empty string or unparseable JSON yields null,
   * making isLoggedIn false.
   */
  private Credential getCredFromChain() {
    Credential cred = null;
    String json = localCreds.decrypt(CA_OBBETEC_OBBETEC_LAST_CRED);
    if (json == null) {
      json = Engine.persistManager().getEncryptedString(CA_OBBETEC_OBBETEC_LAST_CRED);
    }
    if (json != null && !"".equals(json)) {
      try {
        cred = Credential.fromJson(json);
      } catch (JSONException e) {
        SULogger.e(this, "Can't read cred", e);
      }
    }

    return cred;
  }

  /**
   * null clears both stores; otherwise the store is chosen by the LoginType of the credential's
   * network name, and an unknown name throws from fromString.
   */
  @DebugLog private void persistCredential(Credential cred) {
    if (cred == null) {
      Engine.persistManager().removeForKey(CA_OBBETEC_OBBETEC_LAST_CRED);
      localCreds.remove(CA_OBBETEC_OBBETEC_LAST_CRED);
    } else {
      String json = cred.toJson().toString();
      LoginType lt = LoginType.fromString(cred.getNetworkName());
      if (lt.persistOnDisk()) {
        Engine.persistManager().saveEncryptedString(CA_OBBETEC_OBBETEC_LAST_CRED, json);
      } else {
        localCreds.encrypt(json, CA_OBBETEC_OBBETEC_LAST_CRED);
      }
    }
  }

  public boolean isSelf(User u) {
    // Compares with the in-memory userId; a null user is never self.
    return u != null && userId == u.getId();
  }

  public boolean isCreator(User u) {
    return Engine.userManager().isSelf(u);
  }

  public boolean isSelf(long uId) {
    // Ids at or below 0 never match, so a logged-out userId of 0 does not match id 0.
    return uId > 0 && userId == uId;
  }

  public List<Long> getMyFriends() {
    // A missing or expired entry starts a forced refresh; the cached list is returned even when
    // expired, and an empty list when none is cached.
    CacheObject<List<Long>> cacheObj = Engine.cacheManager().getCache(getFriendKey());
    if (cacheObj == null || cacheObj.isExpired()) {
      requestFriends(null, true);
    }
    return cacheObj == null ? new ArrayList<Long>() : cacheObj.get();
  }

  public void requestFriends(Callback<List<Long>> callback) {
    requestFriends(callback, false);
  }

  /**
   * Requires a known user and a connection, otherwise the callback gets "Not logged in". A
   * non-forced call answers from cache whenever a list is cached or a request is running, so
   * during the first request the answer can be null.
   */
  public void requestFriends(Callback<List<Long>> callback, boolean force) {
    final Callback<List<Long>> requestCallback;
    if (callback != null) {
      requestCallback = callback;
    } else {
      requestCallback = new EmptyCallback<>();
    }

    if (userId > 0 && ConnectionUtils.isOnline()) {

      if (!force && (Engine.cache().get(getFriendKey()) != null || isRequestingFriends)) {
        SULogger.i(this, "Skipping in cache!");
        requestCallback.onSuccess((List<Long>) Engine.cache().get(getFriendKey()));
      } else {
        // Set before the request and cleared on both outcomes.
        isRequestingFriends = true;
        String url;
        url = Engine.getServerUrl() + "user/" + userId + "/friend";
        Engine.server().request(url, true, new Callback<String>() {
          @Override public void onSuccess(String data) {
            try {
              JSONArray jsonData = new JSONArray(data);
              List<Long> friends = new ArrayList<>();
              // Each friend is merged into the user cache and its id collected in server order.
              for (int i = 0; i < jsonData.length(); i++) {
                JSONObject obj = jsonData.getJSONObject(i);
                User newUser = new User(obj);
                addUser(newUser);
                friends.add(newUser.getId());
              }
              // Stored under the per-user key, for example "friend42".
              Engine.cache().set(getFriendKey(), friends);
              requestCallback.onSuccess(friends);
              isRequestingFriends = false;
            } catch (JSONException e) {
              // Routing the parse failure through onError also clears isRequestingFriends.
              onError(e);
            }
          }

          @Override public void onError(Throwable err) {
            requestCallback.onError(err);
            isRequestingFriends = false;
          }
        });
      }
    } else {
      SULogger.i(this, "Skipping not logged in!");
      requestCallback.onError(new Exception("Not logged in"));
    }
  }

  /**
   * Includes the user id, so lists of different users never share an entry; userId 42 gives
   * "friend42".
   */
  private String getFriendKey() {
    return "friend" + userId;
  }

  public boolean isMyFriend(User u) {
    boolean result = false;
    if (u != null) {
      // May start a friend refresh as a side effect; contains compares boxed Long ids by value.
      List<Long> friends = getMyFriends();
      if (friends != null) {
        Long nUID = u.getId();
        result = friends.contains(nUID);
      }
    }
    return result;
  }

  public void linkNetworkWithName(final FragmentActivity activity, String networkName, final Callback<User> callback) {
    // Opens the named network's session, then links the resulting credential's id, name and token
    // through addUserNetwork; an unknown name gets onError(null).
    switch (networkName) {
      case FACEBOOK_LOGIN_TYPE:
        Engine.facebookManager().openFacebookSession(activity, new Callback<Credential>() {
          @Override public void onSuccess(Credential cred) {
            addUserNetwork(cred.getNetworkId(), cred.getNetworkName(), cred.getNetworkAccessToken(), callback);
          }

          @Override public void onError(Throwable err) {
            callback.onError(err);
          }
        });
        break;
      case G_PLUS_LOGIN_TYPE:
        Engine.googleManager().login(activity, new Callback<Credential>() {
          @Override public void onSuccess(Credential cred) {
            addUserNetwork(cred.getNetworkId(), cred.getNetworkName(), cred.getNetworkAccessToken(), callback);
          }

          @Override public void onError(Throwable err) {
            callback.onError(err);
          }
        });
        break;
      default:
        callback.onError(null);
        break;
    }
  }

  public void addUserNetwork(String externalUserId, String network, String accessToken, final Callback<User> callback) {
    try {
      final String url;
      // The network is always sent; accessToken and externalUserId are appended only when
      // non-null, each URL-encoded as UTF-8. The PUT carries no body.
      url = Engine.getServerUrl() + "userlink?network=" + URLEncoder.encode(network, "UTF-8");
      String fullUrl = url;
      if (accessToken != null) {
        fullUrl += "&accessToken=" + URLEncoder.encode(accessToken, "UTF-8");
      }
      if (externalUserId != null) {
        fullUrl += "&externalUserId=" + URLEncoder.encode(externalUserId, "UTF-8");
      }
      updateUserRequest(fullUrl, "PUT", null, callback);
    } catch (UnsupportedEncodingException e) {
      SULogger.e(UserManager.class, "UnsupportedEncodingException", e);
      callback.onError(e);
    }
  }

  public void removeUserNetwork(String externalUserId, String network, final Callback<User> callback) {
    try {
      String url;
      // Both externalUserId and network are placed in the query of a DELETE with no body.
      url = Engine.getServerUrl() + "userlink?externalUserId=" + URLEncoder.encode(externalUserId, "UTF-8") + "&network=" + URLEncoder.encode(network, "UTF-8");
      updateUserRequest(url, "DELETE", null, callback);
    } catch (UnsupportedEncodingException e) {
      SULogger.e(UserManager.class, "UnsupportedEncodingException", e);
      callback.onError(e);
    }
  }

  public void updatePrimaryEmail(String primaryEmail, final Callback<User> callback) {
    Long uId = Engine.userManager().getMyUserId();
    // PUTs {"email": ...} to user/<id>, using the id held by Engine's user manager.
    String url = Engine.getServerUrl() + "user/" + Long.toString(uId);
    JSONObject jsonData = new JSONObject();
    try {
      jsonData.put("email", primaryEmail);
      updateUserRequest(url, "PUT", jsonData, callback);
    } catch (JSONException e) {
      SULogger.e(UserManager.class, "JSONException", e);
      callback.onError(null);
    }
  }

  private void updateUserRequest(String url, String method, JSONObject data, final Callback<User> callback) {
    // A body is sent only for non-DELETE methods with data; data is turned into bytes with the
    // platform default charset.
    boolean sendData = ("DELETE".equalsIgnoreCase(method) || data == null) ? false : true;
    byte[] postData = data != null ? data.toString().getBytes() : null;
    Engine.server().request(url, method, postData, sendData, true, new Callback<String>() {
      @Override public void onError(Throwable err) {
        if (callback != null) {
          callback.onError(err);
        }
      }

      @Override public void onSuccess(String data) {
        try {
          JSONObject profile = new JSONObject(data);
          long uid;
          User u;
          // The reply comes in two shapes: with a "userid" object whose "id" string is parsed as
          // the id and the profile set on a new User, or with a top-level "id".
          if (profile.has("userid")) {
            JSONObject userIdObj = profile.getJSONObject("userid");
            uid = Long.parseLong(userIdObj.getString("id"));
            u = new User(uid);
            u.setProfile(profile);
          } else {
            uid = profile.getLong("id");
            u = new User(profile);
          }
          // The merged cached user is what the caller receives; any exception in parsing or
          // merging goes to onError.
          u = addUser(u);

          if (callback != null) {
            callback.onSuccess(u);
          }
          HashMap<String, Long> info = new HashMap<>();
          info.put("userId", uid);
          Util.sendNotice("notification.update.user", info);
        } catch (Exception e) {
          onError(e);
        }
      }
    });

  }

  /* Guest Resource Token storage */
  private SUEncryption<String> guestResourceToken;
  private static final String KEY_GUEST_RESOURCE_TOKEN = "guestResourceToken";
  /**
   * Holds at most one entry, because setGuestResourceToken clears it before putting; it lives in
   * memory only and startup clears it.
   */
  private Map<Long, String> vouchersToGuestToken = new HashMap<>();
  // Guest Resource Token
  public void clearGuestResourceToken() {
    // Removes the stored token and the voucher mapping together.
    guestResourceToken.remove(KEY_GUEST_RESOURCE_TOKEN);
    if (vouchersToGuestToken != null)
      vouchersToGuestToken.clear();
  }

  /**
   * Replaces the mapping: setting "t1" for voucher 5 and then "t2" for voucher 9 leaves only
   * voucher 9 openable.
   */
  public void setGuestResourceToken(String guestToken, Long forVoucherId){
    guestResourceToken.encrypt(guestToken, KEY_GUEST_RESOURCE_TOKEN);
    vouchersToGuestToken.clear();
    vouchersToGuestToken.put(forVoucherId,guestToken);
  }

  public String getGuestResourceToken() {
    return guestResourceToken.decrypt(KEY_GUEST_RESOURCE_TOKEN);
  }

  public boolean guestCanOpenVoucher(long voucherId){
    // The stored token must equal the one remembered for this voucher; since the mapping is
    // memory-only, this is false after a restart until a token is set again.
    return hasGuestToken() && getGuestResourceToken().equals(vouchersToGuestToken.get(voucherId));
  }

  public boolean hasGuestToken() {
    return getGuestResourceToken() != null;
  }


  /**
   * Must run off the main thread: voucherLogin delivers its result on the main thread, which
   * toBlocking waits for. Needs a stored credential; a refreshed social credential replaces it
   * before the server login, and any failure returns null after the handler below runs.
   */
  @WorkerThread @DebugLog public User refreshToken(Context context) {
    Credential cred = getCredFromChain();
    LoginType loginType = LoginType.fromString(cred.getNetworkName());
    Credential refreshedCred = refreshSocialToken(context, loginType);
    if (refreshedCred != null) {
      persistCredential(refreshedCred);
      cred = refreshedCred;
    }
    User user = null;
    ObservableCallback<User> callback = new ObservableCallback<>();
    voucherLogin(cred, callback);
    try {
      user = callback.asObservable().doOnError(new Action1<Throwable>() {
        @Override public void call(Throwable throwable) {
          if (throwable instanceof com.zalrito.vouchrcommon.engine.obj.error.Error) {
            com.zalrito.vouchrcommon.engine.obj.error.Error error = (com.zalrito.vouchrcommon.engine.obj.error.Error) throwable;
            int statusCode = error.getStatusCode();
            // 404 or 401 ends the session; 403 with an unverified or missing contact code sends a
            // notice carrying the error and login type.
            if (statusCode == HttpURLConnection.HTTP_NOT_FOUND || statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
              logout();
            } else if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
              HashMap<String, Object> info = new HashMap<>();
              info.put("ERROR", throwable);
              info.put("LOGIN_TYPE", loginType);
              if (((com.zalrito.vouchrcommon.engine.obj.error.Error) throwable).getCode() == EmailSetupHelper.LOGIN_FORBIDDEN_UNVERIFIED_CONTACT) {
                Util.sendNotice("SHOULD_SHOW_VERIFY_EMAIL", info);
              } else if (((com.zalrito.vouchrcommon.engine.obj.error.Error) throwable).getCode() == EmailSetupHelper.ERROR_LOGIN_FORBIDDEN_MISSING_CONTACT) {
                Util.sendNotice("SHOULD_SHOW_MISSING_EMAIL", info);
              }
            }
          }
        }
      }).toBlocking().first();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return user;
  }

  /**
   * Asks the manager matching the login type for a new credential; null means the stored one is
   * reused.
   */
  @WorkerThread @DebugLog private Credential refreshSocialToken(Context context, LoginType loginType) {
    Credential refreshedCred = null;
    switch (loginType) {
      case FACEBOOK:
        refreshedCred = Engine.facebookManager().refreshToken(context);
        break;
      case GOOGLE:
        refreshedCred = Engine.googleManager().refreshToken(context);
        break;
      case SDK_PARTNER:
        refreshedCred = Engine.sdkPartnerManager().refreshToken(context);
        break;
    }
    return refreshedCred;
  }

}
