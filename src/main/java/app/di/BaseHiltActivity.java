/*
 * Gives activities a lazily created Hilt component and runs member injection as soon as a context
 * is available. The constructor registers HiltInjectCallback, which calls injectMembers. That
 * method fetches the generated component, creating the ActivityComponentHolder on first use under
 * componentLock, and injects the activity through the web activity injector.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation publishes a fully built holder to other
     * threads.
     */
    public volatile ActivityComponentHolder activityComponentManager;

    public final Object componentLock = new Object();

    /**
     * Limits injection to one run even if the context listener fires more than once.
     */
    public boolean membersInjected = false;

    public BaseHiltActivity() {
        addOnContextAvailableListener(new HiltInjectCallback(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    public void injectMembers() {
        if (!membersInjected) {
            membersInjected = true;
            ((WebActivityInjector) this.generatedComponent()).injectWebActivity((BaseWebActivity) this);
        }
    }
}
