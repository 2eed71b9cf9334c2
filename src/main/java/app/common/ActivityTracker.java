package app.common;

import android.os.Handler;

import contacts.SessionTimer;

/** Measurement's activity tracker: engagement, session timer and screen time, run on the container's worker. */
public final class ActivityTracker {
    public final AppContainer container;
    public final Handler handler;
    public final EngagementTracker engagement = new EngagementTracker(this);
    public final SessionTimer sessionTimer = new SessionTimer(this);
    public final ScreenTimeTracker screenTime = new ScreenTimeTracker(this);

    public ActivityTracker(AppContainer container, Handler handler) {
        this.container = container;
        this.handler = handler;
    }

    public void checkThread() {
        container.scheduler().checkOnWorkerThread();
    }

    /** Throws IllegalStateException when the tracker has no handler to post to. */
    public void checkInitialized() {
        if (handler == null) {
            throw new IllegalStateException();
        }
    }
}
