package messaging;

import android.content.Intent;

/** Hands intents to a bound service and reports when each is handled. */
public final class ServiceBinder {
    public interface Callback {
        void complete(Object result);
    }

    public static final class ActionHandler {
        public final Intent intent;
        public final Callback callback;

        public ActionHandler(Intent intent, Callback callback) {
            this.intent = intent;
            this.callback = callback;
        }
    }
}
