/*
 * Owns the application-wide Hilt component and injects the application before the rest of startup.
 * On first request, hiltManager builds an AppComponent from an ApplicationContextModule that wraps
 * this application. Both manager accessors return that same lazily built instance. onCreate starts
 * the monitoring callback, injects, and then calls the parent onCreate.
 */
package app.di;

import com.dynatrace.android.callback.Callback;
import com.lanteza.ArchitectApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ComponentHostApplication extends App implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager hiltManager
            = new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ApplicationContextModule(ComponentHostApplication.this));
                }
            });

    @Override
    public final GeneratedComponentManager componentManager() {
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
        AppInjector injector
                = (AppInjector) generatedComponent();
        // Checked cast: this must be the app's application class
        ArchitectApplication application = (ArchitectApplication) this;
        injector.inject();

        // Injection runs first, so injected fields are already set when the parent's onCreate
        // runs.
        super.onCreate();

    }
}
