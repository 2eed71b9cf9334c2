package app.sydavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.ondotsystems.mcs.CardAppActivityLifeCycleCallback;
import com.ondotsystems.mcs.sdk.CardAppActivity;
import com.ondotsystems.mcs.sdk.CardAppConfiguration;
import com.ondotsystems.mcs.sdk.CardAppNotificationData;
import com.ondotsystems.mcs.sdk.CardAppSDK;
import com.ondotsystems.mcs.sdk.CardAppUserConfiguration;

import app.intent.CardAppCallbacks;
import java.util.Collections;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.MessageFilter;
import tasks.TaskDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardAppModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceInfo deviceInfo = new DeviceInfo(app);
    private final CardSettings settings = new CardSettings();
    private final ConfigProvider provider = new ConfigProvider(app, settings, deviceInfo);
    private final TaskDispatcher tokens = new TaskDispatcher(null) {
        @Override
        public void schedule(int attempts, Function1<? super String, Unit> onToken) {
            onToken.invoke("push-token");
        }
    };
    private final CardAppModule module = new CardAppModule(app, new CardAppBridge(), provider, settings, deviceInfo,
            new MessageFilter(), null, tokens);

    private void startSdk() {
        Settings.Secure.putString(app.getContentResolver(), "", "android-id");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData =
                new android.os.Bundle();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("", "maps-key");
        boolean[] ready = new boolean[1];
        module.setState(() -> ready[0] = true);
        assertTrue(ready[0]);
    }

    @Test
    public void initSdkAndListeners() {
        CardAppSDK.setDebugModeEnabled(true);
        module.initSdk(app);
        assertFalse(CardAppSDK.debugModeEnabled);
        assertTrue(CardAppSDK.logger instanceof CardAppLogger);
        assertEquals(1, CardAppSDK.navigationType);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, CardAppActivityLifeCycleCallback.currentActivity);

        startSdk();
        module.registerListeners(new CardAppCallbacks());
        assertTrue(CardAppSDK.launchListener instanceof LaunchListener);
        assertTrue(CardAppSDK.getInstance().sessionListener instanceof SessionListener);
        assertTrue(CardAppSDK.getInstance().stepUpListener instanceof StepUpAuthListener);
    }

    @Test
    public void requestConfigurationInitialisesTheSdkWithTheBuiltConfiguration() {
        startSdk();
        assertTrue(module.isSdkAvailable());
        CardAppConfiguration config = CardAppSDK.getInstance().configuration;
        assertSame(app, config.context);
        assertEquals("push-token", config.deviceConfiguration.pushNotificationToken);
        assertEquals(UUID.nameUUIDFromBytes("android-id".getBytes()).toString(), config.deviceConfiguration.deviceUniqueId);
        assertEquals(module.getDeviceId(), config.deviceConfiguration.deviceUniqueId);
        assertEquals("maps-key", config.deploymentConfiguration.googleAPIKey);
        assertEquals(1, config.serverConfiguration.publicKeys.length);
        assertFalse(config.serverConfiguration.sslDisabled);
        assertTrue(config.multiUserModeEnabled);
        assertNotNull(module.wrapResources(app.getResources()));
    }

    @Test
    public void configReadyOpensTheCardAppOrAnswersAWaitingRequest() {
        startSdk();
        module.onConfigReady("user-1", "token-9");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CardAppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("user-1", started.getStringExtra(CardAppUserConfiguration.class.getName()));
        assertEquals("token-9", CardAppSDK.getInstance().userConfiguration.ssoPayload);

        CardAppUserConfiguration[] handed = new CardAppUserConfiguration[1];
        deviceInfo.pendingConfigs.add(c -> {
            handed[0] = c;
            return Unit.INSTANCE;
        });
        module.onConfigReady("user-2", "token-2");
        assertEquals("user-2", handed[0].subscriberReferenceId);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cardPushIsHandedOnAndOpensTheCardApp() {
        startSdk();
        Intent launch = new Intent();
        CardAppBridge.onNotificationReceived(app, launch, Collections.singletonMap("k", "v"));
        module.handleNotificationIntent(launch);
        Intent started = shadowOf(app).getNextStartedActivity();
        CardAppNotificationData data =
                (CardAppNotificationData) started.getSerializableExtra(CardAppNotificationData.class.getName());
        assertEquals("v", data.data.get("k"));

        module.handleNotificationIntent(new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());

        CardAppBridge.clearSession();
        assertNull(CardAppSDK.getInstance().userConfiguration);
        CardAppBridge.updateDevice(app, provider.createDeviceConfiguration("new-token"));
        assertEquals("new-token", CardAppSDK.getInstance().deviceConfiguration.pushNotificationToken);
    }

    @Test
    public void settingsAndSubscriberKeyCompareByValue() {
        assertEquals(new CardSettings(), new CardSettings(1));
        assertEquals(new CardSettings().hashCode(), new CardSettings(1).hashCode());
        assertNotNull(new CardSettings().toString());
        assertEquals(new SubscriberKey("u", "t"), new SubscriberKey("u", "t"));
        assertEquals(new SubscriberKey("u", "t").hashCode(), new SubscriberKey("u", "t").hashCode());
        assertFalse(new SubscriberKey("u", "t").equals(new SubscriberKey("u", "x")));
        assertFalse(new SubscriberKey("u", "t").equals(new SubscriberKey("x", "t")));
        assertEquals("u", new SubscriberKey("u", "t").getUserId());
    }
}
