package callbacks;

import app.identity.ExecutorHolder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation whose two slots depend on {@code kind}. Kind 14 ends a shared token request: it drops
 * the (senderId, scope) entry from the deduplicator and passes the finished task on.
 */
public final class PendingRequestCleanup implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public PendingRequestCleanup(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object then(Task task) {
        ExecutorHolder holder = (ExecutorHolder) first;
        synchronized (holder) {
            holder.cache.remove(second);
        }
        return task;
    }
}
