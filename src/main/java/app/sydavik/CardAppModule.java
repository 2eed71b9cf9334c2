/*
 * Adapts the card SDK to the plugin contract. initSdk applies SDK-wide settings and lifecycle
 * observers, and registerListeners attaches launch, session and step-up listeners to the bridge.
 * setState schedules a ConfigurationCallback on the dispatcher; when that callback receives a
 * reference id it builds an SDK configuration, and startSdk initializes the bridge, which reports
 * back through the result callback. onConfigReady and handleNotificationIntent both can end in a
 * bridge launch: the first passes a user configuration unless a consumer waiting in DeviceInfo
 * takes it, and the second passes a blank configuration together with notification data.
 */
package app.sydavik;

import checks.Checks;
import messaging.MessageFilter;
import format.TextFormatter;
import codec.JsonHelper;
import plugin.PluginContract;
import plugin.ResultCallback;
import tasks.TaskDispatcher;
import app.intent.CardAppCallbacks;
import strings.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ondotsystems.mcs.CardAppActivityLifeCycleCallback;
import com.ondotsystems.mcs.CardAppLifeCycleOwner;
import com.ondotsystems.mcs.sdk.CardAppConfiguration;
import com.ondotsystems.mcs.sdk.CardAppNotificationData;
import com.ondotsystems.mcs.sdk.CardAppSDK;
import com.ondotsystems.mcs.sdk.CardAppUserConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Exposes the card SDK operations through [CardAppBridge].
 */
public final class CardAppModule implements PluginContract {
    public final Context appContext;
    public final CardAppBridge bridge;
    public final ConfigProvider configProvider;
    public final CardSettings debugSettings;
    /**
     * Supplies the device id and the single-slot queue of pending configuration consumers that
     * onConfigReady consults.
     */
    public final DeviceInfo deviceInfo;
    /**
     * Read only by handleNotificationIntent, to extract a payload from an intent.
     */
    public final MessageFilter messageFilter;
    /**
     * Read only by setState, which hands it the configuration work.
     */
    public final TaskDispatcher dispatcher;

    public CardAppModule(
            Context appContext,
            CardAppBridge bridge,
            ConfigProvider configProvider,
            CardSettings debugSettings,
            DeviceInfo deviceInfo,
            MessageFilter messageFilter,
            JsonHelper json,
            TaskDispatcher dispatcher) {
        // Only appContext, bridge and deviceInfo are checked here; configProvider, debugSettings,
        // messageFilter and dispatcher are stored as given.
        Checks.checkNotNullParameter(StringDecoder.decode("", 5), appContext);
        Checks.checkNotNullParameter(StringDecoder.decode("", 4), bridge);
        Checks.checkNotNullParameter(StringDecoder.decode("", 139), deviceInfo);
        this.appContext = appContext;
        this.bridge = bridge;
        this.configProvider = configProvider;
        this.debugSettings = debugSettings;
        this.deviceInfo = deviceInfo;
        this.messageFilter = messageFilter;
        this.dispatcher = dispatcher;
    }

    @Override
    public void initSdk(Application application) {
        Checks.checkNotNullParameter(StringDecoder.decode("", 1081), application);

        // The SDK debug flag mirrors the host's debug settings at the moment initSdk runs; later
        // changes to those settings are not pushed to the SDK.
        CardAppSDK.setDebugModeEnabled(debugSettings.isEnabled());
        CardAppSDK.setLogger(new CardAppLogger());
        CardAppSDK.setNavigationType(1);

        // Observers are attached at both process level and per-activity level, so the SDK
        // lifecycle classes receive foreground and background events as well as individual
        // activity events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new CardAppLifeCycleOwner());
        application.registerActivityLifecycleCallbacks(new CardAppActivityLifeCycleCallback());
    }

    @Override
    public void registerListeners(CardAppCallbacks callbacks) {
        // The launch and session listeners forward events to the host callbacks; the step-up
        // listener is built without them.
        bridge.setLaunchListener(new LaunchListener(callbacks));
        bridge.setSessionListener(new SessionListener(callbacks));
        bridge.setStepUpListener(new StepUpAuthListener());
    }

    @Override
    public String getDeviceId() {
        return deviceInfo.computeDeviceId();
    }

    @Override
    public void setState(ResultCallback resultCallback) {
        Checks.checkNotNullParameter(StringDecoder.decode("", 5), resultCallback);
        // The work is not run inline: the dispatcher later invokes the callback with the reference
        // id, and only then does SDK initialization start.
        dispatcher.schedule(3, new ConfigurationCallback(this, resultCallback));
    }

    // Hands the configuration to a waiting callback, or launches the card app when none waits.
    @Override
    public void onConfigReady(String userId, String token) {
        SubscriberKey subscriberKey = new SubscriberKey(userId, token);
        CardAppUserConfiguration configuration = ConfigProvider.createUserConfiguration(subscriberKey);
        // poll never blocks. It removes the single waiting consumer if there is one and returns
        // null otherwise.
        Function1<CardAppUserConfiguration, Unit> pending =
                deviceInfo.pendingConfigs.poll();
        // Example: if a consumer is waiting, it receives the configuration and no launch happens;
        // if the queue is empty, pending is null and the card app is launched with no notification
        // data.
        if (pending != null) {
            pending.invoke(configuration);
        }
        if (pending == null) {
            bridge.launch(appContext, configuration, null);
        }
    }

    @Override
    public void handleNotificationIntent(Intent intent) {
        Checks.checkNotNullParameter(StringDecoder.unmask("", 8), intent);
        // Anything other than CardAppNotificationData, including null, is treated as no
        // notification, and the method returns without launching.
        Object parsed = messageFilter.readPayload(intent);
        if (!(parsed instanceof CardAppNotificationData)) {
            parsed = null;
        }
        CardAppNotificationData data = (CardAppNotificationData) parsed;
        if (data == null) return;

        // The notification path has no user id or token, so the configuration is built with blank
        // fields and the notification data goes in the third argument.
        CardAppUserConfiguration fallbackConfig = CardAppUserConfiguration.builder()
                .subscriberReferenceId("")
                .ssoPayload("")
                .build();
        bridge.launch(appContext, fallbackConfig, data);
    }

    @Override
    public Resources wrapResources(Resources baseResources) {
        Checks.checkNotNullParameter(StringDecoder.unmask("", 6), baseResources);
        // Returns null when no SDK instance is held, so callers must handle a null Resources.
        return isSdkAvailable()
                ? CardAppSDK.getInstance().getSDKRes(baseResources, appContext)
                : null;
    }

    @Override
    public boolean isSdkAvailable() {
        return CardAppBridge.getSdk() != null;
    }

    public void startSdk(CardAppConfiguration config, ResultCallback callback) {
        // The wrapping listener calls the result callback only when initialization reports
        // success.
        bridge.initialize(appContext, config, new InitializationListener(callback));
    }

    private static final class InitializationListener
            implements CardAppSDK.CardAppInitializationListener {
        private final ResultCallback callback;

        InitializationListener(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void cardAppDidInitialize(boolean success) {
            // A false result leaves the callback uncalled, so the caller hears nothing for that
            // attempt.
            if (success) {
                callback.onResult();
            }
        }

        @Override
        public void cardAppDidFailInitialize(Error err) {
        }
    }

    /**
     * This is a Kotlin function object of arity one that the dispatcher calls with a reference id.
     * It builds the SDK configuration from that id and starts the SDK through the module it holds.
     */
    private final class ConfigurationCallback
            extends Lambda
            implements Function1 {
        private final CardAppModule module;
        private final ResultCallback callback;

        ConfigurationCallback(CardAppModule module, ResultCallback callback) {
            // The arity of 1 passed to Lambda matches the single argument of Function1.
            super(1);
            this.module = module;
            this.callback = callback;
        }

        private void configureWithReference(String referenceId) {
            TextFormatter.checkParameter("", 3, referenceId, "");
            CardAppConfiguration config = module.configProvider.buildConfiguration(referenceId);
            module.startSdk(config, callback);
        }

        @Override
        public Object invoke(Object value) {
            // The cast throws ClassCastException if the dispatcher passes anything other than a
            // String. Unit is returned because the function type expects a Kotlin Unit result.
            configureWithReference((String) value);
            return Unit.INSTANCE;
        }
    }
}
