// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): a Fabric kit that
// reports nothing; logException writes the exception to the log (tag "Crashlytics", warning).
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public final class Crashlytics extends Kit {

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logged exception", throwable);
    }

    public static final class Builder {

        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
