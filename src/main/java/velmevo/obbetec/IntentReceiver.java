/*
 * Receives push events from the Airship library, logs channel and notification events, and passes
 * push data into the app. When a push arrives, its bundle goes to the global data manager and then
 * its extras are logged. When the user taps a notification, the launcher activity opens with the
 * push's actionUri as intent data. Button taps, posted and dismissed notifications are left to the
 * base class. onPushReceived and onNotificationOpened share logPushExtras, which prints every
 * bundle entry except a fixed set of keys.
 */
package velmevo.obbetec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.util.SULogger;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.push.PushMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class IntentReceiver extends AirshipReceiver {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        SULogger.i(TAG, "Push received");
    }

    @Override
    protected void onChannelCreated(@NonNull Context context, @NonNull String channelId) {
        SULogger.i(TAG, "Channel created. Channel Id:" + channelId + ".");
    }

    @Override
    protected void onChannelUpdated(@NonNull Context context, @NonNull String channelId) {
        SULogger.i(TAG, "Channel updated. Channel Id:" + channelId + ".");
    }

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        SULogger.i(TAG, "Channel registration failed.");
    }

    @Override
    protected void onPushReceived(@NonNull Context context, @NonNull PushMessage message, boolean notificationPosted) {
        SULogger.i(TAG, "Received push message. Alert: " + message.getAlert() + ". posted notification: " + notificationPosted);
        // The raw push bundle is passed, not just the alert, so the data manager sees every extra
        // the push carries.
        Engine.globalDataManager().didReceiveRemoteNotification(message.getPushBundle());
        //Log push Extras
        logPushExtras(message);
    }

    @Override
    protected void onNotificationPosted(@NonNull Context context, @NonNull AirshipReceiver.NotificationInfo notificationInfo) {
        super.onNotificationPosted(context, notificationInfo);
    }

    @Override
    protected boolean onNotificationOpened(@NonNull Context context, @NonNull AirshipReceiver.NotificationInfo notificationInfo) {
        SULogger.i(TAG, "BBUser clicked notification. Message: " + notificationInfo.getMessage().getAlert());

        logPushExtras(notificationInfo.getMessage());
        //Open the launcher with the push's deep link
        Intent launch = new Intent(Intent.ACTION_VIEW);
        launch.setClass(context, LauncherActivity.class);
        // A receiver's context has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed for
        // startActivity to work from here. CLEAR_TOP reuses a launcher already on the stack and
        // drops the activities above it.
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // getString with a default returns that default when the key is missing, so Uri.parse
        // never receives null.
        String deeplinkUriString = notificationInfo.getMessage().getPushBundle().getString("actionUri", "");
        Uri uri = Uri.parse(deeplinkUriString);
        if (uri != null) {
            launch.setData(uri);
        }

        context.startActivity(launch);
        // Returning true tells the base class that an activity has already been launched for this
        // tap.
        return true;
    }

    @Override
    protected boolean onNotificationOpened(@NonNull Context context, @NonNull AirshipReceiver.NotificationInfo notificationInfo, @NonNull AirshipReceiver.ActionButtonInfo actionButtonInfo) {
        return super.onNotificationOpened(context, notificationInfo, actionButtonInfo);
    }

    @Override
    protected void onNotificationDismissed(@NonNull Context context, @NonNull AirshipReceiver.NotificationInfo notificationInfo) {
        super.onNotificationDismissed(context, notificationInfo);
    }

    private void logPushExtras(PushMessage message) {
        Set<String> keys = message.getPushBundle().keySet();
        for (String key : keys) {
            // The ignore list is rebuilt on each pass. Its collapse, sender, notification id,
            // canonical id and alert keys are never printed; every other key is logged with its
            // value.
            List<String> ignoredKeys = Arrays.asList("collapse_key", "from", "com.urbanairship.push.NOTIFICATION_ID", "com.urbanairship.push.CANONICAL_PUSH_ID", "com.urbanairship.push.ALERT");
            if (!ignoredKeys.contains(key)) {
                SULogger.i(TAG, "Push Notification Extra: [" + key + " : " + message.getPushBundle().get(key) + "]");
            }
        }
    }

    private void updateDetailGift(Long id) {
        Engine.giftManager().requestVoucher(id, true, null);
    }

}
