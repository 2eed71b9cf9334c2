package app.widget.fastbalance;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.appcompat.app.AppCompatActivity;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    
    public volatile ActivityComponentManager componentManager;
    
    public final Object componentLock;
    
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
