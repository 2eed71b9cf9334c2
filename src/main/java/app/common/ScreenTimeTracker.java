package app.common;

/** Measurement's screen-time tracker: the last time recorded. */
public final class ScreenTimeTracker {
    public final ActivityTracker tracker;
    public long recordedTime;

    public ScreenTimeTracker(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    public void record(long time, boolean endOfSession) {
        recordedTime = time;
    }
}
