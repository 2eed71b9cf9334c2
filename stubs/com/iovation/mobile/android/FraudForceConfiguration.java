// Stand-in for the iovation FraudForce SDK's configuration (com.iovation.mobile.android.FraudForceConfiguration):
// the subscriber key and whether the SDK may make network calls, under the SDK's field names b and a.
package com.iovation.mobile.android;

public final class FraudForceConfiguration {
    public final boolean a;
    public final String b;

    FraudForceConfiguration(Builder builder) {
        this.a = builder.networkCalls;
        this.b = builder.key;
    }

    public static final class Builder {
        String key;
        boolean networkCalls;

        public Builder subscriberKey(String key) {
            this.key = key;
            return this;
        }

        public Builder enableNetworkCalls(boolean enabled) {
            this.networkCalls = enabled;
            return this;
        }

        public FraudForceConfiguration build() {
            return new FraudForceConfiguration(this);
        }
    }
}
