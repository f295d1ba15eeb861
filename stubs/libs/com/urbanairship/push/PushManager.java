// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-sdk, not served) PushManager: keeps
// the alias and the push / user-notification switches (both off until set). Nothing is registered.
package com.urbanairship.push;

public final class PushManager {

    private String alias;
    private boolean pushEnabled;
    private boolean userNotificationsEnabled;

    public PushManager() {
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}
