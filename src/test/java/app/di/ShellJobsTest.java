package app.di;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;
import com.ondotsystems.mcs.sdk.CardAppActivity;
import com.ondotsystems.mcs.sdk.CardAppConfiguration;
import com.ondotsystems.mcs.sdk.CardAppNotificationData;
import com.ondotsystems.mcs.sdk.CardAppSDK;
import com.squareup.otto.Bus;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.intent.CardAppCallbacks;
import app.intent.IntentPresenter;
import app.main.VersionComparator;
import auth.timeout.ScheduledTask;
import authui.AuthenticationFragment;
import plugin.PluginContract;
import plugin.ResultCallback;
import state.ActivityState;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    /** The first-run setup ran at the start, but its "done" marker key is stripped (SessionSetup:31) and the
     *  store keeps nothing under an empty key (DeviceInfoStore:763), so it finds itself not done and runs again. */
    @Test
    public void firstRunSetupRunsAgainAsItsMarkerKeyIsStripped() {
        AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        assertNull(graph.deviceInfoStore.get().readPreference(""));
        graph.sessionSetup.get().initialize();
        graph.sessionSetup.get().synchronize();
        assertNull(graph.deviceInfoStore.get().readPreference(""));
    }

    /** The split pattern is stripped (VersionComparator:24), so the first part is empty, its number
     *  parse fails and the answer is the logged "bypass upgrade" 1, whatever the versions. */
    @Test
    public void versionsStopAtTheStrippedSplitPattern() {
        assertEquals(1, VersionComparator.compareVersions("2.1", "2.1"));
        assertEquals(1, VersionComparator.compareVersions("2.0", "2.1"));
    }

    /** The login screen's toolbar logout item reaches the logout call, whose request to the back end
     *  stops at the stripped header names (DefaultHeaders:31). */
    @Test
    public void toolbarLogoutLogsOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStop(() -> shadowOf(activity).clickMenuItem(R.id.menu_logout), "onReceiveLogout", "SessionManager.logoutUser", "DefaultHeaders.writeHeaders");
    }

    /** An expired verification session logs out as the timeout does, to the same stop. */
    @Test
    public void expiredSessionLogsOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStop(login(activity)::onSessionExpired, "SessionTimeoutLogout.run", "SessionManager.logoutUser", "DefaultHeaders.writeHeaders");
    }

    /** A renewed session arms the timeout again and refreshes the session timer on the back end, which stops
     *  at the stripped header names. */
    @Test
    public void renewedSessionKeepsTheSessionAlive() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScheduledTask.pending = false;
        assertStop(login(activity)::onSessionRenewed, "onReceiveSessionRenewed", "DefaultHeaders.writeHeaders");
        assertTrue(ScheduledTask.pending);
    }

    static AuthenticationFragment login(MainActivity activity) {
        return (AuthenticationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The path throws, through the bus, an exception whose stack passes each of where. */
    static void assertStop(ThrowingRunnable path, String... where) {
        StringBuilder trace = new StringBuilder();
        for (Throwable stop = assertThrows(RuntimeException.class, path); stop != null; stop = stop.getCause()) {
            trace.append(stop).append(Arrays.toString(stop.getStackTrace()));
        }
        for (String place : where) {
            assertTrue(trace.toString(), trace.toString().contains(place));
        }
    }

    /** A card notification that launches the shell waits until the shell is ready, then opens the card app;
     *  one that comes while ready opens it at once; an intent without the card payload is ignored. */
    @Test
    public void cardIntentsWaitUntilTheShellIsReady() {
        Application app = RuntimeEnvironment.getApplication();
        CardAppSDK.initialize(app, CardAppConfiguration.builder(app).deploymentConfiguration(null).serverConfiguration(null)
                .deviceConfiguration(null).build(), null);
        Intent card = new Intent(app, MainActivity.class).putExtra(CardAppNotificationData.class.getName(),
                new CardAppNotificationData(Collections.singletonMap("k", "v")));
        ActivityState.ready = false;
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, card).create(new Bundle());
        assertNotNull(shell.get().messageQueue.pendingIntent);
        assertNull(shadowOf(app).getNextStartedActivity());
        shell.start().resume();
        assertEquals("v", openedCard(app));
        shell.newIntent(card);
        assertEquals("v", openedCard(app));
        shell.newIntent(new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A card intent handled while the card plugin is not ready reaches the plugin once it calls back. */
    @Test
    public void cardIntentWaitsForThePlugin() {
        List<Intent> handled = new ArrayList<>();
        ResultCallback[] waiting = new ResultCallback[1];
        PluginContract plugin = new PluginContract() {
            public void initSdk(Application application) { }
            public void registerListeners(CardAppCallbacks callbacks) { }
            public String getDeviceId() { return null; }
            public void setState(ResultCallback callback) { waiting[0] = callback; }
            public void onConfigReady(String userId, String token) { }
            public void handleNotificationIntent(Intent intent) { handled.add(intent); }
            public Resources wrapResources(Resources base) { return base; }
            public boolean isSdkAvailable() { return false; }
        };
        Intent card = new Intent();
        new IntentPresenter(plugin, new Bus()).handleIntent(card);
        assertTrue(handled.isEmpty());
        waiting[0].onResult();
        assertEquals(Collections.singletonList(card), handled);
    }

    static String openedCard(Application app) {
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CardAppActivity.class.getName(), opened.getComponent().getClassName());
        return ((CardAppNotificationData) opened.getSerializableExtra(CardAppNotificationData.class.getName())).data.get("k");
    }
}
