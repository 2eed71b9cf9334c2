package sync;

/** Runs a sync, guarded by one process-wide lock. */
public final class SyncManager {
    public static final Object LOCK = new Object();
    public final Runnable task;
    public boolean forced;

    public SyncManager(Runnable task) {
        this.task = task;
    }

    public final void sync(boolean force) {
        synchronized (LOCK) {
            forced = force;
            task.run();
        }
    }
}
