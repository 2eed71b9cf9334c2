/*
 * Runs the three SecurityChecks in a fixed order and, for the first that fires, posts a
 * DetectedThreat on the Otto bus with a title and message from string resources. After each such
 * post it cancels the previous all-clear task and schedules a new one on the shared Timer that
 * posts NoThreat.NONE 10 seconds later. Repeated detections therefore keep pushing the all-clear
 * back, so it is posted only once 10 seconds pass without a new detection.
 */
package security.guard;

import android.content.Context;

import com.pridalia.coremodule.utils.DynatraceEventConstants;
import com.memberscooperativecu.mobile.R;

import java.util.Collection;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog2.PromptSubstitutor;
import checks.Checks;
import com.squareup.otto.Bus;
import strings.StringDecoder;

public final class ThreatReporter {
    public final Context context;
    public final Bus bus;
    public final Timer timer;
    public final SecurityChecks checks;
    /**
     * Holds the all-clear task from the latest report; each report pops at most one task and
     * pushes one, so while only reportThreats changes it the stack holds at most one.
     */
    public final Stack<TimerTask> pendingTasks;

    public ThreatReporter(Context context, Bus bus, Timer timer, SecurityChecks checks) {
        // context, bus and checks each go to Checks.requireNonNull with a decoded label; the
        // timer's label is decoded and dropped. A zero key makes a % test throw
        // ArithmeticException.
        int key = StringDecoder.key();
        Checks.requireNonNull(StringDecoder.decrypt(key * 3 % key == 0 ? "" : StringDecoder.decrypt("", 39), 83), context);
        int key1 = StringDecoder.key();
        Checks.requireNonNull(StringDecoder.decrypt(key1 * 4 % key1 != 0 ? StringDecoder.decrypt("", 9) : "", 525), bus);
        int key2 = StringDecoder.key();
        StringDecoder.decrypt(key2 * 5 % key2 != 0 ? StringDecoder.decode("", 111) : "", 1155);
        int key3 = StringDecoder.key();
        Checks.requireNonNull(StringDecoder.decrypt(key3 * 5 % key3 == 0 ? "" : StringDecoder.decode("", 50), 85), checks);
        this.context = context;
        this.bus = bus;
        this.timer = timer;
        this.checks = checks;
        this.pendingTasks = new Stack<>();
    }

    public final void reportThreats() {
        // Checks run in the order rooted, tampered, debugger, and only the first that returns true
        // is reported, so a rooted device that is also being debugged yields only the rooted
        // event.
        if (this.checks.isDeviceRooted()) {
            final Bus bus = this.bus;
            final String title = this.context.getString(R.string.preemptive_alert);
            int key = StringDecoder.key();
            Checks.requireNonNullValue(StringDecoder.decrypt(key * 2 % key != 0 ? StringDecoder.decode("", 57) : "", 465), title);

            final String message = this.context.getString(R.string.preemptive_device_rooted);
            int key1 = StringDecoder.key();
            Checks.requireNonNullValue(StringDecoder.decrypt(key1 * 2 % key1 == 0 ? "" : StringDecoder.decode("", 68), -43), message);

            bus.post(new ThreatEvent.DetectedThreat(title, message,
                    DynatraceEventConstants.PREEMPTIVE_DEVICE_ROOTED));
        } else if (this.checks.isAppTampered()) {
            final Bus bus = this.bus;
            final String title = this.context.getString(R.string.preemptive_alert);
            int key = StringDecoder.key();
            Checks.requireNonNullValue(StringDecoder.decrypt(key * 3 % key != 0 ? StringDecoder.decrypt("", 34) : "", -44), title);

            final String message = this.context.getString(R.string.preemptive_app_tampered);
            int key1 = StringDecoder.key();
            Checks.requireNonNullValue(StringDecoder.decrypt(key1 * 5 % key1 == 0 ? "" : StringDecoder.decrypt("", 89), 3087), message);
            // Only the tampered message passes through PromptSubstitutor before posting; the other
            // two use the resource text as is.
            final String formattedMessage = new PromptSubstitutor(this.context).formatPrompt(message.toString());
            int key2 = StringDecoder.key();
            Checks.requireNonNullValue(StringDecoder.decrypt(key2 * 3 % key2 != 0 ? StringDecoder.decode("", 22) : "", 235), formattedMessage);

            bus.post(new ThreatEvent.DetectedThreat(title, formattedMessage,
                    DynatraceEventConstants.PREEMPTIVE_APP_TAMPERED));
        } else if (this.checks.isDebuggerDetected()) {
            final Bus bus = this.bus;
            final String title = this.context.getString(R.string.preemptive_alert);
            int key = StringDecoder.key();
            Checks.requireNonNullValue(StringDecoder.decrypt(key * 2 % key != 0 ? StringDecoder.decrypt("", 126) : "", 1767), title);

            final String message = this.context.getString(R.string.preemptive_debugger_detected);
            int key1 = StringDecoder.key();
            Checks.requireNonNullValue(StringDecoder.decrypt(key1 * 2 % key1 != 0 ? StringDecoder.decode("", 14) : "", -101), message);

            bus.post(new ThreatEvent.DetectedThreat(title, message,
                    DynatraceEventConstants.PREEMPTIVE_DEBUGGER_DETECTED));
        } else {
            // With no threat found the method leaves any pending all-clear task untouched, so it
            // still fires on schedule.
            return;
        }

        // TimerTask.cancel on a task that already ran just returns false; on a pending one it
        // stops the NoThreat post.
        if (!this.pendingTasks.empty()) {
            // Cancel the existing timers
            this.pendingTasks.pop().cancel();
        }

        // Report that no threat remains once the delay has passed
        String flag = "0";
        // parseInt("0") is 0, so the else branches run: the collection is pendingTasks, the
        // scheduler is this.timer, and the delay ends up as 10000 ms.
        int parseInt = Integer.parseInt("0");
        TimerTask scheduledTask = null;
        String nextFlag;
        int step;
        Collection collection;
        ThreatReporter owner;
        if (parseInt != 0) {
            nextFlag = "";
            step = 7;
            collection = null;
            owner = null;
        } else {
            collection = this.pendingTasks;
            step = 4;
            nextFlag = "0";
            owner = this;
        }
        long delay = 0L;
        Timer scheduler;
        long pendingDelay;
        int state;
        if (step != 0) {
            scheduler = owner.timer;
            pendingDelay = 10000L;
            state = 0;
        } else {
            state = step + 8;
            scheduler = null;
            flag = nextFlag;
            pendingDelay = 0L;
        }

        TimerTask reportNoThreats;
        if (Integer.parseInt(flag) != 0) {
            state += 11;
            reportNoThreats = null;
        } else {
            // run executes on the Timer's own background thread, not the caller's.
            reportNoThreats = new TimerTask() {
                @Override
                public final void run() {
                    Integer.parseInt("0");
                    ThreatReporter.this.bus.post(ThreatEvent.NoThreat.NONE);
                }
            };
            state += 7;
            delay = pendingDelay;
        }

        if (state != 0) {
            // state reaches 7, so the task is always scheduled; scheduling throws
            // IllegalStateException if the Timer has been cancelled.
            scheduler.schedule(reportNoThreats, delay);
            scheduledTask = reportNoThreats;
        }
        // The new task is pushed so the next detected threat can cancel it, restarting the 10
        // second wait.
        collection.add(scheduledTask);
    }
}
