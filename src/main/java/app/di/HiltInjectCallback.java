package app.di;

import listeners.ContextAvailableListener;

public final class HiltInjectCallback implements ContextAvailableListener {
    public final BaseHiltActivity activity;

    public HiltInjectCallback(BaseHiltActivity activity) { this.activity = activity; }

    @Override
    public final void onAvailable() {
        activity.injectMembers();
    }
}
