/*
 * Forwards the context-available event to a MainActivityInjectable, whose injectMembers runs the
 * one-time MainActivity injection.
 */
package app.di;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainInjectCallback implements OnContextAvailableListener {
    public final MainActivityInjectable activity;

    public MainInjectCallback(MainActivityInjectable activity) { this.activity = activity; }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectMembers();
    }
}
