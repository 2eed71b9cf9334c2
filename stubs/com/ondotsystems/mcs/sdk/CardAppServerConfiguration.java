// Stand-in for the Ondot card-controls SDK's server settings (CardAppServerConfiguration), staged builder.
package com.ondotsystems.mcs.sdk;

public final class CardAppServerConfiguration {
    public final String endPoint;
    public final boolean sslDisabled;
    public final String[] publicKeys;

    CardAppServerConfiguration(Builder b) {
        endPoint = b.endPoint;
        sslDisabled = b.sslDisabled;
        publicKeys = b.publicKeys;
    }

    public static CardAppEndpoint builder() {
        return new Builder();
    }

    public interface CardAppEndpoint {
        DisableSSL endPoint(String endPoint);
    }

    public interface DisableSSL {
        PublicKey disableSSL(boolean disabled);
    }

    public interface PublicKey {
        Build publicKeys(String[] keys);
    }

    public interface Build {
        CardAppServerConfiguration build();
    }

    static final class Builder implements CardAppEndpoint, DisableSSL, PublicKey, Build {
        String endPoint;
        boolean sslDisabled;
        String[] publicKeys;

        public DisableSSL endPoint(String e) { endPoint = e; return this; }

        public PublicKey disableSSL(boolean d) { sslDisabled = d; return this; }

        public Build publicKeys(String[] k) { publicKeys = k; return this; }

        public CardAppServerConfiguration build() { return new CardAppServerConfiguration(this); }
    }
}
