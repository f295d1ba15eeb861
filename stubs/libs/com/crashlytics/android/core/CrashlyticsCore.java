// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics-core, not served) CrashlyticsCore:
// built with its disabled flag and handed to Crashlytics.Builder.core; reports nothing.
package com.crashlytics.android.core;

public final class CrashlyticsCore {

    private CrashlyticsCore() {
    }

    public static final class Builder {

        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
