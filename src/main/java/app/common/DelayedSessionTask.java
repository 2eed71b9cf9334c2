package app.common;

import contacts.SessionTimer;

/** Posted when an activity pauses: unless a resume cancels it, the app is marked as in the background. */
public final class DelayedSessionTask implements Runnable {
    public final SessionTimer timer;
    public final long pausedAt;
    public final long elapsed;

    public DelayedSessionTask(SessionTimer timer, long pausedAt, long elapsed) {
        this.timer = timer;
        this.pausedAt = pausedAt;
        this.elapsed = elapsed;
    }

    @Override
    public void run() {
        timer.pending = null;
        ((ActivityTracker) timer.owner).container.prefs().inBackground.set(true);
    }
}
