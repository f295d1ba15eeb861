// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-sdk, not served) AirshipReceiver: a
// BroadcastReceiver whose onReceive turns the intent into one of the callbacks below (all do nothing
// here; onNotificationOpened returns false). Nothing in the stand-in sends these intents: a test (or a
// push service) delivers them to the app's receiver subclass as follows.
//
//   action "com.urbanairship.push.RECEIVED"   -> onPushReceived(context, message, posted); when posted,
//                                                then onNotificationPosted(context, info)
//   action "com.urbanairship.push.OPENED"     -> onNotificationOpened(context, info), or with the button
//                                                extra onNotificationOpened(context, info, buttonInfo)
//   action "com.urbanairship.push.DISMISSED"  -> onNotificationDismissed(context, info)
//   action "com.urbanairship.CHANNEL_UPDATED" -> onChannelCreated(context, id) when the create extra is
//                                                true, else onChannelUpdated(context, id); without a
//                                                channel id onChannelRegistrationFailed(context)
//
// Extras read:
//   "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE"   Bundle: the push (PushMessage.getPushBundle();
//                                                       its alert is under "com.urbanairship.push.ALERT");
//                                                       missing means an empty push
//   "com.urbanairship.push.NOTIFICATION_ID"             int: the posted notification; on RECEIVED its
//                                                       presence means a notification was posted
//   "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID" String: the action button tapped (OPENED)
//   "com.urbanairship.push.EXTRA_CHANNEL_ID"            String: the channel id (CHANNEL_UPDATED)
//   "com.urbanairship.push.EXTRA_CHANNEL_CREATE_REQUEST" boolean: channel newly created (CHANNEL_UPDATED)
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {

    private static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    private static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    private static final String ACTION_NOTIFICATION_DISMISSED = "com.urbanairship.push.DISMISSED";
    private static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.CHANNEL_UPDATED";

    private static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    private static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";
    private static final String EXTRA_NOTIFICATION_BUTTON_ID = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID";
    private static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";
    private static final String EXTRA_CHANNEL_CREATE_REQUEST = "com.urbanairship.push.EXTRA_CHANNEL_CREATE_REQUEST";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_PUSH_RECEIVED: {
                boolean posted = intent.hasExtra(EXTRA_NOTIFICATION_ID);
                NotificationInfo info = notificationInfo(intent);
                onPushReceived(context, info.getMessage(), posted);
                if (posted) {
                    onNotificationPosted(context, info);
                }
                break;
            }
            case ACTION_NOTIFICATION_OPENED: {
                NotificationInfo info = notificationInfo(intent);
                String buttonId = intent.getStringExtra(EXTRA_NOTIFICATION_BUTTON_ID);
                if (buttonId != null) {
                    onNotificationOpened(context, info, new ActionButtonInfo(buttonId));
                } else {
                    onNotificationOpened(context, info);
                }
                break;
            }
            case ACTION_NOTIFICATION_DISMISSED:
                onNotificationDismissed(context, notificationInfo(intent));
                break;
            case ACTION_CHANNEL_UPDATED: {
                String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
                if (channelId == null) {
                    onChannelRegistrationFailed(context);
                } else if (intent.getBooleanExtra(EXTRA_CHANNEL_CREATE_REQUEST, false)) {
                    onChannelCreated(context, channelId);
                } else {
                    onChannelUpdated(context, channelId);
                }
                break;
            }
            default:
                break;
        }
    }

    protected void onChannelCreated(Context context, String channelId) {
    }

    protected void onChannelUpdated(Context context, String channelId) {
    }

    protected void onChannelRegistrationFailed(Context context) {
    }

    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
    }

    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {
    }

    /**
     * @return true when the open was handled; the stand-in does nothing either way
     */
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo, ActionButtonInfo actionButtonInfo) {
        return false;
    }

    protected void onNotificationDismissed(Context context, NotificationInfo notificationInfo) {
    }

    private static NotificationInfo notificationInfo(Intent intent) {
        Bundle pushBundle = intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE);
        return new NotificationInfo(new PushMessage(pushBundle != null ? pushBundle : new Bundle()),
                intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1));
    }

    /**
     * A push and the id of the notification posted for it (-1 when none).
     */
    public static class NotificationInfo {
        private final PushMessage message;
        private final int notificationId;

        NotificationInfo(PushMessage message, int notificationId) {
            this.message = message;
            this.notificationId = notificationId;
        }

        public PushMessage getMessage() {
            return message;
        }
    }

    /**
     * The notification action button that was tapped.
     */
    public static class ActionButtonInfo {
        private final String buttonId;

        ActionButtonInfo(String buttonId) {
            this.buttonId = buttonId;
        }

        public String getButtonId() {
            return buttonId;
        }
    }
}
