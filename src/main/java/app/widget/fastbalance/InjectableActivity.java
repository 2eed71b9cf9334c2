package app.widget.fastbalance;

import component.ComponentManager;
import component.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.ViewContainer;

public abstract class InjectableActivity extends ViewContainer implements ComponentManagerHolder {
    
    public volatile ActivityComponentManager componentManager;
    
    public final Object componentLock;
    
    public boolean injected;
    
    public InjectableActivity() {

        componentLock = new Object();
        injected = false;
        addContextAvailableListener(new ConfigurationInjectionCallback(this));
    }

    @Override
    public final ComponentManager getComponentManager() {

        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
