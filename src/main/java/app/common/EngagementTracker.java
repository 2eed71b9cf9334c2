package app.common;

/** Measurement's engagement timer: when engagement started and was last counted, and its pending flush. */
public final class EngagementTracker {
    public final ActivityTracker tracker;
    public final FlushTask flushTask = new FlushTask();
    public long startTime;
    public long lastTime;

    public EngagementTracker(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    /** The pending engagement flush, posted under its own token on the tracker's handler. */
    public final class FlushTask {
        public void cancel() {
            tracker.handler.removeCallbacksAndMessages(this);
        }
    }
}
