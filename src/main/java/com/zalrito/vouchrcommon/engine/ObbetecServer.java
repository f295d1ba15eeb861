/*
 * Sends the app's HTTP requests through one shared OkHttp client. While the device is offline it
 * holds them in a waiting list and replays them when a connectivity broadcast reports the network
 * is back. Each public request method wraps its arguments in a ZalritoRequest with a body parser
 * and an error parser, then hands it to enqueueTask. enqueueTask builds the Request on a new
 * thread, sends it asynchronously, and posts the result or error to the callback on the main
 * thread. startup must run before any request because it creates the waiting list and the client.
 * The nested interceptors and authenticator rewrite outgoing requests with method-override,
 * version, token, language and user-agent data.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.webkit.WebSettings;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.server.ConnectionUtils;
import com.zalrito.vouchrcommon.engine.server.S3Service;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.GenericErrorParser;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.GsonParser;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.JsonItemRequestParser;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.ResponseParser;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.StringRequestParser;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Response;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ObbetecServer {
    /**
     * Bound to the main looper. OkHttp calls its callbacks on its own threads, so every result
     * from enqueueTask is posted through this handler to reach callers on the main thread.
     */
    private final Handler _mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;
    private Context _appContext;
    /**
     * Requests parked while offline. It stays null until startup runs, so startup must come before
     * any request or shutdown-time replay.
     */
    private List<ZalritoRequest> waiting;
    /**
     * Replays the waiting requests on any broadcast it receives, without checking connectivity
     * itself. Tasks that are still offline are re-parked by enqueueTask.
     */
    private BroadcastReceiver stateChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runWaiting();
        }
    };
    /**
     * Registered in startup for connectivity changes. It replays only when ConnectionUtils reports
     * online, so a broadcast about losing the network leaves the list untouched.
     */
    private BroadcastReceiver netChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectionUtils.isOnline()) {
                runWaiting();
            }
        }
    };

    /**
     * startup passes this WebView default user agent to the client builder, so startup is bound by
     * the same UI-thread annotation.
     */
    @UiThread
    public static String getDefaultUserAgentString(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    @DebugLog
    public void startup(Context appContext) {
        waiting = new ArrayList<>();
        String version = getDefaultUserAgentString(appContext);
        // The single client that every enqueueTask call shares. The certificate pinner and the
        // method-override choice are read from Engine once, here.
        okHttpClient = ServiceManager.obbetecServiceOkhttpClient(version, false, true, Engine.getCertificatePinner(), Engine.requiresXHttpMethodOverride());

        //noinspection deprecation
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered before _appContext is stored. shutdown uses that field to
        // decide whether there is anything to unregister.
        appContext.registerReceiver(netChange, filter);
        _appContext = appContext;
    }

    /**
     * Clearing _appContext makes a second shutdown skip unregisterReceiver, which throws
     * IllegalArgumentException for a receiver that is not registered. The client and the waiting
     * list are kept.
     */
    public void shutdown() {
        Util.removeObserver(stateChange);
        if (_appContext != null) {
            _appContext.unregisterReceiver(netChange);
            _appContext = null;
        }
    }

    public okhttp3.OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Every GET helper sends no body, with hasBody false and connTime 0. They differ only in the
     * parser that turns a successful response into T.
     */
    public <T extends JSONItem> void get(String url, boolean requiresToken, Class<T> clazz, final Callback<T> callback) {
        request(url, "GET", null, false, requiresToken, callback, 0, new JsonItemRequestParser(clazz));
    }

    public <T> void getGson(String url, boolean requiresToken, Type type, final Callback<T> callback) {
        request(url, "GET", null, false, requiresToken, callback, 0, new GsonParser(type));
    }

    public void request(String url, boolean requiresToken, final Callback<String> callback) {
        request(url, "GET", null, false, requiresToken, callback, 0, new StringRequestParser());
    }

    public void request(String url, String method, byte[] data, boolean hasBody, boolean requiresToken, final Callback<String> callback) {
        request(url, method, data, hasBody, requiresToken, callback, 0, new StringRequestParser());
    }

    /**
     * Logs the URL, maps the method string through ZalritoRequest.Method.get, and uses a
     * GenericErrorParser for responses with code 400 or above.
     */
    public <T> void request(String url, String method, byte[] data, boolean hasBody, boolean requiresToken, final Callback<T> callback, final int connTime, final ResponseParser responseParser) {
        SULogger.i(this, "Request: " + url);

        enqueueTask(ZalritoRequest.create(url, ZalritoRequest.Method.get(method), requiresToken, data, hasBody, callback, responseParser, new GenericErrorParser()));
    }

    /**
     * Same as the overload above, except that the caller supplies the parser for responses with
     * code 400 or above.
     */
    public <T> void request(String url, String method, byte[] data, boolean hasBody, boolean requiresToken, final Callback<T> callback, final int connTime, final ResponseParser responseParser, final ResponseParser errorParser) {
        SULogger.i(this, "Request: " + url);

        enqueueTask(ZalritoRequest.create(url, ZalritoRequest.Method.get(method), requiresToken, data, hasBody, callback, responseParser, errorParser));
    }

    /**
     * Builds a multipart upload and sends it through a Retrofit service for baseUrl instead of
     * enqueueTask. It is therefore neither parked nor replayed when the device is offline.
     */
    public void s3UploadRequest(String baseUrl, String fileName, String folder, String policy, String signature, String accessKey, String acl, byte[] fileData, final Callback<Void> callback) {
        SULogger.i(this, "Image Request: " + baseUrl);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        S3Service service = ServiceManager.s3Service(baseUrl);

        RequestBody requestFile = RequestBody.create(mediaType, fileData);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", fileName, requestFile);

        // Every text field is sent as its own multipart/form-data part, in the order the service
        // method declares. The file bytes go last, in the part named "file" with fileName.
        Call<ResponseBody> call = service.uploadMedia(
                RequestBody.create(mediaType, policy),
                RequestBody.create(mediaType, signature),
                RequestBody.create(mediaType, accessKey),
                RequestBody.create(mediaType, fileName),
                RequestBody.create(mediaType, acl),
                RequestBody.create(mediaType, folder),
                body);

        // A non-2xx upload response reaches onError with null, so callers get no detail for a
        // rejected upload. Only a transport failure passes a Throwable.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * When offline the task is parked in waiting (once only, by ZalritoRequest equality) and
     * replayed from runWaiting; when online it is built and sent straight away.
     */
    private <T> void enqueueTask(final ZalritoRequest<T, ?> task) {
        // The duplicate check relies on ZalritoRequest equality, so an equal request issued twice
        // while offline is stored and later replayed only once.
        if (!ConnectionUtils.isOnline()) {
            //queue
            synchronized (waiting) {
                if (!waiting.contains(task)) {
                    waiting.add(task);
                }
            }
        } else {
            try {
                // The callback may be null. The request is still sent, and its response body is
                // then closed unread.
                final Callback<T> callback = task.callback();
                // buildRequest runs on a fresh thread, keeping its work off the caller's thread.
                // The built Request is observed on the main thread, where the call is handed to
                // OkHttp.
                Single.fromCallable(new Callable<Request>() {
                    @Override
                    public Request call() throws Exception {
                        return task.buildRequest();
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Request>() {
                            @Override
                            public void call(final Request request) {
                                SULogger.d(ObbetecServer.class.getSimpleName(), "Request-" + request.method() + " " + request.url());
                                // enqueue returns at once. onFailure and onResponse run on OkHttp
                                // dispatcher threads, which is why each outcome is re-posted to
                                // _mainHandler.
                                okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(okhttp3.Call call, final IOException e) {
                                        if (callback != null) {
                                            _mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    callback.onError(e);
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                                        if (callback != null) {
                                            try {
                                                // Any code below 400 counts as success and is parsed
                                                // on the OkHttp thread before posting. For example,
                                                // 204 goes to parseBody and 404 goes to parseError.
                                                if (response.code() < 400) {
                                                    SULogger.d(ObbetecServer.class.getSimpleName(), "Request-" + request.method() + " " + request.url() + "-success");
                                                    final T responseObj = task.parseBody(response);
                                                    _mainHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            callback.onSuccess(responseObj);
                                                        }
                                                    });
                                                } else {
                                                    final Throwable throwable = task.parseError(response);
                                                    _mainHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            callback.onError(throwable);
                                                        }
                                                    });
                                                }
                                            } catch (final Throwable throwable) {
                                                // Anything thrown by parseBody or parseError is
                                                // delivered to the callback as an error, so a
                                                // parsing failure never escapes on the OkHttp
                                                // thread.
                                                _mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        callback.onError(throwable);
                                                    }
                                                });
                                            }
                                        } else {
                                            // With no callback, closing the body releases the
                                            // connection back to the client.
                                            response.close();
                                        }
                                    }
                                });
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Receives exceptions thrown by buildRequest, already on the main
                                // thread through observeOn.
                                if (callback != null) {
                                    callback.onError(throwable);
                                }
                            }
                        });
            } catch (RejectedExecutionException e) {
                // keep the task until it can be run again
                synchronized (waiting) {
                    if (!waiting.contains(task)) {
                        waiting.add(task);
                    }
                }
            }
        }
    }

    /**
     * Copying the list first lets enqueueTask re-add a task under the same lock without disturbing
     * this loop. Each task is removed before it is re-enqueued, so a task that is still offline is
     * re-parked exactly once and the loop ends after one pass.
     */
    private void runWaiting() {
        List<ZalritoRequest> temp = new ArrayList<>();
        synchronized (waiting) {
            temp.addAll(waiting);
        }

        for (ZalritoRequest task : temp) {
            synchronized (waiting) {
                waiting.remove(task);
            }
            enqueueTask(task);
        }
    }

    /**
     * Turns PUT and DELETE, matched case-insensitively, into POST and carries the original method
     * in the x-http-method-override header. For example, DELETE /x with no body becomes POST /x
     * with body {} and header x-http-method-override: DELETE. Every other method passes through
     * unchanged.
     */
    public static class XHttpMethodOverrideInterceptor implements Interceptor {
        public XHttpMethodOverrideInterceptor() {
            //Nothing to do here right now.
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            String method = originalRequest.method();

            boolean requiresXHeader = (method.equalsIgnoreCase("PUT") || method.equalsIgnoreCase("DELETE")) ? true : false;

            if (requiresXHeader) {
                RequestBody body = originalRequest.body();

                // An absent or zero-length body is replaced with an empty JSON object because
                // OkHttp's post needs a body. contentLength returns -1 when the length is unknown,
                // so such bodies are kept as they are.
                if (originalRequest.body() == null || originalRequest.body().contentLength() == 0) {
                    body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
                }

                originalRequest = originalRequest.newBuilder()
                        .post(body)
                        .addHeader("x-http-method-override", method)
                        .build();
            }

            return chain.proceed(originalRequest);
        }
    }

    /**
     * OkHttp calls this after an authentication challenge; a null return stops retrying.
     * responseCount counts the current response plus its earlier ones. The first and second
     * challenges give counts 1 and 2 and are retried with a force-refreshed token. The third gives
     * 3 and returns null, so a request is retried at most twice. If the refreshed token is null,
     * the same URL is retried unchanged.
     */
    public static class TokenAuthenticator implements Authenticator {
        @Override
        public okhttp3.Request authenticate(Route route, okhttp3.Response response) throws IOException {
            Request req = null;
            if (responseCount(response) < 3) {
                String token = Engine.getTokenForceRefresh();
                HttpUrl.Builder urlBuilder = response.request().url().newBuilder();
                if (token != null) {
                    // Any token parameter already on the URL is replaced by the new one.
                    urlBuilder.removeAllQueryParameters("token");
                    urlBuilder.addQueryParameter("token", token);
                }
                req = response.request().newBuilder().url(urlBuilder.build()).build();
            }
            return req;
        }

        /**
         * Walks the priorResponse chain. A response with no prior response counts as 1.
         */
        private int responseCount(okhttp3.Response response) {
            int result = 1;
            while ((response = response.priorResponse()) != null) {
                result++;
            }
            return result;
        }
    }

    /**
     * Appends the sdk and v query parameters to every URL. addQueryParameter appends rather than
     * replaces, so a URL that already has either name gets a second copy.
     */
    public static class VersionInterceptor implements Interceptor {

        public VersionInterceptor() {
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Add the query param to the original request
            Request originalRequest = chain.request();
            HttpUrl newUrl = originalRequest.url()
                    .newBuilder()
                    .addQueryParameter("sdk", "ZALRITO_APP")
                    .addQueryParameter("v", "20171024")
                    .build();

            Request newRequest = originalRequest.newBuilder().url(newUrl).build();

            return chain.proceed(newRequest);
        }
    }

    public static class TokenInterceptor implements Interceptor {

        public TokenInterceptor() {
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Add the query param to the original request
            Request originalRequest = chain.request();
            // Uses the current token without forcing a refresh; TokenAuthenticator handles
            // refreshes after a challenge. This interceptor appends without removing an existing
            // token parameter, and when the token is null the request proceeds unchanged.
            String token = Engine.getToken();
            okhttp3.Response response;
            if (token != null) {
                HttpUrl newUrl = originalRequest.url()
                        .newBuilder()
                        .addQueryParameter("token", token)
                        .build();

                Request newRequest = originalRequest.newBuilder().url(newUrl).build();

                response = chain.proceed(newRequest);
            } else {
                response = chain.proceed(chain.request());
            }
            return response;
        }
    }

    public static class AcceptLanguageInterceptor implements Interceptor {

        public AcceptLanguageInterceptor() {
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // The default locale is read on every request, so a locale change applies from the
            // next request on.
            String languageTag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                languageTag = Locale.getDefault().toLanguageTag();
            } else {
                // Below API 21 the tag is built by hand as language-country, for example "en-US".
                // With an empty country this gives "en-", whereas toLanguageTag would give "en".
                languageTag = getLanguageTagPreL();
            }

            Request originalRequest = chain.request();

            // addHeader appends, so a request that already carries Accept-Language sends both
            // values.
            Request newRequest = originalRequest.newBuilder()
                    .addHeader("Accept-Language", languageTag)
                    .build();

            return chain.proceed(newRequest);
        }

        @NonNull
        private String getLanguageTagPreL() {
            Locale androidLocale = Locale.getDefault();
            return new StringBuilder()
                    .append(androidLocale.getLanguage())
                    .append("-").append(androidLocale.getCountry())
                    .toString();
        }
    }

    public static class UserAgentInterceptor implements Interceptor {

        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Removing any existing User-Agent header before adding this one leaves the request
            // with only the value given to the constructor.
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", userAgent)
                    .build();

            return chain.proceed(requestWithUserAgent);
        }
    }
}
