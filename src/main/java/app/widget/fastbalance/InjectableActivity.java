/*
 * Base activity that lazily creates one ActivityComponentHolder and, at construction, registers a
 * callback that injects the activity when its context becomes available. Both accessors share the
 * same double-checked creation under componentLock, so whichever runs first builds the holder and
 * later calls reuse it.
 */
package app.widget.fastbalance;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.ActivityComponentHolder;
import androidx.appcompat.app.AppCompatActivity;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    
    /**
     * Volatile, so a holder published inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile ActivityComponentHolder componentManager;
    
    public final Object componentLock;
    
    /**
     * Set by ConfigurationInjectionCallback to stop a second injection.
     */
    public boolean injected;
    
    public InjectableActivity() {

        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ConfigurationInjectionCallback(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {

        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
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
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
