/*
 * RemoteViewsService base that lazily builds one ServiceComponentManager using double-checked
 * locking and uses its component to inject the service in onCreate. Injection requires this
 * instance to be a FastBalanceWidgetService and the component to implement ServiceInjector, or the
 * casts fail.
 */
package app.widget.fastbalance;

import android.widget.RemoteViewsService;

import com.lanteza.features.fastbalance.widget.FastBalanceWidgetService;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class InjectableWidgetService extends RemoteViewsService implements GeneratedComponentManagerHolder {
    
    /**
     * Volatile, so a manager created under componentLock is fully visible to readers outside the
     * lock.
     */
    public volatile ServiceComponentManager componentManager;
    
    public final Object componentLock;
    
    public boolean injected;
    
    public InjectableWidgetService() {

        componentLock = new Object();
        injected = false;
    }

    @Override
    public final GeneratedComponentManager componentManager() {

        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {

        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Injects this service once, before the framework's creation work. */
    @Override
    public final void onCreate() {

        if (!injected) {
            // Set before injecting, so a failed injection is not retried.
            injected = true;
            ServiceInjector injector = (ServiceInjector) generatedComponent();
            injector.injectService((FastBalanceWidgetService) this);
        }
        super.onCreate();
    }
}
