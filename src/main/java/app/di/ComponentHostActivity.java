package app.di;

import com.dynatrace.android.callback.Callback;
import com.lanteza.ArchitectApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import hilt.ComponentManager;
import hilt.ComponentManagerHolder;

public abstract class ComponentHostActivity extends App implements ComponentManagerHolder {
    public final ApplicationComponentManager hiltManager
            = new ApplicationComponentManager(new ComponentSupplier() {});

    @Override
    public final ComponentManager componentManager() {
        return hiltManager;
    }

    @Override
    public final Object generatedComponent() {
        return hiltManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Initialise Dynatrace
        Callback.onCreate(this);
        // Start the injection
        AppInjector callback
                = (AppInjector) generatedComponent();
        // Checked cast: this must be the app's application class
        ArchitectApplication application = (ArchitectApplication) this;
        callback.inject();

        super.onCreate();

    }
}
