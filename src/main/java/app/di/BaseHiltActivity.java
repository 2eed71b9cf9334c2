package app.di;

import compat.ViewContainer;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import hilt.ComponentManager;
import hilt.ComponentManagerHolder;

public abstract class BaseHiltActivity extends ViewContainer implements ComponentManagerHolder {

    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean membersInjected = false;

    public BaseHiltActivity() {
        addContextListener(new HiltInjectCallback(this));
    }

    @Override
    public final ComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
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
                    activityComponentManager = new ActivityComponentManager(this);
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
