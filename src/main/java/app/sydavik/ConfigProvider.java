/*
 * Assembles the CardAppSDK configuration from stored card settings and device information.
 * buildConfiguration follows the SDK's step builder in a fixed order: deployment settings, then
 * server settings, then device settings carrying the push token, then branding and multi-user
 * mode. Each create method fills one of these pieces from the settings or the device identity.
 * createUserConfiguration separately builds the per-user configuration from a subscriber key. The
 * constructor stores the context, settings and identity, and the instance methods read them on
 * every call.
 */
package app.sydavik;

import android.content.Context;

import com.ondotsystems.mcs.sdk.CardAppConfiguration;
import com.ondotsystems.mcs.sdk.CardAppDeploymentConfiguration;
import com.ondotsystems.mcs.sdk.CardAppDeviceConfiguration;
import com.ondotsystems.mcs.sdk.CardAppServerConfiguration;
import com.ondotsystems.mcs.sdk.CardAppUserConfiguration;

import checks.Checks;
import com.memberscooperativecu.mobile.R;
import strings.StringDecoder;

public final class ConfigProvider {
    public final Context context;
    public final CardSettings settings;
    public final DeviceInfo identity;

    /**
     * context and deviceIdentity are checked for null; settings is stored without a check.
     */
    public ConfigProvider(Context context, CardSettings settings, DeviceInfo deviceIdentity) {
        int seed = StringDecoder.nextSeed();
        Checks.checkNotNullParameter(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decodeAlt("", 109) : "", 4),
                context);
        int settingsSeed = StringDecoder.nextSeed();
        StringDecoder.decode(settingsSeed * 2 % settingsSeed == 0 ? "" : StringDecoder.decode("", 27), 1435);
        int identitySeed = StringDecoder.nextSeed();
        Checks.checkNotNullParameter(StringDecoder.decode(identitySeed * 5 % identitySeed == 0 ? ""
                : StringDecoder.decodeAlt("", 76), 6), deviceIdentity);
        this.context = context;
        this.settings = settings;
        this.identity = deviceIdentity;
    }

    /**
     * Every step runs on the path actually taken. parseInt("0") is zero, so the builder is created
     * and state becomes 15. After the server step, state is reset to 0 and then raised to 9, so
     * the device configuration is built. It is then reset and raised to 3, so ADA branding is set
     * and multi-user mode is turned on.
     */
    public final CardAppConfiguration buildConfiguration(String pushToken) {
        int seed = StringDecoder.altSeed();
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(seed * 2 % seed != 0 ? StringDecoder.decodeAlt("", 13) : "",
                211), pushToken);
        String deviceGuard = "0";
        int parseInt = Integer.parseInt("0");
        String relayGuard = "";
        String serverGuard;
        CardAppConfiguration.DeploymentConfiguration deploymentStep;
        int state;
        if (parseInt != 0) {
            state = 11;
            serverGuard = "";
            deploymentStep = null;
        } else {
            deploymentStep = CardAppConfiguration.builder(this.context);
            serverGuard = "";
            state = 15;
        }
        boolean multiUser = false;
        CardAppConfiguration.ServerConfiguration serverStep;
        if (state != 0) {
            serverStep = deploymentStep.deploymentConfiguration(this.createDeploymentConfiguration());
            serverGuard = "0";
            state = 0;
        } else {
            state += 8;
            serverStep = null;
        }
        CardAppConfiguration.DeviceConfiguration deviceStep;
        if (Integer.parseInt(serverGuard) != 0) {
            state += 9;
            deviceStep = null;
            relayGuard = serverGuard;
        } else {
            deviceStep = serverStep.serverConfiguration(this.createServerConfiguration());
            state += 9;
        }
        CardAppDeviceConfiguration deviceConfig;
        if (state != 0) {
            deviceConfig = this.createDeviceConfiguration(pushToken);
            state = 0;
        } else {
            state += 4;
            deviceGuard = relayGuard;
            deviceConfig = null;
        }
        CardAppConfiguration.Build build;
        if (Integer.parseInt(deviceGuard) != 0) {
            state += 6;
            build = null;
        } else {
            // App branding and, below, ADA branding are both set to null.
            build = deviceStep.deviceConfiguration(deviceConfig).appBranding(null);
            state += 3;
        }
        if (state != 0) {
            build = build.appADABranding(null);
            multiUser = true;
        }
        // On the path traced above, multiUser is true when build() is called.
        CardAppConfiguration config = build.isMultiUserModeEnabled(multiUser).build();

        int resultSeed = StringDecoder.altSeed();
        Checks.checkNotNullExpressionValue(StringDecoder.decodeAlt(resultSeed * 4 % resultSeed == 0 ? ""
                : StringDecoder.decode("", 103), 151), config);
        return config;
    }

    /**
     * Fills the deployment steps in the order the builder types require: the app token from the
     * API key, the FI token from the session id, the deployment token from the merchant id, and
     * the Google API key read from the identity's metadata. Traced, state goes from 15 to 0 to 2,
     * so keyStep and provider are both set before they are used.
     */
    public final CardAppDeploymentConfiguration createDeploymentConfiguration() {
        CardAppDeploymentConfiguration.AppToken appTokenStep = CardAppDeploymentConfiguration.builder();
        String deploymentGuard = "0";
        int parseInt = Integer.parseInt("0");
        ConfigProvider provider = null;
        String fiGuard;
        CardAppDeploymentConfiguration.FiToken fiTokenStep;
        int state;
        if (parseInt != 0) {
            state = 5;
            fiGuard = "";
            fiTokenStep = null;
        } else {
            fiTokenStep = appTokenStep.appToken(this.settings.getApiKey());
            fiGuard = "";
            state = 15;
        }
        String fiToken;
        if (state != 0) {
            fiToken = this.settings.getSessionId();
            state = 0;
        } else {
            state += 4;
            deploymentGuard = fiGuard;
            fiToken = null;
        }
        CardAppDeploymentConfiguration.DeploymentToken deploymentStep;
        CardSettings source;
        if (Integer.parseInt(deploymentGuard) != 0) {
            state += 9;
            deploymentStep = null;
            source = null;
        } else {
            deploymentStep = fiTokenStep.fiToken(fiToken);
            source = this.settings;
            state += 2;
        }
        CardAppDeploymentConfiguration.GoogleAPIKey keyStep;
        if (state != 0) {
            keyStep = deploymentStep.deploymentToken(source.getMerchantId());
            provider = this;
        } else {
            keyStep = null;
        }
        CardAppDeploymentConfiguration config = keyStep.googleAPIKey(provider.identity.readApiKeyFromMetadata()).build();

        int seed = StringDecoder.altSeed();
        Checks.checkNotNullExpressionValue(StringDecoder.decodeAlt(seed * 5 % seed == 0 ? ""
                : StringDecoder.decode("", 26), -50), config);
        return config;
    }

    /**
     * The endpoint comes from getRegion, SSL stays on through disableSSL(false), and the public
     * key list holds exactly one entry, taken from getEndpoint. Traced, state is 3, so keyCount is
     * 1 and keysGuard stays "0"; the one-element array is therefore created and filled.
     */
    public final CardAppServerConfiguration createServerConfiguration() {
        CardAppServerConfiguration.CardAppEndpoint endpointStep = CardAppServerConfiguration.builder();
        String keysGuard = "0";
        int parseInt = Integer.parseInt("0");
        String[] publicKeys = null;
        int state;
        String sslGuard;
        CardAppServerConfiguration.DisableSSL sslStep;
        if (parseInt != 0) {
            state = 14;
            sslGuard = "";
            sslStep = null;
        } else {
            sslStep = endpointStep.endPoint(this.settings.getRegion());
            sslGuard = "";
            state = 3;
        }
        CardAppServerConfiguration.PublicKey keyStep;
        int keyCount;
        if (state != 0) {
            keyStep = sslStep.disableSSL(false);
            keyCount = 1;
        } else {
            keyStep = null;
            keysGuard = sslGuard;
            keyCount = 0;
        }
        if (Integer.parseInt(keysGuard) == 0) {
            publicKeys = new String[keyCount];
            publicKeys[0] = this.settings.getEndpoint();
        }
        CardAppServerConfiguration config = keyStep.publicKeys(publicKeys).build();

        int seed = StringDecoder.nextSeed();
        Checks.checkNotNullExpressionValue(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 10)
                : "", 5), config);
        return config;
    }

    /**
     * pushToken must be non-null. The notification icon is a fixed drawable, and the unique id is
     * requested from the identity again on every call.
     */
    public final CardAppDeviceConfiguration createDeviceConfiguration(String pushToken) {
        int seed = StringDecoder.altSeed();
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(seed * 4 % seed != 0 ? StringDecoder.decodeAlt("", 82) : "", -25),
                pushToken);

        CardAppDeviceConfiguration config = (Integer.parseInt("0") != 0 ? null
                : CardAppDeviceConfiguration.builder().appIcon(R.drawable.app_notification_lollipop_icon))
                .deviceUniqueId(this.identity.computeDeviceId())
                .pushNotificationToken(pushToken)
                .build();

        int resultSeed = StringDecoder.altSeed();
        Checks.checkNotNullExpressionValue(StringDecoder.decodeAlt(resultSeed * 3 % resultSeed == 0 ? ""
                : StringDecoder.decodeAlt("", 35), -97), config);
        return config;
    }

    /**
     * Static because it uses none of the provider's state: the subscriber reference id is the
     * key's user id, and the SSO payload is the key's token. parseInt("0") is zero, so state is 8
     * and both values are applied before build().
     */
    public static CardAppUserConfiguration createUserConfiguration(SubscriberKey key) {
        int seed = StringDecoder.nextSeed();
        Checks.checkNotNullParameter(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 72), 93), key);
        int parseInt = Integer.parseInt("0");
        CardAppUserConfiguration.Build build = null;
        int state;
        CardAppUserConfiguration.SubscriberReferenceId idStep;
        String referenceId;
        if (parseInt != 0) {
            state = 6;
            idStep = null;
            referenceId = null;
        } else {
            idStep = CardAppUserConfiguration.builder();
            referenceId = key.getUserId();
            state = 8;
        }
        String ssoPayload;
        if (state != 0) {
            build = idStep.subscriberReferenceId(referenceId);
            ssoPayload = key.getToken();
        } else {
            ssoPayload = null;
        }
        CardAppUserConfiguration config = build.ssoPayload(ssoPayload).build();

        int resultSeed = StringDecoder.nextSeed();
        Checks.checkNotNullExpressionValue(StringDecoder.decode(resultSeed * 5 % resultSeed != 0 ? StringDecoder.decodeAlt("", 37)
                : "", 2703), config);
        return config;
    }

}
