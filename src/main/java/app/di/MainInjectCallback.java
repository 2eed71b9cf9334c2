package app.di;

import listeners.ContextAvailableListener;

public final class MainInjectCallback implements ContextAvailableListener {
    public final MainActivityInjectable activity;

    public MainInjectCallback(MainActivityInjectable activity) { this.activity = activity; }

    @Override
    public final void onAvailable() {
        activity.injectMembers();
    }
}
