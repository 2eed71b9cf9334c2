// Stand-in for the Dynatrace mobile agent's privacy options and their builder (not served by any registry).
package com.dynatrace.android.agent.conf;

public final class UserPrivacyOptions {
    public final DataCollectionLevel dataCollectionLevel;
    public final boolean crashReportingOptedIn;

    private UserPrivacyOptions(Builder builder) {
        dataCollectionLevel = builder.level;
        crashReportingOptedIn = builder.crashReporting;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DataCollectionLevel level;
        private boolean crashReporting;

        public Builder withDataCollectionLevel(DataCollectionLevel level) { this.level = level; return this; }
        public Builder withCrashReportingOptedIn(boolean optedIn) { this.crashReporting = optedIn; return this; }
        public UserPrivacyOptions build() { return new UserPrivacyOptions(this); }
    }
}
