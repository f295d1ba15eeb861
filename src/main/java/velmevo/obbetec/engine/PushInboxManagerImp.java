/*
 * Sets up Airship push for the app: startup stores the context, takes off UAirship with settings
 * read from string resources, then links the device to the logged-in user. The key, secret, sender
 * and production getters all read the stored appContext, so startup must run before them. Once
 * Airship is ready, user notifications and push are switched on; updateRegistration sets the
 * user's id as the push alias and enables notifications only for a logged-in user.
 */
package velmevo.obbetec.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.interfaces.BasePushInboxManager;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

import hugo.weaving.DebugLog;

import velmevo.obbetec.ObbetecApplication;

public class PushInboxManagerImp extends BasePushInboxManager {

    private Context appContext;

    public String getAppKey() {
        return appContext.getResources().getString(R.string.ua_app_key);
    }

    public String getAppSecret() {
       return appContext.getResources().getString(R.string.ua_app_secret);
    }

    public String getGcmSender() {
        return appContext.getResources().getString(R.string.ua_gcm_sender);
    }

    public boolean isProduction() {
        // A build counts as production only when the debuggable flag is clear, so debug builds
        // make Airship use its development settings.
        return (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    @Override
    @DebugLog
    public void startup(Context context) {
        this.appContext = context;
        startAirship();
        // notificationsEnabled acts only when UAirship.isFlying() is true, so this call changes
        // nothing until Airship has taken off.
        updateRegistration();
    }

    @Override
    public void shutdown() {

    }

    @Override
    public void updateRegistration(){
        if(Engine.userManager() != null && Engine.userManager().isLoggedIn()) {
            User me = Engine.userManager().getMyProfile();

            if(me != null)
            {
                // The alias is the user's numeric id as text, e.g. id 42 gives alias "42".
                UAirship.shared().getPushManager().setAlias(String.valueOf(me.getId()));
            }
            // Notifications are enabled for any logged-in user, even if the profile is not loaded.
            notificationsEnabled(true);
        }
    }

    @DebugLog
    private void registerForPush()
    {
        UAirship.shared().getPushManager().setPushEnabled(true);
    }

    @DebugLog
    private void startAirship() {
        AirshipConfigOptions config = getAirshipConfigOptions();
        UAirship.takeOff(ObbetecApplication.getApplication(), config , new UAirship.OnReadyCallback() {
            @Override
            public void onAirshipReady(UAirship airship) {
                airship.getPushManager().setUserNotificationsEnabled(true);
                airship.getPushManager().setPushEnabled(true);
                registerForPush();
            }
        });
    }

    @NonNull
    @DebugLog
    private AirshipConfigOptions getAirshipConfigOptions() {
        AirshipConfigOptions.Builder builder = new AirshipConfigOptions.Builder();

        // The same key and secret fill both the development and production slots; setInProduction
        // decides which pair Airship reads.
        builder.setDevelopmentAppKey(getAppKey())
                .setDevelopmentAppSecret(getAppSecret())
                .setProductionAppKey(getAppKey())
                .setProductionAppSecret(getAppSecret())
                .setGcmSender(getGcmSender())
                .setNotificationIcon(R.drawable.icon_notf)
                .setNotificationAccentColor(ContextCompat.getColor(appContext,org.andengine.R.color.zalrito_lightBlue))
                .setInProduction(isProduction());

        return builder.build();
    }

    @Override
    public void notificationsEnabled(boolean enable) {
        //if enable is different then what the push manager is, set it
        if(UAirship.isFlying() && enable != UAirship.shared().getPushManager().getUserNotificationsEnabled()) {
            UAirship.shared().getPushManager().setUserNotificationsEnabled(enable);
        }
    }
}
