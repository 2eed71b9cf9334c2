/*
 * Schedules the session timeout on top of ScheduledTask. reset arms a SessionTimeoutLogout as the
 * shared pending task, registers on the event bus once, and reschedules, which posts the logout
 * after timeoutMs and a TimeoutTask after remainingMs. Calling reset again only pushes both back.
 * cancelTimeout undoes this by unregistering from the bus, removing the posted callbacks and
 * clearing the pending flag, so the next reset builds a fresh logout task.
 */
package auth.timeout;

import android.content.Context;
import app.config.DispatchRunnable;
import app.config.AppEventBus;
import app.dialog2.AlertDialogManager;
import app.main.ApiServiceProvider;
import app.main.SessionManager;
import state.ActivityState;
import app.task.TimeoutTask;
import strings.StringDecoder;

public final class TimeoutScheduler extends ScheduledTask {

    public final DispatchRunnable cancelTask = new DispatchRunnable(9, this);

    public final AppEventBus bus;

    public final TimeoutTask timeoutTask;

    public final ActivityState activityState;

    public final ApiServiceProvider apiServiceProvider;

    public int remainingMs;

    public int retries;

    public static final int DEFAULT_FLAG = 0;

    public static int interval;

    public TimeoutScheduler(Context context, AlertDialogManager dialogManager, ApiServiceProvider provider, ActivityState activityState, AppEventBus bus) {
        this.apiServiceProvider = provider;
        this.activityState = activityState;
        this.bus = bus;
        // Fires one minute before the session timeout
        this.remainingMs = timeoutMs - 60000;
        this.timeoutTask = new TimeoutTask(context, dialogManager, this, 1);
    }

    /** Arms the timeout (logout after timeoutMs, warning a minute before) or starts it over. */
    public void reset() {
        // Guarding on pending keeps the bus from registering this twice while the timeout is
        // armed.
        if (!ScheduledTask.pending) {
            ScheduledTask.pendingTask = new SessionTimeoutLogout(SessionManager.getInstance().deviceInfoStore);
            ScheduledTask.pending = true;
            bus.register(this);
        }
        reschedule();
    }

    @Override
    public void reschedule() {
        super.reschedule();

        // The warning task is posted only when the pending task is a SessionTimeoutLogout, not for
        // other pending tasks.
        if (pendingTask instanceof SessionTimeoutLogout && ScheduledTask.pending) {
            scheduleTimeout();
        }
    }

    public void scheduleTimeout() {
        // Removing first means repeated calls leave a single queued warning.
        handler.removeCallbacks(this.timeoutTask);
        handler.postDelayed(this.timeoutTask, this.remainingMs);
    }

    public void cancelTimeout() {
        bus.unregister(this);
        int seed = StringDecoder.seedValue();
        StringDecoder.unscramble(4 * seed % seed != 0 ? StringDecoder.decode("", 44) : "", 5);

        if (ScheduledTask.pendingTask instanceof SessionTimeoutLogout) {
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(cancelTask);
        }

        int flagSeed = StringDecoder.seedValue();
        StringDecoder.unscramble(flagSeed * 5 % flagSeed != 0 ? StringDecoder.unscramble("", 52) : "", 6);
        // Once pending is cleared, later reschedule calls no longer repost the task.
        ScheduledTask.pending = false;
        final Runnable task = ScheduledTask.pendingTask;
        if (task != null) {
            final StringBuilder sb = new StringBuilder();
            int prefixSeed = StringDecoder.seedValue();
            sb.append(StringDecoder.unscramble(2 * prefixSeed % prefixSeed != 0 ? StringDecoder.decode("", 118) : "", 6));
            sb.append(task.getClass().getSimpleName());
            int suffixSeed = StringDecoder.seedValue();
            sb.append(StringDecoder.unscramble(suffixSeed * 4 % suffixSeed == 0 ? "" : StringDecoder.unscramble("", 69), 6));
            (this.handler).removeCallbacks(task);
        }
    }
}
