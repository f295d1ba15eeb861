// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-sdk, not served) PushMessage: a push
// as the bundle of its extras; the alert text is the extra "com.urbanairship.push.ALERT".
package com.urbanairship.push;

import android.os.Bundle;

public final class PushMessage {

    static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }
}
