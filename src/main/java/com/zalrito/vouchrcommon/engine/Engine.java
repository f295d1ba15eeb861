/*
 * Engine acts as a process-wide registry of managers, all held in static fields and read through
 * static accessors. A Builder collects URLs, client ids, required handlers and optional
 * replacement managers, and build() copies them into those static fields before returning an
 * Engine instance. Calling startup(Context) on that instance then creates and starts each manager
 * in a fixed order, keeping a builder-supplied instance where one exists and a no-op default
 * otherwise. Fields created in startup stay null until it runs, so the required order is build(),
 * then startup(), then the accessors, and shutdown() only after startup. Token reads combine
 * UserManager's guest token with a cached user token stored under one cache key, and refreshes are
 * serialized by a shared lock.
 */
package com.zalrito.vouchrcommon.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.zalrito.vouchrcommon.AnalyticsManagerContainer;
import com.zalrito.vouchrcommon.camera.CameraActivity;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkManagerHandlerImp;
import com.zalrito.vouchrcommon.engine.deeplink.EmptyDeepLinkManager;
import com.zalrito.vouchrcommon.engine.interfaces.AnalyticsManager;
import com.zalrito.vouchrcommon.engine.interfaces.BasePushInboxManager;
import com.zalrito.vouchrcommon.engine.interfaces.ClaimSDKController;
import com.zalrito.vouchrcommon.engine.interfaces.DeepLinkManager;
import com.zalrito.vouchrcommon.engine.interfaces.EmptyAnalyticsManager;
import com.zalrito.vouchrcommon.engine.interfaces.EmptyGlobalDataManager;
import com.zalrito.vouchrcommon.engine.interfaces.EmptyVLocationManager;
import com.zalrito.vouchrcommon.engine.interfaces.GlobalDataManager;
import com.zalrito.vouchrcommon.engine.interfaces.LogoutActionHandler;
import com.zalrito.vouchrcommon.engine.interfaces.PushInboxManager;
import com.zalrito.vouchrcommon.engine.interfaces.VLocationManager;
import com.zalrito.vouchrcommon.engine.obj.CacheObject;
import com.zalrito.vouchrcommon.engine.obj.Credential;
import com.zalrito.vouchrcommon.util.SULogger;

import hugo.weaving.DebugLog;

import io.branch.referral.Branch;

import okhttp3.CertificatePinner;

/**
 * Nearly all state is static, so every Engine instance and every caller shares one set of managers
 * and URLs; a second build or startup replaces them for everyone.
 */
public class Engine {
	protected static ContactManager contactMgr;
	protected static PersistManager persist;
	protected static UserManager userManager;
	protected static GiftManager gift;
	protected static V3ZalritoManager v3ZalritoManager;
	protected static FacebookManager facebook;
	protected static InstagramManager instagram;
	protected static TwitterManager twitter;
	protected static GooglePlusManager googleMgr;
	protected static VLocationManager location;
	protected static FoursquarePlacesManager places;
	protected static SettingManager setting;
	protected static CacheManager cache;
	protected static PushInboxManager inbox;
	protected static ObbetecServer network;
	protected static DeepLinkManager deepLinkMgr;
	private static String baseUrl;
	private static String vestaUrl;
	/**
	 * Stays CameraActivity unless the builder was given a different camera class.
	 */
	private static Class<? extends CameraActivity> cameraClass = CameraActivity.class;

	/**
	 * Per-instance ids that startup hands to the Google and Foursquare managers; they are fixed
	 * when the Builder constructs the instance.
	 */
	private final String googleServerClientId;
	private final String foursquareClientId;
	protected static WhatsAppManager whatsAppMgr;
	protected static KikManager kikMgr;
	protected static ZalritoConversationManager zalritoConversation;

	protected static HomeFeedManager homeFeedMgr;
	protected static ProfileManager profileManager;
	/**
	 * Monitor for getToken, so at most one thread at a time checks the cached token and refreshes
	 * it.
	 */
	private static Object tokenLock = new Object();
	protected static GlobalDataManager globalDataMgr;
	protected static ExternalUserManager externalUserManager;
	protected static AnalyticsManagerContainer analyticsManagerContainer;
	protected static ClaimConfig claimConfig;
	protected static CreateConfig createConfig;
	protected static V3LocationManager v3LocationManager;
	protected static ClaimSDKController claimSDKController;
	protected static PromoManager promoManager;
	protected static ZalritoStoreManager storeManager;
	protected static MerchantManager merchantManager;
	protected static ActivityFeedManager activityFeedManager;
	protected static SDKPartnerAccountSetupManager sdkPartnerManager;
	protected static LogoutActionHandler logoutActionHandler;
	/**
	 * Cache key under which setToken stores the user token and from which the getToken variants
	 * read it.
	 */
	private static final String TOKEN_KEY = "TokenKey";
	/**
	 * Application context assigned in startup; it is null before startup runs, and so are the
	 * methods that call getAppContext().
	 */
	protected static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	public static PersistManager persistManager() {
		return persist;
	}

	public static GiftManager giftManager() {
		return gift;
	}

	public static ZalritoConversationManager zalritoConversation() {
		return zalritoConversation;
	}

	public static SettingManager settingsManager() {
		return setting;
	}

	public static UserManager userManager() {
		return userManager;
	}

	public static FacebookManager facebookManager() {
		return facebook;
	}

	public static InstagramManager instagramManager() {
		return instagram;
	}

	public static TwitterManager twitterManager() {
		return twitter;
	}

	public static VLocationManager locationManager() {
		return location;
	}

	public static FoursquarePlacesManager placesManager() {
		return places;
	}

	public static CacheManager cacheManager() {
		return cache;
	}

	/**
	 * Returns the container itself, which is used as the single AnalyticsManager that fans out to
	 * whatever managers the builder wrapped.
	 */
	public static AnalyticsManager analyticsManager() {
		return analyticsManagerContainer;
	}

	public static PushInboxManager pnInboxManager() {
		return inbox;
	}

	public static ContactManager contactManager() {
		return contactMgr;
	}

	public static ObbetecServer server() {
		return network;
	}

	/**
	 * Returns the same field as giftManager(), so both names always give the same instance.
	 */
	public static GiftManager gift() {
		return gift;
	}

	public static SettingManager settings() {
		return setting;
	}

	public static FacebookManager facebook() {
		return facebook;
	}

	public static VLocationManager location() {
		return location;
	}

	public static FoursquarePlacesManager places() {
		return places;
	}

	public static CacheManager cache() {
		return cache;
	}

	public static PushInboxManager pnInbox() {
		return inbox;
	}

	public static GooglePlusManager googleManager() {
		return googleMgr;
	}

	public static DeepLinkManager deepLinkManager() {
		return deepLinkMgr;
	}

	public static WhatsAppManager whatsAppManager() {
		return whatsAppMgr;
	}

	public static KikManager kikManager() {
		return kikMgr;
	}

	public static HomeFeedManager homeFeedManager() {
		return homeFeedMgr;
	}

	public static ProfileManager profileManager() {
		return profileManager;
	}

	public static GlobalDataManager globalDataManager() {
		return globalDataMgr;
	}

	public static ExternalUserManager externalUserManager() {
		return externalUserManager;
	}

	public static V3LocationManager v3LocationManager() {
		return v3LocationManager;
	}

	public static V3ZalritoManager v3ZalritoManager() {
		return v3ZalritoManager;
	}

	public static PromoManager promoManager() {
		return promoManager;
	}

	public static ZalritoStoreManager zalritoStoreManager() {
		return storeManager;
	}

	public static MerchantManager merchantManager() {
		return merchantManager;
	}

	public static SDKPartnerAccountSetupManager sdkPartnerManager() {
		return sdkPartnerManager;
	}

	public static LogoutActionHandler getLogoutActionHandler() {
		return logoutActionHandler;
	}

	public static ClaimConfig getClaimConfig() {
		return claimConfig;
	}

	public static CreateConfig getCreateConfig() {
		return createConfig;
	}

	public static ActivityFeedManager activityFeedManager() {
		return activityFeedManager;
	}

	protected static WalletManager walletManager;
	public static WalletManager walletManager() {
		return walletManager;
	}

	public static ClaimSDKController claimSDKController() {
		return claimSDKController;
	}

	/**
	 * Target class and intent for the help screen, filled either by build() or by setHelpIntent.
	 */
	private static Class<? extends Activity> helpClass;
	private static Intent helpIntent;

	public static GameManager getGameManager() {
		return gameManager;
	}

	/**
	 * Copied from the Builder in build(); it stays false if the builder option was never set.
	 */
	private static boolean requiresXHttpMethodOverride;
	protected static GameManager gameManager;

	/**
	 * May block on a network refresh and throws if called on the main thread; returns null when no
	 * token could be found.
	 */
	@Nullable
	@WorkerThread
	@DebugLog
	public static String getToken() {
		return getToken(false);
	}

	/**
	 * Always refreshes the user token before reading it, unless a guest token is in use while the
	 * user is not logged in.
	 */
	@Nullable
	@WorkerThread
	@DebugLog
	public static String getTokenForceRefresh() {
		return getToken(true);
	}

	/**
	 * Same token choice as getToken, but without the lock, the thread check or a refresh, so it
	 * may run on any thread. It returns the cached value even after it has expired, because
	 * isExpired is never checked here.
	 */
	@Nullable
	@DebugLog
	public static String getTokenNoRefresh() {
		String guestToken = userManager.getGuestResourceToken();

		// A guest token is returned only when one exists and the user is not logged in; in every
		// other case the cached user token is used instead, or null if no entry is cached.
		if (guestToken == null || userManager.isLoggedIn()) {
			CacheObject<Object> obj = cache.getCache(TOKEN_KEY);
			if (obj != null) {
				guestToken = (String) obj.get();
			} else {
				SULogger.e(Engine.class, "Refreshed Token yet it is still null");
				guestToken = null;
			}
		}

		return guestToken;
	}

	@WorkerThread
	@DebugLog
	private static String getToken(boolean forceRefresh) {
		// Guard against blocking the UI thread with a refresh; any caller on the main looper gets
		// a RuntimeException.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("DON'T DO THIS ON THE MAIN THREAD");
		}

		// A thread that arrives during a refresh waits here and then reads the cache only after
		// the first refresh has finished.
		synchronized (tokenLock) {
			String guestToken = userManager.getGuestResourceToken();

			// If a guest token is present and the user is logged out, it is returned at once and
			// the cache is never touched.
			if (guestToken == null || userManager.isLoggedIn()) {
				CacheObject<Object> obj = cache.getCache(TOKEN_KEY);

				// Refresh when no entry is cached, the entry has expired, or the caller forced it;
				// the entry is read again afterwards so the result reflects whatever the refresh
				// left in the cache.
				if (obj == null || obj.isExpired() || forceRefresh) {
					SULogger.i(Engine.class, "Refresh Token");
					userManager().refreshToken(Engine.getAppContext());
					obj = cache.getCache(TOKEN_KEY);
				}

				// If even the re-read entry is missing, the method logs an error and returns null
				// rather than throwing.
				if (obj != null) {
					guestToken = (String) obj.get();
				} else {
					SULogger.e(Engine.class, "Refreshed Token yet it is still null");
					guestToken = null;
				}
			}

			return guestToken;
		}
	}

	@DebugLog
	protected static void setToken(String token) {
		// The lifetime comes from the "num.token.expire" setting parsed as an int, so setting must
		// already be started, and a missing or non-numeric value makes parseInt throw
		// NumberFormatException before anything is cached. For example, "3600" gives 3600, which
		// is passed to cache.set along with the token.
		Integer obj = Integer.parseInt(settingsManager().stringForKey("num.token.expire"));
		cache.set(TOKEN_KEY, token, false, obj);
	}

	@DrawableRes
	public static int getNotificationIcon() {
		// Resource id 0 means no icon; that value is returned when the named package cannot be
		// found, after the stack trace is printed.
		int notificationIcon = 0;
		PackageManager packageManager = getAppContext().getPackageManager();
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo("velmevo.obbetec", PackageManager.GET_META_DATA); //Library wouldn't be able to find the resource so specify the package name
			notificationIcon = applicationInfo.icon;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return notificationIcon;
	}

	/**
	 * The suffix is appended with no separator, so baseUrl must end in '/': a baseUrl of "host/"
	 * yields "host/api/v2/".
	 */
	public static String getServerUrl() {
		return getWebUrl() + "api/v2/";
	}

	/**
	 * Returns baseUrl unchanged, the same value as getWebUrl().
	 */
	public static String getPrivateServerUrl() {
		return baseUrl;
	}

	/**
	 * Same concatenation as getServerUrl, but with the v3 path.
	 */
	public static String getV3ServerUrl() {
		return getWebUrl() + "api/v3/";
	}

	public static String getWebUrl() {
		return baseUrl;
	}

	public static String getVesterServerUrl() {
		return vestaUrl;
	}

	/**
	 * versionName of the running app's own package, or null if the lookup throws
	 * NameNotFoundException.
	 */
	public static String getVersion() {
		String version = null;
		try {
			PackageInfo pInfo = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Only build() calls this constructor; it overwrites the static URLs, so constructing any
	 * Engine changes the URLs for all callers.
	 */
	protected Engine(String baseUrl, String vestaBaseUrl, String mixpanelKey, String googleServerClientId, String foursquareClientId) {
		Engine.baseUrl = baseUrl;
		Engine.vestaUrl = vestaBaseUrl;
		this.googleServerClientId = googleServerClientId;
		this.foursquareClientId = foursquareClientId;
	}

	/**
	 * Static override that replaces whatever intent and class build() stored; it takes effect on
	 * the next getHelpIntent call.
	 */
	public static void setHelpIntent(Intent intent, Class<? extends Activity> helpClass) {
		Engine.helpIntent = intent;
		Engine.helpClass = helpClass;
	}

	/**
	 * Modifies the single shared intent by pointing it at helpClass on every call, then returns
	 * that same object; the result is null when no help intent was set.
	 */
	public static Intent getHelpIntent(Context context) {
		if (helpIntent != null) {
			helpIntent.setClass(context, helpClass);
		}
		return helpIntent;
	}

	public static Class<?> getCameraClass() {
		return cameraClass;
	}

	public static CertificatePinner getCertificatePinner() {
		return certificatePinner;
	}

	private static CertificatePinner certificatePinner;


	private static boolean isDebug;
	private static String appVersionName;

	public static boolean isDebug() {
		return isDebug;
	}

	public static boolean requiresXHttpMethodOverride() {
		return requiresXHttpMethodOverride;
	}


	/**
	 * Managers are created and started one at a time in the order below, so a manager's startup
	 * runs only after every field assigned above it. On the first call, any field assigned further
	 * down is still null, which matters when lines are reordered.
	 */
	@DebugLog
	public void startup(Context context) {
		// Keeping the application context rather than the given one stops the static field from
		// holding on to an Activity.
		appContext = context.getApplicationContext();

		// Fields the Builder may fill keep the builder's instance, and the no-op default is
		// created only when none was assigned. Because the Builder always supplies a deep-link
		// manager, this default applies only when build() did not run first.
		if (deepLinkMgr == null) {
			deepLinkMgr = new EmptyDeepLinkManager();
		}
		deepLinkMgr.startup(appContext);

		network = new ObbetecServer();
		network.startup(appContext);

		cache = new CacheManager();
		cache.startup();

		persist = new PersistManager();
		persist.startup(appContext);

		setting = new SettingManager();
		// Receives the builder's appVersionName, which is null if setAppVersionName was never
		// called.
		setting.startup(appVersionName);

		if (analyticsManagerContainer == null) {
			analyticsManagerContainer = new AnalyticsManagerContainer(new EmptyAnalyticsManager());
		}
		analyticsManagerContainer.startup(appContext);



		if (location == null) {
			location = new EmptyVLocationManager();
		}
		location.startup(appContext);

		gift = new GiftManager();
		gift.startup();

		v3ZalritoManager = new V3ZalritoManager();
		v3ZalritoManager.startup();

		zalritoConversation = new ZalritoConversationManager();
		zalritoConversation.startup();

		facebook = new FacebookManager();
		facebook.startup(appContext);

		instagram = new InstagramManager();
		instagram.startup(appContext);

		twitter = new TwitterManager();
		twitter.startup(appContext);

		googleMgr = new GooglePlusManager();
		googleMgr.startup(googleServerClientId);

		places = new FoursquarePlacesManager();
		places.startup(foursquareClientId);

		profileManager = new ProfileManager();
		profileManager.startup();

		if (inbox == null) {
			inbox = new BasePushInboxManager();
		}
		inbox.startup(appContext);

		// Unlike most managers, UserManager is started with the caller's context rather than
		// appContext.
		userManager = new UserManager();
		userManager.startup(context);

		if (claimConfig == null) {
			claimConfig = new ClaimConfig();
		}
		if (createConfig == null) {
			createConfig = new CreateConfig();
		}
		// Called without a null check, but build() copies the controller even when it is null, so
		// a builder without addClaimController makes this line throw NullPointerException.
		claimSDKController.startUp();

		contactMgr = new ContactManager();
		contactMgr.startup();

		whatsAppMgr = new WhatsAppManager();
		whatsAppMgr.startup(appContext);

		kikMgr = new KikManager();
		kikMgr.startup(appContext);

		externalUserManager = new ExternalUserManager();
		externalUserManager.startup();

		v3LocationManager = new V3LocationManager();
		v3LocationManager.startup();

		homeFeedMgr = new HomeFeedManager();
		homeFeedMgr.startup();

		promoManager = new PromoManager();
		promoManager.startup();

		activityFeedManager = new ActivityFeedManager();
		activityFeedManager.startup();

		walletManager = new WalletManager();
		walletManager.startup();

		if (globalDataMgr == null) {
			globalDataMgr = new EmptyGlobalDataManager();
		}
		globalDataMgr.startup(appContext);

		storeManager = new ZalritoStoreManager();
		storeManager.startup(appContext);

		merchantManager = new MerchantManager();
		merchantManager.startup();

		gameManager = new GameManager();
		gameManager.startup(appContext);

		// The fallback partner details return null for both the network name and the credential.
		if (sdkPartnerManager == null) {
			sdkPartnerManager = new SDKPartnerAccountSetupManager(new SDKPartnerAccountSetupManager.PartnerDetails() {
				@Nullable
				@Override
				public String usernetworkName() {
					return null;
				}

				@Override
				public Credential makeCredential(String idToken) {
					return null;
				}
			});
		}
		sdkPartnerManager.startup(context);

		// Starts the Branch SDK with the application context once every manager above has been
		// started.
		Branch.getAutoInstance(appContext);

	}

	/**
	 * Stops managers in the order listed and requires that startup has run, or the first null
	 * field throws. The fields are not cleared afterwards, so the accessors still return the
	 * stopped instances.
	 */
	public void shutdown() {
		promoManager.shutdown();
		v3ZalritoManager.shutdown();
		externalUserManager.shutdown();
		v3LocationManager.shutdown();
		persist.shutdown();
		zalritoConversation.shutdown();
		gift.shutdown();
		setting.shutdown();
		userManager.shutdown();
		facebook.shutdown();
		instagram.shutdown();
		twitter.shutdown();
		location.shutdown();
		places.shutdown();
		cache.shutdown();
		analyticsManagerContainer.shutdown();
		inbox.shutdown();
		network.shutdown();
		deepLinkMgr.shutdown();
		contactMgr.shutdown();
		whatsAppMgr.shutdown();
		kikMgr.shutdown();
		homeFeedMgr.shutdown();
		globalDataMgr.shutdown();
		merchantManager.shutdown();
		activityFeedManager.shutdown();
		walletManager.shutdown();
	}

	/**
	 * Collects configuration for one Engine; build() validates the required parts and copies
	 * everything into Engine's static fields.
	 */
	public static class Builder {
		String mixpanelId;
		String googleClientId;
		String foursquareCliendId;
		String baseUrl;
		String vestaBaseUrl;
		private boolean isDebug;
		/**
		 * Created up front so that each addDeepLinkHandler call adds to one manager, which build()
		 * then installs.
		 */
		private DeeplinkManagerHandlerImp deepLinkManager = new DeeplinkManagerHandlerImp();
		private VLocationManager vLocationManager = null;
		private PushInboxManager pushInboxManager = null;
		private GlobalDataManager globalDataManager = null;
		private AnalyticsManagerContainer analyticsManagerContainer = null;
		private SDKPartnerAccountSetupManager sdkPartnerManager = null;
		private ClaimSDKController claimSDKController = null;
		private ClaimConfig claimConfig = null;
		private CreateConfig createConfig = null;
		private LogoutActionHandler logoutActionHandler;
		private Intent helpIntent = null;
		/**
		 * Static, so a help class set on one Builder is seen by every later build() until another
		 * call replaces it.
		 */
		private static Class<? extends Activity> helpClass;
		private Class<? extends CameraActivity> cameraClass = null;
		private boolean requiresXHttpMethodOverride = false;
		private CertificatePinner certificatePinner;
		private String appVersionName;

		public Builder(String baseUrl, String vestaBaseUrl) {
			this.baseUrl = baseUrl;
			this.vestaBaseUrl = vestaBaseUrl;
		}

		public Builder requiresXHttpMethodOverride(boolean requires) {
			requiresXHttpMethodOverride = requires;
			return this;
		}

		public Builder setGoogleClientId(String googleClientId) {
			this.googleClientId = googleClientId;
			return this;
		}

		public Builder setFoursquareCliendId(String foursquareCliendId) {
			this.foursquareCliendId = foursquareCliendId;
			return this;
		}

		public Builder setDebug(boolean isDebug) {
			this.isDebug = isDebug;
			return this;
		}

		public Builder addDeepLinkHandler(DeepLinkHandler deepLinkHandler) {
			deepLinkManager.addDeepLinkHandler(deepLinkHandler);
			return this;
		}

		public Builder addClaimController(ClaimSDKController claimSDKController) {
			this.claimSDKController = claimSDKController;
			return this;
		}

		public Builder setVLocationManager(VLocationManager locationManager) {
			vLocationManager = locationManager;
			return this;
		}

		public Builder addClaimConfig(ClaimConfig claimConfig) {
			this.claimConfig = claimConfig;
			return this;
		}

		public Builder setCreateConfig(CreateConfig createConfig) {
			this.createConfig = createConfig;
			return this;
		}

		public Builder setPushInboxManager(PushInboxManager pushInboxManager) {
			this.pushInboxManager = pushInboxManager;
			return this;
		}

		/**
		 * Wraps all the given managers in one container; with no arguments the container holds an
		 * empty array.
		 */
		public Builder setAnalyticsManagers(AnalyticsManager... analyticsManagers) {
			this.analyticsManagerContainer = new AnalyticsManagerContainer(analyticsManagers);
			return this;
		}

		public Builder setHelpIntent(Intent helpIntent, Class<? extends Activity> helpClass) {
			this.helpIntent = helpIntent;
			Builder.helpClass = helpClass;
			return this;
		}

		public Builder setCameraClass(Class<? extends CameraActivity> cameraClass) {
			this.cameraClass = cameraClass;
			return this;
		}

		public Builder setGlobalDataManager(GlobalDataManager globalDataManager) {
			this.globalDataManager = globalDataManager;
			return this;
		}

		public Builder setSDKPartnerSetupManager(SDKPartnerAccountSetupManager sdkPartnerManager) {
			this.sdkPartnerManager = sdkPartnerManager;
			return this;
		}

		public Builder setLogoutActionHandler(LogoutActionHandler logoutActionHandler) {
			this.logoutActionHandler = logoutActionHandler;
			return this;
		}

		public Builder setCertificatePinner(CertificatePinner certificatePinner) {
			this.certificatePinner = certificatePinner;
			return this;
		}

		public Builder setAppVersionName(String appVersionName) {
			this.appVersionName = appVersionName;
			return this;
		}

		/**
		 * Optional values are written only when they are non-null, so earlier assignments and the
		 * startup defaults survive. The required checks run after several static fields have
		 * already been written, so a failing build still leaves those changes in place.
		 */
		public Engine build() {
			Engine engine = new Engine(baseUrl, vestaBaseUrl, mixpanelId, googleClientId, foursquareCliendId);

			if (deepLinkManager != null) {
				deepLinkMgr = deepLinkManager;
			}
			if (vLocationManager != null) {
				location = vLocationManager;
			}
			if (pushInboxManager != null) {
				inbox = pushInboxManager;
			}
			if (globalDataManager != null) {
				globalDataMgr = globalDataManager;
			}
			if (analyticsManagerContainer != null) {
				Engine.analyticsManagerContainer = analyticsManagerContainer;
			}
			if (sdkPartnerManager != null) {
				Engine.sdkPartnerManager = sdkPartnerManager;
			}
			if (claimConfig != null) {
				Engine.claimConfig = claimConfig;
			}
			if (createConfig != null) {
				Engine.createConfig = createConfig;
			}
			// A LogoutActionHandler is mandatory; without one build() throws a RuntimeException
			// instead of returning an engine.
			if (logoutActionHandler == null) {
				throw new RuntimeException("You need to set a " + LogoutActionHandler.class.getSimpleName());
			} else {
				Engine.logoutActionHandler = logoutActionHandler;
			}
			// Assigned without a null check, unlike the optional fields above; see the matching
			// precondition in startup.
			Engine.claimSDKController = claimSDKController;
			// A CertificatePinner is also mandatory, and a missing one aborts build() with a
			// RuntimeException.
			if (certificatePinner == null) {
				throw new RuntimeException("Must set a certificatePinner!");
			} else {
				Engine.certificatePinner = certificatePinner;
			}
			if (cameraClass != null) {
				Engine.cameraClass = cameraClass;
			}

			// These are assigned without a null check, so a null builder value clears any earlier
			// value, including a help intent set earlier through Engine.setHelpIntent.
			Engine.appVersionName = appVersionName;
			Engine.isDebug = isDebug;
			Engine.requiresXHttpMethodOverride = requiresXHttpMethodOverride;
			Engine.helpIntent = helpIntent;
			Engine.helpClass = helpClass;
			return engine;
		}
	}
}
