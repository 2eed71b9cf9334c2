package auth.timeout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import app.di.AppComponent;
import app.di.ComponentHostApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SessionTimeoutTest {

    @Test
    public void warnsAMinuteBeforeTheTimeoutAndCancellingDisarmsIt() {
        AppComponent graph = (AppComponent) ((ComponentHostApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        TimeoutScheduler scheduler = graph.timeoutScheduler.get();
        scheduler.reset();
        assertTrue(ScheduledTask.pending);
        assertTrue(ScheduledTask.pendingTask instanceof SessionTimeoutLogout);

        ShadowLooper.idleMainLooper(239, TimeUnit.SECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog warning = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Still there?", shadowOf(warning).getTitle().toString());

        scheduler.cancelTimeout();
        assertFalse(ScheduledTask.pending);
    }
}
