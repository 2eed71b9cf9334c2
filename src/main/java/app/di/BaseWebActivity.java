/*
 * Ties an activity's lifetime to the app event bus and keeps the session timeout fresh. The bus is
 * registered after onCreate and unregistered after onDestroy. Each user interaction while logged
 * in resets the TimeoutScheduler. Both injected fields must be set before use: getEventBus and
 * onUserInteraction throw an uninitialized-property exception while they are still null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import app.config.AppEventBus;
import state.ActivityState;
import strings.StringDecoder;
import auth.timeout.TimeoutScheduler;

public abstract class BaseWebActivity extends BaseHiltActivity {
    public TimeoutScheduler sessionTimeout;
    public AppEventBus eventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration needs the injected bus, so it comes after super.onCreate, where the context
        // listeners have already run injection.
        getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getEventBus().unregister(this);
    }

    @Override
    public final void onUserInteraction() {
        // Only logged-in sessions have a timer to extend, so interactions while logged out are
        // ignored.
        if (ActivityState.loggedIn) {
            TimeoutScheduler scheduler = sessionTimeout;
            if (scheduler == null) {
                int check = Integer.parseInt("0");
                int seed = 1;
                int key;
                if (check != 0) {
                    key = 1;
                } else {
                    seed = StringDecoder.seed();
                    key = 2597;
                }
                Intrinsics.throwUninitializedPropertyAccessException(
                        StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 17), key)
                );
                throw null;
            }
            scheduler.reset();
        }
    }

    public final AppEventBus getEventBus() {
        AppEventBus bus = eventBus;
        if (bus == null) {
            int seed = StringDecoder.altSeed();
            Intrinsics.throwUninitializedPropertyAccessException(
                    StringDecoder.unmask(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 111), 168)
            );
            throw null;
        }
        return bus;
    }
}
