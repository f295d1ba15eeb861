/*
 * Sets up process-wide state when the app starts: it stores the application context and a weak
 * reference to itself in static fields, then starts crash reporting, the Twitter kit and Flurry.
 * It then builds and starts the Engine with its deep-link handlers, managers, analytics and logout
 * behaviour, and registers the help screen. Last, it registers with Foreground so that moving
 * between foreground and background is tracked through the engine's analytics manager. The static
 * getters return usable values only after onCreate has run.
 */
package velmevo.obbetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ca.obbetec.alpha.obbetec.R;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.zalrito.vouchrclaim.claim.engine.AccountDeeplinkHandler;
import com.zalrito.vouchrclaim.claim.engine.BegForMercyDeepLinkHandler;
import com.zalrito.vouchrclaim.claim.engine.ClaimDeepLinkHandler;
import com.zalrito.vouchrclaim.claim.engine.DetailsDeepLinkHandler;
import com.zalrito.vouchrclaim.claim.engine.LoginLauncher;
import com.zalrito.vouchrclaim.claim.engine.ProfileLauncher;
import com.zalrito.vouchrclaim.claim.selfie.SelfieCameraActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.MixPanelAnalyticsImp;
import com.zalrito.vouchrcommon.engine.TwitterManager;
import com.zalrito.vouchrcommon.engine.VLocationManagerImp;
import com.zalrito.vouchrcommon.engine.deeplink.OpenLinkDeepLinkHandler;
import com.zalrito.vouchrcommon.engine.interfaces.LogoutActionHandler;
import com.zalrito.vouchrcommon.util.Util;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import hugo.weaving.DebugLog;

import io.fabric.sdk.android.Fabric;

import java.lang.ref.WeakReference;

import okhttp3.CertificatePinner;

import velmevo.obbetec.engine.DeepLinkManagerImp;
import velmevo.obbetec.engine.EmptyClaimSDKController;
import velmevo.obbetec.engine.GlobalDataManagerImp;
import velmevo.obbetec.engine.GoogleAnalyticsImp;
import velmevo.obbetec.engine.PushInboxManagerImp;
import velmevo.obbetec.engine.deeplink.CreateDeepLinkHandler;
import velmevo.obbetec.engine.deeplink.FeedDeepLinkHandler;
import velmevo.obbetec.engine.deeplink.OfferDeepLinkHandler;
import velmevo.obbetec.tabs.TabActivity;

/**
 * Foreground calls foreground() and background() on this listener only after it is added at the
 * end of onCreate.
 */
public class ObbetecApplication extends Application implements Foreground.Listener {

    /**
     * Notice name broadcast through Util.sendNotice when the system reports low memory.
     */
    public static final String LOW_MEMORY_WARNING = "co.velmevo.LowMemory";

    /**
     * Null until onCreate assigns it, so getApplication must not be called before the application
     * is created.
     */
    private static WeakReference<ObbetecApplication> applicationWeakReference;
    /**
     * Built and started in onCreate and shut down in onTerminate.
     */
    private static Engine engine;
    /**
     * Holds the application context, which is null until onCreate runs.
     */
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    public static ObbetecApplication getApplication() {
        return applicationWeakReference.get();
    }

    @Override
    @DebugLog
    public void onCreate() {

        super.onCreate();
        // Assigned first because getHelpIntent, called later in onCreate, reads it through
        // getAppContext().
        context = getApplicationContext();
        applicationWeakReference = new WeakReference<>(this);

        final CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        final TwitterAuthConfig authConfig = new TwitterAuthConfig(TwitterManager.TWITTER_KEY, TwitterManager.TWITTER_SECRET);
        // Starts Fabric with a Crashlytics kit, whose core is explicitly enabled, and a Twitter
        // kit using the key and secret from TwitterManager.
        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build(), new Twitter(authConfig));

        // Starts a Flurry session with its logging turned off, using the API key from the string
        // resources.
        new FlurryAgent.Builder().withLogEnabled(false).build(this, getString(R.string.flurry_apikey));

        // The engine is started before setHelpIntent because getHelpIntent reads
        // Engine.getWebUrl() and Engine.settings().
        engine = setupEngine().build();
        engine.startup(this);
        Engine.setHelpIntent(getHelpIntent(),SimpleWebActivity.class);
        AppEventsLogger.activateApp(this);
        // The listener is added only after the engine has started, since the callbacks call
        // Engine.analyticsManager().
        Foreground.Companion.init(this);
        Foreground.Companion.addListener(this);
    }

    protected Engine.Builder setupEngine() {

        // Pins a single host to one SHA-256 public-key hash; the pinner reaches the engine through
        // setCertificatePinner at the end of the chain.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("www.giftservice.example", "sha256/hrKIrtZxBSwsWL4XYEr61RvZOr4Q6C9QlGhY1jVK/Kw=")
                .build();


        // One instance is shared by the claim handler and the feed handler.
        VoucherProfileLauncher profileLauncher = new VoucherProfileLauncher();

        // The builder takes two base URLs from string resources, and the deep-link handlers are
        // registered in the order listed.
        return new Engine.Builder(getString(R.string.server_base_url),
                getString(R.string.vesta_server_base_url))
                .setDebug(false)
                .addDeepLinkHandler(new OpenLinkDeepLinkHandler())
                .addDeepLinkHandler(new CreateDeepLinkHandler())
                .addDeepLinkHandler(new OfferDeepLinkHandler())
                .addDeepLinkHandler(new ClaimDeepLinkHandler(getLoginLauncher(), profileLauncher))
                .addDeepLinkHandler(new BegForMercyDeepLinkHandler())
                .addDeepLinkHandler(new DetailsDeepLinkHandler())
                .addDeepLinkHandler(new FeedDeepLinkHandler(profileLauncher))
                .addDeepLinkHandler(new AccountDeeplinkHandler())
                //Make sure the DeepLinkManagerImp is last
                .addDeepLinkHandler(new DeepLinkManagerImp())
                .addClaimController(new EmptyClaimSDKController())
                .setPushInboxManager(new PushInboxManagerImp())
                .setVLocationManager(new VLocationManagerImp())
                .setGlobalDataManager(new GlobalDataManagerImp())
                .setAnalyticsManagers(new MixPanelAnalyticsImp(getString(R.string.mixpanel_apikey)),
                        new GoogleAnalyticsImp())
                .setLogoutActionHandler(new LogoutActionHandler() {
                    @Override
                    public void onLogout(Context activity, boolean justLoggedOut) {
                        // don't go to launcher screen again if user is already on it
                        if (!(activity instanceof LauncherActivity) && !(activity instanceof LoginActivity)) {
                            Intent i = new Intent(activity, LauncherActivity.class);
                            // NEW_TASK is needed because the activity is started from the
                            // Application rather than an Activity; CLEAR_TASK removes the existing
                            // back stack.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            ObbetecApplication.this.startActivity(i);
                        }
                    }

                    @Override
                    public boolean showLogin() {
                        // Always returns false, and setShowLogin ignores its argument, so this
                        // handler never reports that login should be shown.
                        return false;
                    }

                    @Override
                    public void setShowLogin(boolean showLogin) {
                    }
                })
                .setFoursquareCliendId(getString(R.string.foursquare_client_id))
                .setGoogleClientId(getString(R.string.google_server_client_id))
                .setCameraClass(SelfieCameraActivity.class)
                .setCertificatePinner(certificatePinner)
                .setAppVersionName("2.2.10");
    }

    /**
     * The intent has no target component; the activity class, SimpleWebActivity, is passed
     * separately to Engine.setHelpIntent. The URL is the engine's web URL followed by the
     * "url_about_wiki" setting, and the title comes from the "txt_about_wiki" resource key.
     */
    private Intent getHelpIntent() {
        Intent i = new Intent();
        i.putExtra("simple.web.url", Engine.getWebUrl() + Engine.settings().stringForKey("url_about_wiki"));
        i.putExtra("simple.web.title", Engine.settings().stringResourceForKey(getAppContext(), "txt_about_wiki"));
        return i;
    }

    @NonNull
    private LoginLauncher getLoginLauncher() {
        return new LoginLauncher() {
            @Override
            public void loginScreen(Uri uri, FragmentActivity requestingActivity) {
                Intent intent = new Intent(requestingActivity, LoginWallActivity.class);
                // The uri argument is ignored; the login wall is opened with request code 5, so
                // its result is delivered to requestingActivity's onActivityResult.
                requestingActivity.startActivityForResult(intent, 5);
            }
        };
    }

    @Override
    public void onTerminate() {
        // Shut the engine down before anything else
        engine.shutdown();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Broadcasts LOW_MEMORY_WARNING with a null payload after the framework handling.
        Util.sendNotice(LOW_MEMORY_WARNING, null);
    }

    @Override
    public void foreground() {
        // Tracked with null properties, like the background event below.
        Engine.analyticsManager().track("App_Foreground_Entered", null);
    }

    @Override
    public void background() {
        Engine.analyticsManager().track("App_Background_Entered", null);
    }
    /**
     * Both callbacks open TabActivity, and profileId is never used. A zalritoId of 0 or less skips
     * showGiftAdded, so no added gift is shown.
     */
    private static class VoucherProfileLauncher implements ProfileLauncher {

        @Override
        public void profileScreen(FragmentActivity requestingActivity, long profileId, long zalritoId) {
            TabActivity.IntentBuilder builder = TabActivity.IntentBuilder.init();
            if (zalritoId > 0)
                builder.showGiftAdded(zalritoId);
            builder.start(requestingActivity);
        }

        @Override
        public void profileActivityDeepLinkError(Activity requestingActivity, long code,
                com.zalrito.vouchrcommon.engine.obj.error.Error error) {
            // The error code and error object are ignored; the user simply lands on TabActivity.
            TabActivity.IntentBuilder builder = TabActivity.IntentBuilder.init();
            builder.start(requestingActivity);
        }
    }

}
