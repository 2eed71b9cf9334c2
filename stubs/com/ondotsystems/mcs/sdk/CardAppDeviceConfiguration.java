// Stand-in for the Ondot card-controls SDK's device settings (CardAppDeviceConfiguration) and its builder.
package com.ondotsystems.mcs.sdk;

public final class CardAppDeviceConfiguration {
    public final int appIcon;
    public final String deviceUniqueId;
    public final String pushNotificationToken;

    CardAppDeviceConfiguration(Builder b) {
        appIcon = b.appIcon;
        deviceUniqueId = b.deviceUniqueId;
        pushNotificationToken = b.pushNotificationToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        int appIcon;
        String deviceUniqueId, pushNotificationToken;

        public Builder appIcon(int icon) { appIcon = icon; return this; }

        public Builder deviceUniqueId(String id) { deviceUniqueId = id; return this; }

        public Builder pushNotificationToken(String token) { pushNotificationToken = token; return this; }

        public CardAppDeviceConfiguration build() { return new CardAppDeviceConfiguration(this); }
    }
}
