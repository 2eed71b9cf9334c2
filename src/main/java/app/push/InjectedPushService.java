/*
 * Firebase messaging service base that lazily builds a Hilt ServiceComponentManager and uses its
 * component to inject the service once in onCreate. componentManager() and generatedComponent()
 * share the same double-checked creation guarded by lock, so both work from one manager.
 */
package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.lanteza.features.pushnotification.FireBasePushMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base Firebase messaging service that injects its dependencies when created.
 */
public abstract class InjectedPushService
        extends FirebaseMessagingService
        implements GeneratedComponentManagerHolder {

    /**
     * volatile so a manager published inside the synchronized block is seen fully built by threads
     * that skip the lock.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager()
    {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again under the lock so two threads racing past the outer check create
                // only one manager.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Inject only once, before the service itself starts
        if (!injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                // The flag is set before injecting, so a repeated onCreate on this instance does
                // not inject twice.
                injected = true;
                component = generatedComponent();
            }
            ((PushServiceInjector) component).injectService((FireBasePushMessagingService) this);
        }
        // Dependencies are in place before the superclass onCreate runs.
        super.onCreate();
    }
}
