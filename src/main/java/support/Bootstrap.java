package support;

import app.di.App;

/** Last start step: marks the application ready and started. */
public final class Bootstrap {
    public static void install(App app) {
        App.instance = app;
        App.isReady = true;
        App.isStarted = true;
    }
}
