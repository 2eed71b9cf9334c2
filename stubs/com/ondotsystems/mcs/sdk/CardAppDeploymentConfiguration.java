// Stand-in for the Ondot card-controls SDK's deployment settings (CardAppDeploymentConfiguration), staged builder.
package com.ondotsystems.mcs.sdk;

public final class CardAppDeploymentConfiguration {
    public final String appToken;
    public final String fiToken;
    public final String deploymentToken;
    public final String googleAPIKey;

    CardAppDeploymentConfiguration(Builder b) {
        appToken = b.appToken;
        fiToken = b.fiToken;
        deploymentToken = b.deploymentToken;
        googleAPIKey = b.googleAPIKey;
    }

    public static AppToken builder() {
        return new Builder();
    }

    public interface AppToken {
        FiToken appToken(String token);
    }

    public interface FiToken {
        DeploymentToken fiToken(String token);
    }

    public interface DeploymentToken {
        GoogleAPIKey deploymentToken(String token);
    }

    public interface GoogleAPIKey {
        Build googleAPIKey(String key);
    }

    public interface Build {
        CardAppDeploymentConfiguration build();
    }

    static final class Builder implements AppToken, FiToken, DeploymentToken, GoogleAPIKey, Build {
        String appToken, fiToken, deploymentToken, googleAPIKey;

        public FiToken appToken(String t) { appToken = t; return this; }

        public DeploymentToken fiToken(String t) { fiToken = t; return this; }

        public GoogleAPIKey deploymentToken(String t) { deploymentToken = t; return this; }

        public Build googleAPIKey(String k) { googleAPIKey = k; return this; }

        public CardAppDeploymentConfiguration build() { return new CardAppDeploymentConfiguration(this); }
    }
}
