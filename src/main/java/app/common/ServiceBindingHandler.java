/*
 * Logs service rebind and unbind callbacks through the app's logger. A null intent is logged as an
 * error, and otherwise the intent's action is logged at verbose level. The logger is fetched from
 * the AppContainer on each call rather than kept in a field.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceBindingHandler {
    public final Context context;

    public ServiceBindingHandler(Context context) {
        // The context must be non-null because every log call goes through it to reach the
        // AppContainer.
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    public final void handleRebind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onRebind called with null intent");
        } else {
            getLogger().verbose.logWithDetail("onRebind called. action", intent.getAction());
        }
    }

    public final void handleUnbind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onUnbind called with null intent");
        } else {
            getLogger().verbose.logWithDetail("onUnbind called for intent. action", intent.getAction());
        }
    }

    public final AppLogger getLogger() {
        // Called for each log line; passes null for both optional arguments of
        // AppContainer.obtain.
        return AppContainer.obtain(this.context, null, null).logger();
    }
}
