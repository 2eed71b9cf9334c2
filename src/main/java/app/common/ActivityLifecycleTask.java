/*
 * Replays an activity resume or pause onto the ActivityTracker, using the timestamp captured when
 * the event happened. A resume cancels the pending engagement flush and restarts engagement timing
 * when tracking is on or the app was in the background. It also cancels any session task a pause
 * left queued, clears the background flag and records screen time. A pause queues a
 * DelayedSessionTask to run 2000 ms later and keeps it in the SessionTimer, so a resume inside
 * that window can remove it. The tracker's thread and initialization checks run first on both
 * paths.
 */
package app.common;

import contacts.SessionTimer;

public final class ActivityLifecycleTask implements Runnable {
    /**
     * Selects the branch in run(): 0 is a resume, every other value is a pause.
     */
    public final int kind;
    public final ActivityTracker tracker;
    /**
     * Event time from the caller, which may be earlier than the moment run() executes; the pause
     * path also takes the current wall-clock time.
     */
    public final long timestamp;

    public ActivityLifecycleTask(ActivityTracker tracker, long timestamp, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    // Kind 0 handles an activity resume, any other kind an activity pause.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ActivityTracker activityTracker = this.tracker;
                    long time = this.timestamp;
                    // Both paths check the thread and initialization before touching the
                    // engagement, session or screen-time state.
                    activityTracker.checkThread();
                    activityTracker.checkInitialized();
                    activityTracker.container.logger().verbose.logWithDetail("Activity resumed, time", Long.valueOf(time));
                    // inBackground is read here, before the session step below sets it to false,
                    // so a resume that follows a background period restarts engagement timing even
                    // when engagement tracking is off.
                    if (activityTracker.container.config.isEngagementTrackingEnabled() || activityTracker.container.prefs().inBackground.get()) {
                        EngagementTracker engagement = activityTracker.engagement;
                        engagement.tracker.checkThread();
                        // Cancelling the flush and setting start and last time to the resume time
                        // restarts engagement timing from zero; for example, a resume at t=5000
                        // makes the next interval measured from 5000.
                        engagement.flushTask.cancel();
                        engagement.startTime = time;
                        engagement.lastTime = time;
                    }
                    SessionTimer sessionTimer = activityTracker.sessionTimer;
                    ((ActivityTracker) sessionTimer.owner).checkThread();
                    // pending holds the task the last pause queued; removing it within the 2000 ms
                    // window means that pause never becomes a session transition.
                    DelayedSessionTask delayedSessionTask = (DelayedSessionTask) sessionTimer.pending;
                    if (delayedSessionTask != null) {
                        ((ActivityTracker) sessionTimer.owner).handler.removeCallbacks(delayedSessionTask);
                    }
                    ((ActivityTracker) sessionTimer.owner).container.prefs().inBackground.set(false);
                    ScreenTimeTracker screenTimeTracker = activityTracker.screenTime;
                    screenTimeTracker.tracker.checkThread();
                    // Screen time is recorded with the current wall-clock time, not the event
                    // timestamp, and only while the container reports itself enabled.
                    if (screenTimeTracker.tracker.container.isEnabled()) {
                        screenTimeTracker.tracker.container.clock.getClass();
                        screenTimeTracker.record(System.currentTimeMillis(), false);
                    }
                    return;
                }
            default:
                {
                    ActivityTracker activityTracker = this.tracker;
                    long time = this.timestamp;
                    activityTracker.checkThread();
                    activityTracker.checkInitialized();
                    activityTracker.container.logger().verbose.logWithDetail("Activity paused, time", Long.valueOf(time));
                    SessionTimer sessionTimer = activityTracker.sessionTimer;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The task carries both times: the wall-clock time now and the original pause
                    // timestamp.
                    DelayedSessionTask delayedSessionTask = new DelayedSessionTask(sessionTimer, currentTimeMillis, time);
                    // Stored before posting so that a resume arriving within 2000 ms finds it and
                    // removes it from the handler.
                    sessionTimer.pending = delayedSessionTask;
                    ((ActivityTracker) sessionTimer.owner).handler.postDelayed(delayedSessionTask, 2000L);
                    // Only the pending flush is cancelled here; engagement start and last times
                    // are left as they were until the next resume resets them.
                    if (activityTracker.container.config.isEngagementTrackingEnabled()) {
                        activityTracker.engagement.flushTask.cancel();
                    }
                    return;
                }
        }
    }
}
