package app.di;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;

import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;
import com.ondotsystems.mcs.sdk.CardAppNotificationData;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.intent.MessageQueue;
import app.main.VersionComparator;
import event.LogoutEvent;
import fragments.ItemFragment;
import state.ActivityState;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(LogoutEvent event) {
        posted.add(event);
    }

    /** S7: a download asks for its permission first; the permission name is stripped (PermissionHelper:80-96). */
    @Test
    public void downloadStopsAtTheStrippedPermission() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        assertThrows(IllegalArgumentException.class, () -> new DownloadStartListener(activity)
                .onDownloadStart("http://127.0.0.1:9/f.pdf", "agent", "attachment", "application/pdf", 1));
    }

    /** S15: the first-run setup ran at the start, but its "done" marker key is stripped (SessionSetup:31) and the
     *  store keeps nothing under an empty key (DeviceInfoStore:758), so it finds itself not done and runs again. */
    @Test
    public void firstRunSetupRunsAgainAsItsMarkerKeyIsStripped() {
        AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        assertNull(graph.deviceInfoStore.get().readPreference(""));
        graph.sessionSetup.get().initialize();
        graph.sessionSetup.get().synchronize();
        assertNull(graph.deviceInfoStore.get().readPreference(""));
    }

    /** S16: the split pattern is stripped (VersionComparator:24), so the first part is empty, its number
     *  parse fails and the answer is the logged "bypass upgrade" 1, whatever the versions. */
    @Test
    public void versionsStopAtTheStrippedSplitPattern() {
        assertEquals(1, VersionComparator.compareVersions("2.1", "2.1"));
        assertEquals(1, VersionComparator.compareVersions("2.0", "2.1"));
    }

    /** S18: the toolbar's logout item posts the logout event and is consumed. */
    @Test
    public void toolbarLogoutPostsTheEvent() {
        ItemFragment screen = new ItemFragment();
        screen.authApi = new Bus(ThreadEnforcer.ANY);
        screen.authApi.register(this);
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_logout)));
        assertTrue(posted.get(0) instanceof LogoutEvent);
    }

    /** S19: a card notification waits while the app is not ready; one without the card payload is ignored. */
    @Test
    public void cardIntentsWaitUntilTheAppIsReady() {
        AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        MessageQueue queue = graph.messageQueue.get();
        Intent card = new Intent().putExtra(CardAppNotificationData.class.getName(),
                new CardAppNotificationData(Collections.singletonMap("k", "v")));
        ActivityState.ready = false;
        queue.routeIntent(new Intent());
        assertNull(queue.pendingIntent);
        queue.routeIntent(card);
        assertSame(card, queue.pendingIntent);
    }
}
