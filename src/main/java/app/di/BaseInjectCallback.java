package app.di;

import listeners.ContextAvailableListener;

public final class BaseInjectCallback implements ContextAvailableListener {
    public final BaseInjectableActivity activity;

    public BaseInjectCallback(BaseInjectableActivity activity) { this.activity = activity; }

    @Override
    public final void onAvailable() {
        activity.injectMembers();
    }
}
