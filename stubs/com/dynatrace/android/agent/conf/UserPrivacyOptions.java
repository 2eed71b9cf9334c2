// Stand-in for the Dynatrace agent's privacy settings (com.dynatrace.android.agent.conf.UserPrivacyOptions).
package com.dynatrace.android.agent.conf;

public final class UserPrivacyOptions {
    public final DataCollectionLevel dataCollectionLevel;
    public final boolean crashReportingOptedIn;

    UserPrivacyOptions(Builder builder) {
        dataCollectionLevel = builder.level;
        crashReportingOptedIn = builder.crashReporting;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        DataCollectionLevel level;
        boolean crashReporting;

        public Builder withDataCollectionLevel(DataCollectionLevel level) { this.level = level; return this; }

        public Builder withCrashReportingOptedIn(boolean optedIn) { this.crashReporting = optedIn; return this; }

        public UserPrivacyOptions build() { return new UserPrivacyOptions(this); }
    }
}
