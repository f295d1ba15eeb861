/*
 * Lazily builds one Retrofit client per remote service and caches it in a static field, so a
 * getter's arguments only count on its first call. Third-party clients get a bare setup with an
 * RxJava adapter on the io scheduler. The Obbetec, login and username clients all go through
 * obbetecServiceOkhttpClient and getRetrofit, which add certificate pinning, 120-second timeouts,
 * shared interceptors and the error-handling call adapter. Most base URLs come from string
 * resources or Engine, so Engine must be ready before those getters first run.
 */
package com.zalrito.vouchrcommon.engine.server;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.ObbetecServer;
import com.zalrito.vouchrcommon.engine.server.converters.GhettoJsonConverter;
import com.zalrito.vouchrcommon.engine.server.westernunion.WUService;
import com.zalrito.vouchrcommon.engine.server.westernunion.WUTokenInterceptorAuthenticator;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class ServiceManager {

    /**
     * Each field stays null until its getter first runs, and nothing in this class resets it.
     */
    private static S3Service s3Service;
    private static GoogleService googleService;
    private static GiphyService giphyService;
    private static ObbetecService obbetecService;
    private static VestaService vestaService;
    private static WUService westernUnionService;
    private static ObbetecLoginService obbetecLoginService;
    private static UsernameLoginService usernameLoginService;

    /**
     * Only the first baseUrl counts; later calls return the first client even if they pass a
     * different URL.
     */
    public static S3Service s3Service(String baseUrl) {
        if (s3Service ==  null) {
            // Connect, read and write each get 3600 seconds. No adapter or converter is added, so
            // the interface must use Call with RequestBody and ResponseBody, which Retrofit
            // handles itself.
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(3600, TimeUnit.SECONDS)
                    .readTimeout(3600, TimeUnit.SECONDS)
                    .writeTimeout(3600, TimeUnit.SECONDS).build();
            final Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl).build();
            s3Service = retrofit.create(S3Service.class);
        }

        return s3Service;
    }

    public static GoogleService googleService() {
        if (googleService ==  null) {
            // Observables from this adapter subscribe on the io scheduler, so requests run off the
            // calling thread.
            final RxJavaCallAdapterFactory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
            // No converter is added, so getImages can only return the raw ResponseBody, and
            // callers parse it themselves.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Engine.getAppContext().getString(R.string.google_api_base_url))
                    .addCallAdapterFactory(rxJavaCallAdapterFactory).build();
            googleService = retrofit.create(GoogleService.class);
        }

        return googleService;
    }

    public static GiphyService giphyService() {
        if (giphyService ==  null) {
            final RxJavaCallAdapterFactory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Engine.getAppContext().getString(R.string.giphy_api_base_url))
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            giphyService = retrofit.create(GiphyService.class);
        }

        return giphyService;
    }

    public static WUService westernUnionService() {
        if (westernUnionService ==  null) {
            final RxJavaCallAdapterFactory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
            // One instance serves as both interceptor and OkHttp authenticator; OkHttp consults
            // the authenticator after a 401 response.
            final WUTokenInterceptorAuthenticator authenticator = new WUTokenInterceptorAuthenticator();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Engine.getAppContext().getString(R.string.western_union_base_url))
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                            .addInterceptor(authenticator)
                            .authenticator(authenticator)
                            .build()
                    )
                    .build();

            westernUnionService = retrofit.create(WUService.class);
        }

        return westernUnionService;
    }

    public static ObbetecService obbetecService() {
        return obbetecService(true);
    }

    /**
     * The service is cached; followRedirects only applies when it is first created.
     */
    public static ObbetecService obbetecService(boolean followRedirects) {
        if (obbetecService == null) {
            // Uses Engine's web URL and the default user agent, with authentication on; only this
            // path caches the result.
            obbetecService = obbetecService(Engine.getWebUrl(), ObbetecServer.getDefaultUserAgentString(Engine.getAppContext()), followRedirects);
        }

        return obbetecService;
    }

    /**
     * Uses the same io-scheduler adapter and default Gson as giphyService, pointed at Engine's
     * vesta server URL.
     */
    public static VestaService vestaService() {
        if (vestaService == null) {
            final RxJavaCallAdapterFactory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Engine.getVesterServerUrl())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            vestaService = retrofit.create(VestaService.class);
        }

        return vestaService;
    }

    public static ObbetecLoginService obbetecLoginService() {
        if (obbetecLoginService == null) {

            // Authentication is off, so TokenInterceptor and TokenAuthenticator are not installed;
            // redirects are followed.
            OkHttpClient okHttpClient  = obbetecServiceOkhttpClient(
                    ObbetecServer.getDefaultUserAgentString(Engine.getAppContext()),
                    false, // authenticate
                    true, // follow redirects
                    Engine.getCertificatePinner(),
                    Engine.requiresXHttpMethodOverride());

            // Uses Engine's server URL, not the web URL that ObbetecService uses.
            final Retrofit retrofit = getRetrofit(Engine.getServerUrl(), okHttpClient);
            obbetecLoginService = retrofit.create(ObbetecLoginService.class);
        }

        return obbetecLoginService;
    }

    public static UsernameLoginService usernameLoginService() {
        if (usernameLoginService == null) {
            // Same unauthenticated setup as obbetecLoginService, but redirects are not followed,
            // so a 3xx response reaches the caller with its Location header.
            OkHttpClient okHttpClient = obbetecServiceOkhttpClient(
                    ObbetecServer.getDefaultUserAgentString(Engine.getAppContext()),
                    false, // authenticate
                    false, // follow redirects
                    Engine.getCertificatePinner(),
                    Engine.requiresXHttpMethodOverride());
            // The api/rbc1 paths of UsernameLoginService resolve against Engine's private server
            // URL.
            final Retrofit retrofit = getRetrofit(Engine.getPrivateServerUrl(), okHttpClient);
            usernameLoginService = retrofit.create(UsernameLoginService.class);
        }
        return usernameLoginService;
    }

    /**
     * Builds a new, uncached ObbetecService for any URL, always with authentication on.
     */
    @VisibleForTesting
    protected static ObbetecService obbetecService(String url, String userAgent, boolean followRedirects) {
        OkHttpClient okHttpClient = obbetecServiceOkhttpClient(
                userAgent, true, followRedirects, Engine.getCertificatePinner(), Engine.requiresXHttpMethodOverride());
        Retrofit retrofit = getRetrofit(url, okHttpClient);

        return  retrofit.create(ObbetecService.class);
    }

    @NonNull
    public static Retrofit getRetrofit(String url, OkHttpClient httpClient) {
        // Gson comes from GsonCreator, so every service built here shares the same settings.
        final GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(GsonCreator.getGson());

        final GhettoJsonConverter.Factory ghettoJsonFactory = new GhettoJsonConverter.Factory();
        // Retrofit asks converter factories in the order they were added. GhettoJsonConverter
        // therefore gets each type first, and Gson handles whatever it declines.
        final Retrofit retrofit =  new Retrofit.Builder().client(httpClient).baseUrl(url)
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(Schedulers.io()))
                .addConverterFactory(ghettoJsonFactory)
                .addConverterFactory(gsonConverterFactory).build();
        return retrofit;
    }

    /**
     * Application interceptors run in the order they are added: user agent, language and version
     * come first, then token and method override when enabled, then logging.
     */
    public static OkHttpClient obbetecServiceOkhttpClient(String userAgent, boolean shouldAuthenticate, boolean followRedirects, CertificatePinner certificatePinner, boolean requiresXHttpMethodOverride) {
        final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // OkHttp applies pins only to hosts the pinner lists; other hosts connect as usual.
        httpBuilder.certificatePinner(certificatePinner);

        final int timeoutSeconds = 120;
        httpBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        httpBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);

        httpBuilder.addInterceptor(new ObbetecServer.UserAgentInterceptor(userAgent));
        httpBuilder.addInterceptor(new ObbetecServer.AcceptLanguageInterceptor());
        httpBuilder.addInterceptor(new ObbetecServer.VersionInterceptor());

        // Only authenticated clients get the token interceptor and the authenticator that OkHttp
        // calls after a 401 response.
        if (shouldAuthenticate) {
            httpBuilder.addInterceptor(new ObbetecServer.TokenInterceptor());
            httpBuilder.authenticator(new ObbetecServer.TokenAuthenticator());
        }

        if (requiresXHttpMethodOverride) {
            httpBuilder.addInterceptor(new ObbetecServer.XHttpMethodOverrideInterceptor());
        }

        // Added last, so it logs each request as the earlier interceptors left it. BASIC logs only
        // the request and response lines, not headers or bodies.
        httpBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));

        // When this is false, OkHttp returns 3xx responses to the caller instead of following
        // them.
        httpBuilder.followRedirects(followRedirects);

        return httpBuilder.build();
    }
}
