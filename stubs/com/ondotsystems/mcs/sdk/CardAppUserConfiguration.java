// Stand-in for the Ondot card-controls SDK's user settings (CardAppUserConfiguration), staged builder.
package com.ondotsystems.mcs.sdk;

public final class CardAppUserConfiguration {
    public final String subscriberReferenceId;
    public final String ssoPayload;

    CardAppUserConfiguration(Builder b) {
        subscriberReferenceId = b.subscriberReferenceId;
        ssoPayload = b.ssoPayload;
    }

    public static SubscriberReferenceId builder() {
        return new Builder();
    }

    public interface SubscriberReferenceId {
        Build subscriberReferenceId(String id);
    }

    public interface Build {
        Build ssoPayload(String payload);

        CardAppUserConfiguration build();
    }

    static final class Builder implements SubscriberReferenceId, Build {
        String subscriberReferenceId, ssoPayload;

        public Build subscriberReferenceId(String id) { subscriberReferenceId = id; return this; }

        public Build ssoPayload(String p) { ssoPayload = p; return this; }

        public CardAppUserConfiguration build() { return new CardAppUserConfiguration(this); }
    }
}
