package tasks;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fetches the push token and hands it to a callback, trying again on failure.
 */
public class TaskDispatcher {
    public final FirebaseMessaging messaging;

    public TaskDispatcher(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public void schedule(int attempts, Function1<? super String, Unit> onToken) {
        messaging.getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                onToken.invoke(task.getResult());
            } else if (attempts > 1) {
                schedule(attempts - 1, onToken);
            }
        });
    }
}
