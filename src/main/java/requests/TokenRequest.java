package requests;

import app.identity.ExecutorHolder;
import app.identity.FixedIdentifier;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One token request for a sender id and scope. It runs on the deduplicator's executor, because the
 * library's getToken blocks; the library reuses its stored token unless that needs a refresh.
 */
public final class TokenRequest {
    /** The shared requests, keyed by (senderId, scope), and the executor they run on. */
    public static final ExecutorHolder deduplicator = new ExecutorHolder(
            new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>()));

    public final FirebaseInstanceId instanceId;
    public final String senderId;
    public final String scope;

    public TokenRequest(FirebaseInstanceId instanceId, String senderId, String scope) {
        this.instanceId = instanceId;
        this.senderId = senderId;
        this.scope = scope;
    }

    public Task<FixedIdentifier> execute() {
        return Tasks.call(deduplicator.executor, () -> new FixedIdentifier(instanceId.getToken(senderId, scope)));
    }
}
