package security.guard;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.pridalia.coremodule.utils.DynatraceEventConstants;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import device.integrity.IntegrityChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class ThreatReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private final List<Long> delays = new ArrayList<>();

    @Subscribe
    public void onThreat(ThreatEvent event) {
        events.add(event);
    }

    /** A timer that runs each task at once and notes its delay. */
    private final Timer timer = new Timer() {
        @Override
        public void schedule(TimerTask task, long delay) {
            delays.add(delay);
            task.run();
        }
    };

    private ThreatReporter reporter(boolean rooted, boolean tampered, boolean debugger) {
        Bus bus = new Bus(ThreadEnforcer.ANY);
        bus.register(this);
        return new ThreatReporter(context, bus, timer, new SecurityChecks() {
            public boolean isDeviceRooted() { return rooted; }
            public boolean isAppTampered() { return tampered; }
            public boolean isDebuggerDetected() { return debugger; }
        });
    }

    @Test
    public void rootedDeviceIsReportedThenClearedAfterTenSeconds() {
        reporter(true, true, true).reportThreats();
        assertEquals(List.of(new ThreatEvent.DetectedThreat("Security alert", "This device appears to be rooted.",
                DynatraceEventConstants.PREEMPTIVE_DEVICE_ROOTED), ThreatEvent.NoThreat.NONE), events);
        assertEquals(List.of(10000L), delays);
    }

    @Test
    public void firstFoundThreatWinsAndNothingFoundPostsNothing() {
        reporter(false, true, true).reportThreats();
        reporter(false, false, true).reportThreats();
        assertEquals(DynatraceEventConstants.PREEMPTIVE_APP_TAMPERED, ((ThreatEvent.DetectedThreat) events.get(0)).eventType);
        assertEquals("This app appears to have been tampered with.", ((ThreatEvent.DetectedThreat) events.get(0)).message);
        assertEquals(DynatraceEventConstants.PREEMPTIVE_DEBUGGER_DETECTED, ((ThreatEvent.DetectedThreat) events.get(2)).eventType);
        events.clear();
        reporter(false, false, false).reportThreats();
        new ThreatReporter(context, new Bus(ThreadEnforcer.ANY), timer, new IntegrityChecker(context)).reportThreats();
        assertTrue(events.isEmpty());
        assertEquals(2, delays.size());
    }

    @Test
    public void threatsCompareByTitleMessageAndType() {
        ThreatEvent.DetectedThreat threat = new ThreatEvent.DetectedThreat("t", "m", DynatraceEventConstants.PREEMPTIVE_APP_TAMPERED);
        ThreatEvent.DetectedThreat same = new ThreatEvent.DetectedThreat("t", "m", DynatraceEventConstants.PREEMPTIVE_APP_TAMPERED);
        assertEquals(threat, same);
        assertEquals(threat.hashCode(), same.hashCode());
        assertNotEquals(threat, new ThreatEvent.DetectedThreat("t", "m", DynatraceEventConstants.PREEMPTIVE_DEVICE_ROOTED));
        assertNotEquals(threat, new ThreatEvent.DetectedThreat("t", "other", DynatraceEventConstants.PREEMPTIVE_APP_TAMPERED));
        assertTrue(threat.toString().contains("tm") && threat.toString().endsWith("PREEMPTIVE_APP_TAMPERED)"));
        assertThrows(NullPointerException.class, () -> new ThreatEvent.DetectedThreat("t", "m", null));
    }

    @Test
    public void pendingClearIsCancelledByTheNextReport() {
        List<TimerTask> scheduled = new ArrayList<>();
        Timer real = new Timer() {
            @Override
            public void schedule(TimerTask task, long delay) { scheduled.add(task); super.schedule(task, delay); }
        };
        ThreatReporter reporter = new ThreatReporter(context, new Bus(ThreadEnforcer.ANY), real, reporter(true, false, false).checks);
        reporter.reportThreats();
        reporter.reportThreats();
        assertFalse(scheduled.get(0).cancel());
        assertTrue(scheduled.get(1).cancel());
        assertEquals(1, reporter.pendingTasks.size());
        real.cancel();
    }
}
