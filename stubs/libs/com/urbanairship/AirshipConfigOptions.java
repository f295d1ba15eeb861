// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-sdk, not served)
// AirshipConfigOptions: the app keys, secrets, GCM sender, notification look and production flag given
// to UAirship.takeOff. Nothing is sent anywhere.
package com.urbanairship;

/**
 * Unlike the SDK's class, which gives the key and secret for the current mode through getAppKey
 * and getAppSecret, this stub has no getters: build only copies the builder's values and nothing
 * reads them afterwards.
 */
public final class AirshipConfigOptions {

    private final String developmentAppKey;
    private final String developmentAppSecret;
    private final String productionAppKey;
    private final String productionAppSecret;
    private final String gcmSender;
    private final int notificationIcon;
    private final int notificationAccentColor;
    private final boolean inProduction;

    private AirshipConfigOptions(Builder builder) {
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        gcmSender = builder.gcmSender;
        notificationIcon = builder.notificationIcon;
        notificationAccentColor = builder.notificationAccentColor;
        inProduction = builder.inProduction;
    }

    public static final class Builder {
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private String gcmSender;
        private int notificationIcon;
        private int notificationAccentColor;
        private boolean inProduction;

        public Builder setDevelopmentAppKey(String developmentAppKey) {
            this.developmentAppKey = developmentAppKey;
            return this;
        }

        public Builder setDevelopmentAppSecret(String developmentAppSecret) {
            this.developmentAppSecret = developmentAppSecret;
            return this;
        }

        public Builder setProductionAppKey(String productionAppKey) {
            this.productionAppKey = productionAppKey;
            return this;
        }

        public Builder setProductionAppSecret(String productionAppSecret) {
            this.productionAppSecret = productionAppSecret;
            return this;
        }

        public Builder setGcmSender(String gcmSender) {
            this.gcmSender = gcmSender;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationAccentColor(int notificationAccentColor) {
            this.notificationAccentColor = notificationAccentColor;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
