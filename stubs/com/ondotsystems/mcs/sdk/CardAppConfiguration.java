// Stand-in for the Ondot card-controls SDK's configuration (CardAppConfiguration) and its staged builder.
package com.ondotsystems.mcs.sdk;

import android.content.Context;

public final class CardAppConfiguration {
    public final Context context;
    public final CardAppDeploymentConfiguration deploymentConfiguration;
    public final CardAppServerConfiguration serverConfiguration;
    public final CardAppDeviceConfiguration deviceConfiguration;
    public final Object appBranding;
    public final Object appADABranding;
    public final boolean multiUserModeEnabled;

    CardAppConfiguration(Builder b) {
        context = b.context;
        deploymentConfiguration = b.deployment;
        serverConfiguration = b.server;
        deviceConfiguration = b.device;
        appBranding = b.branding;
        appADABranding = b.adaBranding;
        multiUserModeEnabled = b.multiUser;
    }

    public static DeploymentConfiguration builder(Context context) {
        Builder b = new Builder();
        b.context = context;
        return b;
    }

    public interface DeploymentConfiguration {
        ServerConfiguration deploymentConfiguration(CardAppDeploymentConfiguration configuration);
    }

    public interface ServerConfiguration {
        DeviceConfiguration serverConfiguration(CardAppServerConfiguration configuration);
    }

    public interface DeviceConfiguration {
        Build deviceConfiguration(CardAppDeviceConfiguration configuration);
    }

    public interface Build {
        Build appBranding(Object branding);

        Build appADABranding(Object branding);

        Build isMultiUserModeEnabled(boolean enabled);

        CardAppConfiguration build();
    }

    static final class Builder implements DeploymentConfiguration, ServerConfiguration, DeviceConfiguration, Build {
        Context context;
        CardAppDeploymentConfiguration deployment;
        CardAppServerConfiguration server;
        CardAppDeviceConfiguration device;
        Object branding;
        Object adaBranding;
        boolean multiUser;

        public ServerConfiguration deploymentConfiguration(CardAppDeploymentConfiguration c) { deployment = c; return this; }

        public DeviceConfiguration serverConfiguration(CardAppServerConfiguration c) { server = c; return this; }

        public Build deviceConfiguration(CardAppDeviceConfiguration c) { device = c; return this; }

        public Build appBranding(Object b) { branding = b; return this; }

        public Build appADABranding(Object b) { adaBranding = b; return this; }

        public Build isMultiUserModeEnabled(boolean enabled) { multiUser = enabled; return this; }

        public CardAppConfiguration build() { return new CardAppConfiguration(this); }
    }
}
