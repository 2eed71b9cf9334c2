package support;

import app.di.App;
import app.di.AppComponent;
import app.main.SessionManager;
import core.CoreContext;
import dagger.hilt.internal.GeneratedComponentManager;
import registry.ProviderRegistry;

/** Last start step: hands the graph's pieces to the logout singleton and marks the app ready. */
public final class Bootstrap {
    public static void install(App app) {
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) app).generatedComponent();
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.context = app;
        sessionManager.timeoutScheduler = (auth.timeout.TimeoutScheduler) ProviderRegistry.instance.provider;
        sessionManager.apiServiceProvider = CoreContext.getInstance().apiClient;
        sessionManager.deviceInfoStore = component.deviceInfoStore.get();
        sessionManager.bus = component.eventBus.get();
        App.isReady = true;
        App.isStarted = true;
    }
}
